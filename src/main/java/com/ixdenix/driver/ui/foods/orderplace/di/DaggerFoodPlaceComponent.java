/*
 * Builds the place-order screen's presenter from a parent DriverAppComponent and two modules.
 * Builder collects the modules and the required parent, and build() fills in any missing module
 * before creating FoodPlaceComponentImpl. initialize then wires a chain of providers once. The
 * composite disposable and the presenter are wrapped in DoubleCheck, so each is made at most once
 * per component. The session, food api helper and event tracker providers ask the parent on every
 * get. As a result, repeated getPresenter calls on one component return the same presenter.
 */
package com.ixdenix.driver.ui.foods.orderplace.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.orderplace.FoodPlaceOrderContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerFoodPlaceComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FoodPlaceModule foodPlaceModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Used if the module's constructor cannot be invoked.
     */
    public Builder foodPlaceModule(final FoodPlaceModule foodPlaceModule) {
      // Passing null throws NullPointerException here, so a null module is rejected at set time
      // instead of being silently replaced by the default in build().
      this.foodPlaceModule = Preconditions.checkNotNull(foodPlaceModule);
      return this;
    }

    /**
     * Sets the parent component that supplies the session, api helper and event tracker.
     *
     * @param driverAppComponent
     * @return this builder
     */
    public Builder setDriverAppComponent(
        final DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public FoodPlaceComponent build() {
      // A new module from the no-arg constructor is used only when foodPlaceModule(...) was never
      // called.
      if (this.foodPlaceModule == null) {
        this.foodPlaceModule = new FoodPlaceModule();
      }
      // The Builder shown has no setter for this module, so it is always created here.
      if (this.commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called, because three of
      // the presenter's inputs come only from that parent.
      Preconditions.checkBuilderRequirement(this.driverAppComponent, DriverAppComponent.class);
      return new FoodPlaceComponentImpl(foodPlaceModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class FoodPlaceComponentImpl implements FoodPlaceComponent {
    private final FoodPlaceComponentImpl foodPlaceComponentImpl = this;

    private Provider compositeDisposableProvider;

    private Provider getSessionProvider;

    private Provider getFoodApiHelperProvider;

    private Provider appEventTrackerProvider;

    private Provider presenterProvider;

    private FoodPlaceComponentImpl(FoodPlaceModule foodPlaceModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(foodPlaceModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final FoodPlaceModule foodPlaceModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck caches the first result, so every consumer in this component shares one
      // CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // These parent-backed providers keep no cache of their own; each get calls the parent
      // component again.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.getFoodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // Built last because it takes the four providers created above as arguments; moving it
      // earlier would hand it null fields. DoubleCheck makes the presenter a single instance for
      // this component.
      this.presenterProvider = DoubleCheck.provider(FoodPlaceModule_GetPresenterFactory.create(foodPlaceModuleParam, compositeDisposableProvider, getSessionProvider, getFoodApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public FoodPlaceOrderContract.FoodPlaceOrderPresenter getPresenter() {
      // The cast is needed because the fields use the raw Provider type.
      return (FoodPlaceOrderContract.FoodPlaceOrderPresenter) presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the parent returns a null session, so null never reaches
        // the presenter.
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
        // Same null rule as the session provider, applied to the food api helper.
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
        // Same null rule, applied to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
