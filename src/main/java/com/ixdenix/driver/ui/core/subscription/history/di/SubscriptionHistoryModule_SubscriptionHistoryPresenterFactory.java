/*
 * Adapts the module's presenter-providing method to a Dagger Factory so the component can invoke
 * it on demand. It holds the module and providers for the CompositeDisposable, Session,
 * AppEventTracker and CoreApiHelper. get() takes one value from each and passes them to the static
 * providePresenter, which calls the module and rejects a null result. create() is what the
 * component calls while initializing.
 */
package com.ixdenix.driver.ui.core.subscription.history.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.subscription.history.SubscriptionHistoryContract;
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
public final class SubscriptionHistoryModule_SubscriptionHistoryPresenterFactory implements Factory<SubscriptionHistoryContract.SubscriptionHistoryPresenter> {
  /**
   * The module on which providePresenter is invoked; the component shown here supplies a
   * default-constructed instance.
   */
  private final SubscriptionHistoryModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public SubscriptionHistoryModule_SubscriptionHistoryPresenterFactory(
      SubscriptionHistoryModule module,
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
  public SubscriptionHistoryContract.SubscriptionHistoryPresenter get() {
    // Evaluates the providers left to right on every call and produces a fresh presenter each
    // time. Only the component's DoubleCheck wrapper turns this into a single cached instance.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  public static SubscriptionHistoryModule_SubscriptionHistoryPresenterFactory create(
      SubscriptionHistoryModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new SubscriptionHistoryModule_SubscriptionHistoryPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  /**
   * Static so the module method can be called with plain, already-resolved arguments.
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static SubscriptionHistoryContract.SubscriptionHistoryPresenter providePresenter(
      SubscriptionHistoryModule instance, CompositeDisposable compositeDisposable,
      Session session, AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }
}
