/*
 * Turns the module's presenter method into an injectable factory. It stores the module and five
 * dependency providers; on each get it pulls one value from every provider and passes them to
 * LoginModule.provideLoginPresenter. It caches nothing itself, so each get returns whatever the
 * module yields for that call. DaggerLoginComponent adds the caching by wrapping this factory in
 * DoubleCheck, and the static providePresenter serves callers who already hold the dependencies.
 */
package com.ixdenix.driver.ui.auth.login.di;

import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.login.LoginContract;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_LoginPresenterFactory implements Factory<LoginContract.LoginPresenter> {
  private final LoginModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthApiHelper> authApiHelperProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<SettingsPreference> settingsPreferenceProvider;

  public LoginModule_LoginPresenterFactory(LoginModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthApiHelper> authApiHelperProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SettingsPreference> settingsPreferenceProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.authApiHelperProvider = authApiHelperProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.settingsPreferenceProvider = settingsPreferenceProvider;
  }

  @Override
  public LoginContract.LoginPresenter get() {
    // The providers are asked in argument order, so the CompositeDisposable is requested before
    // the AuthApiHelper; if a provider throws, the ones after it are never asked.
    return providePresenter(module, compositeDisposableProvider.get(), authApiHelperProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), settingsPreferenceProvider.get());
  }

  // Same as the constructor: it only stores references and calls no provider, so creating the
  // factory builds no dependencies.
  public static LoginModule_LoginPresenterFactory create(LoginModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthApiHelper> authApiHelperProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SettingsPreference> settingsPreferenceProvider) {
    return new LoginModule_LoginPresenterFactory(module, compositeDisposableProvider, authApiHelperProvider, sessionProvider, appEventTrackerProvider, settingsPreferenceProvider);
  }

  public static LoginContract.LoginPresenter providePresenter(LoginModule instance,
      CompositeDisposable compositeDisposable, AuthApiHelper authApiHelper, Session session,
      AppEventTracker appEventTracker, SettingsPreference settingsPreference) {
    // A null from provideLoginPresenter becomes a NullPointerException here, so callers always get
    // a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(compositeDisposable, authApiHelper, session, appEventTracker, settingsPreference));
  }
}
