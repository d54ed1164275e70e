/*
 * Wires the delivery slot home screen's presenter from the app-wide DriverAppComponent. A Builder
 * takes that parent component, fills in default modules, and passes all three to a private
 * implementation whose initialize links the providers together. Session, FoodApiHelper and
 * AppEventTracker are fetched from the parent on demand. The CompositeDisposable and the presenter
 * are each wrapped in DoubleCheck, so one component hands out a single presenter. getPresenter is
 * the only way out, and its first call sets the whole chain in motion.
 */
package com.ixdenix.driver.ui.foods.foodslot.foodslothome.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.DeliverySlotContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerFoodSlotHomeComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until build, because there is no setter for this or for commonActivityModule;
     * build fills both with default instances.
     */
    private FoodSlotHomeModule foodSlotHomeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * The one required input: a null argument fails here at once with a NullPointerException, not
     * later inside build.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Defaults are created only while the fields are still null, so calling build twice on one
     * Builder reuses the same module objects but returns two components, each with its own cached
     * presenter. Skipping setDriverAppComponent makes checkBuilderRequirement throw
     * IllegalStateException.
     */
    public FoodSlotHomeComponent build() {
      if (foodSlotHomeModule == null) {
        this.foodSlotHomeModule = new FoodSlotHomeModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FoodSlotHomeComponentImpl(foodSlotHomeModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class FoodSlotHomeComponentImpl implements FoodSlotHomeComponent {
    private final FoodSlotHomeComponentImpl foodSlotHomeComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<FoodApiHelper> getFoodApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<DeliverySlotContract.DeliverySlotPresenter> deliverySlotPresenterProvider;

    private FoodSlotHomeComponentImpl(FoodSlotHomeModule foodSlotHomeModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(foodSlotHomeModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(
        FoodSlotHomeModule foodSlotHomeModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps one CompositeDisposable per component, and because the presenter is
      // cached too, that presenter always holds this single instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These adapters do not cache: each get asks the parent component again, so any reuse of
      // these objects comes from DriverAppComponent.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.getFoodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Assigned last because create copies the four provider references as they are now; moving
      // it above them would hand the factory null fields.
      this.deliverySlotPresenterProvider = DoubleCheck.provider(FoodSlotHomeModule_DeliverySlotPresenterFactory.create(foodSlotHomeModuleParam, compositeDisposableProvider, getSessionProvider, getFoodApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public DeliverySlotContract.DeliverySlotPresenter getPresenter() {
      // The first call runs the module's providePresenter with all four dependencies, and later
      // calls return that same object.
      return deliverySlotPresenterProvider.get();
    }

    /**
     * Exposes the parent's session() as a Provider; a null from the parent throws
     * NullPointerException via checkNotNullFromComponent instead of reaching the presenter.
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
     * Same adapter pattern for foodApiHelper(), with the same null check.
     */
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
