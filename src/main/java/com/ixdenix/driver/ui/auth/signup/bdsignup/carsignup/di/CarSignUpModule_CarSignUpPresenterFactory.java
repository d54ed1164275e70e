/*
 * Builds the car sign-up presenter on demand. The factory holds the module and four providers.
 * Each get() pulls one value from every provider and passes them to the module's providePresenter
 * method. The static providePresenter makes that call and rejects a null result, and create() is
 * how the component wires the factory. Nothing is cached here, so each get() asks the module
 * again; any reuse of a single presenter has to come from a wrapper around this factory.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.CarSignUpContract;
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
public final class CarSignUpModule_CarSignUpPresenterFactory implements Factory<CarSignUpContract.CarSignUpPresenter> {
  // Instance whose providePresenter builds the result; it is passed unchanged to the static
  // providePresenter on every get().
  private final CarSignUpModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AuthApiHelper> authApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public CarSignUpModule_CarSignUpPresenterFactory(CarSignUpModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.authApiHelperProvider = authApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public CarSignUpContract.CarSignUpPresenter get() {
    // Providers are resolved at call time, in argument order: disposable, session, API helper,
    // tracker. A provider that does not cache may hand over a fresh value on each get().
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), authApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  // Only stores the arguments. No provider is invoked until get() is called.
  public static CarSignUpModule_CarSignUpPresenterFactory create(
      CarSignUpModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new CarSignUpModule_CarSignUpPresenterFactory(module, compositeDisposableProvider, sessionProvider, authApiHelperProvider, appEventTrackerProvider);
  }

  public static CarSignUpContract.CarSignUpPresenter providePresenter(CarSignUpModule instance,
      CompositeDisposable compositeDisposable, Session session, AuthApiHelper authApiHelper,
      AppEventTracker appEventTracker) {
    // Throws NullPointerException if the module method returns null, so a presenter from this
    // factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, authApiHelper, appEventTracker));
  }
}
