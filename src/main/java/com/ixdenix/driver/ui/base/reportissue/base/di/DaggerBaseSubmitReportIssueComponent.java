/*
 * Builds the object graph that supplies the report-issue submit presenter. A caller passes the
 * app-level DriverAppComponent to Builder and calls build; the resulting
 * BaseSubmitReportIssueComponentImpl wires a cached CompositeDisposable from CommonActivityModule,
 * three pass-through providers over the app component, and a cached presenter factory from
 * BaseSubmitReportIssueModule. getPresenter builds the presenter on its first call and returns
 * that same object afterwards.
 */
package com.ixdenix.driver.ui.base.reportissue.base.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.base.reportissue.base.BaseReportIssueSubmitContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerBaseSubmitReportIssueComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two module fields have no setters, so build always supplies new default modules unless an
   * earlier build on this builder already did.
   */
  public static final class Builder {
    private BaseSubmitReportIssueModule baseSubmitReportIssueModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, before build is reached.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Example: a first build creates both modules; a second build on the same builder reuses them
     * but returns a separate component with its own cached presenter and CompositeDisposable.
     */
    public BaseSubmitReportIssueComponent build() {
      if(baseSubmitReportIssueModule == null) {
        this.baseSubmitReportIssueModule = new BaseSubmitReportIssueModule();
      }
      if(commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when driverAppComponent was never supplied.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new BaseSubmitReportIssueComponentImpl(baseSubmitReportIssueModule, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Holds the providers for one component instance; cached objects live as long as this instance.
   */
  private static final class BaseSubmitReportIssueComponentImpl implements BaseSubmitReportIssueComponent {
    private final BaseSubmitReportIssueComponentImpl baseSubmitReportIssueComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<CoreApiHelper> getCoreApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter> getBaseReportIssueSubmitPresenterProvider;

    private BaseSubmitReportIssueComponentImpl(BaseSubmitReportIssueModule baseSubmitReportIssueModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(baseSubmitReportIssueModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * The presenter factory captures the provider references at creation, so the four dependency
     * providers must be assigned first; reordering would pass nulls that fail only when the
     * presenter is first requested.
     */
    private void initialize(final BaseSubmitReportIssueModule baseSubmitReportIssueModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck makes the first request create the CompositeDisposable and later requests
      // within this component reuse it.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These pass-through providers call the app component on every get and cache nothing.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.getCoreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.getBaseReportIssueSubmitPresenterProvider = DoubleCheck.provider(BaseSubmitReportIssueModule_GetBaseReportIssueSubmitPresenterFactory.create(baseSubmitReportIssueModuleParam, compositeDisposableProvider, getSessionProvider, getCoreApiHelperProvider, getAppEventTrackerProvider));
    }

    /**
     * Only the first call runs the factory and pulls the dependencies; later calls return the
     * cached presenter.
     */
    @Override
    public BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter getPresenter() {
      return getBaseReportIssueSubmitPresenterProvider.get();
    }

    /**
     * Wraps the app component's session accessor as a Provider, throwing NullPointerException if
     * it returns null.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());}}

    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreApiHelper());}}

    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());}}
  }
}
