/*
 * Builds the route-drawing screen's dependency graph and hands out one presenter per component. A
 * caller gets a Builder, must pass in the app-wide DriverAppComponent, and calls build. The Impl
 * then wires the providers in initialize. Session, CoreApiHelper and AppEventTracker are fetched
 * from the app component when asked for. The CompositeDisposable and the presenter are wrapped in
 * DoubleCheck, so each is created once and then shared for the component's life. getPresenter is
 * the only output, and its first call builds the whole chain.
 */
package com.ixdenix.driver.ui.base.routefragment.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.base.routefragment.RouteDrawContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRouteDrawComponent {
  /**
   * Each call returns a fresh Builder, so no module or parent component is shared between
   * builders.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private RouteDrawModule routeDrawModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required input; Preconditions.checkNotNull throws a NullPointerException right away on null
     * instead of failing later inside build.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Neither module field has a setter, so both modules are always default-constructed here.
     * Calling build again on the same Builder reuses those module objects but returns a new
     * component with its own cached presenter.
     */
    public RouteDrawComponent build() {
      if (routeDrawModule == null) {
        this.routeDrawModule = new RouteDrawModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called, so a component can
      // never be built without its parent.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RouteDrawComponentImpl(routeDrawModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RouteDrawComponentImpl implements RouteDrawComponent {
    private final RouteDrawComponentImpl routeDrawComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<CoreApiHelper> getCoreApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<RouteDrawContract.RouteDrawPresenter> routeDrawPresenterProvider;

    private RouteDrawComponentImpl(RouteDrawModule routeDrawModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(routeDrawModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * Order matters here. Every dependency provider is assigned before the presenter factory is
     * created, because create captures the provider field values as they are at that moment.
     * Moving the last assignment up would hand the factory null providers.
     */
    private void initialize(final RouteDrawModule routeDrawModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck memoizes, so every consumer inside this component gets the same
      // CompositeDisposable instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.getSessionProvider = new RouteDrawComponentImpl.GetSessionProvider(driverAppComponentParam);
      this.getCoreApiHelperProvider = new RouteDrawComponentImpl.GetCoreApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new RouteDrawComponentImpl.GetAppEventTrackerProvider(driverAppComponentParam);
      // Because of DoubleCheck, the factory runs once, on the first getPresenter call, and every
      // later call returns that same presenter.
      this.routeDrawPresenterProvider = DoubleCheck.provider(RouteDrawModule_RouteDrawPresenterFactory.create(routeDrawModuleParam, compositeDisposableProvider, getSessionProvider, getCoreApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public RouteDrawContract.RouteDrawPresenter getPresenter() {
      return routeDrawPresenterProvider.get();
    }

    /**
     * Forwards each get to the parent component without caching; it is only read when the
     * presenter is first built.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Calls getSession on the app component, where the other components shown call session; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.getSession());
      }
    }

    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        // A null helper from the parent fails here with a NullPointerException rather than
        // reaching the presenter.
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
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
