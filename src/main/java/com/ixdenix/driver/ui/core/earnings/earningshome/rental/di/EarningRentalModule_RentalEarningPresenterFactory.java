/*
 * Turns the rental earnings module and five dependency providers into a presenter on demand. get()
 * pulls one value from each provider and passes them to the static provideRentalEarningPresenter,
 * which calls the module's providePresenter and rejects a null result. The factory itself caches
 * nothing, so each get() builds a new presenter; the component wraps it in DoubleCheck to keep a
 * single instance.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.rental.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.earningshome.rental.RentalEarningContract;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EarningRentalModule_RentalEarningPresenterFactory implements Factory<RentalEarningContract.RentalEarningPresenter> {
  private final EarningRentalModule module;

  // Providers are stored unresolved, so no dependency is fetched until get() runs.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public EarningRentalModule_RentalEarningPresenterFactory(EarningRentalModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public RentalEarningContract.RentalEarningPresenter get() {
    // Providers are resolved in argument order, disposable first and event tracker last, and every
    // call repeats all five lookups.
    return provideRentalEarningPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  // Used by the component's initialize(). It stores the references without checking them, so a
  // null provider only fails on the first get().
  public static EarningRentalModule_RentalEarningPresenterFactory create(EarningRentalModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new EarningRentalModule_RentalEarningPresenterFactory(module, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  // Callable without a factory instance when the five dependencies are already in hand.
  public static RentalEarningContract.RentalEarningPresenter provideRentalEarningPresenter(EarningRentalModule instance,
      CompositeDisposable compositeDisposable, Session session, RideApiHelper rideApiHelper,
      CoreApiHelper coreApiHelper, AppEventTracker appEventTracker) {
    // A null from providePresenter raises a NullPointerException here, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, rideApiHelper, coreApiHelper, appEventTracker));
  }
}
