/*
 * Creates the report-submission presenter by resolving a CompositeDisposable, Session,
 * AppEventTracker and CoreApiHelper from providers. It passes them to the module's
 * providePresenter. The report-submission component wraps this factory in DoubleCheck, so there
 * get is invoked at most once per component. The static providePresenter takes ready values
 * directly and applies the same null check.
 */
package com.ixdenix.driver.ui.core.subscription.reportissue.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.subscription.reportissue.SubscriptionReportSubmissionContract;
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
public final class SubscriptionReportSubmissionModule_ReportSubmissionPresenterFactory implements Factory<SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter> {
  private final SubscriptionReportSubmissionModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  /**
   * Stores the providers without calling them, so resolution is deferred to get.
   */
  public SubscriptionReportSubmissionModule_ReportSubmissionPresenterFactory(
      SubscriptionReportSubmissionModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Static construction helper that the component's initialize uses; it has the same effect as the
   * constructor.
   */
  public static SubscriptionReportSubmissionModule_ReportSubmissionPresenterFactory create(
      SubscriptionReportSubmissionModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new SubscriptionReportSubmissionModule_ReportSubmissionPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  /**
   * Passes the instances straight to the module and throws NullPointerException if it returns
   * null, since the provided presenter is non-nullable.
   */
  public static SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter providePresenter(
      SubscriptionReportSubmissionModule instance, CompositeDisposable compositeDisposable,
      Session sessionManager, AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, sessionManager, appEventTracker, coreApiHelper));
  }
}
