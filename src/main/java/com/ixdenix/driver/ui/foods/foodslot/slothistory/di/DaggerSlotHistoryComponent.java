/*
 * Builds the dependency graph for the slot history screen. The Builder takes the required
 * DriverAppComponent, supplies default module instances and creates SlotHistoryComponentImpl,
 * whose initialize wires the providers once. The session, food API helper and event tracker are
 * fetched from the parent component on each request. The CompositeDisposable and the presenter are
 * cached by DoubleCheck, so getPresenter returns one presenter per component.
 */
package com.ixdenix.driver.ui.foods.foodslot.slothistory.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.foodslot.slothistory.SlotHistoryContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSlotHistoryComponent {
  /**
   * Each call returns an independent builder, and the components it yields share no cached
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This builder has no setter for either module, so build always creates them with no-argument
     * constructors.
     */
    private SlotHistoryModule slotHistoryModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      // A null parent component is rejected at once with NullPointerException.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public SlotHistoryComponent build() {
      if (slotHistoryModule == null) {
        this.slotHistoryModule = new SlotHistoryModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when driverAppComponent was never supplied, after the default
      // modules have already been created.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SlotHistoryComponentImpl(slotHistoryModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class SlotHistoryComponentImpl implements SlotHistoryComponent {
    private final SlotHistoryComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<SlotHistoryContract.SlotHistoryPresenter> presenterProvider;

    private SlotHistoryComponentImpl(SlotHistoryModule slotHistoryModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(slotHistoryModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final SlotHistoryModule slotHistoryModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Cached so that every consumer within this component receives the same CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Not cached: each get asks the parent component again.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Assigned after the dependency providers because the factory captures their current
      // references; the DoubleCheck wrapper makes the presenter one instance per component.
      this.presenterProvider = DoubleCheck.provider(SlotHistoryModule_SlotHistoryPresenterFactory.create(slotHistoryModuleParam, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public SlotHistoryContract.SlotHistoryPresenter getPresenter() {
      // The first call constructs the presenter; later calls return the cached one.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the parent component returns a null session.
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
        // Same null check, applied to the food API helper.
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
        // Same null check, applied to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
