/*
 * Assembles the home screen's presenter and food slotting view model provider from one parent
 * DriverAppComponent and two module instances. Builder collects the parent component, creates
 * default modules, and hands all three to HomeComponentImpl, whose initialize wires the providers
 * in dependency order. Values taken from the parent are fetched again and null-checked on every
 * request. The composite disposable, the presenter and the view model provider are each built once
 * per component and then cached, so the presenter and the view model provider share one
 * CompositeDisposable instance.
 */
package com.ixdenix.driver.ui.core.home.homemain.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.home.homemain.HomeMainContract;
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModelProvider;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerHomeComponent {
  /**
   * Each call returns a fresh, empty builder, and each component it builds keeps its own caches,
   * separate from any other component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the provider graph for one component instance; the cached providers make getPresenter
   * and provideFoodSlottingProvider return the same objects for as long as this instance is kept.
   */
  private static final class HomeComponentImpl implements HomeComponent {
    private final HomeComponentImpl homeComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first get creates the disposable and every later get,
     * including those made by both factories below, returns that same object.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Not cached: every get delegates to the parent component again.
     */
    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AuthApiHelper> authApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    /**
     * Cached presenter; its factory captures the six providers assigned before it, so it has to be
     * created after them.
     */
    private Provider<HomeMainContract.HomeMainPresenter> homeMainPresenterProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<FoodSlottingViewModelProvider> foodSlottingViewModelProvider;

    /**
     * Only the Builder calls this, after it has ensured that the parent component is set and that
     * both modules exist.
     */
    private HomeComponentImpl(HomeModule homeModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(homeModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * Order matters because each factory's create receives the provider fields' current values.
     * The disposable and parent-backed providers must be assigned before the presenter and view
     * model factories that capture them, or those factories would hold null.
     */
    private void initialize(final HomeModule homeModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);

      this.authApiHelperProvider = new GetAuthApiHelperProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);

      // The first getPresenter call runs the factory, which asks for the disposable, session, core
      // helper, auth helper, tracker and ride helper in that order and calls
      // HomeModule.providePresenter; the result is then reused.
      this.homeMainPresenterProvider = DoubleCheck.provider(HomeModule_HomeMainPresenterFactory.create(homeModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, authApiHelperProvider, appEventTrackerProvider, rideApiHelperProvider));

      // Only the food slotting factory below needs this provider, so it just has to be assigned
      // before that factory is created.
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);

      // Reuses compositeDisposableProvider and sessionProvider from the presenter wiring; because
      // the disposable provider is cached, both consumers receive one CompositeDisposable.
      this.foodSlottingViewModelProvider = DoubleCheck.provider(HomeModule_FoodSlottingViewModelFactoryFactory.create(homeModuleParam, compositeDisposableProvider, foodApiHelperProvider, sessionProvider));
    }

    @Override
    public HomeMainContract.HomeMainPresenter getPresenter() {
      // Creates the presenter lazily on the first call; later calls, including calls from other
      // threads, get the same instance because DoubleCheck guards the creation.
      return homeMainPresenterProvider.get();
    }

    @Override
    public FoodSlottingViewModelProvider provideFoodSlottingProvider() {
      // Same lazy, once-per-component behaviour as getPresenter, backed by its own cache.
      return foodSlottingViewModelProvider.get();
    }

    /**
     * Adapts the parent component's session accessor to a Provider. Nothing is cached, so every
     * get asks the parent again, and a null result throws NullPointerException instead of being
     * injected.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        Session session = driverAppComponent.session();
        return Preconditions.checkNotNullFromComponent(session);
      }
    }

    /**
     * Same uncached, null-checked delegation as GetSessionProvider, for the core API helper.
     */
    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        CoreApiHelper coreApiHelper = driverAppComponent.coreApiHelper();
        return Preconditions.checkNotNullFromComponent(coreApiHelper);
      }
    }

    /**
     * Same uncached, null-checked delegation, for the auth API helper.
     */
    private static final class GetAuthApiHelperProvider implements Provider<AuthApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetAuthApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AuthApiHelper get() {
        AuthApiHelper authApiHelper = driverAppComponent.authApiHelper();
        return Preconditions.checkNotNullFromComponent(authApiHelper);
      }
    }

    /**
     * Same uncached, null-checked delegation, for the event tracker.
     */
    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        AppEventTracker appEventTracker = driverAppComponent.appEventTracker();
        return Preconditions.checkNotNullFromComponent(appEventTracker);
      }
    }

    /**
     * Same uncached, null-checked delegation, for the ride API helper.
     */
    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        RideApiHelper rideApiHelper = driverAppComponent.rideApiHelper();
        return Preconditions.checkNotNullFromComponent(rideApiHelper);
      }
    }

    /**
     * Same uncached, null-checked delegation, for the food API helper; only the food slotting
     * factory uses it.
     */
    private static final class GetFoodApiHelperProvider implements Provider<FoodApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetFoodApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public FoodApiHelper get() {
        FoodApiHelper foodApiHelper = driverAppComponent.foodApiHelper();
        return Preconditions.checkNotNullFromComponent(foodApiHelper);
      }
    }
  }

  /**
   * Collects the one required parent component. The modules have no setters here, so build always
   * creates them with their no-argument constructors.
   */
  public static final class Builder {
    private DriverAppComponent driverAppComponent;

    private HomeModule homeModule;

    private CommonActivityModule commonActivityModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier
     * component.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if setDriverAppComponent was never called. The modules created
     * on the first build stay in the builder and are reused by later builds, but each build still
     * returns a new component with its own cached presenter and disposable.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new HomeComponentImpl(homeModule, commonActivityModule, driverAppComponent);
    }
  }
}
