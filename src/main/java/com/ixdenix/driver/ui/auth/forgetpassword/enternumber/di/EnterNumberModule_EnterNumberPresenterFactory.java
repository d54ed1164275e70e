/*
 * Dagger factory that exposes EnterNumberModule's presenter method as a Factory. It holds the
 * module and four providers. get resolves each provider, then calls the static providePresenter,
 * which delegates to the module and rejects a null result. The factory itself never caches; the
 * component wraps it in DoubleCheck when one shared presenter is wanted.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.enternumber.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.EnterNumberContract;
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
public final class EnterNumberModule_EnterNumberPresenterFactory implements Factory<EnterNumberContract.EnterNumberPresenter> {
  private final EnterNumberModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<AuthApiHelper> authApiHelperProvider;

  // Stores the providers without calling them, so dependencies are resolved only when get runs.
  public EnterNumberModule_EnterNumberPresenterFactory(EnterNumberModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<AuthApiHelper> authApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.authApiHelperProvider = authApiHelperProvider;
  }

  // Each call pulls a value from every provider in argument order and asks the module for a
  // presenter. Whether those values are shared depends on the providers passed in, such as the
  // DoubleCheck-wrapped CompositeDisposable.
  @Override
  public EnterNumberContract.EnterNumberPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), authApiHelperProvider.get());
  }

  // Static entry point used by the component; it does nothing beyond calling the constructor.
  public static EnterNumberModule_EnterNumberPresenterFactory create(EnterNumberModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<AuthApiHelper> authApiHelperProvider) {
    return new EnterNumberModule_EnterNumberPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, authApiHelperProvider);
  }

  // Usable without a factory instance when the dependencies are already at hand;
  // checkNotNullFromProvides throws NullPointerException if the module method returns null.
  public static EnterNumberContract.EnterNumberPresenter providePresenter(EnterNumberModule instance,
      CompositeDisposable mCompositeDisposable, Session session,
      AppEventTracker appEventTracker, AuthApiHelper authApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(mCompositeDisposable, session, appEventTracker, authApiHelper));
  }
}
