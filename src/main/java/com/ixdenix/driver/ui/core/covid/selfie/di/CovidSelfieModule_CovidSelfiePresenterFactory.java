/*
 * Wraps CovidSelfieModule.providePresenter as a Dagger Factory for the selfie screen's presenter.
 * Its four providers are held unresolved until get is called. get then resolves them in the order
 * disposable, session, API helper, event tracker, and hands them to the static providePresenter
 * together with the module. No result is cached here, so every get produces a new presenter unless
 * the caller memoizes it.
 */
package com.ixdenix.driver.ui.core.covid.selfie.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.covid.selfie.CovidSelfieContract;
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
public final class CovidSelfieModule_CovidSelfiePresenterFactory implements Factory<CovidSelfieContract.CovidSelfiePresenter> {
  /**
   * The module instance that performs construction; the factory never replaces it after the
   * constructor.
   */
  private final CovidSelfieModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> mCoreApiHelperProvider;

  private final Provider<AppEventTracker> mEventTrackerProvider;

  public CovidSelfieModule_CovidSelfiePresenterFactory(CovidSelfieModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> mCoreApiHelperProvider,
      Provider<AppEventTracker> mEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.mCoreApiHelperProvider = mCoreApiHelperProvider;
    this.mEventTrackerProvider = mEventTrackerProvider;
  }

  /**
   * Resolves all four providers on every call; a provider that throws stops construction before
   * the module is reached.
   */
  @Override
  public CovidSelfieContract.CovidSelfiePresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), mCoreApiHelperProvider.get(), mEventTrackerProvider.get());
  }

  public static CovidSelfieContract.CovidSelfiePresenter providePresenter(CovidSelfieModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper mCoreApiHelper,
      AppEventTracker mEventTracker) {
    // Throws NullPointerException when the module method returns null, so a missing presenter
    // fails at wiring time rather than later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, mCoreApiHelper, mEventTracker));
  }

  /**
   * Creates a factory without touching any provider, so no dependency is fetched until get runs.
   */
  public static CovidSelfieModule_CovidSelfiePresenterFactory create(CovidSelfieModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> mCoreApiHelperProvider,
      Provider<AppEventTracker> mEventTrackerProvider) {
    return new CovidSelfieModule_CovidSelfiePresenterFactory(module, compositeDisposableProvider, sessionProvider, mCoreApiHelperProvider, mEventTrackerProvider);
  }
}
