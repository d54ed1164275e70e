/*
 * Assembles the change-password presenter. Builder takes the required DriverAppComponent, build()
 * creates ChangePasswordModule and CommonActivityModule itself, and ChangePasswordComponentImpl
 * wires the providers in initialize(). Session, AppEventTracker and AuthApiHelper are read from
 * the parent component on demand, the CompositeDisposable comes from CommonActivityModule, and the
 * presenter comes from ChangePasswordModule. Both module-backed providers are wrapped in
 * DoubleCheck, so getPresenter() builds the presenter once per component instance and returns that
 * same object afterwards.
 */
package com.ixdenix.driver.ui.core.setting.changepassword.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.setting.changepassword.ChangePasswordContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerChangePasswordComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Builder has no setter for this field or for commonActivityModule, so build() always fills
     * both with new default instances.
     */
    private ChangePasswordModule changePasswordModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      // Null is rejected immediately with a NullPointerException.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public ChangePasswordComponent build() {
      if (changePasswordModule == null) {
        this.changePasswordModule = new ChangePasswordModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if driverAppComponent(...) was skipped; this is the only
      // required input.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ChangePasswordComponentImpl(changePasswordModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<AuthApiHelper> getAuthApiHelperProvider;

    private Provider<ChangePasswordContract.ChangePasswordPresenter> presenterProvider;

    private ChangePasswordComponentImpl(ChangePasswordModule changePasswordModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      initialize(changePasswordModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final ChangePasswordModule changePasswordModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // The disposable comes from CommonActivityModule, not ChangePasswordModule; DoubleCheck
      // keeps the first instance for the presenter.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // The parent-backed adapters cache nothing and query the parent component on each get().
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.getAuthApiHelperProvider = new GetAuthApiHelperProvider(driverAppComponentParam);
      // Created after the providers it takes as arguments; placed earlier, it would capture null
      // fields. DoubleCheck turns the factory into a single presenter per component.
      this.presenterProvider = DoubleCheck.provider(ChangePasswordModule_PresenterFactory.create(changePasswordModuleParam, compositeDisposableProvider, getSessionProvider, getAppEventTrackerProvider, getAuthApiHelperProvider));
    }

    @Override
    public ChangePasswordContract.ChangePasswordPresenter getPresenter() {
      // The first call resolves the whole chain; later calls return the cached presenter.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null session from the parent component throws NullPointerException here.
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

    private static final class GetAuthApiHelperProvider implements Provider<AuthApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetAuthApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AuthApiHelper get() {
        // The same null guard applies to the auth helper supplied by the parent component.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.authApiHelper());
      }
    }
  }
}
