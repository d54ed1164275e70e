/*
 * Creates the change-password presenter by taking a CompositeDisposable, Session, AppEventTracker
 * and AuthApiHelper from its providers and passing them to ChangePasswordModule.providePresenter.
 * Nothing is cached here: each get() resolves all four providers and calls the module again.
 * Single-instance behaviour comes from the component wrapping this factory in DoubleCheck. A null
 * result from the module ends in a NullPointerException instead of reaching the caller.
 */
package com.ixdenix.driver.ui.core.setting.changepassword.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.setting.changepassword.ChangePasswordContract;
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
public final class ChangePasswordModule_PresenterFactory implements Factory<ChangePasswordContract.ChangePasswordPresenter> {
  private final ChangePasswordModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> eventTrackerProvider;

  private final Provider<AuthApiHelper> authApiHelperProvider;

  /**
   * Only providers are kept; nothing is resolved until get() is called.
   */
  public ChangePasswordModule_PresenterFactory(ChangePasswordModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> eventTrackerProvider,
      Provider<AuthApiHelper> authApiHelperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authApiHelperProvider = authApiHelperProvider;
  }

  public static ChangePasswordModule_PresenterFactory create(ChangePasswordModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> eventTrackerProvider, Provider<AuthApiHelper> authApiHelperProvider) {
    return new ChangePasswordModule_PresenterFactory(module, disposableProvider, sessionProvider, eventTrackerProvider, authApiHelperProvider);
  }

  /**
   * This static entry point applies the same null check. Its argument order matches the module
   * method: disposable, session, tracker, auth helper.
   */
  public static ChangePasswordContract.ChangePasswordPresenter providePresenter(
      ChangePasswordModule instance, CompositeDisposable disposable, Session session,
      AppEventTracker eventTracker, AuthApiHelper authApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, eventTracker, authApiHelper));
  }

  @Override
  public ChangePasswordContract.ChangePasswordPresenter get() {
    // Dependencies are resolved left to right on every call, before the module builds the
    // presenter.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), eventTrackerProvider.get(), authApiHelperProvider.get());
  }
}
