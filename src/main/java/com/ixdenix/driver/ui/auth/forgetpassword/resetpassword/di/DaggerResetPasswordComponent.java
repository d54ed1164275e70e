/*
 * Builds the object graph behind ResetPasswordContract.ResetPasswordPresenter from two locally
 * created modules and an app-wide DriverAppComponent. Builder collects the app component, and
 * build validates it and constructs ResetPasswordComponentImpl, whose initialize wires the
 * providers. Session, auth API helper, event tracker and settings preference are fetched from the
 * app component on each request. The CompositeDisposable and the presenter are wrapped in
 * DoubleCheck, so each exists once per component. getPresenter is the only entry point and returns
 * that cached presenter.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.ResetPasswordContract;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings("deprecation")
public final class DaggerResetPasswordComponent {
  /**
   * Each call starts a new Builder, so components built separately never share a presenter or
   * CompositeDisposable.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ResetPasswordModule resetPasswordModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Nothing else in this builder sets either module, so build creates a fresh
     * ResetPasswordModule and CommonActivityModule each time. driverAppComponent must have been
     * set first, or checkBuilderRequirement throws IllegalStateException.
     */
    public ResetPasswordComponent build() {
      if (resetPasswordModule == null) {
        this.resetPasswordModule = new ResetPasswordModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ResetPasswordComponentImpl(resetPasswordModule, commonActivityModule, driverAppComponent);
    }

    /**
     * Rejects null immediately through checkNotNull, which throws NullPointerException, so a
     * missing app component at build time means this setter was never called. Returns the builder
     * for chaining.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private final ResetPasswordComponentImpl resetPasswordComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AuthApiHelper> authApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<SettingsPreference> settingsPreferenceProvider;

    private Provider<ResetPasswordContract.ResetPasswordPresenter> presenterProvider;

    private ResetPasswordComponentImpl(ResetPasswordModule resetPasswordModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      // All providers are wired here during construction, so the component is fully usable as soon
      // as build returns.
      initialize(resetPasswordModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResetPasswordModule resetPasswordModuleParam,
        final CommonActivityModule commonActivityModuleParam, final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck memoizes the module factory, giving the presenter and any later consumer in
      // this component one shared CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These four adapters forward to the app component on every get and keep no cache of their
      // own.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.authApiHelperProvider = new GetAuthApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.settingsPreferenceProvider = new GetSettingPreferenceProvider(driverAppComponentParam);
      // Assigned last because the factory captures the providers set above; created earlier, it
      // would receive null fields. The argument order session, authApiHelper, appEventTracker,
      // settingsPreference matches the factory's create, and since every type differs, a swap
      // fails to compile. DoubleCheck builds the presenter on the first getPresenter call and
      // reuses it afterwards.
      this.presenterProvider = DoubleCheck.provider(ResetPasswordModule_ResetPasswordPresenterFactory.create(resetPasswordModuleParam, compositeDisposableProvider, sessionProvider, authApiHelperProvider, appEventTrackerProvider, settingsPreferenceProvider));
    }

    @Override
    public ResetPasswordContract.ResetPasswordPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Adapts DriverAppComponent.session() to a Provider; checkNotNullFromComponent throws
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

    /**
     * Same delegation as GetSessionProvider, applied to authApiHelper().
     */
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

    /**
     * Same delegation as GetSessionProvider, applied to appEventTracker().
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

    /**
     * Same delegation as GetSessionProvider, applied to settingsPreference().
     */
    private static final class GetSettingPreferenceProvider implements Provider<SettingsPreference> {
      private final DriverAppComponent driverAppComponent;

      GetSettingPreferenceProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public SettingsPreference get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.settingsPreference());
      }
    }
  }
}
