/*
 * Assembles the dependency graph for the ride earnings screen and exposes its presenter. Callers
 * obtain a Builder, pass in the parent DriverAppComponent, and call build(), which supplies
 * default modules and creates the component implementation. Inside, four adapters read the
 * session, the ride and core API helpers and the event tracker from the parent. A composite
 * disposable comes from CommonActivityModule, and all of these feed the ride presenter factory.
 * Both the disposable and the presenter are memoized, so a component instance produces exactly one
 * presenter.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.ride.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.earningshome.ride.RideEarningContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEarningRideComponent {
  // Returns a new builder on every call; no state carries over between builders.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Neither this field nor commonActivityModule has a setter, so build() always creates them.
     * They persist afterwards, so calling build() twice on one builder shares the same module
     * objects.
     */
    private EarningRideModule rideModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Must be called before build(). A null argument throws a NullPointerException immediately
     * instead of when the presenter is first needed.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public EarningRideComponent build() {
      if (rideModule == null) {
        this.rideModule = new EarningRideModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Fails with IllegalStateException when the parent component was never supplied.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new EarningRideComponentImpl(rideModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class EarningRideComponentImpl implements EarningRideComponent {
    private final EarningRideComponentImpl earningRideComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RideEarningContract.RideEarningPresenter> presenterProvider;

    private EarningRideComponentImpl(EarningRideModule rideModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(rideModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * These adapters query the parent component on each get() rather than holding a value. Each of
     * the four calls a different accessor and throws a NullPointerException naming it if that
     * accessor returns null.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.getSession());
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

    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreApiHelper());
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

    @SuppressWarnings("unchecked")
    private void initialize(final EarningRideModule rideModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // The presenter factory keeps the provider references it is given at creation, so these five
      // assignments must precede presenterProvider or it would capture nulls. DoubleCheck limits
      // the disposable to one per component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // DoubleCheck stores the first presenter it builds. So the parent lookups and the module's
      // providePresenter happen once, on the first getPresenter() call, not when the component is
      // constructed.
      this.presenterProvider = DoubleCheck.provider(EarningRideModule_RideEarningPresenterFactory.create(rideModuleParam, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public RideEarningContract.RideEarningPresenter getPresenter() {
      // Every call returns the same cached presenter; building a new component is the only way to
      // get a fresh one.
      return presenterProvider.get();
    }
  }
}
