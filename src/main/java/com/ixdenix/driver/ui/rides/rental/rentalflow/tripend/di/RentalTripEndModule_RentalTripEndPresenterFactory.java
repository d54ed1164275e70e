/*
 * Wraps RentalTripEndModule's providePresenter as a Factory for the trip-end presenter. The
 * factory keeps the module and five dependency providers; get resolves each provider and passes
 * the values to the static proxy, which calls the module and rejects a null result. The factory
 * itself caches nothing, so every get calls providePresenter again; a single shared presenter
 * comes only from the DoubleCheck wrapper the component puts around it.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.RentalTripEndContract;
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
public final class RentalTripEndModule_RentalTripEndPresenterFactory implements Factory<RentalTripEndContract.RentalTripEndPresenter> {
  private final RentalTripEndModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved at construction time;
   * arguments are not null-checked here.
   */
  public RentalTripEndModule_RentalTripEndPresenterFactory(RentalTripEndModule module,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RentalTripEndContract.RentalTripEndPresenter get() {
    // Providers are called in argument order each time, so with uncached providers every get may
    // receive newly fetched dependencies.
    return proxyRentalTripEndPresenter(module, sessionProvider.get(), appEventTrackerProvider.get(), rideApiHelperProvider.get(), coreApiHelperProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor; the component uses it when wiring
   * the presenter provider.
   */
  public static RentalTripEndModule_RentalTripEndPresenterFactory create(RentalTripEndModule module,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RentalTripEndModule_RentalTripEndPresenterFactory(module, sessionProvider, appEventTrackerProvider, rideApiHelperProvider, coreApiHelperProvider, compositeDisposableProvider);
  }

  /**
   * Takes ready-made values instead of providers, so a caller can build the presenter without any
   * Provider objects.
   */
  public static RentalTripEndContract.RentalTripEndPresenter proxyRentalTripEndPresenter(
      RentalTripEndModule instance, Session session, AppEventTracker appEventTracker,
      RideApiHelper rideApiHelper, CoreApiHelper coreApiHelper,
      CompositeDisposable compositeDisposable) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(session, appEventTracker, rideApiHelper, coreApiHelper, compositeDisposable));
  }
}
