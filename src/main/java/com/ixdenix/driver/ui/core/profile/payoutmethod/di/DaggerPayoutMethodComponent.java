/*
 * Builds the dependency graph for the payout-method screen. A Builder takes the app-wide
 * DriverAppComponent, creates the two modules itself and passes all three to
 * PayoutMethodComponentImpl, which wires every provider once in initialize. Session, CoreApiHelper
 * and AppEventTracker are read from the app component on demand, while one CompositeDisposable and
 * one presenter are cached for each component instance. Callers must call setComponent before
 * build and then read the presenter through getPresenter.
 */
package com.ixdenix.driver.ui.core.profile.payoutmethod.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.payoutmethod.PayoutMethodContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerPayoutMethodComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PayoutMethodModule payoutMethodModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required before build. A null argument fails here with a NullPointerException instead of
     * failing later inside build.
     */
    public Builder setComponent(DriverAppComponent component) {
      this.driverAppComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * The Builder has no setters for the two modules, so both null checks always fall through to
     * the no-arg constructors. Only the app component has to be supplied, and
     * checkBuilderRequirement throws an IllegalStateException if setComponent was never called.
     */
    public PayoutMethodComponent build() {
      if (payoutMethodModule == null) {
        this.payoutMethodModule = new PayoutMethodModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new PayoutMethodComponentImpl(payoutMethodModule, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Keeps one provider per dependency. The cached disposable and presenter belong to this
   * instance, so building a new component produces a new presenter.
   */
  private static final class PayoutMethodComponentImpl implements PayoutMethodComponent {
    private final PayoutMethodComponentImpl payoutMethodComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<PayoutMethodContract.PayoutMethodPresenter> presenterProvider;

    private PayoutMethodComponentImpl(PayoutMethodModule payoutMethodModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {

      initialize(payoutMethodModuleParam, commonActivityModuleParam, driverAppComponent);

    }

    private void initialize(final PayoutMethodModule payoutMethodModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponent) {
      // Order matters here: the presenter factory below stores these provider references when it
      // is created, so they must be assigned first or it would capture nulls. DoubleCheck keeps
      // one disposable for the life of the component, and the presenter receives that same
      // disposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      // DoubleCheck runs the module's presenter method at most once per component, on the first
      // getPresenter call, and every later call returns that same object.
      this.presenterProvider = DoubleCheck.provider(PayoutMethodModule_MethodPresenterFactory.create(payoutMethodModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public PayoutMethodContract.PayoutMethodPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Asks the app component on each get and does not cache the result. A null session throws a
     * NullPointerException.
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
     * Reads from the app component on each get and rejects a null result.
     */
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

    /**
     * Reads from the app component on each get and rejects a null result.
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
  }
}
