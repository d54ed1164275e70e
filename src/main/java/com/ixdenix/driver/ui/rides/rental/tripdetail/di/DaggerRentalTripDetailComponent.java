/*
 * Builds the object graph that supplies the rental trip-detail presenter. A Builder must be given
 * a DriverAppComponent before build, which creates default module instances and returns a
 * component exposing getPresenter. Session, ride API helper and event tracker are read from the
 * parent component on demand through adapter providers, while the CompositeDisposable and the
 * presenter are cached by DoubleCheck once per built component. Nothing is fetched from the parent
 * until getPresenter is first called.
 */
package com.ixdenix.driver.ui.rides.rental.tripdetail.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rental.tripdetail.RentalTripDetailContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRentalTripDetailComponent {
  /**
   * Each call returns a new Builder with no parent component set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RentalTripDetailModule rentalTripDetailModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException instead of inside build.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Every build returns a separate component with its own cached presenter, sharing only the
     * module objects kept in this Builder.
     */
    public RentalTripDetailComponent build() {
      // No setter exists for either module, so the first build always creates defaults and later
      // builds reuse them.
      if (rentalTripDetailModule == null) {
        this.rentalTripDetailModule = new RentalTripDetailModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws an IllegalStateException when driverAppComponent was never supplied.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RentalTripDetailComponentImpl(rentalTripDetailModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RentalTripDetailComponentImpl implements RentalTripDetailComponent {
    private final RentalTripDetailComponentImpl rentalTripDetailComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RentalTripDetailContract.RentalTripDetailPresenter> presenterProvider;

    private RentalTripDetailComponentImpl(RentalTripDetailModule rentalTripDetailModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(rentalTripDetailModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * The presenter provider must be created last, since create captures the other provider fields
     * as they stand at that moment.
     */
    private void initialize(final RentalTripDetailModule rentalTripDetailModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {

      // DoubleCheck makes the first CompositeDisposable the only one handed out by this component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // Providers are passed in the factory's parameter order: module, disposable, session, ride
      // helper, tracker.
      this.presenterProvider = DoubleCheck.provider(RentalTripDetailModule_RentalTripDetailPresenterFactory.create(rentalTripDetailModuleParam, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider));

    }

    @Override
    public RentalTripDetailContract.RentalTripDetailPresenter getPresenter() {
      // The first call builds and caches the presenter; later calls return the same instance.
      return presenterProvider.get();
    }

    /**
     * Looks up the session on the parent for every get, without caching, and throws a
     * NullPointerException if it is null.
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
     * Same pattern for the ride API helper: a fresh parent lookup each time, null rejected.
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
     * Same pattern for the event tracker: a fresh parent lookup each time, null rejected.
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
  }
}
