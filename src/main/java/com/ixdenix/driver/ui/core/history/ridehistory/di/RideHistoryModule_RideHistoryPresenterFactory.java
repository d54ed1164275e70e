/*
 * Creates a ride history presenter by pulling one value from each of four providers and passing
 * them to RideHistoryModule.providePresenter. The component wraps this factory in DoubleCheck, so
 * its get runs once per component. The static create and proxy methods let a caller build the
 * factory, or build the presenter from ready values, without holding an instance.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.history.ridehistory.RideHistoryContract;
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
public final class RideHistoryModule_RideHistoryPresenterFactory implements Factory<RideHistoryContract.RideHistoryPresenter> {
  /**
   * The module whose providePresenter does the actual construction; this factory only gathers its
   * arguments.
   */
  private final RideHistoryModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get.
   */
  public RideHistoryModule_RideHistoryPresenterFactory(RideHistoryModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public RideHistoryContract.RideHistoryPresenter get() {
    // Resolves all four providers afresh in argument order and calls providePresenter again on
    // every get; only the DoubleCheck wrapper in the component limits this to one call.
    return proxyRideHistoryPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static RideHistoryModule_RideHistoryPresenterFactory create(
      RideHistoryModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Plain constructor call; any memoization must be added by the caller, as the component does
    // with DoubleCheck.
    return new RideHistoryModule_RideHistoryPresenterFactory(module, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider);
  }

  public static RideHistoryContract.RideHistoryPresenter proxyRideHistoryPresenter(
      RideHistoryModule instance, CompositeDisposable compositeDisposable, Session session,
      RideApiHelper rideApiHelper, AppEventTracker appEventTracker) {
    // Throws NullPointerException if providePresenter returns null, so a null presenter never
    // reaches the component.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, rideApiHelper, appEventTracker));
  }
}
