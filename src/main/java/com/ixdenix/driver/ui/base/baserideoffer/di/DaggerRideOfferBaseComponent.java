/*
 * Wires the ride offer base screen's presenter from a RideOfferBaseModule, a CommonActivityModule
 * and the app-wide DriverAppComponent. Callers go builder(), setDriverAppComponent, build(), then
 * getPresenter(). Each built component caches one CompositeDisposable and one presenter. The
 * session, ride API helper and event tracker come from the app component on demand, which in
 * practice means once, when the presenter is first made.
 */
package com.ixdenix.driver.ui.base.baserideoffer.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.baserideoffer.RideOfferBaseContract;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideOfferBaseComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Neither module can be set from outside, so build creates both; the app component is the only
   * required input.
   */
  public static final class Builder {
    private RideOfferBaseModule rideOfferBaseModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    public RideOfferBaseComponent build() {
      if (rideOfferBaseModule == null) {
        this.rideOfferBaseModule = new RideOfferBaseModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called, before anything is
      // wired.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RideOfferBaseComponentImpl(rideOfferBaseModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent component) {
      // Rejects null at once with NullPointerException; returning this lets the calls be chained.
      this.driverAppComponent = Preconditions.checkNotNull(component);
      return this;
    }

    private Builder() {
    }
  }

  private static final class RideOfferBaseComponentImpl implements RideOfferBaseComponent {
    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<RideApiHelper> getRideApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<RideOfferBaseContract.RideOfferBasePresenter> getRideOfferBasePresenterProvider;

    private final RideOfferBaseComponentImpl rideOfferBaseComponentImpl = this;

    private void initialize(final RideOfferBaseModule rideOfferBaseModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Wrapped in DoubleCheck, so the first CompositeDisposable created is kept and returned on
      // every later get() for this component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // Not cached: every get() on these delegates calls the matching DriverAppComponent method
      // again.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.getRideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);

      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // Created last because it needs the four providers above. DoubleCheck keeps the first
      // presenter, so two getPresenter calls on one component give the same object, while a second
      // build() gives a new one.
      this.getRideOfferBasePresenterProvider = DoubleCheck.provider(RideOfferBaseModule_GetRideOfferBasePresenterFactory.create(rideOfferBaseModuleParam, compositeDisposableProvider, getSessionProvider, getRideApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public RideOfferBaseContract.RideOfferBasePresenter getPresenter() {
      return getRideOfferBasePresenterProvider.get();
    }

    private RideOfferBaseComponentImpl(RideOfferBaseModule rideOfferBaseModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      // All providers are set before the constructor returns, so getPresenter is usable as soon as
      // build finishes.
      initialize(rideOfferBaseModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the app component hands back a null session.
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
        // The same null check applies to the ride API helper.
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
        // The same null check applies to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
