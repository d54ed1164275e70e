/*
 * Assembles the dependencies for the ride earning details screen and hands out its presenter. A
 * builder takes the app-wide component, creates the default module instances and passes all three
 * to a private implementation. The implementation sets up one provider per dependency in
 * initialize. The disposable and presenter providers compute their value once per component
 * instance, while the session, API helper and event tracker lookups go through to the app-wide
 * component each time they are asked. Nothing is resolved until getPresenter is first called; the
 * presenter factory then pulls each dependency and asks the module to build the presenter.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.earningdetails.ride.RideEarningDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideEarningDetailsComponent {
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private RideEarningDetailsModule earningDetailsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Rejects null right away, so a bad argument fails here rather than later inside build.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The builder has no setters for the two modules, so the first build creates them and later
     * builds on the same builder reuse those instances. Only the app-wide component must be
     * supplied; build throws an exception if setDriverAppComponent was never called.
     */
    public RideEarningDetailsComponent build() {
      if (earningDetailsModule == null) {
        this.earningDetailsModule = new RideEarningDetailsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RideEarningDetailsComponentImpl(earningDetailsModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RideEarningDetailsComponentImpl implements RideEarningDetailsComponent {
    private final RideEarningDetailsComponentImpl rideEarningDetailsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RideEarningDetailsContract.RideEarningDetailsPresenter> presenterProvider;

    private RideEarningDetailsComponentImpl(RideEarningDetailsModule earningDetailsModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(earningDetailsModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final RideEarningDetailsModule earningDetailsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first CompositeDisposable, so this component shares a single
      // instance for everything that asks for it.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // This line must run last, because create stores the provider references as they are at this
      // moment; moved earlier, it would hand the factory null providers. DoubleCheck caches the
      // first presenter, so the dependency providers are consulted only once.
      this.presenterProvider = DoubleCheck.provider(RideEarningDetailsModule_RideEarningDetailsPresenterFactory.create(earningDetailsModuleParam, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public RideEarningDetailsContract.RideEarningDetailsPresenter getPresenter() {
      // Returns the same presenter on every call for this component instance; a component built
      // separately gets its own presenter.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Fetched from the app-wide component on every call, with no caching at this level; a null
        // result throws instead of being injected.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.getSession());
      }
    }

    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        // Same pass-through and null check as the session provider.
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
        // Same pass-through and null check as the session provider.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
