/*
 * Builds the object graph that supplies the vehicle document screen's presenter, using Dagger's
 * runtime helpers. A caller gets a Builder from newBuilder, must pass a DriverAppComponent, and
 * then calls build. Build fills in default modules and hands all three to VehicleDocComponentImpl.
 * In initialize, that implementation reads the session, event tracker and document API helper from
 * the parent component on demand. It memoizes the CompositeDisposable and the presenter, so one
 * component yields one presenter that shares one disposable container.
 */
package com.ixdenix.driver.ui.core.document.vehicle.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.document.vehicle.VehicleDocContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerVehicleDocComponent {
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private VehicleDocModule vehicleDocModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * This is the only required input. A null argument throws NullPointerException here rather
     * than at build time, and calling the method again replaces the earlier value.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Both modules become new default instances because this builder has no setter for them. The
     * parent component is checked after that, and build throws IllegalStateException if
     * setDriverAppComponent was never called. Each call returns a separate component with its own
     * presenter cache.
     */
    public VehicleDocComponent build() {
      if (vehicleDocModule == null) {
        this.vehicleDocModule = new VehicleDocModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new VehicleDocComponentImpl(vehicleDocModule, commonActivityModule, driverAppComponent);
    }
  }

  // Adapts the parent component's session accessor to a Provider. Each get asks the parent again,
  // and a null answer throws NullPointerException instead of reaching the presenter.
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

  // Delegates to the parent component in the same lazy way for the event tracker, with the same
  // null check on each get.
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

  // Delegates to the parent component in the same lazy way for the document API helper, rejecting
  // a null result.
  private static final class GetDocApiHelperProvider implements Provider<DocApiHelper> {
    private final DriverAppComponent driverAppComponent;

    GetDocApiHelperProvider(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = driverAppComponent;
    }

    @Override
    public DocApiHelper get() {
      return Preconditions.checkNotNullFromComponent(driverAppComponent.docApiHelper());
    }
  }

  private static final class VehicleDocComponentImpl implements VehicleDocComponent {
    private final VehicleDocComponentImpl vehicleDocComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<DocApiHelper> docApiHelperProvider;

    /**
     * This provider is memoized: the first getPresenter call builds the presenter, and every later
     * call on this component returns that same instance.
     */
    private Provider<VehicleDocContract.VehicleDocPresenter> presenterProvider;

    private VehicleDocComponentImpl(VehicleDocModule vehicleDocModule,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {

      initialize(vehicleDocModule, commonActivityModuleParam, driverAppComponent);
    }

    private void initialize(final VehicleDocModule vehicleDocModule,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponent) {
      // Wrapping in DoubleCheck means the presenter and anything else resolved from this component
      // share a single CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      this.docApiHelperProvider = new GetDocApiHelperProvider(driverAppComponent);
      // This must come after the four assignments above, because the factory captures the provider
      // references as they are at this point. Built earlier, it would hold nulls and fail on the
      // first get.
      this.presenterProvider = DoubleCheck.provider(VehicleDocModule_PresenterFactory.create(vehicleDocModule, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, docApiHelperProvider));
    }

    @Override
    public VehicleDocContract.VehicleDocPresenter getPresenter() {
      // The parent's session, tracker and API helper are first requested here, not when the
      // component is built, so a failure in them surfaces on this call.
      return presenterProvider.get();
    }
  }
}
