/*
 * Builds the ride earning details presenter from a set of dependency providers by asking the
 * module to construct it. get reads each provider once per call, in the order disposable, session,
 * API helper, event tracker. It passes those values to the static providePresenter, which can also
 * be called directly with ready values. The factory keeps no result, so each get call makes the
 * module build a presenter again; any caching comes from whatever wraps the factory, such as
 * DoubleCheck in the component.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.RideEarningDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RideEarningDetailsModule_RideEarningDetailsPresenterFactory implements Factory<RideEarningDetailsContract.RideEarningDetailsPresenter> {
  /**
   * The module whose providePresenter does the construction; this factory only gathers the
   * arguments for it.
   */
  private final RideEarningDetailsModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public RideEarningDetailsModule_RideEarningDetailsPresenterFactory(RideEarningDetailsModule module,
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
  public RideEarningDetailsContract.RideEarningDetailsPresenter get() {
    // Each call resolves all four providers, so a provider that creates a new object on every get
    // does so again here.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static RideEarningDetailsModule_RideEarningDetailsPresenterFactory create(
      RideEarningDetailsModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Equivalent to calling the constructor; the arguments are stored without any null checks.
    return new RideEarningDetailsModule_RideEarningDetailsPresenterFactory(module, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider);
  }

  public static RideEarningDetailsContract.RideEarningDetailsPresenter providePresenter(
      RideEarningDetailsModule instance, CompositeDisposable compositeDisposable,
      Session session, RideApiHelper rideApiHelper, AppEventTracker appEventTracker) {
    // A null presenter from the module throws an exception here, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, rideApiHelper, appEventTracker));
  }
}
