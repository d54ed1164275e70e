/*
 * Adapts AutoSignUpModule.providePresenter into an injectable factory. It stores the module plus
 * four dependency providers, and on every get it draws one value from each provider and passes
 * them to the module method. It holds no cache, so repeated gets call the module again each time;
 * reuse comes from DoubleCheck in DaggerAutoSignUpComponent. The static providePresenter applies
 * the same null check when the dependencies are already in hand.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.AutoSignupContract;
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
public final class AutoSignUpModule_AutoSignUpPresenterFactory implements Factory<AutoSignupContract.AutoSignUpPresenter> {
  private final AutoSignUpModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AuthApiHelper> authApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public AutoSignUpModule_AutoSignUpPresenterFactory(AutoSignUpModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.authApiHelperProvider = authApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public AutoSignupContract.AutoSignUpPresenter get() {
    // The order here is compositeDisposable, session, authApiHelper, appEventTracker, unlike the
    // login factory; it must match providePresenter's parameter order, since Session and
    // AuthApiHelper sit in different slots.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), authApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static AutoSignUpModule_AutoSignUpPresenterFactory create(AutoSignUpModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AuthApiHelper> authApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Only stores the references; no provider is called until get.
    return new AutoSignUpModule_AutoSignUpPresenterFactory(module, compositeDisposableProvider, sessionProvider, authApiHelperProvider, appEventTrackerProvider);
  }

  public static AutoSignupContract.AutoSignUpPresenter providePresenter(AutoSignUpModule instance,
      CompositeDisposable compositeDisposable, Session session, AuthApiHelper authApiHelper,
      AppEventTracker appEventTracker) {
    // A null from the module's providePresenter raises NullPointerException here instead of
    // reaching the component.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, authApiHelper, appEventTracker));
  }
}
