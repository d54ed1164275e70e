/*
 * Builds the object graph for the report-issue-details screen and hands out its presenter. A
 * caller passes the parent DriverAppComponent to the Builder and calls build(). The component then
 * wires one shared CompositeDisposable and three lookups into the parent (Session, RideApiHelper,
 * AppEventTracker) into the presenter factory. The presenter is created on the first
 * getPresenter() call, and that one instance is reused for the life of the component.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.reportissuedetails.ReportIssueDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideReportIssueDetailComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter exists for this field or commonActivityModule, so build() always creates fresh
     * default modules.
     */
    private RideReportIssueDetailModule module;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required before build(). A null argument throws NullPointerException here, at set time. A
     * second call replaces the earlier value.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Each call returns a separate component with its own caches, so two builds never share a
     * presenter. If driverAppComponent was never set, checkBuilderRequirement throws
     * IllegalStateException before any module or provider is created.
     */
    public RideReportIssueDetailComponent build() {
      if (module == null) {
        this.module = new RideReportIssueDetailModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RideReportIssueDetailComponentImpl(module, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RideReportIssueDetailComponentImpl implements RideReportIssueDetailComponent {
    private final RideReportIssueDetailComponentImpl rideReportIssueDetailComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    /**
     * DoubleCheck caches the first value, so the presenter factory runs at most once per
     * component.
     */
    private Provider<ReportIssueDetailsContract.ReportIssueDetailsPresenter> presenterProvider;

    private RideReportIssueDetailComponentImpl(RideReportIssueDetailModule module,
        CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponent) {
      initialize(module, commonActivityModule, driverAppComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RideReportIssueDetailModule module,
        final CommonActivityModule commonActivityModule,
        final DriverAppComponent driverAppComponent) {
      // Also cached, so every consumer in this component receives the same CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModule));
      // These three providers keep no cache. Each get() asks the parent again and throws
      // NullPointerException if the parent returns null.
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      // Must come last: create() captures the provider fields as they are now, so any field
      // assigned after this line would reach the factory as null.
      this.presenterProvider = DoubleCheck.provider(RideReportIssueDetailModule_ReportIssueDetailsPresenterFactory.create(module, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider));
    }

    /**
     * The first call resolves the disposable, session, helper and tracker and builds the
     * presenter. Later calls return that same object.
     */
    @Override
    public ReportIssueDetailsContract.ReportIssueDetailsPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Stores only the parent reference, so the Session is looked up when get() runs, not when the
     * component is built.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.rideApiHelper());
      }
    }

    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
