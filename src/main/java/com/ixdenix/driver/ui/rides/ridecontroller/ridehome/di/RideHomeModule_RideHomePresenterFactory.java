/*
 * Adapts the ride home module's presenter method to a Dagger Factory so a component can build the
 * presenter on demand. The component passes providers to create(), and get() resolves all seven of
 * them. get() forwards the results to provideRideHomePresenter, which calls
 * RideHomeModule.providePresenter and rejects a null result. The factory does no caching itself;
 * DaggerRideHomeComponent wraps it in DoubleCheck to keep one presenter.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.RideHomeContract;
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
public final class RideHomeModule_RideHomePresenterFactory implements Factory<RideHomeContract.RideHomePresenter> {
  /**
   * Module whose providePresenter method does the actual construction; held by reference and used
   * on every get().
   */
  private final RideHomeModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Supplies the RideApiHelper, which is passed as the dataManager argument of the module method.
   */
  private final Provider<RideApiHelper> dataManagerProvider;

  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<RideEventHelper> rideEventHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public RideHomeModule_RideHomePresenterFactory(RideHomeModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<RideApiHelper> dataManagerProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideEventHelper> rideEventHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.rideEventHelperProvider = rideEventHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  /**
   * Resolves each provider at call time, left to right in parameter order, so a provider that
   * throws stops construction before the module is reached; calling get() twice calls the module
   * twice.
   */
  @Override
  public RideHomeContract.RideHomePresenter get() {
    return provideRideHomePresenter(module, disposableProvider.get(), sessionProvider.get(), dataManagerProvider.get(), remoteConfigServiceProvider.get(), appEventTrackerProvider.get(), rideEventHelperProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Static entry used by the generated component; it only stores the references and calls no
   * provider.
   */
  public static RideHomeModule_RideHomePresenterFactory create(RideHomeModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<RideApiHelper> dataManagerProvider,
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideEventHelper> rideEventHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new RideHomeModule_RideHomePresenterFactory(module, disposableProvider, sessionProvider, dataManagerProvider, remoteConfigServiceProvider, appEventTrackerProvider, rideEventHelperProvider, coreApiHelperProvider);
  }

  /**
   * Can be called directly with ready instances, bypassing providers; throws NullPointerException
   * if the module method returns null.
   */
  public static RideHomeContract.RideHomePresenter provideRideHomePresenter(RideHomeModule instance,
      CompositeDisposable disposable, Session session, RideApiHelper dataManager,
      RemoteConfigService remoteConfigService, AppEventTracker appEventTracker,
      RideEventHelper rideEventHelper, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, dataManager, remoteConfigService, appEventTracker, rideEventHelper, coreApiHelper));
  }
}
