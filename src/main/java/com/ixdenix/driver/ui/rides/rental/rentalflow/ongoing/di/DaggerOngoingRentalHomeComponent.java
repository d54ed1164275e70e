/*
 * Builds the presenter for OngoingRentalFlowContract with Dagger. A Builder takes the app-wide
 * DriverAppComponent, fills in default module instances and returns
 * OngoingRentalHomeComponentImpl. Six dependencies are pulled through from the app component on
 * each request: session, remote config, event tracker, ride event helper, ride API helper and core
 * API helper. The CompositeDisposable and the presenter are instead memoized once per component
 * instance with DoubleCheck. Calling getPresenter() resolves the memoized presenter, whose factory
 * pulls every dependency provider once on the first call.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.OngoingRentalFlowContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper;
import com.ixdenix.driver.utility.remote.RemoteConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds only the static builder() entry point and the nested types; the wiring lives in the
 * private implementation class.
 */
@DaggerGenerated
public final class DaggerOngoingRentalHomeComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter exists for this module, so build() always supplies a fresh
     * OngoingRentalFlowModule.
     */
    private OngoingRentalFlowModule ongoingRentalFlowModule;

    /**
     * Also never set from outside; the default instance feeds the CompositeDisposable factory.
     */
    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * The only required input. A null argument throws NullPointerException right here.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Repeated build() calls on one builder reuse the same module instances, but each component
     * gets its own memoized presenter and CompositeDisposable.
     */
    public OngoingRentalHomeComponent build() {
      if(ongoingRentalFlowModule == null) {
        this.ongoingRentalFlowModule = new OngoingRentalFlowModule();
      }
      if(commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when driverAppComponent(...) was never called.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new OngoingRentalHomeComponentImpl(ongoingRentalFlowModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class OngoingRentalHomeComponentImpl implements OngoingRentalHomeComponent {
    private final OngoingRentalHomeComponentImpl ongoingRentalHomeComponentImpl = this;

    /**
     * This provider and the five after it are pass-throughs without caching: each get() calls the
     * matching app component accessor again.
     */
    private Provider<Session> sessionProvider;

    private Provider<RemoteConfigService> remoteConfigServiceProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RideEventHelper> rideEventHelperProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    /**
     * Memoized per component, so the presenter and anything else in this component share one
     * CompositeDisposable.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<OngoingRentalFlowContract.OngoingRentalFlowPresenter> presenterProvider;

    private OngoingRentalHomeComponentImpl(OngoingRentalFlowModule ongoingRentalFlowModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(ongoingRentalFlowModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final OngoingRentalFlowModule ongoingRentalFlowModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Unlike the offer component, the CompositeDisposable provider is assigned after the
      // pass-through providers here. This order is harmless, since nothing reads a provider until
      // the presenter is first requested.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.remoteConfigServiceProvider = new GetRemoteConfigServiceProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.rideEventHelperProvider = new GetRideEventHelperProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Must stay last, because create() stores the provider references it receives; any field not
      // yet assigned would be captured as null. The factory's argument order ends with the
      // CompositeDisposable, unlike the offer factory where it comes first.
      this.presenterProvider = DoubleCheck.provider(OngoingRentalFlowModule_OngoingRentalFlowPresenterFactory.create(ongoingRentalFlowModuleParam, sessionProvider, remoteConfigServiceProvider, appEventTrackerProvider, rideEventHelperProvider, rideApiHelperProvider, coreApiHelperProvider, compositeDisposableProvider));
    }

    @Override
    public OngoingRentalFlowContract.OngoingRentalFlowPresenter getPresenter() {
      // The first call builds the presenter and resolves each of the seven dependencies once.
      // Later calls return the same object without touching the app component again.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the app component returns null, so a missing Session
        // fails when the presenter is first built.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetRemoteConfigServiceProvider implements Provider<RemoteConfigService> {
      private final DriverAppComponent driverAppComponent;

      GetRemoteConfigServiceProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RemoteConfigService get() {
        // Same null check, applied to remoteConfigService().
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
        // Same null check, applied to appEventTracker().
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
        // Same null check, applied to rideEventHelper().
        return Preconditions.checkNotNullFromComponent(driverAppComponent.rideEventHelper());
      }
    }

    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        // Same null check, applied to rideApiHelper().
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
        // Same null check, applied to coreApiHelper().
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreApiHelper());
      }
    }
  }
}
