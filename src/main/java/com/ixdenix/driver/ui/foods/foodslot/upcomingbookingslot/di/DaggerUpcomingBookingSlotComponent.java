/*
 * Builds the object graph that hands out the upcoming-booking-slot presenter. The Builder needs a
 * DriverAppComponent and creates both modules itself, and build passes all three to the component
 * implementation. Its initialize method wires the providers once. The CompositeDisposable comes
 * from CommonActivityModule. The Session, FoodApiHelper and AppEventTracker are fetched from
 * DriverAppComponent on each request. All four feed the presenter factory. The disposable and
 * presenter providers are wrapped in DoubleCheck, so one component instance yields a single
 * presenter and a single CompositeDisposable however often getPresenter is called.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.UpcomingBookingSlotContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Automatically generated file. DO NOT MODIFY
 */
@DaggerGenerated
public final class DaggerUpcomingBookingSlotComponent {
  /**
   * Each call returns a fresh Builder, and setDriverAppComponent must be called on it before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  private static final class UpcomingBookingSlotComponentImpl implements UpcomingBookingSlotComponent {
    private final UpcomingBookingSlotComponentImpl upcomingBookingSlotComponentImpl = this;

    /**
     * Cached by DoubleCheck, so every consumer within this component instance receives the same
     * CompositeDisposable.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Not cached here: each get delegates to DriverAppComponent, so any reuse of the Session
     * depends on that component.
     */
    private Provider<Session> sessionProvider;

    private Provider<FoodApiHelper> foodApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    /**
     * Cached by DoubleCheck, so the presenter is created at most once per component instance.
     */
    private Provider<UpcomingBookingSlotContract.UpcomingBookingSlotPresenter> presenterProvider;

    /**
     * Private, so instances only come from Builder.build, which guarantees both modules are
     * non-null and the parent component is set.
     */
    private UpcomingBookingSlotComponentImpl(UpcomingBookingSlotModule upcomingBookingSlotModuleParam, CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(upcomingBookingSlotModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpcomingBookingSlotModule upcomingBookingSlotModuleParam, final CommonActivityModule commonActivityModuleParam, final DriverAppComponent driverAppComponentParam) {
      // These four provider fields must be assigned before the presenter factory is created below,
      // because the factory keeps references to them; reordering would hand it null providers.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.foodApiHelperProvider = new GetFoodApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.presenterProvider = DoubleCheck.provider(UpcomingBookingSlotModule_UpcomingBookingSlotPresenterFactory.create(upcomingBookingSlotModuleParam, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public UpcomingBookingSlotContract.UpcomingBookingSlotPresenter getPresenter() {
      // The first call runs the factory and pulls all four dependencies, and later calls return
      // the cached presenter.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // checkNotNullFromComponent throws NullPointerException when the parent component returns
        // null, so a missing Session surfaces when the presenter is created.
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

  /**
   * No setters exist for the modules, so build always supplies them with their no-argument
   * constructors.
   */
  public static final class Builder {
    private UpcomingBookingSlotModule upcomingBookingSlotModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public UpcomingBookingSlotComponent build() {
      // The module fields start null, so the first build creates them, and a later build on the
      // same Builder reuses those module instances.
      if (upcomingBookingSlotModule == null) {
        this.upcomingBookingSlotModule = new UpcomingBookingSlotModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new UpcomingBookingSlotComponentImpl(upcomingBookingSlotModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // Passing null throws NullPointerException at once instead of at build; returns this for
      // chaining.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }
}
