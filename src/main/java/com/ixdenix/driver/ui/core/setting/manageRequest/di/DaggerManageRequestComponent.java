/*
 * Builds the dependency graph for the manage-request screen and hands out its presenter. A caller
 * takes a Builder, must set the app-level DriverAppComponent, then calls build(). The built
 * component creates at most one CompositeDisposable and one presenter. It reads Session,
 * CoreApiHelper and AppEventTracker from the app component when they are needed. Nothing is
 * created until getPresenter() is first called, because the presenter factory is given providers
 * rather than instances.
 */
package com.ixdenix.driver.ui.core.setting.manageRequest.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.setting.manageRequest.ManageRequestContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerManageRequestComponent {
  /**
   * Each call returns a new Builder, so separate screens get separate graphs, each with its own
   * presenter and disposable container.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ManageRequestModule manageRequestModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * The Builder has no setter for either module, so build() always creates both modules here.
     * The app component has no default: if setDriverAppComponent was never called,
     * checkBuilderRequirement throws IllegalStateException.
     */
    public ManageRequestComponent build() {
      if (manageRequestModule == null) {
        this.manageRequestModule = new ManageRequestModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ManageRequestComponentImpl(manageRequestModule, commonActivityModule, driverAppComponent);
    }

    /**
     * A null argument throws NullPointerException right here, not later in build(). Returns this
     * so calls can be chained.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class ManageRequestComponentImpl implements ManageRequestComponent {
    private final ManageRequestComponentImpl manageRequestComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ManageRequestContract.ManageRequestPresenter> presenterProvider;

    private ManageRequestComponentImpl(ManageRequestModule manageRequestModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(manageRequestModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * The four dependency providers must be assigned before the presenter factory is created,
     * because the factory keeps the references it receives; assigning them later would leave it
     * holding null. DoubleCheck wraps the disposable and presenter factories so that each builds
     * its object at most once per component, lazily, under a lock.
     */
    private void initialize(final ManageRequestModule manageRequestModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.presenterProvider = DoubleCheck.provider(ManageRequestModule_PresenterFactory.create(manageRequestModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public ManageRequestContract.ManageRequestPresenter getPresenter() {
      // The first call builds the presenter, which pulls the session, API helper, tracker and the
      // shared disposable; every later call returns that same presenter.
      return presenterProvider.get();
    }

    /**
     * Exposes the app component's session() as a Provider. Each get() asks the app component
     * again, and a null result throws NullPointerException before it can reach the presenter.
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
     * Same adapter for coreApiHelper(): one lookup per get(), and a null result throws.
     */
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

    /**
     * Same adapter for appEventTracker(): one lookup per get(), and a null result throws.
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
