/*
 * Builds the presenter for RentalOfferContract with Dagger. A Builder takes the app-wide
 * DriverAppComponent, fills in default module instances and returns a RentalOfferComponentImpl.
 * That implementation keeps two kinds of providers. Session, RideApiHelper and AppEventTracker are
 * passed straight through from the app component on every request. The CompositeDisposable and the
 * presenter are each memoized once per component instance with DoubleCheck. Calling presenter()
 * drives the whole chain: the memoized presenter provider asks the module factory, which in turn
 * pulls each dependency provider once.
 */
package com.ixdenix.driver.ui.rides.rental.offer.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rental.offer.RentalOfferContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds only the static builder() entry point and the nested types; all wiring happens in the
 * private implementation class below.
 */
@DaggerGenerated
public final class DaggerRentalOfferComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter exists for this module, so build() always replaces the null with a fresh
     * RentalOfferModule.
     */
    private RentalOfferModule rentalOfferModule;

    /**
     * Likewise never set from outside; build() supplies a new CommonActivityModule, which feeds
     * the CompositeDisposable factory.
     */
    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * The only required input. A null argument throws NullPointerException here at once, instead
     * of surfacing later inside build().
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * If build() is called twice on one builder, both components share the same module instances,
     * since the fields stay set after the first call. Each component still gets its own memoized
     * presenter and CompositeDisposable.
     */
    public RentalOfferComponent build() {
      if(rentalOfferModule == null) {
        this.rentalOfferModule = new RentalOfferModule();
      }
      if(commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when driverAppComponent(...) was never called, so a
      // half-configured component cannot be created.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RentalOfferComponentImpl(rentalOfferModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RentalOfferComponentImpl implements RentalOfferComponent {
    private final RentalOfferComponentImpl rentalOfferComponentImpl = this;

    /**
     * Memoized per component, so every request inside this component sees one CompositeDisposable
     * instance.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * This and the next two providers are not cached: each get() calls the app component's
     * accessor again.
     */
    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RentalOfferContract.RentalOfferPresenter> presenterProvider;

    private RentalOfferComponentImpl(RentalOfferModule rentalOfferModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(rentalOfferModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final RentalOfferModule rentalOfferModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // The dependency providers may be assigned in any order among themselves, as long as all of
      // them come before the presenter provider.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Must stay last, because create() stores the provider references it is given; a field still
      // null at this point would be captured as null. DoubleCheck uses double-checked locking, so
      // concurrent first calls still yield a single presenter.
      this.presenterProvider = DoubleCheck.provider(RentalOfferModule_RentalOfferPresenterFactory.create(rentalOfferModuleParam, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public RentalOfferContract.RentalOfferPresenter presenter() {
      // The first call builds the presenter and resolves each dependency exactly once. For
      // example, two calls to presenter() make one session() call and one CompositeDisposable, and
      // both calls return the same object.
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

    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        // Same null check as for Session, applied to the app component's rideApiHelper().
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
        // Same null check, applied to appEventTracker().
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
