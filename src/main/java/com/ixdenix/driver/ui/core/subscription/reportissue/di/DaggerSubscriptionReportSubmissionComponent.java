/*
 * Assembles the dependencies for the subscription report-submission screen and exposes its
 * presenter. The caller must pass the parent DriverAppComponent through setDriverAppComponent
 * before build. The module and CommonActivityModule are created by default when left unset. Inside
 * the component, Session, AppEventTracker and CoreApiHelper are read from the parent on demand. A
 * CompositeDisposable is cached per component, and all four go into the report-submission
 * presenter factory, whose result is also cached.
 */
package com.ixdenix.driver.ui.core.subscription.reportissue.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.subscription.reportissue.SubscriptionReportSubmissionContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSubscriptionReportSubmissionComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubscriptionReportSubmissionModule reportSubmissionModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Unset modules become fresh default instances. A missing parent component makes
     * checkBuilderRequirement throw IllegalStateException naming DriverAppComponent. Calling build
     * twice yields two independent components, each with its own presenter and disposable.
     */
    public SubscriptionReportSubmissionComponent build() {
      if (reportSubmissionModule == null) {
        this.reportSubmissionModule = new SubscriptionReportSubmissionModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SubscriptionReportSubmissionComponentImpl(reportSubmissionModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent component) {
      // Rejects null at once with NullPointerException, so the builder never holds a null parent.
      driverAppComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static final class SubscriptionReportSubmissionComponentImpl implements SubscriptionReportSubmissionComponent {
    private final SubscriptionReportSubmissionComponentImpl self = this;

    /**
     * Memoized through DoubleCheck, so within one component every get returns the same
     * CompositeDisposable.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    /**
     * Wraps the presenter factory in DoubleCheck, so the presenter is created lazily on the first
     * getPresenter call.
     */
    private Provider<SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter> presenterProvider;

    private SubscriptionReportSubmissionComponentImpl(
        SubscriptionReportSubmissionModule reportSubmissionModule,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent componentParam) {
      initialize(reportSubmissionModule, commonActivityModuleParam, componentParam);

    }

    /**
     * Providers are assigned before presenterProvider because the factory stores the references it
     * receives at creation. Building it first would capture null fields and fail when the
     * presenter is first requested. Only the disposable and presenter providers cache; the
     * Get*Provider wrappers call the parent again each time.
     */
    private void initialize(final SubscriptionReportSubmissionModule reportSubmissionModule,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent componentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(componentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(componentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(componentParam);
      this.presenterProvider = DoubleCheck.provider(SubscriptionReportSubmissionModule_ReportSubmissionPresenterFactory.create(reportSubmissionModule, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Pass-through to the parent's session method. A null result throws NullPointerException
     * because the component method is not nullable.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent component;

      GetSessionProvider(DriverAppComponent component) {
        this.component = component;
      }

      @Override
      public Session get() {
        return Preconditions.checkNotNullFromComponent(component.session());
      }
    }

    /**
     * Same pass-through check, for the event tracker.
     */
    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent component;

      GetAppEventTrackerProvider(DriverAppComponent component) {
        this.component = component;
      }

      @Override
      public AppEventTracker get() {
        return Preconditions.checkNotNullFromComponent(component.appEventTracker());
      }
    }

    /**
     * Same pass-through check, for the network helper.
     */
    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent component;

      GetCoreApiHelperProvider(DriverAppComponent component) {
        this.component = component;
      }

      @Override
      public CoreApiHelper get() {
        return Preconditions.checkNotNullFromComponent(component.coreApiHelper());
      }
    }
  }
}
