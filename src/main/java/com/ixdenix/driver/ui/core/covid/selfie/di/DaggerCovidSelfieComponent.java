/*
 * Assembles the selfie screen's dependency graph from the app-wide DriverAppComponent and exposes
 * one presenter. The Builder requires the parent component, default-constructs both modules, and
 * passes all three to the Impl. The Impl's initialize links the providers into the presenter
 * factory. The disposable and the presenter are memoized with DoubleCheck, so one component always
 * hands back the same presenter. Session, CoreApiHelper and AppEventTracker are read from the
 * parent each time the uncached factory asks, which happens once because of that memoization.
 */
package com.ixdenix.driver.ui.core.covid.selfie.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.covid.selfie.CovidSelfieContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerCovidSelfieComponent {
  /**
   * Entry point; each Builder is independent and starts with no parent component set.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private CovidSelfieModule covidSelfieModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException from Preconditions.checkNotNull and
     * returns the Builder for chaining.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Modules have no setters, so they are always created here with their default constructors. A
     * second build on the same Builder reuses them but yields a separate component and presenter.
     */
    public CovidSelfieComponent build() {
      if (covidSelfieModule == null) {
        this.covidSelfieModule = new CovidSelfieModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when no DriverAppComponent was set.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new CovidSelfieComponentImpl(covidSelfieModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class CovidSelfieComponentImpl implements CovidSelfieComponent {
    private final CovidSelfieComponentImpl covidSelfieComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<CoreApiHelper> getCoreApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<CovidSelfieContract.CovidSelfiePresenter> covidSelfiePresenterProvider;

    private CovidSelfieComponentImpl(CovidSelfieModule covidSelfieModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(covidSelfieModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * The four dependency providers must be assigned before the presenter line, since create
     * stores whatever the fields hold at that moment; reversing the order would pass nulls.
     */
    private void initialize(final CovidSelfieModule covidSelfieModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Memoized, so the presenter and anything else in this component share one
      // CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.getSessionProvider = new CovidSelfieComponentImpl.GetSessionProvider(driverAppComponentParam);
      this.getCoreApiHelperProvider = new CovidSelfieComponentImpl.GetCoreApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new CovidSelfieComponentImpl.GetAppEventTrackerProvider(driverAppComponentParam);
      // DoubleCheck makes the first getPresenter call build the presenter and every later call
      // return that same object.
      this.covidSelfiePresenterProvider = DoubleCheck.provider(CovidSelfieModule_CovidSelfiePresenterFactory.create(covidSelfieModuleParam, compositeDisposableProvider, getSessionProvider, getCoreApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public CovidSelfieContract.CovidSelfiePresenter getPresenter() {
      return covidSelfiePresenterProvider.get();
    }

    /**
     * Uncached bridge to the parent component's session accessor.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null session from the parent triggers a NullPointerException here.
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
        // Fails with NullPointerException if the parent component yields no tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
