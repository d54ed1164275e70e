/*
 * Creates the cancellation-reason presenter by resolving four dependencies and handing them to
 * CancellationReasonModule.providePresenter. The module instance and providers are fixed at
 * construction. Each get() pulls current values from the providers. The static providePresenter
 * performs the same module call for callers that already hold the dependencies.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.CancellationReasonContract;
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
public final class CancellationReasonModule_CancellationReasonPresenterFactory implements Factory<CancellationReasonContract.CancellationReasonPresenter> {
  private final CancellationReasonModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  /**
   * Only stores its arguments. No provider is called and no null check is made until get().
   */
  public CancellationReasonModule_CancellationReasonPresenterFactory(
      CancellationReasonModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  /**
   * Keeps no cache, so each call resolves all four providers again and asks the module for another
   * presenter. Reuse comes only from a caching wrapper such as the component's DoubleCheck.
   */
  @Override
  public CancellationReasonContract.CancellationReasonPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * The tracker comes before the core API helper here, which differs from the report-issue
   * factory's order. A null from the module is turned into NullPointerException.
   */
  public static CancellationReasonContract.CancellationReasonPresenter providePresenter(
      CancellationReasonModule instance, CompositeDisposable compositeDisposable, Session session,
      AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }

  /**
   * Equivalent to the constructor. The component calls this when it wires its presenter provider.
   */
  public static CancellationReasonModule_CancellationReasonPresenterFactory create(
      CancellationReasonModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new CancellationReasonModule_CancellationReasonPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }
}
