/*
 * Assembles the dependencies behind the permission presenter. Builder takes the app-level
 * DriverAppComponent, adds default PermissionModule and CommonActivityModule objects and hands all
 * three to PermissionComponentImpl, whose initialize links the providers. The first getPresenter
 * call runs PermissionModule_PresenterFactory with a CompositeDisposable from CommonActivityModule
 * plus a Session, AppEventTracker and CoreApiHelper taken from the app component, and later calls
 * return that same presenter. Every build yields its own presenter and CompositeDisposable.
 */
package com.ixdenix.driver.ui.core.permission.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.permission.PermissionContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerPermissionComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PermissionModule permissionModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Neither module has a setter in this builder, so both are always the defaults made here. The
     * app component has no default: if it was never set, checkBuilderRequirement throws
     * IllegalStateException and no component is created.
     */
    public PermissionComponent build() {
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new PermissionComponentImpl(permissionModule, commonActivityModule, driverAppComponent);
    }

    /**
     * A null argument throws NullPointerException at this call rather than later in build;
     * returning the builder allows chaining.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class PermissionComponentImpl implements PermissionComponent {
    private final PermissionComponentImpl permissionComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<PermissionContract.PermissionPresenter> presenterProvider;

    private PermissionComponentImpl(PermissionModule permissionModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(permissionModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final PermissionModule permissionModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Scoped bindings are wrapped so each is created only once per component
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These adapters cache nothing: each get() asks DriverAppComponent again, so any reuse of
      // the Session, tracker or API helper depends on the app component.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // Must follow the four assignments above, because create copies the current field values;
      // moved earlier, the factory would hold nulls and the first getPresenter would throw
      // NullPointerException.
      this.presenterProvider = DoubleCheck.provider(PermissionModule_PresenterFactory.create(permissionModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public PermissionContract.PermissionPresenter getPresenter() {
      // Example: calling this twice on one component returns the identical presenter, and the app
      // component is queried for its dependencies only during the first call.
      return presenterProvider.get();
    }

    /**
     * A null from DriverAppComponent.session() makes checkNotNullFromComponent throw
     * NullPointerException here, so the error points at the app component, not the presenter.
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
     * Same adapter for appEventTracker(), with the same null check on every get().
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

    /**
     * Same adapter for coreApiHelper(); a null result throws NullPointerException.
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
  }
}
