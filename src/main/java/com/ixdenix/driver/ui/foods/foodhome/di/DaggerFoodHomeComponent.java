/*
 * Assembles the food home screen's presenter and its dependencies. The builder needs a parent
 * DriverAppComponent and may take a FoodHomeModule; otherwise it creates a default module, along
 * with a default CommonActivityModule. Build then wires providers so that getPresenter returns a
 * presenter built from a CompositeDisposable plus a Session, FoodApiHelper, AppEventTracker and
 * CoreApiHelper taken from the parent. The presenter and its CompositeDisposable are cached by
 * DoubleCheck, giving one presenter per component instance.
 */
package com.ixdenix.driver.ui.foods.foodhome.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.foodhome.FoodControllerContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerFoodHomeComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * May be set through foodHomeModule(); if it is not, build creates a default module.
     * CommonActivityModule has no setter, so it is always created by build.
     */
    private FoodHomeModule foodHomeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Null is refused with a NullPointerException, so passing null cannot quietly fall back to the
     * default module that build would create.
     */
    public Builder foodHomeModule(FoodHomeModule foodHomeModule) {
      this.foodHomeModule = Preconditions.checkNotNull(foodHomeModule);
      return this;
    }

    /**
     * Throws NullPointerException at once on null, before build is reached.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public FoodHomeComponent build() {
      // A module supplied through foodHomeModule() is kept, and a new one is made only when none
      // was given.
      if(foodHomeModule == null) {
        this.foodHomeModule = new FoodHomeModule();
      }

      if(commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }

      // Throws IllegalStateException when setDriverAppComponent was never called, since the parent
      // has no default.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FoodHomeComponentImpl(foodHomeModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class FoodHomeComponentImpl implements FoodHomeComponent {
    private final FoodHomeComponentImpl foodHomeComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<FoodApiHelper> getFoodApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<CoreApiHelper> getCoreApiHelperProvider;

    private Provider<FoodControllerContract.FoodHomePresenter> getPresenterProvider;

    private FoodHomeComponentImpl(FoodHomeModule foodHomeModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(foodHomeModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoodHomeModule foodHomeModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // The first get creates the CompositeDisposable and later gets return that same instance for
      // the life of this component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // These four wrappers cache nothing; each get asks the parent component again.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.getFoodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);

      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      this.getCoreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);

      // This must come after the four assignments above, because create captures the provider
      // fields as they are now; any still null would cause a NullPointerException on first get.
      // The argument order must match the factory's parameters: disposable, session, food API,
      // tracker, core API.
      this.getPresenterProvider = DoubleCheck.provider(FoodHomeModule_GetPresenterFactory.create(foodHomeModuleParam, this.compositeDisposableProvider, this.getSessionProvider, this.getFoodApiHelperProvider, this.getAppEventTrackerProvider, this.getCoreApiHelperProvider));
    }

    @Override
    public FoodControllerContract.FoodHomePresenter getPresenter() {
      // The first call builds the presenter through the module, and every later call on this
      // component returns the same cached instance.
      return getPresenterProvider.get();
    }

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

    private static final class GetFoodApiHelperProvider implements Provider<FoodApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetFoodApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public FoodApiHelper get() {
        // Throws NullPointerException if the parent returns a null FoodApiHelper, so null never
        // reaches the presenter.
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
