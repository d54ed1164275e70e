/*
 * Wraps RentalTripDetailModule's providePresenter as a Factory for the trip-detail presenter. get
 * resolves the four dependency providers in order (disposable, session, ride helper, tracker) and
 * hands the values to the static proxy, which calls the module and rejects a null result. No
 * caching happens here, so each get makes a new module call; reuse of one presenter depends on the
 * DoubleCheck wrapper applied by the component.
 */
package com.ixdenix.driver.ui.rides.rental.tripdetail.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rental.tripdetail.RentalTripDetailContract;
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
public final class RentalTripDetailModule_RentalTripDetailPresenterFactory implements Factory<RentalTripDetailContract.RentalTripDetailPresenter> {
  private final RentalTripDetailModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Only stores the module and providers; no provider is called and no argument is null-checked at
   * this point.
   */
  public RentalTripDetailModule_RentalTripDetailPresenterFactory(RentalTripDetailModule module,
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
  public RentalTripDetailContract.RentalTripDetailPresenter get() {
    // Every call pulls fresh values from each provider before asking the module for a presenter.
    return proxyRentalTripDetailPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static shortcut to the constructor, used by the component when it wires the presenter
   * provider.
   */
  public static RentalTripDetailModule_RentalTripDetailPresenterFactory create(
      RentalTripDetailModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new RentalTripDetailModule_RentalTripDetailPresenterFactory(module, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Accepts plain values rather than providers, so the presenter can be produced without any
   * Provider objects.
   */
  public static RentalTripDetailContract.RentalTripDetailPresenter proxyRentalTripDetailPresenter(
      RentalTripDetailModule instance, CompositeDisposable compositeDisposable, Session session,
      RideApiHelper rideApiHelper, AppEventTracker appEventTracker) {
    // A null return from providePresenter causes a NullPointerException here, so the factory never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, rideApiHelper, appEventTracker));
  }
}
