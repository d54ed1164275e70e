/*
 * Adapts RideDetailsModule.providePresenter to Dagger's Factory interface. It stores the module
 * and four providers; each get pulls one value from every provider and passes them to the module
 * method. The factory caches nothing itself, so each get builds a new presenter; caching is up to
 * the caller, which in DaggerRideDetailsComponent wraps it in DoubleCheck. The static
 * providePresenter lets callers invoke the module directly with ready values.
 */
package com.ixdenix.driver.ui.rides.tripdetails.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.tripdetails.RideDetailsContract;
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
public final class RideDetailsModule_RideDetailsPresenterFactory implements Factory<RideDetailsContract.RideDetailsPresenter> {
  private final RideDetailsModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public RideDetailsModule_RideDetailsPresenterFactory(RideDetailsModule module,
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
  public RideDetailsContract.RideDetailsPresenter get() {
    // The providers are read in the order CompositeDisposable, Session, RideApiHelper,
    // AppEventTracker, and every call yields a new presenter from the module.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * A plain shortcut for the constructor; none of the arguments are checked for null here.
   */
  public static RideDetailsModule_RideDetailsPresenterFactory create(RideDetailsModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new RideDetailsModule_RideDetailsPresenterFactory(module, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider);
  }

  public static RideDetailsContract.RideDetailsPresenter providePresenter(RideDetailsModule instance,
      CompositeDisposable compositeDisposable, Session session, RideApiHelper rideApiHelper,
      AppEventTracker appEventTracker) {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, rideApiHelper, appEventTracker));
  }
}
