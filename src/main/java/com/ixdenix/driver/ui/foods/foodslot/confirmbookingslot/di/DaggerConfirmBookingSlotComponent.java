/*
 * Builds and holds the object graph for the confirm-booking-slot screen. Callers must pass a
 * DriverAppComponent to the Builder before build(). build() creates both modules itself and
 * constructs the implementation, which wires all providers once in its constructor. The disposable
 * and the presenter are cached per component through DoubleCheck. The session, food API helper and
 * event tracker are read from the parent component each time they are requested. getPresenter
 * therefore builds the presenter on its first call and returns that same object afterwards.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.ConfirmBookingSlotContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerConfirmBookingSlotComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConfirmBookingSlotModule confirmBookingSlotModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // Rejects null immediately with a NullPointerException, so a missing parent is reported at
      // this call.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public ConfirmBookingSlotComponent build() {
      // No module setters exist on this builder, so these null checks always pass and fresh
      // modules are created on every build() call.
      if (confirmBookingSlotModule == null) {
        this.confirmBookingSlotModule = new ConfirmBookingSlotModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when the parent component was never set, which stops a
      // component from being built without its services.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ConfirmBookingSlotComponentImpl(confirmBookingSlotModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ConfirmBookingSlotComponentImpl implements ConfirmBookingSlotComponent {
    private final ConfirmBookingSlotComponentImpl confirmBookingSlotComponentImpl = this;

    private Provider<CompositeDisposable> disposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ConfirmBookingSlotContract.ConfirmBookingSlotPresenter> confirmBookingSlotPresenterProvider;

    private ConfirmBookingSlotComponentImpl(ConfirmBookingSlotModule confirmBookingSlotModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(confirmBookingSlotModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final ConfirmBookingSlotModule confirmBookingSlotModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {

      // Caches one CompositeDisposable for this component; the presenter factory receives this
      // cached wrapper, not the raw factory.
      this.disposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // These three providers are uncached wrappers that query the parent component on every
      // get().
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // This runs last because create captures the provider fields as they are at that moment;
      // assigning them afterwards would leave the factory holding nulls. The DoubleCheck wrapper
      // makes the presenter a single lazily built instance.
      this.confirmBookingSlotPresenterProvider = DoubleCheck.provider(ConfirmBookingSlotModule_ConfirmBookingSlotPresenterFactory.create(confirmBookingSlotModuleParam, disposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public ConfirmBookingSlotContract.ConfirmBookingSlotPresenter getPresenter() {
      // The first call triggers construction under DoubleCheck's lock; every later call returns
      // the same presenter.
      return confirmBookingSlotPresenterProvider.get();
    }

    /**
     * Wraps the parent's session() accessor as a Provider. The food API helper and event tracker
     * wrappers below work the same way.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null session from the parent throws NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetFoodApiHelperProvider implements Provider<FoodApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetFoodApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public FoodApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.foodApiHelper());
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
