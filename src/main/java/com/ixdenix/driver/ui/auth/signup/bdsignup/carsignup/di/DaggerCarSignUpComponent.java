/*
 * Assembles the car sign-up dependency graph. The builder takes the required app-level component,
 * fills in default modules, and passes all three to the implementation, which wires its providers
 * once in initialize. Session, API helper and event tracker come from the app-level component
 * through small adapter providers, and the composite disposable comes from the common activity
 * module; all four feed the presenter factory. The presenter and the disposable are each created
 * at most once per component, on the first getPresenter call. setDriverAppComponent must be called
 * before build(), or build() fails.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.CarSignUpContract;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCarSignUpComponent {
  public static Builder builder() {
    // Every call returns a new, empty builder, so builders are never shared between components.
    return new Builder();
  }

  public static final class Builder {
    private CarSignUpModule carSignUpModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Must be called before build(). A null argument throws NullPointerException here rather than
     * later at build time.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The two modules have no setter, so build always creates default instances of both. Only the
     * app-level component must be supplied; if it is missing, checkBuilderRequirement throws
     * IllegalStateException.
     */
    public CarSignUpComponent build() {
      if (carSignUpModule == null) {
        this.carSignUpModule = new CarSignUpModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new CarSignUpComponentImpl(carSignUpModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class CarSignUpComponentImpl implements CarSignUpComponent {
    private final CarSignUpComponentImpl carSignUpComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AuthApiHelper> authApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CarSignUpContract.CarSignUpPresenter> presenterProvider;

    private CarSignUpComponentImpl(CarSignUpModule carSignUpModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      // All provider fields are assigned here, so getPresenter is usable as soon as the
      // constructor returns.
      initialize(carSignUpModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CarSignUpModule carSignUpModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck memoizes the factory, so one disposable is created per component and reused on
      // later requests.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These three adapters do not cache. Each get() asks the app-level component again.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.authApiHelperProvider = new GetAuthApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Must come after the four providers above are assigned, because create captures their
      // current references; placing it earlier would pass null providers. DoubleCheck then limits
      // presenter creation to one per component.
      this.presenterProvider = DoubleCheck.provider(CarSignUpModule_CarSignUpPresenterFactory.create(carSignUpModuleParam, compositeDisposableProvider, sessionProvider, authApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public CarSignUpContract.CarSignUpPresenter getPresenter() {
      // The first call builds the presenter and later calls return that same instance for the life
      // of this component.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponentParam) {
        this.driverAppComponent = driverAppComponentParam;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the app-level component returns null.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetAuthApiHelperProvider implements Provider<AuthApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetAuthApiHelperProvider(DriverAppComponent driverAppComponentParam) {
        this.driverAppComponent = driverAppComponentParam;
      }

      @Override
      public AuthApiHelper get() {
        // Throws NullPointerException if the app-level component returns null.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.authApiHelper());
      }
    }

    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponentParam) {
        this.driverAppComponent = driverAppComponentParam;
      }

      @Override
      public AppEventTracker get() {
        // Throws NullPointerException if the app-level component returns null.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
