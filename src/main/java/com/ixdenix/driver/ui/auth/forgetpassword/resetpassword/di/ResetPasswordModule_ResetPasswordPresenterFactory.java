/*
 * Dagger factory that exposes ResetPasswordModule's presenter method as a Factory. It holds the
 * module and five providers. get resolves each provider in turn and passes the values to the
 * static providePresenter, which calls the module and rejects a null result. No caching happens
 * here; the component wraps the factory in DoubleCheck so its presenter is built once.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.di;

import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.ResetPasswordContract;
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
public final class ResetPasswordModule_ResetPasswordPresenterFactory implements Factory<ResetPasswordContract.ResetPasswordPresenter> {
  private final ResetPasswordModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AuthApiHelper> authApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<SettingsPreference> settingsPreferenceProvider;

  // Keeps the providers unresolved, so no dependency is fetched until get is called.
  public ResetPasswordModule_ResetPasswordPresenterFactory(ResetPasswordModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SettingsPreference> settingsPreferenceProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.authApiHelperProvider = authApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.settingsPreferenceProvider = settingsPreferenceProvider;
  }

  // Each call fetches one value from every provider, in constructor order, and asks the module for
  // a presenter. Repeated calls on an unwrapped factory may therefore yield distinct presenters,
  // depending on what the module returns.
  @Override
  public ResetPasswordContract.ResetPasswordPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), authApiHelperProvider.get(), appEventTrackerProvider.get(), settingsPreferenceProvider.get());
  }

  // Static entry point used by the component; it only forwards to the constructor with the same
  // argument order.
  public static ResetPasswordModule_ResetPasswordPresenterFactory create(
      ResetPasswordModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<SettingsPreference> settingsPreferenceProvider) {
    return new ResetPasswordModule_ResetPasswordPresenterFactory(module, compositeDisposableProvider, sessionProvider, authApiHelperProvider, appEventTrackerProvider, settingsPreferenceProvider);
  }

  // Callable directly when all five dependencies are already resolved; checkNotNullFromProvides
  // throws NullPointerException if the module's providePresenter returns null.
  public static ResetPasswordContract.ResetPasswordPresenter providePresenter(ResetPasswordModule instance,
      CompositeDisposable mCompositeDisposable, Session session, AuthApiHelper authApiHelper,
      AppEventTracker appEventTracker, SettingsPreference settingsPreference) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(mCompositeDisposable, session, authApiHelper, appEventTracker, settingsPreference));
  }
}
