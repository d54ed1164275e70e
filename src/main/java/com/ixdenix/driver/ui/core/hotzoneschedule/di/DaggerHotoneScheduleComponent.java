/*
 * Assembles a component that supplies a HotZoneSchedulePresenter. The builder takes the parent
 * DriverAppComponent, creates both modules itself and passes all three to the implementation. The
 * implementation wires its providers once in initialize: it adapts the parent's session, API
 * helper and event tracker, and feeds them, with a cached CompositeDisposable, into the presenter
 * factory. The presenter provider is cached, so presenter() gives one presenter per built
 * component, created on the first call.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.hotzoneschedule.HotZoneScheduleContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerHotoneScheduleComponent {
  /**
   * Each call returns a new, empty builder, and driverAppComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter assigns this field or commonActivityModule, so build always creates each module
     * with its no-argument constructor.
     */
    private HotzoneScheduleModule hotzoneScheduleModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * This is the only required input, and a null argument fails at once with NullPointerException
     * through checkNotNull rather than later at build time.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public HotoneScheduleComponent build() {
      if (hotzoneScheduleModule == null) {
        this.hotzoneScheduleModule = new HotzoneScheduleModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when driverAppComponent was never set, so a component is
      // never built without its parent.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new HotoneScheduleComponentImpl(hotzoneScheduleModule, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Holds the provider graph for one built component, so each instance has its own cached
   * CompositeDisposable and its own presenter.
   */
  private static final class HotoneScheduleComponentImpl implements HotoneScheduleComponent {
    private final HotoneScheduleComponentImpl hotoneScheduleComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<HotZoneScheduleContract.HotZoneSchedulePresenter> presenterProvider;

    private HotoneScheduleComponentImpl(HotzoneScheduleModule hotzoneScheduleModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(hotzoneScheduleModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final HotzoneScheduleModule hotzoneScheduleModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {

      // DoubleCheck makes the first get create the CompositeDisposable and every later get return
      // that same one, which is the one the presenter receives.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // This adapter and the two below ask the parent component again on every get and cache
      // nothing themselves.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // This assignment must come after the three above, because the factory stores the provider
      // references it is given, and moving it earlier would hand it nulls. It is cached like the
      // disposable, so the presenter is built only once.
      this.presenterProvider = DoubleCheck.provider(HotzoneScheduleModule_HotzoneSchedulePresenterFactory.create(hotzoneScheduleModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));

    }

    @Override
    public HotZoneScheduleContract.HotZoneSchedulePresenter presenter() {
      // The first call builds the presenter through the factory chain, and later calls on this
      // component return the same instance.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the parent component returns null for session.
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
        // Fails with NullPointerException when the parent returns a null CoreApiHelper.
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
        // Fails with NullPointerException when the parent returns a null AppEventTracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
