/*
 * Adapts the module's presenter method to the provider interface for the adjust-due screen. It
 * holds the module plus providers for the disposable, session, core API helper and event tracker.
 * On each get() it pulls one value from each of them in that order and passes them to the module.
 * It keeps no instance between calls, so the module method runs every time unless the caller wraps
 * the factory, as DaggerAdjustDueComponent does with DoubleCheck.
 */
package com.ixdenix.driver.ui.pay.adjustdue.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.pay.adjustdue.AdjustDueContract;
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
public final class AdjustDueModule_AdjustDuePresenterFactory implements Factory<AdjustDueContract.AdjustDuePresenter> {
  private final AdjustDueModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public AdjustDueModule_AdjustDuePresenterFactory(AdjustDueModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public AdjustDueContract.AdjustDuePresenter get() {
    // Every provider is read on every call. If an earlier provider throws, the later ones are
    // skipped and no presenter is built.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static AdjustDueContract.AdjustDuePresenter providePresenter(AdjustDueModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AppEventTracker appEventTracker) {
    // A null from the module becomes a NullPointerException, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, appEventTracker));
  }

  public static AdjustDueModule_AdjustDuePresenterFactory create(AdjustDueModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new AdjustDueModule_AdjustDuePresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }
}
