/*
 * Creates the settings home presenter by resolving a disposable container, session, tracker and
 * API helper, then calling SettingHomeModule.providePresenter. get() reads all providers on every
 * call and keeps no result, so the component's DoubleCheck wrapper is what makes the presenter
 * single. The static providePresenter accepts ready-made instances. A null presenter from the
 * module throws NullPointerException.
 */
package com.ixdenix.driver.ui.core.setting.settinghome.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.setting.settinghome.SettingHomeContract;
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
public final class SettingHomeModule_PresenterFactory implements Factory<SettingHomeContract.SettingHomePresenter> {
  /**
   * The module instance whose providePresenter method builds the presenter.
   */
  private final SettingHomeModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public SettingHomeModule_PresenterFactory(SettingHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  /**
   * Only stores the module and the providers; no dependency is resolved until get().
   */
  public static SettingHomeModule_PresenterFactory create(SettingHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new SettingHomeModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  /**
   * Turns a null result from the module into an immediate NullPointerException.
   */
  public static SettingHomeContract.SettingHomePresenter providePresenter(SettingHomeModule instance,
      CompositeDisposable compositeDisposable, Session session, AppEventTracker appEventTracker,
      CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper));
  }

  /**
   * Resolves the providers from left to right (disposable, session, tracker, API helper), in the
   * order the module method expects, then returns a new presenter.
   */
  @Override
  public SettingHomeContract.SettingHomePresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }
}
