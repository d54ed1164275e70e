/*
 * Builds the FoodUpdateCartContract.FoodOrderIssuePresenter from a parent DriverAppComponent. The
 * Builder takes the parent and, optionally, a FoodUpdateCartModule. The component implementation
 * links providers in initialize. getPresenter pulls the presenter through
 * FoodUpdateCartModule_GetPresenterFactory. The presenter and its CompositeDisposable are each
 * made once per component, while Session, FoodApiHelper and AppEventTracker come from the parent
 * when the presenter is first built.
 */
package com.ixdenix.driver.ui.foods.updatecart.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.updatecart.FoodUpdateCartContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFoodUpdateCartComponent {
  // Starting point for the component; driverAppComponent must be set on the returned builder
  // before build, or build throws.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional input: set through module(), otherwise build puts a new FoodUpdateCartModule here.
     */
    private FoodUpdateCartModule module;

    /**
     * Has no setter, so the first build creates a CommonActivityModule and later builds reuse it.
     */
    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Replaces the default module, and with it how the presenter is built; a null argument throws
     * NullPointerException at once.
     */
    public Builder module(FoodUpdateCartModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Required input; null is rejected here rather than at build.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Fills in missing modules, then throws IllegalStateException if driverAppComponent was never
     * set. Each call returns a new component with its own presenter, though later calls reuse the
     * same module objects.
     */
    public FoodUpdateCartComponent build() {
      if (module == null) {
        this.module = new FoodUpdateCartModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FoodUpdateCartComponentImpl(module, commonActivityModule, driverAppComponent);
    }
  }

  // Only links providers together on construction; no presenter or dependency exists until
  // getPresenter is first called.
  private static final class FoodUpdateCartComponentImpl implements FoodUpdateCartComponent {
    private final FoodUpdateCartComponentImpl foodUpdateCartComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the component holds a single CompositeDisposable.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Not cached: this provider and the two below ask the parent on every get, which in practice
     * happens once because the presenter is cached.
     */
    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> getFoodApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    /**
     * Cached with DoubleCheck; every getPresenter call on one component sees the same presenter.
     */
    private Provider<FoodUpdateCartContract.FoodOrderIssuePresenter> presenterProvider;

    private FoodUpdateCartComponentImpl(FoodUpdateCartModule foodUpdateCartModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(foodUpdateCartModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoodUpdateCartModule foodUpdateCartModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.getFoodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Must come after the three assignments above, since create stores the provider references
      // held right now; placed earlier it would capture nulls.
      this.presenterProvider = DoubleCheck.provider(FoodUpdateCartModule_GetPresenterFactory.create(foodUpdateCartModuleParam, compositeDisposableProvider, sessionProvider, getFoodApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public FoodUpdateCartContract.FoodOrderIssuePresenter getPresenter() {
      // Builds the presenter on the first call and returns that instance afterwards; concurrent
      // first calls still build it only once.
      return presenterProvider.get();
    }

    /**
     * Adapts the parent's session() to a Provider; a null result throws NullPointerException.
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
     * Same adapter for foodApiHelper(), with the same null check.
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

    /**
     * Same adapter for appEventTracker(), with the same null check.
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
