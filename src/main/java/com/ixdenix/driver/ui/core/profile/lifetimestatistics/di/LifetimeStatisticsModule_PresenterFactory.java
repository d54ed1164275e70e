/*
 * Produces the statistics presenter from three providers. get() reads the disposable, session and
 * tracker in that order and passes them, with the stored LifetimeStatisticsModule, to the static
 * providePresenter. That method delegates to the module and rejects null.
 */
package com.ixdenix.driver.ui.core.profile.lifetimestatistics.di;

import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.lifetimestatistics.LifeTimeStatContract;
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
public final class LifetimeStatisticsModule_PresenterFactory implements Factory<LifeTimeStatContract.StatPreseneter> {
  private final LifetimeStatisticsModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public LifetimeStatisticsModule_PresenterFactory(LifetimeStatisticsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Every call builds a new presenter and pulls new values from each provider. The component gets
   * a single instance only because it wraps this factory in DoubleCheck.
   */
  @Override
  public LifeTimeStatContract.StatPreseneter get() {
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get());
  }

  /**
   * A static twin of the constructor. It stores the providers without calling any of them, so
   * nothing is resolved until get().
   */
  public static LifetimeStatisticsModule_PresenterFactory create(LifetimeStatisticsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider) {
    return new LifetimeStatisticsModule_PresenterFactory(module, disposableProvider, sessionProvider, trackerProvider);
  }

  /**
   * This takes three arguments only, with no API helper. A null returned by the module raises a
   * NullPointerException here instead of reaching the caller.
   */
  public static LifeTimeStatContract.StatPreseneter providePresenter(LifetimeStatisticsModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, tracker));
  }
}
