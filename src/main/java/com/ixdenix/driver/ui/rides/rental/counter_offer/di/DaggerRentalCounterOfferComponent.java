/*
 * Builds the rental counter-offer presenter. The builder takes the app-wide DriverAppComponent,
 * and the private implementation reads the session, event tracker and ride API helper from it on
 * demand. It caches one CompositeDisposable and one presenter per component. Callers must set the
 * app component and call build() before getPresenter(); repeated getPresenter() calls on one
 * component return the same presenter.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rental.counter_offer.RentalCounterOfferContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRentalCounterOfferComponent {
  /**
   * Each call returns a fresh Builder with no app component set, so setDriverAppComponent must
   * precede build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Neither module field is assigned anywhere but build(), so build() always falls back to
     * modules made with their no-argument constructors.
     */
    private RentalCounterOfferModule rentalCounterOfferModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException rather than at build(); returning this
     * allows chaining.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Each call yields a new component with its own presenter and CompositeDisposable caches.
     */
    public RentalCounterOfferComponent build() {
      if(rentalCounterOfferModule == null) {
        rentalCounterOfferModule = new RentalCounterOfferModule();
      }
      if(commonActivityModule == null) {
        commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException naming DriverAppComponent if setDriverAppComponent was never
      // called.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RentalCounterOfferComponentImpl(rentalCounterOfferModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RentalCounterOfferComponentImpl implements RentalCounterOfferComponent {
    private final RentalCounterOfferComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposable;

    private Provider<Session> session;

    private Provider<AppEventTracker> appEventTracker;

    private Provider<RideApiHelper> rideApiHelper;

    private Provider<RentalCounterOfferContract.RentalCounterOfferPresenter> presenter;

    private RentalCounterOfferComponentImpl(RentalCounterOfferModule rentalCounterOfferModuleParam, CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(rentalCounterOfferModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * The dependency providers are assigned before the presenter factory is created, because
     * create() captures their current values; reversing the order would hand it null providers.
     */
    private void initialize(final RentalCounterOfferModule rentalCounterOfferModuleParam, final CommonActivityModule commonActivityModuleParam, final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck runs the CompositeDisposable factory method at most once per component and
      // returns that same instance afterwards.
      this.compositeDisposable = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These providers keep no cache; each get() goes back to the app component.
      this.session = new GetSessionProvider(driverAppComponentParam);
      this.appEventTracker = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.rideApiHelper = new GetRideApiHelperProvider(driverAppComponentParam);
      // The first getPresenter() resolves four dependencies and calls providePresenter; later
      // calls return the cached presenter without resolving them again.
      this.presenter = DoubleCheck.provider(RentalCounterOfferModule_PresenterFactory.create(rentalCounterOfferModuleParam, compositeDisposable, session, appEventTracker, rideApiHelper));
    }

    @Override
    public RentalCounterOfferContract.RentalCounterOfferPresenter getPresenter() {
      return presenter.get();
    }

    /**
     * Defers the DriverAppComponent.session() lookup until get() is called.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null from the app component raises NullPointerException here, and the adapters below
        // apply the same check.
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
  }
}
