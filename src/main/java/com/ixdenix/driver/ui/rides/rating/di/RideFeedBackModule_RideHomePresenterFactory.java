/*
 * Wraps RideFeedBackModule.providePresenter as a Dagger Factory for the ride feedback presenter.
 * The constructor stores the module and five providers without calling any of them. Each get reads
 * every provider once, in parameter order, and delegates to the static providePresenter. The
 * component wraps this factory in DoubleCheck, so get runs once per component even though the
 * factory itself caches nothing.
 */
package com.ixdenix.driver.ui.rides.rating.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rating.RideRatingContract;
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
public final class RideFeedBackModule_RideHomePresenterFactory implements Factory<RideRatingContract.RideFeedBackPresenter> {
  /**
   * The module is held by reference and receives each providePresenter call. This factory keeps no
   * other state apart from the providers.
   */
  private final RideFeedBackModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public RideFeedBackModule_RideHomePresenterFactory(RideFeedBackModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<RideApiHelper> rideApiHelperProvider, Provider<AppEventTracker> trackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.trackerProvider = trackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public RideRatingContract.RideFeedBackPresenter get() {
    // Provider values are read left to right on every call, so a provider with side effects, such
    // as the disposable factory when left unwrapped, would produce a new value each time.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), trackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Static entry point the component uses. It only constructs the factory, so no dependency is
   * touched yet.
   */
  public static RideFeedBackModule_RideHomePresenterFactory create(RideFeedBackModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<RideApiHelper> rideApiHelperProvider, Provider<AppEventTracker> trackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new RideFeedBackModule_RideHomePresenterFactory(module, disposableProvider, sessionProvider, rideApiHelperProvider, trackerProvider, coreApiHelperProvider);
  }

  public static RideRatingContract.RideFeedBackPresenter providePresenter(RideFeedBackModule instance,
      CompositeDisposable disposable, Session session, RideApiHelper rideApiHelper,
      AppEventTracker tracker, CoreApiHelper coreApiHelper) {
    // Throws NullPointerException if the module returns null, so callers of get never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, rideApiHelper, tracker, coreApiHelper));
  }
}
