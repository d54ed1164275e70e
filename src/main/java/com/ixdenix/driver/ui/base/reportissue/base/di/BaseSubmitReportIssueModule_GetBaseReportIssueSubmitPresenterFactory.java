/*
 * Creates the report-issue submit presenter from BaseSubmitReportIssueModule and four injected
 * dependencies. The stored providers are read once per get call, in the order CompositeDisposable,
 * Session, CoreApiHelper, AppEventTracker, and the values go to the static providePresenter, which
 * delegates to the module. This factory keeps no result, so repeated get calls produce new
 * presenters unless the caller wraps it in a caching provider such as DoubleCheck.
 */
package com.ixdenix.driver.ui.base.reportissue.base.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.reportissue.base.BaseReportIssueSubmitContract;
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
public final class BaseSubmitReportIssueModule_GetBaseReportIssueSubmitPresenterFactory implements Factory<BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter> {
  private final BaseSubmitReportIssueModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Keeps the module and providers exactly as passed; nothing is checked for null until get
   * dereferences them.
   */
  public BaseSubmitReportIssueModule_GetBaseReportIssueSubmitPresenterFactory(
      BaseSubmitReportIssueModule module,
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
  public BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter get() {
    // Each provider's get runs on every call, so uncached providers are asked afresh each time.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Used by the component's initialize; equivalent to calling the constructor.
   */
  public static BaseSubmitReportIssueModule_GetBaseReportIssueSubmitPresenterFactory create(
      BaseSubmitReportIssueModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new BaseSubmitReportIssueModule_GetBaseReportIssueSubmitPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing providers; a null presenter from the
   * module is turned into a NullPointerException.
   */
  public static BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter providePresenter(BaseSubmitReportIssueModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper apiHelper,
      AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, apiHelper, appEventTracker));
  }
}
