/*
 * Wires the payments presenter. A Builder takes the mandatory DriverAppComponent, build() creates
 * the component, and getPresenter() returns its presenter. initialize builds providers for a
 * CompositeDisposable from CommonActivityModule and for the session, API helper and event tracker
 * read from the app component, then feeds them to the presenter factory. The disposable container
 * and the presenter are memoized per component, so repeated getPresenter() calls on one instance
 * share a presenter and its container.
 */
package com.ixdenix.driver.ui.core.profile.pathaopayments.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.pathaopayments.IxdenixPaymentContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerIxdenixPaymentsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IxdenixPaymentsModule ixdenixPaymentsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Null is refused at once with a NullPointerException; leaving this unset makes build() throw
     * IllegalStateException.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Both modules lack setters, so the null checks always fire on the first build(). Later builds
     * on the same Builder reuse those module objects but still produce separate components and
     * presenters.
     */
    public IxdenixPaymentsComponent build() {
      if (ixdenixPaymentsModule == null) {
        this.ixdenixPaymentsModule = new IxdenixPaymentsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new IxdenixPaymentsComponentImpl(ixdenixPaymentsModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class IxdenixPaymentsComponentImpl implements IxdenixPaymentsComponent {
    private final IxdenixPaymentsComponentImpl ixdenixPaymentsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<IxdenixPaymentContract.IxdenixPaymentsPresenter> presenterProvider;

    private IxdenixPaymentsComponentImpl(IxdenixPaymentsModule ixdenixPaymentsModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(ixdenixPaymentsModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final IxdenixPaymentsModule ixdenixPaymentsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck memoizes the first container, giving one CompositeDisposable per component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      // The helper comes before the tracker here to match the parameters of the factory's create.
      // The types differ, so a swap would not compile. These providers are not memoized and call
      // the app component on every get().
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // This is created last because create captures the provider fields assigned above; moving it
      // up would hand the factory nulls. With DoubleCheck, the module's providePresenter runs
      // once, on the first getPresenter(), and session(), coreApiHelper() and appEventTracker()
      // are each called once at that moment.
      this.presenterProvider = DoubleCheck.provider(IxdenixPaymentsModule_PresenterFactory.create(ixdenixPaymentsModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public IxdenixPaymentContract.IxdenixPaymentsPresenter getPresenter() {
      return presenterProvider.get();
    }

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
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }
}
