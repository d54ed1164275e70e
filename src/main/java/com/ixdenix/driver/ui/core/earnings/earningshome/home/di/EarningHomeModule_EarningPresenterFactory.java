/*
 * Adapts the home module's providePresenter method to Dagger's Factory interface. It keeps one
 * provider per presenter dependency and, on each get, pulls a value from each one and passes them
 * all to the module. The get method caches nothing, so whether the presenter is shared depends on
 * the caller, such as the DoubleCheck wrapper in the home component. The static providePresenter
 * accepts ready-made values and skips the providers entirely.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.earningshome.home.EarningContract;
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
public final class EarningHomeModule_EarningPresenterFactory implements Factory<EarningContract.EarningPresenter> {
  /**
   * The module instance whose providePresenter builds each presenter; every get call uses it.
   */
  private final EarningHomeModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public EarningHomeModule_EarningPresenterFactory(EarningHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Dependencies are resolved left to right: disposable, session, API helper, then tracker. If any
   * provider throws, the module is never called.
   */
  @Override
  public EarningContract.EarningPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Only stores its arguments; no provider is called until get.
   */
  public static EarningHomeModule_EarningPresenterFactory create(EarningHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new EarningHomeModule_EarningPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * A null returned by the module method becomes a NullPointerException here, so a null presenter
   * never reaches the screen.
   */
  public static EarningContract.EarningPresenter providePresenter(EarningHomeModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }
}
