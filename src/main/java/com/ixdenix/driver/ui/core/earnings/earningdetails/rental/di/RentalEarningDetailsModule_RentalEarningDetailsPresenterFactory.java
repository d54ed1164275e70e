/*
 * Adapts RentalEarningDetailsModule.providePresenter into a Factory that the rental component
 * wraps for caching. The constructor keeps the module and four providers without validating them.
 * On each get, the factory pulls a disposable, session, ride API helper and tracker, then passes
 * them to the module and rejects a null result. The factory itself never caches; reuse comes only
 * from the DoubleCheck wrapper in the component. The static providePresenter offers the same
 * construction path for callers that already hold concrete instances.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.rental.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.earningdetails.rental.RentalEarningDetailsContract;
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
public final class RentalEarningDetailsModule_RentalEarningDetailsPresenterFactory implements Factory<RentalEarningDetailsContract.RentalEarningDetailsPresenter> {
  /**
   * Instance whose providePresenter method builds the rental presenter.
   */
  private final RentalEarningDetailsModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public RentalEarningDetailsModule_RentalEarningDetailsPresenterFactory(RentalEarningDetailsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public RentalEarningDetailsContract.RentalEarningDetailsPresenter get() {
    // The parameters follow providePresenter's order: disposable, session, ride helper, tracker.
    // All four providers are queried on every call.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static RentalEarningDetailsModule_RentalEarningDetailsPresenterFactory create(RentalEarningDetailsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Nothing is null-checked here; a null provider surfaces as NullPointerException when get is
    // first called.
    return new RentalEarningDetailsModule_RentalEarningDetailsPresenterFactory(module, disposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider);
  }

  public static RentalEarningDetailsContract.RentalEarningDetailsPresenter providePresenter(
      RentalEarningDetailsModule module, CompositeDisposable disposable, Session session,
      RideApiHelper rideApiHelper, AppEventTracker appEventTracker) {
    // A null presenter from the module triggers NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(disposable, session, rideApiHelper, appEventTracker));
  }
}
