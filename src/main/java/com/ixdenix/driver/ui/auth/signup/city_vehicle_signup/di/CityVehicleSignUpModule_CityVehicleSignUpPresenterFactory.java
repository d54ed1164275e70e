/*
 * Builds the city and vehicle sign-up presenter on demand. The factory keeps the module plus
 * providers for a composite disposable, session, API helper and event tracker. Each get() resolves
 * all four providers and hands the values to the module's providePresenter, and the static
 * providePresenter enforces that the module returned something. There is no caching at this level:
 * every get() reaches the module again, so a single shared presenter depends on the component
 * wrapping this factory.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.CityVehicleSignUpContract;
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
    "rawtypes"
})
public final class CityVehicleSignUpModule_CityVehicleSignUpPresenterFactory implements Factory<CityVehicleSignUpContract.CityVehicleSignUpPresenter> {
  // Instance that constructs the presenter; it is handed unchanged to the static providePresenter
  // on each get().
  private final CityVehicleSignUpModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AuthApiHelper> authApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public CityVehicleSignUpModule_CityVehicleSignUpPresenterFactory(
      CityVehicleSignUpModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider,
      Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.authApiHelperProvider = authApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public CityVehicleSignUpContract.CityVehicleSignUpPresenter get() {
    // All four providers are queried on every call, in argument order: disposable, session, API
    // helper, tracker. Values are only as shared as those providers make them.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), authApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  // Only stores the module and provider references. No provider is invoked until get() runs.
  public static CityVehicleSignUpModule_CityVehicleSignUpPresenterFactory create(
      CityVehicleSignUpModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider,
      Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new CityVehicleSignUpModule_CityVehicleSignUpPresenterFactory(module, compositeDisposableProvider, sessionProvider, authApiHelperProvider, appEventTrackerProvider);
  }

  public static CityVehicleSignUpContract.CityVehicleSignUpPresenter providePresenter(
      CityVehicleSignUpModule instance, CompositeDisposable compositeDisposable, Session session,
      AuthApiHelper authApiHelper, AppEventTracker appEventTracker) {
    // A null return from the module method throws NullPointerException, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, authApiHelper, appEventTracker));
  }
}
