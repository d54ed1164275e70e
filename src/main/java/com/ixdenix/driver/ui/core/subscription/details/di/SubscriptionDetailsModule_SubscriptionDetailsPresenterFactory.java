/*
 * Adapts the module's presenter-providing method to a Dagger Factory so the component can call it
 * lazily. It holds the module plus providers for the CompositeDisposable, Session, AppEventTracker
 * and CoreApiHelper. get() pulls one value from each and passes them to the static
 * providePresenter, which calls the module and rejects a null result. create() is the entry point
 * the component uses during initialization.
 */
package com.ixdenix.driver.ui.core.subscription.details.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.subscription.details.SubscriptionDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionDetailsModule_SubscriptionDetailsPresenterFactory implements Factory<SubscriptionDetailsContract.SubscriptionDetailsPresenter> {
  /**
   * The module instance on which providePresenter is called; the component shown here
   * default-constructs it.
   */
  private final SubscriptionDetailsModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public SubscriptionDetailsModule_SubscriptionDetailsPresenterFactory(
      SubscriptionDetailsModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public SubscriptionDetailsContract.SubscriptionDetailsPresenter get() {
    // Resolves the providers left to right on every call and builds a new presenter each time.
    // Caching comes only from the DoubleCheck wrapper the component adds around this factory.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  public static SubscriptionDetailsModule_SubscriptionDetailsPresenterFactory create(
      SubscriptionDetailsModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new SubscriptionDetailsModule_SubscriptionDetailsPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  /**
   * Static so the module method can be called with already-resolved instances.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static SubscriptionDetailsContract.SubscriptionDetailsPresenter providePresenter(
      SubscriptionDetailsModule instance, CompositeDisposable compositeDisposable, Session session,
      AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }
}
