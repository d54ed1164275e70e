/*
 * Builds the dependency graph that supplies the food-history presenter. A builder takes the
 * app-wide DriverAppComponent and creates the food-history and common activity modules itself. A
 * private implementation wires providers once at construction: session, food API helper and event
 * tracker come from the app component, and a CompositeDisposable comes from the common module. All
 * of them feed the presenter factory. The disposable and the presenter are memoized, so one
 * component always returns one presenter.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.history.foodhistory.FoodHistoryContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerFoodHistoryComponent {
  /**
   * The returned builder needs setDriverAppComponent before build, otherwise build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No builder method assigns this or commonActivityModule, so build always instantiates both
     * afresh.
     */
    private FoodHistoryModule module;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException immediately; calling it again replaces the stored
     * component.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public FoodHistoryComponent build() {
      if (module == null) {
        this.module = new FoodHistoryModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when the app component was never supplied.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FoodHistoryComponentImpl(module, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Every provider field is set during construction by initialize and not changed afterwards.
   */
  private static final class FoodHistoryComponentImpl implements FoodHistoryComponent {
    private final FoodHistoryComponentImpl componentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<FoodHistoryContract.FoodHistoryPresenter> presenterProvider;

    private FoodHistoryComponentImpl(FoodHistoryModule module,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {

      initialize(module, commonActivityModuleParam, driverAppComponent);
    }

    /**
     * The presenter factory captures the provider fields at creation, so the four dependency
     * providers must be assigned first or it would hold nulls.
     */
    private void initialize(final FoodHistoryModule module,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponent) {
      // DoubleCheck gives this component a single CompositeDisposable, created on first request.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Unmemoized adapters over the app component; they are read only when the memoized presenter
      // is first built.
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      // Memoized: the first getPresenter call builds the presenter via the module, and later calls
      // reuse it.
      this.presenterProvider = DoubleCheck.provider(FoodHistoryModule_FoodHistoryPresenterFactory.create(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public FoodHistoryContract.FoodHistoryPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Turns the app component's session accessor into a Provider; a null session throws
     * NullPointerException at get time.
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
     * Supplies the food API helper from the app component, null-checked on each get.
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
     * Supplies the event tracker the same way, without caching.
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
