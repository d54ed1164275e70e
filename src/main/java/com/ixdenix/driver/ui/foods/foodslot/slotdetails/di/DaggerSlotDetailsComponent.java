/*
 * Builds the dependency graph for the slot details screen. The Builder collects the required
 * DriverAppComponent, fills in default module instances and constructs SlotDetailsComponentImpl.
 * initialize wires every provider once. Four providers fetch their values from the parent
 * component on each call, while the CompositeDisposable and presenter providers are wrapped in
 * DoubleCheck so that one component creates each of them at most once. Call driverAppComponent
 * before build, or build throws.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.SlotDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSlotDetailsComponent {
  /**
   * Each call returns a separate builder, so components built from different builders never share
   * a cached presenter or disposable.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Neither module field has a setter in this builder, so both stay null until build fills them
     * with no-argument instances.
     */
    private SlotDetailsModule slotDetailsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      // A null argument fails here at once with NullPointerException instead of surfacing later in
      // build.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public SlotDetailsComponent build() {
      // The default modules are created before the requirement check, so they are instantiated
      // even when build goes on to throw.
      if (slotDetailsModule == null) {
        this.slotDetailsModule = new SlotDetailsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if driverAppComponent was never called on this builder.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SlotDetailsComponentImpl(slotDetailsModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class SlotDetailsComponentImpl implements SlotDetailsComponent {
    private final SlotDetailsComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<SlotDetailsContract.SlotDetailsPresenter> presenterProvider;

    private SlotDetailsComponentImpl(SlotDetailsModule slotDetailsModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(slotDetailsModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final SlotDetailsModule slotDetailsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first CompositeDisposable it creates, so every request inside this
      // component gets that same instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These four providers are not cached here; every get calls the parent component's accessor
      // again, so whether the same object comes back depends on the parent.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // This must be assigned last because the factory captures the five provider fields when it
      // is created; moving it earlier would hand it null providers. DoubleCheck makes the
      // presenter a single instance for this component.
      this.presenterProvider = DoubleCheck.provider(SlotDetailsModule_SlotDetailsPresenterFactory.create(slotDetailsModuleParam, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public SlotDetailsContract.SlotDetailsPresenter getPresenter() {
      // The first call builds the presenter and resolves all five dependencies; later calls return
      // the cached object without touching the providers.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // If the parent component returns null, this throws NullPointerException instead of
        // passing null into the presenter.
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
        // Same null check as the session provider, applied to the food API helper.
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
        // Same null check, applied to the core API helper.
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
        // Same null check, applied to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
