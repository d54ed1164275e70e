/*
 * Builds the auto sign-up screen's object graph. The builder takes the app-wide DriverAppComponent
 * and defaults the two modules, and the implementation wires four dependency providers plus a
 * presenter provider once, at construction. Session, auth API helper and event tracker are looked
 * up on the app component at each request. The CompositeDisposable and the presenter are memoized
 * through DoubleCheck, so one component keeps a single presenter. Callers must set the app
 * component before build, then obtain the presenter through getPresenter.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.AutoSignupContract;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerAutoSignUpComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AutoSignUpModule autoSignUpModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Unset modules get new default instances; a missing app component makes
     * checkBuilderRequirement throw IllegalStateException. Each build yields an independent
     * component with its own presenter.
     */
    public AutoSignUpComponent build() {
      if (autoSignUpModule == null) {
        this.autoSignUpModule = new AutoSignUpModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new AutoSignUpComponentImpl(autoSignUpModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // Null is refused here with a NullPointerException, before build is reached.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class AutoSignUpComponentImpl implements AutoSignUpComponent {
    private final AutoSignUpComponentImpl autoSignUpComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AuthApiHelper> authApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<AutoSignupContract.AutoSignUpPresenter> presenterProvider;

    private AutoSignUpComponentImpl(AutoSignUpModule autoSignUpModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(autoSignUpModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AutoSignUpModule autoSignUpModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Memoized: the first get makes the CompositeDisposable and every later get returns it, so
      // the presenter holds one container per component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Uncached providers; each get asks the app component again.
      this.sessionProvider = new AutoSignUpComponentImpl.GetSessionProvider(driverAppComponentParam);
      this.authApiHelperProvider = new AutoSignUpComponentImpl.GetAuthApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new AutoSignUpComponentImpl.GetAppEventTrackerProvider(driverAppComponentParam);
      // Assigned last because the factory captures the four provider fields above, which would
      // still be null if this line ran first.
      this.presenterProvider = DoubleCheck.provider(AutoSignUpModule_AutoSignUpPresenterFactory.create(autoSignUpModuleParam, compositeDisposableProvider, sessionProvider, authApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public AutoSignupContract.AutoSignUpPresenter getPresenter() {
      // Lazy: the first call builds the presenter and its dependencies, and later calls return the
      // same instance.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException when the app component returns null, keeping a null out of
        // the presenter.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    private static final class GetAuthApiHelperProvider implements Provider<AuthApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetAuthApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AuthApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.authApiHelper());
      }
    }

    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        // Same null guard, applied to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
