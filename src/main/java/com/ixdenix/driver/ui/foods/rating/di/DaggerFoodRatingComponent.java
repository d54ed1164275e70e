/*
 * Builds the food rating screen's presenter from a parent DriverAppComponent and two modules.
 * Builder gathers the modules and the required parent, and build() supplies default modules before
 * creating FoodRatingComponentImpl. initialize sets up the providers once: the composite
 * disposable and the presenter are cached by DoubleCheck, while session, food api helper, event
 * tracker and core api helper are requested from the parent on each get. The presenter takes one
 * more dependency than the place-order one, the core api helper. getPresenter returns one shared
 * presenter per component.
 */
package com.ixdenix.driver.ui.foods.rating.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerFoodRatingComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FoodRatingModule foodRatingModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Used if the module's constructor cannot be invoked.
     */
    public Builder foodRatingModule(final FoodRatingModule foodRatingModule) {
      // A null argument throws NullPointerException at once rather than falling back to the
      // default module in build().
      this.foodRatingModule = Preconditions.checkNotNull(foodRatingModule);
      return this;
    }

    /**
     * binds FoodRatingComponent using DriverAppComponent
     *
     * @param driverAppComponent
     * @return this builder
     */
    public Builder setDriverAppComponent(
        final DriverAppComponent driverAppComponent) {
      // Null is rejected here; leaving this call out entirely is only caught later, in build().
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public FoodRatingComponent build() {
      // The default module from the no-arg constructor is used only when foodRatingModule(...) was
      // not called.
      if (this.foodRatingModule == null) {
        this.foodRatingModule = new FoodRatingModule();
      }
      // No setter for this module exists on this Builder, so a fresh one is always created.
      if (this.commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when the parent was never set, since four of the presenter's
      // inputs come only from it.
      Preconditions.checkBuilderRequirement(this.driverAppComponent, DriverAppComponent.class);
      return new FoodRatingComponentImpl(foodRatingModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class FoodRatingComponentImpl implements FoodRatingComponent {
    private final FoodRatingComponentImpl foodRatingComponentImpl = this;

    private Provider compositeDisposableProvider;

    private Provider getSessionProvider;

    private Provider getFoodApiHelperProvider;

    private Provider appEventTrackerProvider;

    private Provider getCoreApiHelperProvider;

    private Provider presenterProvider;

    private FoodRatingComponentImpl(FoodRatingModule foodRatingModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(foodRatingModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final FoodRatingModule foodRatingModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // One cached CompositeDisposable is shared by everything this component creates.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // This provider and the three below do not cache; every get goes back to the parent
      // component.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.getFoodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // The core api helper is needed only by the rating presenter, not by the place-order one.
      this.getCoreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);

      // Must run after the five providers above, because their current field values are captured
      // here; DoubleCheck keeps a single presenter per component.
      this.presenterProvider = DoubleCheck.provider(FoodRatingModule_GetPresenterFactory.create(foodRatingModuleParam, compositeDisposableProvider, getSessionProvider, getFoodApiHelperProvider, appEventTrackerProvider, getCoreApiHelperProvider));
    }

    @Override
    public FoodRatingContract.FoodRatingPresenter getPresenter() {
      // The cast is required because presenterProvider is a raw Provider.
      return (FoodRatingContract.FoodRatingPresenter) presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null session from the parent throws NullPointerException instead of being passed on to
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
        // Applies the same null check to the food api helper.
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
        // Applies the same null check to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }

    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        // Applies the same null check to the core api helper.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreApiHelper());
      }
    }
  }
}
