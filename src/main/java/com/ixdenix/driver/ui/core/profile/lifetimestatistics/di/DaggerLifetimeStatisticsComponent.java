/*
 * Builds the object graph for the lifetime-statistics presenter. The Builder requires the app-wide
 * DriverAppComponent, and build() returns a component whose getPresenter() supplies the statistics
 * presenter. The presenter needs three things: a CompositeDisposable from CommonActivityModule,
 * plus a session and an event tracker taken from the app component. No API helper is wired in. The
 * disposable container and the presenter are each cached per component instance.
 */
package com.ixdenix.driver.ui.core.profile.lifetimestatistics.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.lifetimestatistics.LifeTimeStatContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerLifetimeStatisticsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LifetimeStatisticsModule lifetimeStatisticsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected immediately with a NullPointerException. A builder that never
     * gets this call fails in build() instead.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * With no module setters, both modules are created on the first build() and reused by any
     * later build() on the same Builder. Each build() still returns a new component with its own
     * cached presenter.
     */
    public LifetimeStatisticsComponent build() {
      if (lifetimeStatisticsModule == null) {
        this.lifetimeStatisticsModule = new LifetimeStatisticsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new LifetimeStatisticsComponentImpl(lifetimeStatisticsModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class LifetimeStatisticsComponentImpl implements LifetimeStatisticsComponent {
    private final LifetimeStatisticsComponentImpl lifetimeStatisticsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<LifeTimeStatContract.StatPreseneter> presenterProvider;

    private LifetimeStatisticsComponentImpl(LifetimeStatisticsModule lifetimeStatisticsModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(lifetimeStatisticsModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final LifetimeStatisticsModule lifetimeStatisticsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Cached with DoubleCheck, so one CompositeDisposable serves this component. The session and
      // tracker providers below are not cached and re-query the app component on each get().
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // This is placed after the providers it captures, because the factory stores the field
      // values at this moment. The DoubleCheck wrapper makes getPresenter() return the same
      // presenter every time: two calls yield identical references, and session() is queried only
      // once.
      this.presenterProvider = DoubleCheck.provider(LifetimeStatisticsModule_PresenterFactory.create(lifetimeStatisticsModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider));
    }

    @Override
    public LifeTimeStatContract.StatPreseneter getPresenter() {
      return presenterProvider.get();
    }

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
