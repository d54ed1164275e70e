/*
 * Builds the dependency graph for the bike sign-up screen and hands out its presenter. Callers go
 * builder(), setDriverAppComponent, build(), then getPresenter(). Each built component keeps one
 * cached CompositeDisposable and one cached presenter. The session, auth API helper and event
 * tracker are pulled from the app-wide DriverAppComponent whenever the presenter factory asks for
 * them. Because the presenter is cached, those lookups happen only once per component.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.NepalBikeSignUpContract;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerNpSignUpComponent {
  /**
   * Each call returns a new builder, so components built separately never share a presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NepalSignUpModule nepalSignUpModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    /**
     * The builder offers no way to supply either module, so build always creates both with their
     * no-argument constructors. Only the app component is required; if it is missing,
     * checkBuilderRequirement throws IllegalStateException before any provider is wired.
     */
    public NpSignUpComponent build() {
      if (nepalSignUpModule == null) {
        this.nepalSignUpModule = new NepalSignUpModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new NpSignUpComponentImpl(nepalSignUpModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent component) {
      // A null component fails here with NullPointerException rather than later inside build.
      this.driverAppComponent = Preconditions.checkNotNull(component);
      return this;
    }

    private Builder() {
    }
  }

  /**
   * Holds the wiring for one built component; every provider is assigned once during construction
   * and never replaced.
   */
  private static final class NpSignUpComponentImpl implements NpSignUpComponent {
    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<AuthApiHelper> getAuthApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<NepalBikeSignUpContract.NepalBikeSignUpPresenter> npBikeSignUpPresenterProvider;

    private final NpSignUpComponentImpl npSignUpComponentImpl = this;

    private void initialize(final NepalSignUpModule nepalSignUpModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first CompositeDisposable it creates, so every later get() on this
      // component returns that same instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // These three delegates do not cache; each get() asks the app component again.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.getAuthApiHelperProvider = new GetAuthApiHelperProvider(driverAppComponentParam);

      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // The presenter provider is cached as well, so the factory runs once per component. For
      // example, calling getPresenter twice returns the same object, and its four dependencies are
      // fetched only on the first call.
      this.npBikeSignUpPresenterProvider = DoubleCheck.provider(NepalSignUpModule_NpBikeSignUpPresenterFactory.create(nepalSignUpModuleParam, compositeDisposableProvider, getSessionProvider, getAuthApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public NepalBikeSignUpContract.NepalBikeSignUpPresenter getPresenter() {
      return npBikeSignUpPresenterProvider.get();
    }

    private NpSignUpComponentImpl(NepalSignUpModule nepalSignUpModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      // Wiring runs inside the constructor, so every provider is ready before build returns the
      // component.
      initialize(nepalSignUpModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null from the app component's session() is turned into a NullPointerException here, so
        // the presenter is never handed a null session.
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
        // The same null check applies to the auth API helper.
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
        // The same null check applies to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
