/*
 * Builds the object graph that yields the ride history presenter. Builder collects the app-level
 * component and fills in default module instances, then hands all three to
 * RideHistoryComponentImpl, whose initialize wires the providers. Session, ride API helper and
 * event tracker are fetched from DriverAppComponent on demand, while the CompositeDisposable and
 * the presenter are each memoized with Dagger's DoubleCheck. getPresenter is the only way out, so
 * one component hands back the same presenter for its whole lifetime.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.history.ridehistory.RideHistoryContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideHistoryComponent {
  /**
   * Each call returns a fresh Builder, so settings made on one builder never carry over to
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts null and has no setter, so build always supplies a default RideHistoryModule.
     */
    private RideHistoryModule module;

    private CommonActivityModule commonActivityModule;

    /**
     * The one input the caller must supply; if it is left null, build throws IllegalStateException
     * naming DriverAppComponent.
     */
    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      // Rejects null at once with NullPointerException, so a bad argument fails here and not later
      // in build.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Can be called more than once; each call yields a separate component with its own presenter,
     * but later calls reuse the module instances stored by the first call because the null checks
     * no longer fire.
     */
    public RideHistoryComponent build() {
      if (module == null) {
        this.module = new RideHistoryModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RideHistoryComponentImpl(module, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RideHistoryComponentImpl implements RideHistoryComponent {
    private final RideHistoryComponentImpl rideHistoryComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    /**
     * Memoized: the first getPresenter builds the presenter, and every later call on this
     * component returns that same instance.
     */
    private Provider<RideHistoryContract.RideHistoryPresenter> presenterProvider;

    private RideHistoryComponentImpl(RideHistoryModule rideHistoryModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(rideHistoryModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final RideHistoryModule rideHistoryModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Order matters: every dependency Provider field must be assigned before the presenter
      // factory below receives it, because the factory stores the references; creating the
      // presenter provider first would capture nulls and fail on the first get.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Not memoized: each get asks DriverAppComponent again, though in practice it runs once
      // because the presenter that consumes it is cached.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.presenterProvider = DoubleCheck.provider(RideHistoryModule_RideHistoryPresenterFactory.create(rideHistoryModuleParam, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public RideHistoryContract.RideHistoryPresenter getPresenter() {
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the app component returns null, so a missing session
        // shows up when the presenter is first built.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.rideApiHelper());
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
