/*
 * Produces the subscription home presenter by pulling a CompositeDisposable, Session,
 * AppEventTracker and CoreApiHelper from their providers. It hands them to the module's
 * providePresenter method. The home component wraps this factory in DoubleCheck, so in that use
 * get runs once per component. The static providePresenter takes ready instances for callers that
 * already hold the dependencies.
 */
package com.ixdenix.driver.ui.core.subscription.home.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.subscription.home.SubscriptionHomeContract;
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
public final class SubscriptionHomeModule_SubscriptionHomePresenterFactory implements Factory<SubscriptionHomeContract.SubscriptionHomePresenter> {
  private final SubscriptionHomeModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  /**
   * Keeps providers rather than values, so nothing is resolved until get is called.
   */
  public SubscriptionHomeModule_SubscriptionHomePresenterFactory(SubscriptionHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public SubscriptionHomeContract.SubscriptionHomePresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Static entry point used by the component's initialize; equivalent to the constructor.
   */
  public static SubscriptionHomeModule_SubscriptionHomePresenterFactory create(
      SubscriptionHomeModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new SubscriptionHomeModule_SubscriptionHomePresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  /**
   * Delegates to the module and throws NullPointerException if the module returns null, because
   * the presenter binding is non-nullable.
   */
  public static SubscriptionHomeContract.SubscriptionHomePresenter providePresenter(SubscriptionHomeModule instance,
      CompositeDisposable compositeDisposable, Session sessionManager,
      AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, sessionManager, appEventTracker, coreApiHelper));
  }
}
