/*
 * Creates the manage-request presenter by resolving four dependencies and passing them to
 * ManageRequestModule.providePresenter. get() reads all four providers on every call and caches
 * nothing, so any single-instance behaviour comes from the caller that wraps this factory. The
 * static providePresenter takes ready-made instances, so a caller can skip the providers. A null
 * result from the module throws NullPointerException.
 */
package com.ixdenix.driver.ui.core.setting.manageRequest.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.setting.manageRequest.ManageRequestContract;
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
public final class ManageRequestModule_PresenterFactory implements Factory<ManageRequestContract.ManageRequestPresenter> {
  /**
   * The module instance whose providePresenter method builds the presenter; the component passes
   * in its own module.
   */
  private final ManageRequestModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public ManageRequestModule_PresenterFactory(ManageRequestModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * The entry point the component uses. It only stores its arguments and resolves nothing yet.
   */
  public static ManageRequestModule_PresenterFactory create(ManageRequestModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ManageRequestModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Wraps the module call so that a null presenter throws NullPointerException right away instead
   * of being passed on to callers.
   */
  public static ManageRequestContract.ManageRequestPresenter providePresenter(ManageRequestModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }

  /**
   * Calls each provider's get() from left to right (disposable, session, API helper, tracker),
   * then builds a new presenter from the results.
   */
  @Override
  public ManageRequestContract.ManageRequestPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }
}
