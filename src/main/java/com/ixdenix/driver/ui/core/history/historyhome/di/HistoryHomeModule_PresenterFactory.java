/*
 * Adapts HistoryHomeModule.providePresenter to the Factory interface. The constructor only stores
 * the module and three providers. Each get pulls the disposable, the session and the tracker in
 * that order and passes them to proxyProvidePresenter, which calls the module and rejects a null
 * result. The factory caches nothing itself, so every get runs the module again unless a
 * DoubleCheck wraps it, as the component does.
 */
package com.ixdenix.driver.ui.core.history.historyhome.di;

import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.history.historyhome.HistoryHomeContract;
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
public final class HistoryHomeModule_PresenterFactory implements Factory<HistoryHomeContract.HistoryHomePresenter> {
  private final HistoryHomeModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public HistoryHomeModule_PresenterFactory(HistoryHomeModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * The providers are resolved on every call, so whether the arguments repeat depends on each
   * provider's own caching, not on this factory.
   */
  @Override
  public HistoryHomeContract.HistoryHomePresenter get() {
    return proxyProvidePresenter(module, disposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * This is a plain static constructor. The providers are kept as given and are not called until
   * get.
   */
  public static HistoryHomeModule_PresenterFactory create(HistoryHomeModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new HistoryHomeModule_PresenterFactory(module, disposableProvider, sessionProvider, appEventTrackerProvider);
  }

  /**
   * This is static so a caller that already holds concrete values can build a presenter without
   * providers. If providePresenter returns null, checkNotNullFromProvides throws
   * NullPointerException.
   */
  public static HistoryHomeContract.HistoryHomePresenter proxyProvidePresenter(HistoryHomeModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, appEventTracker));
  }
}
