/*
 * Builds the ride home component, which hands out one RideHomePresenter per component instance. A
 * caller gets a Builder from builder(), must pass a DriverAppComponent, then calls build().
 * build() fills in default modules and constructs RideHomeComponentImpl. Its initialize() wires
 * seven dependency providers into one presenter factory. The composite disposable and the
 * presenter are cached with DoubleCheck, while the other six dependencies are read from the app
 * component each time they are asked for.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.RideHomeContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper;
import com.ixdenix.driver.utility.remote.RemoteConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideHomeComponent {
  /**
   * Each call returns a new, empty Builder; the Builder constructor is private, so this is the
   * only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component; only the app component has a setter, so both module
   * fields stay null until build() fills them.
   */
  public static final class Builder {
    private RideHomeModule rideHomeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required before build(); passing null throws NullPointerException at once rather than at
     * build time, and calling it again replaces the earlier value.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Modules left null get default instances, and because the fields are then assigned, a second
     * build() on the same Builder reuses those same module objects in a new component. Throws
     * IllegalStateException if driverAppComponent(...) was never called.
     */
    public RideHomeComponent build() {
      if (rideHomeModule == null) {
        this.rideHomeModule = new RideHomeModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RideHomeComponentImpl(rideHomeModule, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * The providers live as long as this instance does, so the cached presenter and composite
   * disposable belong to one component, not to the whole app.
   */
  private static final class RideHomeComponentImpl implements RideHomeComponent {
    private final RideHomeComponentImpl rideHomeComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<RemoteConfigService> remoteConfigServiceProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RideEventHelper> rideEventHelperProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<RideHomeContract.RideHomePresenter> presenterProvider;

    private RideHomeComponentImpl(RideHomeModule rideHomeModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(rideHomeModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * Order matters: the presenter factory captures the provider fields' current values when it is
     * created, so every dependency provider must be assigned before the presenterProvider line or
     * the factory would hold nulls.
     */
    private void initialize(final RideHomeModule rideHomeModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck makes the composite disposable a single lazily created instance for this
      // component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These adapters keep only a reference to the app component and ask it for the object on
      // every get(), with no caching of their own.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.remoteConfigServiceProvider = new GetRemoteConfigServiceProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.rideEventHelperProvider = new GetRideEventHelperProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // Wrapped in DoubleCheck: the first getPresenter() call resolves all seven dependencies and
      // builds the presenter, and later calls return that same object.
      this.presenterProvider = DoubleCheck.provider(RideHomeModule_RideHomePresenterFactory.create(rideHomeModuleParam, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, remoteConfigServiceProvider, appEventTrackerProvider, rideEventHelperProvider, coreApiHelperProvider));
    }

    /**
     * Returns the cached presenter; the first call triggers construction, and DoubleCheck's
     * locking keeps a single instance even if threads race.
     */
    @Override
    public RideHomeContract.RideHomePresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Like the other adapters below, it throws NullPointerException if the app component returns
     * null, instead of letting null reach the presenter.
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

    private static final class GetRemoteConfigServiceProvider implements Provider<RemoteConfigService> {
      private final DriverAppComponent driverAppComponent;

      GetRemoteConfigServiceProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RemoteConfigService get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.remoteConfigService());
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

    private static final class GetRideEventHelperProvider implements Provider<RideEventHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideEventHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideEventHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.rideEventHelper());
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
  }
}
