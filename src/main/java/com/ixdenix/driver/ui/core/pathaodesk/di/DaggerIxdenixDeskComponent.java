/*
 * Builds the object graph that supplies the IxdenixDesk presenter. A caller obtains a Builder,
 * must provide a DriverAppComponent, and calls build(). The IxdenixDesk and common activity
 * modules default to new instances when not set. In initialize the component wires its providers
 * once: session, event tracker and API helper are taken from the parent on each request, while the
 * CompositeDisposable and the presenter are memoized. Repeated getPresenter() calls on one
 * component return the same presenter.
 */
package com.ixdenix.driver.ui.core.pathaodesk.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.pathaodesk.IxdenixDeskContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerIxdenixDeskComponent {
  /**
   * Returns a new Builder on each call, so separate builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IxdenixDeskModule ixdenixDeskModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Modules fall back to defaults, but a null DriverAppComponent makes checkBuilderRequirement
     * throw IllegalStateException, so setDriverAppComponent must precede build().
     */
    public IxdenixDeskComponent build() {
      if (ixdenixDeskModule == null) {
        this.ixdenixDeskModule = new IxdenixDeskModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new IxdenixDeskComponentImpl(ixdenixDeskModule, commonActivityModule, driverAppComponent);
    }

    /**
     * A null argument throws NullPointerException here, before build() is ever reached.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class IxdenixDeskComponentImpl implements IxdenixDeskComponent {
    private final IxdenixDeskComponentImpl self = this;

    private Provider compositeDisposableProvider;

    private Provider sessionProvider;

    private Provider appEventTrackerProvider;

    private Provider coreApiHelperProvider;

    private Provider presenterProvider;

    private IxdenixDeskComponentImpl(IxdenixDeskModule ixdenixDeskModule,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      initialize(ixdenixDeskModule, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(IxdenixDeskModule ixdenixDeskModule,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      // DoubleCheck makes the CompositeDisposable a single instance for the lifetime of this
      // component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These three providers forward to the parent on every get() and keep nothing locally.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // The providers are passed in the factory's order (disposable, session, tracker, helper).
      // The memoized presenter resolves them only on the first request.
      this.presenterProvider = DoubleCheck.provider(IxdenixDeskModule_GetIxdenixDeskPresenterFactory.create(ixdenixDeskModule, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public IxdenixDeskContract.IxdenixDeskPresenter getPresenter() {
      // Casts the raw Provider's result to the presenter type. The instance is the same on every
      // call for this component.
      return (IxdenixDeskContract.IxdenixDeskPresenter) presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Fails with NullPointerException if the parent supplies a null session, so the null is
        // caught before reaching the presenter.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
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
