/*
 * Builds the object graph that gives the earnings home screen its presenter. The session, core API
 * helper and event tracker come from an app-wide DriverAppComponent, and the CompositeDisposable
 * comes from CommonActivityModule. The caller must hand the app component to the builder before
 * calling build, or build throws. Construction only wires providers together and calls nothing on
 * the app component until getPresenter is first called. From then on, the presenter and its
 * CompositeDisposable are cached for the life of this component instance.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.earningshome.home.EarningContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerEarningHomeComponent {
  /**
   * Each call returns a new builder, so components made from separate builders never share a
   * cached presenter.
   */
  public static Builder create() {
    return new Builder();
  }

  public static final class Builder {
    private EarningHomeModule earningHomeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * This is the only required input, and a null argument fails here with a NullPointerException
     * rather than later in build.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Neither module has a setter, so the first build creates both and any later build on the same
     * builder reuses them. The app component check runs after that and throws
     * IllegalStateException if driverAppComponent was never set.
     */
    public EarningHomeComponent build() {
      if (earningHomeModule == null) {
        earningHomeModule = new EarningHomeModule();
      }
      if (commonActivityModule == null) {
        commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new EarningHomeComponentImpl(earningHomeModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class EarningHomeComponentImpl implements EarningHomeComponent {
    private final EarningHomeComponentImpl earningHomeComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<EarningContract.EarningPresenter> presenterProvider;

    private EarningHomeComponentImpl(EarningHomeModule earningHomeModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      initialize(earningHomeModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    /**
     * The order of these assignments matters. The presenter factory captures the four provider
     * fields when it is created, so they must be set before it is built or it would hold nulls.
     * The DoubleCheck wrappers keep the first object each one returns.
     */
    private void initialize(final EarningHomeModule earningHomeModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These adapters are not cached themselves and ask the app component on every get. Because
      // the presenter is cached, that happens once, when the presenter is first built.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.presenterProvider = DoubleCheck.provider(EarningHomeModule_EarningPresenterFactory.create(earningHomeModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public EarningContract.EarningPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Exposes the app component's session accessor as a Provider and throws NullPointerException
     * if it returns null.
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

    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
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
