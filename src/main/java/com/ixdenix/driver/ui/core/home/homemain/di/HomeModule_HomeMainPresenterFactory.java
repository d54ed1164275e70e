/*
 * Builds the home screen presenter by resolving six dependencies and passing them to
 * HomeModule.providePresenter. The constructor and create only store the module and the providers.
 * Work happens in get, which resolves all six providers and builds a new presenter on every call.
 * Callers that need a single presenter must cache the factory themselves, as DaggerHomeComponent
 * does by wrapping it in DoubleCheck. The static provideHomeMainPresenter does the final module
 * call and null check, and it can also be used directly with values already in hand.
 */
package com.ixdenix.driver.ui.core.home.homemain.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.home.homemain.HomeMainContract;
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
public final class HomeModule_HomeMainPresenterFactory implements Factory<HomeMainContract.HomeMainPresenter> {
  private final HomeModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AuthApiHelper> authApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  /**
   * Only stores the references; no provider is queried until get, so building the factory has no
   * effect on the dependencies.
   */
  public HomeModule_HomeMainPresenterFactory(HomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider, Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.authApiHelperProvider = authApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
  }

  @Override
  public HomeMainContract.HomeMainPresenter get() {
    // Each call queries all six providers left to right and calls providePresenter again.
    // Providers that are not cached therefore hand out whatever their source returns at that
    // moment, and the result is a new presenter unless the module itself reuses one.
    return provideHomeMainPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), authApiHelperProvider.get(), appEventTrackerProvider.get(), rideApiHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; DaggerHomeComponent uses this form when it wires the presenter.
   */
  public static HomeModule_HomeMainPresenterFactory create(HomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider, Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<RideApiHelper> rideApiHelperProvider) {
    return new HomeModule_HomeMainPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, authApiHelperProvider, appEventTrackerProvider, rideApiHelperProvider);
  }

  /**
   * The arguments go to providePresenter in the parameter order disposable, session, core helper,
   * auth helper, tracker, ride helper. A null return from the module throws NullPointerException
   * instead of being handed to the component.
   */
  public static HomeMainContract.HomeMainPresenter provideHomeMainPresenter(HomeModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AuthApiHelper authApiHelper, AppEventTracker appEventTracker, RideApiHelper rideApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, authApiHelper, appEventTracker, rideApiHelper));
  }
}
