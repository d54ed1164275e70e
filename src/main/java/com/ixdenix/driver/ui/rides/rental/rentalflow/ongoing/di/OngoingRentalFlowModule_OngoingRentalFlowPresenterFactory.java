/*
 * Adapts OngoingRentalFlowModule.providePresenter to Dagger's Factory interface. It holds the
 * module plus providers for Session, RemoteConfigService, AppEventTracker, RideEventHelper,
 * RideApiHelper, CoreApiHelper and CompositeDisposable. Each get() resolves all seven providers in
 * that fixed order and passes the values to the module, which constructs the presenter. The
 * factory does no caching of its own. Reuse comes only from a wrapper such as the DoubleCheck the
 * component applies.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.OngoingRentalFlowContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper;
import com.ixdenix.driver.utility.remote.RemoteConfigService;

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
public final class OngoingRentalFlowModule_OngoingRentalFlowPresenterFactory implements Factory<OngoingRentalFlowContract.OngoingRentalFlowPresenter> {
  /**
   * Module that performs the construction; it is reused for every get().
   */
  private final OngoingRentalFlowModule module;

  /**
   * Providers are kept unresolved, so non-memoized ones are asked again on each get().
   */
  private final Provider<Session> sessionProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<RideEventHelper> rideEventHelperProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  /**
   * Placed last in every parameter list of this factory. Anyone calling it directly must keep that
   * order, because several parameters have distinct types but the sequence is long and easy to
   * misalign.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OngoingRentalFlowModule_OngoingRentalFlowPresenterFactory(
      OngoingRentalFlowModule module, Provider<Session> sessionProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideEventHelper> rideEventHelperProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.rideEventHelperProvider = rideEventHelperProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static factory method with the same argument order as the constructor; the component calls
   * this one rather than the constructor.
   */
  public static OngoingRentalFlowModule_OngoingRentalFlowPresenterFactory create(
      OngoingRentalFlowModule module, Provider<Session> sessionProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideEventHelper> rideEventHelperProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OngoingRentalFlowModule_OngoingRentalFlowPresenterFactory(module, sessionProvider, remoteConfigServiceProvider, appEventTrackerProvider, rideEventHelperProvider, rideApiHelperProvider, coreApiHelperProvider, compositeDisposableProvider);
  }

  /**
   * Lets a caller holding already-resolved dependencies build a presenter without a factory
   * instance. If the module returns null, checkNotNullFromProvides throws NullPointerException.
   */
  public static OngoingRentalFlowContract.OngoingRentalFlowPresenter providePresenter(OngoingRentalFlowModule module,
      Session session, RemoteConfigService remoteConfigService, AppEventTracker appEventTracker,
      RideEventHelper rideEventHelper, RideApiHelper rideApiHelper, CoreApiHelper coreApiHelper,
      CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(session, remoteConfigService, appEventTracker, rideEventHelper, rideApiHelper, coreApiHelper, compositeDisposable));
  }

  @Override
  public OngoingRentalFlowContract.OngoingRentalFlowPresenter get() {
    // Resolves the seven providers left to right, so a provider that throws stops the ones after
    // it from being asked. For example, a null Session from the app component fails before
    // remoteConfigService() is ever called. Each call then builds a new presenter.
    return providePresenter(module, sessionProvider.get(), remoteConfigServiceProvider.get(), appEventTrackerProvider.get(), rideEventHelperProvider.get(), rideApiHelperProvider.get(), coreApiHelperProvider.get(), compositeDisposableProvider.get());
  }
}
