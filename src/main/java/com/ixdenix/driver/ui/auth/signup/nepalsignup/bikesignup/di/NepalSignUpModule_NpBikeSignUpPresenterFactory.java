/*
 * Turns the module's presenter method into a Factory. create() only stores the module and four
 * providers; get() then pulls one value from each, in the order disposable, session, helper,
 * tracker, and passes them to providePresenter. The factory keeps no instance, so each get()
 * builds a new presenter. The component's DoubleCheck wrapper is what limits this to one presenter
 * per component.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.NepalBikeSignUpContract;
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
public final class NepalSignUpModule_NpBikeSignUpPresenterFactory implements Factory<NepalBikeSignUpContract.NepalBikeSignUpPresenter> {
  private final NepalSignUpModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AuthApiHelper> helperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public NepalSignUpModule_NpBikeSignUpPresenterFactory(NepalSignUpModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AuthApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static NepalSignUpModule_NpBikeSignUpPresenterFactory create(NepalSignUpModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AuthApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    return new NepalSignUpModule_NpBikeSignUpPresenterFactory(module, disposableProvider, sessionProvider, helperProvider, trackerProvider);
  }

  // Can be called without providers when all four values are already in hand. A null returned by
  // providePresenter is rejected with NullPointerException instead of being passed on.
  public static NepalBikeSignUpContract.NepalBikeSignUpPresenter provideNpBikeSignUpPresenter(
      NepalSignUpModule instance, CompositeDisposable disposable, Session session,
      AuthApiHelper helper, AppEventTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, helper, tracker));
  }

  @Override
  public NepalBikeSignUpContract.NepalBikeSignUpPresenter get() {
    // Every provider's get() runs on each call, so a non-caching provider yields a fresh
    // dependency each time.
    return provideNpBikeSignUpPresenter(module, disposableProvider.get(), sessionProvider.get(), helperProvider.get(), trackerProvider.get());
  }
}
