/*
 * Builds the dependency graph that supplies the referred-people presenter. A builder takes the
 * app-wide DriverAppComponent, creates both modules itself, and hands all three to a private
 * implementation. That implementation wires its providers once, at construction. It pulls the
 * session, core API helper and event tracker from the app component and a CompositeDisposable from
 * the common activity module, then feeds them to the presenter factory. The disposable and the
 * presenter are memoized, so one component instance hands out the same presenter on every
 * getPresenter call.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.ReferredPeopleContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerReferredPeopleComponent {
  /**
   * Entry point: setDriverAppComponent must be called on the returned builder before build, or
   * build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Nothing in the builder assigns this field or commonActivityModule, so build always creates
     * fresh instances of both.
     */
    private ReferredPeopleModule module;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required input; a null argument throws NullPointerException here rather than at build, and a
     * second call replaces the earlier value.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public ReferredPeopleComponent build() {
      if (module == null) {
        this.module = new ReferredPeopleModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException naming DriverAppComponent when setDriverAppComponent was
      // never called, so a component never exists without its app-wide source.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ReferredPeopleComponentImpl(module, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Holds one provider per dependency; all are assigned in initialize and never reassigned, so the
   * component is fully wired once the constructor returns.
   */
  private static final class ReferredPeopleComponentImpl implements ReferredPeopleComponent {
    private final ReferredPeopleComponentImpl componentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ReferredPeopleContract.ReferredPeoplePresenter> presenterProvider;

    private ReferredPeopleComponentImpl(ReferredPeopleModule module,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {

      initialize(module, commonActivityModuleParam, driverAppComponent);
    }

    /**
     * Order matters: the presenter factory captures the four provider fields as they are at that
     * moment, so they must be assigned above it or the factory would hold nulls.
     */
    private void initialize(final ReferredPeopleModule module,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponent) {
      // DoubleCheck memoizes, so every consumer in this component shares one CompositeDisposable,
      // created on first request.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These three are not memoized and ask the app component again on each get, but because the
      // presenter is memoized they are read only when it is first built.
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      // Memoized: the first getPresenter call builds the presenter through the module, and later
      // calls return that same object.
      this.presenterProvider = DoubleCheck.provider(ReferredPeopleModule_GetPresenterFactory.create(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public ReferredPeopleContract.ReferredPeoplePresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Adapts the app component's session accessor into a Provider; a null result throws
     * NullPointerException at get time, not at wiring time.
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
     * Same adapter for the core API helper, with the same null check on each get.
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
     * Same adapter for the event tracker; each get calls the app component afresh.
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
