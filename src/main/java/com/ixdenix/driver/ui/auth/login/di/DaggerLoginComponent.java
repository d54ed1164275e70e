/*
 * Builds the login screen's object graph. The builder takes the app-wide DriverAppComponent, fills
 * in default modules, and passes all three to an implementation that wires every provider once,
 * during construction. The auth API helper, session, event tracker and settings preference are
 * fetched from the app component on each provider call. The CompositeDisposable and the login
 * presenter are wrapped in DoubleCheck, so one component instance builds each of them once and
 * then keeps handing back the same object. Callers must call setDriverAppComponent before build,
 * and then reach the presenter through getLoginPresenter.
 */
package com.ixdenix.driver.ui.auth.login.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.login.LoginContract;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerLoginComponent {
  /**
   * Returns a fresh Builder on each call, so setting the app component on one builder has no
   * effect on another.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LoginModule loginModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * A module left unset is replaced by a new instance from its no-argument constructor. The app
     * component has no default: if setDriverAppComponent was never called, checkBuilderRequirement
     * throws IllegalStateException naming DriverAppComponent. Each call creates a separate
     * component, so two built components do not share a presenter.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new LoginComponentImpl(loginModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // Rejects null at once with a NullPointerException rather than letting build fail later.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  /**
   * Holds the provider graph for one built component; initialize assigns each provider field once
   * and nothing reassigns them.
   */
  private static final class LoginComponentImpl implements LoginComponent {
    private final LoginComponentImpl loginComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<AuthApiHelper> authApiHelperProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<SettingsPreference> settingPreferenceProvider;

    private Provider<LoginContract.LoginPresenter> loginPresenterProvider;

    private LoginComponentImpl(LoginModule loginModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(loginModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginModule loginModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck memoizes: the first get creates the CompositeDisposable and later gets return
      // that same instance, so the presenter receives one container for the life of this
      // component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These four providers cache nothing; each get calls the matching accessor on the app
      // component, so whether those objects are shared is decided there.
      this.authApiHelperProvider = new LoginComponentImpl.GetAuthApiHelperProvider(driverAppComponentParam);
      this.sessionProvider = new LoginComponentImpl.GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new LoginComponentImpl.GetAppEventTrackerProvider(driverAppComponentParam);
      this.settingPreferenceProvider = new LoginComponentImpl.GetSettingPreferenceProvider(driverAppComponentParam);
      // Has to run after the five assignments above because the factory captures those provider
      // references; moved earlier, it would capture nulls. DoubleCheck makes the presenter lazy,
      // created on the first request and reused after that.
      this.loginPresenterProvider = DoubleCheck.provider(LoginModule_LoginPresenterFactory.create(loginModuleParam, compositeDisposableProvider, authApiHelperProvider, sessionProvider, appEventTrackerProvider, settingPreferenceProvider));
    }

    @Override
    public LoginContract.LoginPresenter getLoginPresenter() {
      // The first call creates the presenter and pulls its dependencies; a second call returns the
      // very same presenter object.
      return loginPresenterProvider.get();
    }

    private static final class GetAuthApiHelperProvider implements Provider<AuthApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetAuthApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AuthApiHelper get() {
        // Throws NullPointerException if the app component yields null, so a null helper is never
        // injected into the presenter.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.authApiHelper());
      }
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Same null guard as above, applied to the session.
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

    private static final class GetSettingPreferenceProvider implements Provider<SettingsPreference> {
      private final DriverAppComponent driverAppComponent;

      GetSettingPreferenceProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public SettingsPreference get() {
        // Same null guard, applied to the settings preference accessor.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.settingsPreference());
      }
    }
  }
}
