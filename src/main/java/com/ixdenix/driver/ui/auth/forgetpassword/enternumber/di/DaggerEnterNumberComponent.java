/*
 * Builds the object graph behind EnterNumberContract.EnterNumberPresenter from two locally created
 * modules and an app-wide DriverAppComponent. Builder collects the app component, and build
 * validates it and constructs EnterNumberComponentImpl, whose initialize wires the providers.
 * Session, event tracker and auth API helper are fetched from the app component on demand. The
 * CompositeDisposable and the presenter are wrapped in DoubleCheck, so each is created once per
 * component. getPresenter is the only entry point and returns that cached presenter.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.enternumber.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.forgetpassword.enternumber.EnterNumberContract;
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
public final class DaggerEnterNumberComponent {
  /**
   * Each call starts a new Builder, so components built separately never share a presenter or
   * CompositeDisposable.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private EnterNumberModule enterNumberModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Nothing else in this builder sets either module, so build creates a fresh EnterNumberModule
     * and CommonActivityModule each time. driverAppComponent must have been supplied beforehand,
     * or checkBuilderRequirement throws IllegalStateException.
     */
    public EnterNumberComponent build() {
      if (enterNumberModule == null) {
        this.enterNumberModule = new EnterNumberModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new EnterNumberComponentImpl(enterNumberModule, commonActivityModule, driverAppComponent);
    }

    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException, so build finds
     * no app component only when this setter was never called. Returns the builder for chaining.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class EnterNumberComponentImpl implements EnterNumberComponent {
    private final EnterNumberComponentImpl enterNumberComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<AuthApiHelper> authApiHelperProvider;

    private Provider<EnterNumberContract.EnterNumberPresenter> presenterProvider;

    private EnterNumberComponentImpl(EnterNumberModule enterNumberModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      // All wiring happens in initialize during construction, so getPresenter is usable as soon as
      // build returns.
      initialize(enterNumberModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EnterNumberModule enterNumberModuleParam,
        final CommonActivityModule commonActivityModuleParam, final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck memoizes the module factory, so the presenter and any later consumer in this
      // component share one CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These three adapters call the app component on each get and keep no cache of their own.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.authApiHelperProvider = new GetAuthApiHelperProvider(driverAppComponentParam);
      // Created last because the factory receives the providers assigned above; moved earlier, it
      // would capture null fields. DoubleCheck makes the first getPresenter call build the
      // presenter, and later calls return that same object.
      this.presenterProvider = DoubleCheck.provider(EnterNumberModule_EnterNumberPresenterFactory.create(enterNumberModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, authApiHelperProvider));
    }

    @Override
    public EnterNumberContract.EnterNumberPresenter getPresenter() {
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
  }
}
