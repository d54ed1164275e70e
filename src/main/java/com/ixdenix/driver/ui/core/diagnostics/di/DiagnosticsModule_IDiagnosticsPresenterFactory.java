/*
 * Exposes DiagnosticsModule.providePresenter as a Dagger Factory for the diagnostics presenter.
 * Unlike the other presenter factories shown, its dependencies come in the order API helper,
 * disposable, session, event tracker. get resolves each provider in that order and forwards the
 * values with the module to the static providePresenter. That method rejects a null presenter, and
 * nothing is cached, so sharing depends on the caller's DoubleCheck.
 */
package com.ixdenix.driver.ui.core.diagnostics.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.diagnostics.DiagnosticsContract;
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
public final class DiagnosticsModule_IDiagnosticsPresenterFactory implements Factory<DiagnosticsContract.DiagnosticsPresenter> {
  private final DiagnosticsModule module;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> mEventTrackerProvider;

  public DiagnosticsModule_IDiagnosticsPresenterFactory(DiagnosticsModule module,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> mEventTrackerProvider) {
    this.module = module;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.mEventTrackerProvider = mEventTrackerProvider;
  }

  /**
   * Every call re-reads all four providers and asks the module for a fresh presenter.
   */
  @Override
  public DiagnosticsContract.DiagnosticsPresenter get() {
    return providePresenter(module, coreApiHelperProvider.get(), compositeDisposableProvider.get(), sessionProvider.get(), mEventTrackerProvider.get());
  }

  /**
   * Only stores the arguments; no provider is resolved until get is called.
   */
  public static DiagnosticsModule_IDiagnosticsPresenterFactory create(DiagnosticsModule module,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> mEventTrackerProvider) {
    return new DiagnosticsModule_IDiagnosticsPresenterFactory(module, coreApiHelperProvider, compositeDisposableProvider, sessionProvider, mEventTrackerProvider);
  }

  public static DiagnosticsContract.DiagnosticsPresenter providePresenter(DiagnosticsModule instance,
      CoreApiHelper mCoreApiHelper, CompositeDisposable compositeDisposable, Session mSession,
      AppEventTracker mEventTracker) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so a null
    // presenter is never returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(mCoreApiHelper, compositeDisposable, mSession, mEventTracker));
  }
}
