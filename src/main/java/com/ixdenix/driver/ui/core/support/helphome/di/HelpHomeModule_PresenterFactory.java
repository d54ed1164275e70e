/*
 * Supplies the help home presenter by reading five dependencies from their providers and handing
 * them to HelpHomeModule's providePresenter. The constructor only stores the module and providers,
 * so nothing is resolved until get runs. Each get reads every provider once and asks the module
 * for a new presenter, with no caching here; DaggerHelpHomeComponent adds that caching by wrapping
 * this factory in DoubleCheck. The static providePresenter offers the same construction for
 * callers with ready-made values, and it rejects a null result.
 */
package com.ixdenix.driver.ui.core.support.helphome.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.support.helphome.HelpHomeContract;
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
public final class HelpHomeModule_PresenterFactory implements Factory<HelpHomeContract.HelpHomePresenter> {
  /**
   * The module that builds the presenter; it is stored as passed in and never replaced.
   */
  private final HelpHomeModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public HelpHomeModule_PresenterFactory(HelpHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public HelpHomeContract.HelpHomePresenter get() {
    // Providers are read in providePresenter's parameter order, and because every argument type
    // differs, a misordered call would not compile.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static twin of the constructor used when wiring the component; it does not null-check its
   * arguments, so a null provider fails only inside get.
   */
  public static HelpHomeModule_PresenterFactory create(HelpHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new HelpHomeModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, rideApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * presenter never reaches the component.
   */
  public static HelpHomeContract.HelpHomePresenter providePresenter(HelpHomeModule module,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      RideApiHelper rideApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(compositeDisposable, session, coreApiHelper, rideApiHelper, appEventTracker));
  }
}
