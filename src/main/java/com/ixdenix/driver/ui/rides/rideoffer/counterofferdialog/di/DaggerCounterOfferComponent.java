/*
 * Assembles the counter offer component, which supplies one CounterOfferPresenter per component
 * instance. Callers obtain a Builder, supply the required DriverAppComponent and call build().
 * build() creates default modules and passes them to CounterOfferComponentImpl. Its initialize()
 * wires a cached composite disposable and three pass-through providers for session, event tracker
 * and ride API helper into the presenter factory. That factory is itself cached with DoubleCheck.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.CounterOfferContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerCounterOfferComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CounterOfferModule counterOfferModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Mandatory; a null argument throws NullPointerException immediately, and a repeat call
     * replaces the stored component.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * No setters exist for the modules, so the first build() always creates both, and later
     * build() calls on the same Builder share those module objects. A missing app component raises
     * IllegalStateException.
     */
    public CounterOfferComponent build() {
      if (counterOfferModule == null) {
        this.counterOfferModule = new CounterOfferModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new CounterOfferComponentImpl(counterOfferModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class CounterOfferComponentImpl implements CounterOfferComponent {
    private final CounterOfferComponentImpl counterOfferComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<CounterOfferContract.CounterOfferPresenter> presenterProvider;

    private CounterOfferComponentImpl(CounterOfferModule counterOfferModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(counterOfferModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * Dependency providers are assigned first because the presenter factory copies their current
     * values when created; moving the presenter line up would hand it null providers.
     */
    private void initialize(final CounterOfferModule counterOfferModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // The composite disposable is created once per component on first request and reused on any
      // later request.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      // The first getPresenter() call builds the presenter, and DoubleCheck returns that same
      // instance on every later call from this component.
      this.presenterProvider = DoubleCheck.provider(CounterOfferModule_PresenterFactory.create(counterOfferModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, rideApiHelperProvider));
    }

    @Override
    public CounterOfferContract.CounterOfferPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Each adapter asks the app component on every get(), keeps no copy, and throws
     * NullPointerException if the app component returns null.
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

    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.rideApiHelper());
      }
    }
  }
}
