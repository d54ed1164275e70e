/*
 * Creates the rental counter-offer presenter by pulling four dependencies from their providers and
 * passing them to RentalCounterOfferModule.providePresenter. Nothing is resolved until get(), and
 * no result is cached, so each get() asks every provider again and calls the module again.
 * Single-instance behaviour comes only from the DoubleCheck wrapper the component adds.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rental.counter_offer.RentalCounterOfferContract;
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
public final class RentalCounterOfferModule_PresenterFactory implements Factory<RentalCounterOfferContract.RentalCounterOfferPresenter> {
  /**
   * Module instance whose providePresenter builds each presenter.
   */
  private final RentalCounterOfferModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  public RentalCounterOfferModule_PresenterFactory(RentalCounterOfferModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
  }

  /**
   * Static counterpart to the constructor that the component uses while wiring its graph; it adds
   * no checks.
   */
  public static RentalCounterOfferModule_PresenterFactory create(RentalCounterOfferModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider) {
    return new RentalCounterOfferModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, rideApiHelperProvider);
  }

  /**
   * Takes ready instances instead of providers and forwards them by position, so their order must
   * match providePresenter's parameters. A null result raises a NullPointerException.
   */
  public static RentalCounterOfferContract.RentalCounterOfferPresenter presenter(
      RentalCounterOfferModule instance, CompositeDisposable compositeDisposable, Session session,
      AppEventTracker appEventTracker, RideApiHelper rideApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, rideApiHelper));
  }

  @Override
  public RentalCounterOfferContract.RentalCounterOfferPresenter get() {
    // Providers are queried left to right on every call, so a provider that builds new objects
    // gives each presenter fresh instances.
    return presenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), rideApiHelperProvider.get());
  }
}
