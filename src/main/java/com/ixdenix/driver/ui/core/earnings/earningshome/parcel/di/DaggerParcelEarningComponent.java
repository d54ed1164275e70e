/*
 * Builds the object graph that gives the parcel earnings screen its presenter. The session, event
 * tracker, parcel API helper and core API helper come from an app-wide DriverAppComponent, and the
 * CompositeDisposable comes from CommonActivityModule. The caller must set the app component on
 * the builder before calling build, or build throws. Nothing is requested from the app component
 * until getPresenter is first called. After that, the presenter and its CompositeDisposable stay
 * cached for the life of this component instance, so every call returns the same presenter.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.ParcelEarningContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerParcelEarningComponent {
  /**
   * Each call starts a new builder, so separate components each build and cache their own
   * presenter.
   */
  public static Builder create() {
    return new Builder();
  }

  public static final class Builder {
    private ParcelEarningModule parcelEarningModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * This is the only required input, and a null argument throws NullPointerException here
     * instead of at build.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The builder has no setters for either module, so the first build creates both and a second
     * build on the same builder reuses them. The app component is checked afterwards, and build
     * throws IllegalStateException if it was never supplied.
     */
    public ParcelEarningComponent build() {
      if (parcelEarningModule == null) {
        parcelEarningModule = new ParcelEarningModule();
      }
      if (commonActivityModule == null) {
        commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ParcelEarningComponentImpl(parcelEarningModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ParcelEarningComponentImpl implements ParcelEarningComponent {
    private final ParcelEarningComponentImpl parcelEarningComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ParcelApiHelper> parcelApiHelperProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<ParcelEarningContract.ParcelEarningPresenter> presenterProvider;

    private ParcelEarningComponentImpl(ParcelEarningModule parcelEarningModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(parcelEarningModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    /**
     * The presenter factory captures the five provider fields at creation, so all of them must be
     * assigned before the presenter provider is built or it would hold nulls. DoubleCheck keeps
     * whatever the wrapped factory returns first.
     */
    private void initialize(final ParcelEarningModule parcelEarningModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These four adapters ask the app component afresh on every get without caching. Because the
      // presenter is cached, each one runs once, when the presenter is first created.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.parcelApiHelperProvider = new GetParcelApiHelperProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.presenterProvider = DoubleCheck.provider(ParcelEarningModule_ParcelEarningPresenterFactory.create(parcelEarningModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, parcelApiHelperProvider, coreApiHelperProvider));
    }

    @Override
    public ParcelEarningContract.ParcelEarningPresenter getPresenter() {
      return presenterProvider.get();
    }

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
     * Exposes the app component's parcel API helper as a Provider and throws NullPointerException
     * if the accessor returns null.
     */
    private static final class GetParcelApiHelperProvider implements Provider<ParcelApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetParcelApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public ParcelApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.parcelApiHelper());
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
