/*
 * Builds the object graph that supplies the parcel issue-details presenter. A caller gets a
 * Builder, must pass the parent DriverAppComponent, and calls build(), which fills in default
 * modules and hands all three to the component implementation. That implementation wires its
 * providers once, at construction. The composite disposable and the presenter are memoized per
 * component, while the session, parcel API helper and event tracker are fetched from the parent
 * each time they are needed. getPresenter() returns the same presenter on every call to one
 * component.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.parcels.reportissuedetails.ParcelReportDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerParcelReportIssueDetailsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ParcelReportIssueDetailModule reportIssueDetailModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // A null parent is rejected here with a NullPointerException, before build() is ever
      // reached.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Both modules come from their no-argument constructors because the builder offers no setter
     * for them. A second build() reuses those module instances but yields a new component with its
     * own presenter.
     */
    public ParcelReportIssueDetailsComponent build() {
      if (reportIssueDetailModule == null) {
        this.reportIssueDetailModule = new ParcelReportIssueDetailModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when setDriverAppComponent was never called, so no component
      // exists without its parent.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ParcelReportIssueDetailsComponentImpl(reportIssueDetailModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ParcelReportIssueDetailsComponentImpl implements ParcelReportIssueDetailsComponent {
    private final ParcelReportIssueDetailsComponentImpl parcelReportIssueDetailsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<ParcelApiHelper> parcelApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ParcelReportDetailsContract.ParcelReportDetailsPresenter> presenterProvider;

    private ParcelReportIssueDetailsComponentImpl(ParcelReportIssueDetailModule reportIssueDetailModule, CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      initialize(reportIssueDetailModule, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(final ParcelReportIssueDetailModule reportIssueDetailModule,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck runs the factory on the first get() only, so the presenter and anything else
      // in this component share one disposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // These adapters keep no cache, and each get() asks the parent component again.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.parcelApiHelperProvider = new GetParcelApiHelperProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // This must run after the four providers above are assigned, because create() copies their
      // current references and would otherwise receive nulls. For example, the first
      // getPresenter() runs the factory, which pulls the disposable, session, parcel helper and
      // tracker. Every later call returns that same presenter without touching them.
      this.presenterProvider = DoubleCheck.provider(ParcelReportIssueDetailModule_ParcelReportDetailsPresenterFactory.create(reportIssueDetailModule, compositeDisposableProvider, sessionProvider, parcelApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public ParcelReportDetailsContract.ParcelReportDetailsPresenter getPresenter() {
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null from the parent becomes a NullPointerException here instead of reaching the
        // presenter.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetParcelApiHelperProvider implements Provider<ParcelApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetParcelApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public ParcelApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.parcelApiHelper());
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
