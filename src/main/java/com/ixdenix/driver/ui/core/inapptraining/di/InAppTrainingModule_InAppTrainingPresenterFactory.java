/*
 * Builds an InAppTrainingPresenter by pulling four dependencies from providers and passing them to
 * InAppTrainingModule.providePresenter. The component creates this factory through create and
 * wraps it in DoubleCheck for caching. The factory itself keeps no presenter, so every direct get
 * builds a new one.
 */
package com.ixdenix.driver.ui.core.inapptraining.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.inapptraining.InAppTrainingContract;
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
public final class InAppTrainingModule_InAppTrainingPresenterFactory implements Factory<InAppTrainingContract.InAppTrainingPresenter> {
  /**
   * The module's providePresenter method performs the real construction.
   */
  private final InAppTrainingModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public InAppTrainingModule_InAppTrainingPresenterFactory(InAppTrainingModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public InAppTrainingContract.InAppTrainingPresenter get() {
    // Calls get on all four providers each time, in argument order (disposable, session, API
    // helper, tracker), then hands the results to the static providePresenter.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static InAppTrainingModule_InAppTrainingPresenterFactory create(
      InAppTrainingModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Stores the providers without calling them, and they are first called when get runs.
    return new InAppTrainingModule_InAppTrainingPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  public static InAppTrainingContract.InAppTrainingPresenter providePresenter(
      InAppTrainingModule instance, CompositeDisposable compositeDisposable, Session session,
      CoreApiHelper coreApiHelper, AppEventTracker appEventTracker) {
    // A null return from the module method becomes a NullPointerException, so no null presenter
    // ever reaches the component.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }
}
