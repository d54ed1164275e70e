/*
 * Builds the object graph that supplies the pay home screen's presenter. A Builder takes the
 * required DriverAppComponent, creates default PayHomeModule and CommonActivityModule instances,
 * and passes all three to PayHomeComponentImpl. The implementation wires its providers once, at
 * construction. The disposable and presenter providers are wrapped in DoubleCheck, so each is
 * created at most once per component. The session, event tracker and API helper providers forward
 * every call to the app component. Calling getPresenter starts the chain: the presenter factory
 * asks each dependency provider for its value and hands them to the module.
 */
package com.ixdenix.driver.ui.pay.payhome.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.pay.payhome.PayHomeContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerPayHomeComponent {
  /**
   * Each call returns a fresh Builder, and nothing is shared between builders or between the
   * components they build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PayHomeModule payHomeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Must be called before build. A null argument throws NullPointerException here, at the call,
     * rather than later inside the graph.
     */
    public Builder appComponent(DriverAppComponent appComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * This builder has no setters for the two modules, so they are always default-constructed
     * here. Only the app component has to be supplied.
     */
    public PayHomeComponent build() {
      if (payHomeModule == null) {
        this.payHomeModule = new PayHomeModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // If appComponent was never called, this throws IllegalStateException naming
      // DriverAppComponent, so the component is never built half-wired.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new PayHomeComponentImpl(payHomeModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class PayHomeComponentImpl implements PayHomeComponent {
    private final PayHomeComponentImpl payHomeComponentImpl = this;

    /**
     * Holds one CompositeDisposable per component, which the presenter factory receives when the
     * presenter is first built.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<PayHomeContract.PayHomePresenter> presenterProvider;

    private PayHomeComponentImpl(PayHomeModule payHomeModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(payHomeModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    /**
     * The four dependency providers must be assigned before presenterProvider. The presenter
     * factory captures their references when create is called, so a provider still null at that
     * point would fail on the first getPresenter.
     */
    private void initialize(final PayHomeModule payHomeModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Not scoped: each get asks the app component again, so any caching depends on the scope the
      // app component applies.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // DoubleCheck gives thread-safe lazy creation. The first getPresenter builds the presenter,
      // and every later call returns that same instance.
      this.presenterProvider = DoubleCheck.provider(PayHomeModule_PayHomePresenterFactory.create(payHomeModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public PayHomeContract.PayHomePresenter getPresenter() {
      // The first call creates the CompositeDisposable, fetches the three app-level objects and
      // builds the presenter. Later calls return the cached presenter without repeating that work.
      return presenterProvider.get();
    }

    /**
     * The three nested providers are small adapters over the app component that differ only in
     * which accessor they call.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // If the app component returns null for session, this throws NullPointerException instead
        // of passing null into the presenter.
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
  }
}
