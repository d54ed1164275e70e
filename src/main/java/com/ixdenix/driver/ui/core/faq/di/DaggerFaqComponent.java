/*
 * Builds the dependency graph that supplies the FAQ presenter. A builder takes the app-wide
 * DriverAppComponent and creates the FAQ and common activity modules itself. A private
 * implementation wires providers once at construction: the session, core API helper and event
 * tracker come from the app component, and a CompositeDisposable comes from the common module. All
 * of them feed the presenter factory. The disposable and the presenter are memoized per component
 * instance.
 */
package com.ixdenix.driver.ui.core.faq.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.faq.FaqContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerFaqComponent {
  /**
   * Callers must set the app component on the returned builder before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Never assigned before build, so build always creates a new FaqModule and a new
     * CommonActivityModule.
     */
    private FaqModule module;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Null is rejected with NullPointerException right here; a repeated call overwrites the stored
     * component.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public FaqComponent build() {
      if (module == null) {
        this.module = new FaqModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when no app component was supplied.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new FaqComponentImpl(module, commonActivityModule, driverAppComponent);
    }
  }

  /**
   * Providers are set only inside initialize, during construction, so getPresenter never sees an
   * unwired field.
   */
  private static final class FaqComponentImpl implements FaqComponent {
    private final FaqComponentImpl componentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<FaqContract.FaqPresenter> presenterProvider;

    private FaqComponentImpl(FaqModule module, CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponent) {

      initialize(module, commonActivityModuleParam, driverAppComponent);
    }

    /**
     * The four dependency providers must be assigned before the presenter line, because the
     * factory copies those fields when created.
     */
    private void initialize(final FaqModule module,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponent) {
      // Wrapped in DoubleCheck so the presenter and anything else in this component share one
      // lazily created CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Plain adapters without caching; each get re-reads the app component, though in practice
      // only when the memoized presenter is first built.
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      // Memoized presenter: the first getPresenter call builds it, and later calls return the same
      // instance.
      this.presenterProvider = DoubleCheck.provider(FaqModule_PresenterFactory.create(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public FaqContract.FaqPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Wraps the app component's session accessor; a null session throws NullPointerException when
     * get is called.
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
     * Same pattern for the core API helper, null-checked on every get.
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
     * Same pattern for the event tracker, with no caching of its own.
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
