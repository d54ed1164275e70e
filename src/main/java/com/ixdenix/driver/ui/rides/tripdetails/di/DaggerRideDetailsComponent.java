/*
 * Builds the ride-details dependency graph and hands out its presenter. The Builder requires the
 * app-level component, creates default module instances itself, and build passes all three to the
 * component, which wires its providers once in initialize. The CompositeDisposable and the
 * presenter are wrapped in DoubleCheck, so one component instance creates each at most once and
 * then returns the same object. Session, RideApiHelper and AppEventTracker are fetched from the
 * app component on every get, with a null check on each result.
 */
package com.ixdenix.driver.ui.rides.tripdetails.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.tripdetails.RideDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideDetailsComponent {
  /**
   * Each call returns a new, empty Builder; driverAppComponent must be set on it before build is
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RideDetailsModule rideDetailsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    public Builder driverAppComponent(DriverAppComponent component) {
      // A null component is rejected here, at the setter, rather than later in build.
      this.driverAppComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Both modules fall back to fresh instances because this Builder has no setters for them, so
     * only the app component can be supplied from outside.
     */
    public RideDetailsComponent build() {
      if (rideDetailsModule == null) {
        this.rideDetailsModule = new RideDetailsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws if driverAppComponent was never set, so a component never exists without its
      // parent.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RideDetailsComponentImpl(rideDetailsModule, commonActivityModule, driverAppComponent);
    }

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }
  }

  private static final class RideDetailsComponentImpl implements RideDetailsComponent {
    private final RideDetailsComponentImpl rideDetailsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RideDetailsContract.RideDetailsPresenter> rideDetailsPresenterProvider;

    private RideDetailsComponentImpl(RideDetailsModule rideDetailsModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(rideDetailsModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    /**
     * Order matters: the four dependency providers must exist before the presenter factory is
     * created, because the factory captures those provider references.
     */
    private void initialize(final RideDetailsModule rideDetailsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck caches the first value, so the presenter and any other user of this provider
      // share one CompositeDisposable per component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // The presenter is not built here; it is created on the first getPresenter call and that
      // same instance is returned afterwards.
      this.rideDetailsPresenterProvider = DoubleCheck.provider(RideDetailsModule_RideDetailsPresenterFactory.create(rideDetailsModuleParam, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public RideDetailsContract.RideDetailsPresenter getPresenter() {
      // Repeated calls on one component return the same presenter; a new component yields a new
      // presenter.
      return rideDetailsPresenterProvider.get();
    }

    /**
     * No caching here: each get asks the app component again, so whether the same Session comes
     * back depends on that component.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws a NullPointerException if the app component returns null for session().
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
