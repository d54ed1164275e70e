/*
 * Exposes FoodSlotReportIssueSubmitModule.providePresenter as a Factory for the report-issue
 * submit presenter. It holds the module plus providers for the disposable, session, API helper and
 * event tracker. On each get it resolves all four and delegates to the module. Caching is left to
 * the caller: the component wraps this factory in DoubleCheck.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.foodslot.reportissue.FoodSlotReportIssueContract;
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
public final class FoodSlotReportIssueSubmitModule_GetBaseReportIssueSubmitPresenterFactory implements Factory<FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter> {
  private final FoodSlotReportIssueSubmitModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Only stores its arguments; no provider is called until get runs, so building the factory has
   * no side effects on the dependencies.
   */
  public FoodSlotReportIssueSubmitModule_GetBaseReportIssueSubmitPresenterFactory(
      FoodSlotReportIssueSubmitModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter get() {
    return provideSubmitPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static factory method the component uses; it behaves like the constructor and triggers no
   * provider calls.
   */
  public static FoodSlotReportIssueSubmitModule_GetBaseReportIssueSubmitPresenterFactory create(
      FoodSlotReportIssueSubmitModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new FoodSlotReportIssueSubmitModule_GetBaseReportIssueSubmitPresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Works with ready-made values and no providers. If the module's providePresenter returns null,
   * checkNotNullFromProvides throws NullPointerException, so callers never receive a null
   * presenter.
   */
  public static FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter provideSubmitPresenter(
      FoodSlotReportIssueSubmitModule instance, CompositeDisposable compositeDisposable,
      Session session, FoodApiHelper foodApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelper, appEventTracker));
  }
}
