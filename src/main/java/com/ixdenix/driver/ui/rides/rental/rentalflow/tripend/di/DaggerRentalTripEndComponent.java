/*
 * Builds the object graph that supplies the rental trip-end presenter. A caller gets a Builder,
 * must pass a DriverAppComponent, and calls build, which fills in default module instances and
 * returns a component whose getPresenter reads from a caching provider. Session, event tracker and
 * both API helpers come from the parent component through small adapter providers. The
 * CompositeDisposable and the presenter are wrapped in DoubleCheck, so each is created at most
 * once per built component. The presenter factory receives providers rather than values, so
 * nothing is fetched from the parent until getPresenter is first called.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.RentalTripEndContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRentalTripEndComponent {
  /**
   * Each call returns a new Builder with no parent component set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RentalTripEndModule rentalTripEndModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException here for a null argument, so the failure surfaces
     * at this call rather than later inside build.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Each call creates a new component with its own caches, so two builds give two separate
     * presenters, while both reuse the same module objects stored in this Builder's fields.
     */
    public RentalTripEndComponent build() {
      // The Builder has no setter for either module, so on the first build these branches always
      // create defaults and later builds reuse them.
      if (rentalTripEndModule == null) {
        this.rentalTripEndModule = new RentalTripEndModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws an IllegalStateException if driverAppComponent was never called, because the parent
      // component has no default.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RentalTripEndComponentImpl(rentalTripEndModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RentalTripEndComponentImpl implements RentalTripEndComponent {
    private final RentalTripEndComponentImpl rentalTripEndComponentImpl = this;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<RentalTripEndContract.RentalTripEndPresenter> presenterProvider;

    private RentalTripEndComponentImpl(RentalTripEndModule rentalTripEndModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      // All providers are set up before the constructor returns, so getPresenter can be called as
      // soon as build hands back the object.
      initialize(rentalTripEndModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final RentalTripEndModule rentalTripEndModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {

      // The four parent-backed providers must be assigned before the presenter factory is created
      // below, because create captures the current field values and would otherwise hold nulls.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);

      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);

      // DoubleCheck caches the first CompositeDisposable, so every dependent in this component
      // shares one instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // The arguments follow the factory's parameter order: module, session, tracker, ride helper,
      // core helper, disposable; swapping two providers of different types would not compile, but
      // the order must still match.
      this.presenterProvider = DoubleCheck.provider(RentalTripEndModule_RentalTripEndPresenterFactory.create(rentalTripEndModuleParam, sessionProvider, appEventTrackerProvider, rideApiHelperProvider, coreApiHelperProvider, compositeDisposableProvider));

    }

    @Override
    public RentalTripEndContract.RentalTripEndPresenter getPresenter() {
      // The first call builds the presenter and resolves all five dependencies; later calls return
      // that same cached instance.
      return presenterProvider.get();
    }

    /**
     * Each get asks the parent component again without caching; checkNotNullFromComponent throws a
     * NullPointerException if the parent returns null.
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

    /**
     * Same pattern as the session adapter: a fresh lookup on the parent for each get, with a null
     * result rejected.
     */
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

    /**
     * Reads the ride API helper from the parent on every get and rejects null.
     */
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

    /**
     * Reads the core API helper from the parent on every get and rejects null.
     */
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
