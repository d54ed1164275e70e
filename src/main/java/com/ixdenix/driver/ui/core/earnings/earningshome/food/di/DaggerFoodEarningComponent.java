/*
 * Assembles the dependencies for the food earnings screen and hands out its presenter. A builder
 * takes the app-wide component, creates the default module instances and passes them to a private
 * implementation. In initialize, the implementation creates one provider per dependency: session,
 * food API helper, core API helper and event tracker are looked up on the app-wide component each
 * time, and the disposable and presenter providers keep their first value. Construction is lazy,
 * so nothing is resolved until getPresenter is first called. The presenter factory then pulls each
 * dependency in turn and asks the module to build the presenter.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.earningshome.food.FoodEarningContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerFoodEarningComponent {
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private FoodEarningModule foodEarningModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * A null argument fails here at once instead of surfacing later in build.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The builder has no setters for either module, so the first build creates them and any later
     * build on this builder reuses the same module objects. The app-wide component is the one
     * required input; build throws an exception if it was never set.
     */
    public FoodEarningComponent build() {
      if (foodEarningModule == null) {
        this.foodEarningModule = new FoodEarningModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FoodEarningComponentImpl(foodEarningModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class FoodEarningComponentImpl implements FoodEarningComponent {
    private final FoodEarningComponentImpl foodEarningComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<FoodEarningContract.FoodEarningPresenter> presenterProvider;

    private FoodEarningComponentImpl(FoodEarningModule foodEarningModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(foodEarningModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final FoodEarningModule foodEarningModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck holds on to the first CompositeDisposable, so all users within this component
      // share one instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // The order matters: create captures the provider fields as they stand now, so running this
      // before the assignments above would give the factory nulls. The DoubleCheck wrapper caches
      // the presenter, so the five dependency providers are read only on the first request.
      this.presenterProvider = DoubleCheck.provider(FoodEarningModule_FoodEarningPresenterFactory.create(foodEarningModuleParam, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public FoodEarningContract.FoodEarningPresenter getPresenter() {
      // Every call on this component instance returns the same cached presenter; a separately
      // built component creates its own.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Looked up on the app-wide component on every call, with nothing cached here; a null
        // result throws instead of being passed on.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.getSession());
      }
    }

    private static final class GetFoodApiHelperProvider implements Provider<FoodApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetFoodApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public FoodApiHelper get() {
        // Same pass-through lookup and null check as the session provider.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.foodApiHelper());
      }
    }

    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        // Same pass-through lookup and null check as the session provider.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreApiHelper());
      }
    }

    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        // Same pass-through lookup and null check as the session provider.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
