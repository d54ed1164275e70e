/*
 * Creates the report-issue-details presenter by resolving four dependencies from their providers
 * and passing them to the module's providePresenter. The component wraps an instance of this
 * factory in a caching provider. The static methods also allow the module call to be made without
 * building a factory.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails.di;

import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.rides.reportissuedetails.ReportIssueDetailsContract;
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
public final class RideReportIssueDetailModule_ReportIssueDetailsPresenterFactory implements Factory<ReportIssueDetailsContract.ReportIssueDetailsPresenter> {
  private final RideReportIssueDetailModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * Accepts any javax.inject.Provider, including the component's dagger.internal providers. No
   * null check is made on the arguments.
   */
  public RideReportIssueDetailModule_ReportIssueDetailsPresenterFactory(
      RideReportIssueDetailModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Calls every provider's get() on each invocation and stores nothing. Without an outer cache,
   * each call would build a new presenter from freshly resolved dependencies.
   */
  @Override
  public ReportIssueDetailsContract.ReportIssueDetailsPresenter get() {
    return provideReportIssueDetailsPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), rideApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Only stores the providers. No dependency is resolved until get() is called.
   */
  public static RideReportIssueDetailModule_ReportIssueDetailsPresenterFactory create(
      RideReportIssueDetailModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<RideApiHelper> rideApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new RideReportIssueDetailModule_ReportIssueDetailsPresenterFactory(module, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Arguments follow the module method's order: disposable, session, ride API helper, tracker. If
   * the module returns null, NullPointerException is thrown here rather than passing null to the
   * caller.
   */
  public static ReportIssueDetailsContract.ReportIssueDetailsPresenter provideReportIssueDetailsPresenter(
      RideReportIssueDetailModule instance, CompositeDisposable compositeDisposable,
      Session session, RideApiHelper rideApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, rideApiHelper, appEventTracker));
  }
}
