/*
 * Wires the diagnostics screen's presenter from the app-wide DriverAppComponent. The Builder
 * insists on the parent component and default-constructs DiagnosticsModule and
 * CommonActivityModule before creating the Impl. initialize connects four dependency providers to
 * the presenter factory, whose parameter order puts CoreApiHelper first. Only the disposable and
 * the presenter are memoized through DoubleCheck. The first getPresenter call therefore builds and
 * stores the presenter, and later calls return it unchanged.
 */
package com.ixdenix.driver.ui.core.diagnostics.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.diagnostics.DiagnosticsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerDiagnosticsComponent {
  /**
   * Returns a new, empty Builder; builders share no state.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private DiagnosticsModule diagnosticsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException at once through Preconditions.checkNotNull.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Both modules are always default-constructed, since nothing else assigns those fields.
     * Repeated builds reuse them but produce separate components, each with its own presenter.
     */
    public DiagnosticsComponent build() {
      if (diagnosticsModule == null) {
        this.diagnosticsModule = new DiagnosticsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if the parent component was never supplied.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new DiagnosticsComponentImpl(diagnosticsModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class DiagnosticsComponentImpl implements DiagnosticsComponent {
    private final DiagnosticsComponentImpl diagnosticsComponentImpl = this;

    private Provider<CoreApiHelper> getCoreApiHelperProvider;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<DiagnosticsContract.DiagnosticsPresenter> iDiagnosticsPresenterProvider;

    private DiagnosticsComponentImpl(DiagnosticsModule diagnosticsModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(diagnosticsModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * Every provider the presenter factory needs is assigned before that factory is created.
     * create captures the current field values, so reordering would give it null providers.
     */
    private void initialize(final DiagnosticsModule diagnosticsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Assigned first to match the factory's parameter list, which takes the API helper ahead of
      // the disposable.
      this.getCoreApiHelperProvider = new DiagnosticsComponentImpl.GetCoreApiHelperProvider(driverAppComponentParam);
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.getSessionProvider = new DiagnosticsComponentImpl.GetSessionProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new DiagnosticsComponentImpl.GetAppEventTrackerProvider(driverAppComponentParam);
      // The arguments follow the diagnostics factory's order (helper, disposable, session,
      // tracker), not the order the other screens use. DoubleCheck then caches the single
      // presenter.
      this.iDiagnosticsPresenterProvider = DoubleCheck.provider(DiagnosticsModule_IDiagnosticsPresenterFactory.create(diagnosticsModuleParam, getCoreApiHelperProvider, compositeDisposableProvider, getSessionProvider, getAppEventTrackerProvider));
    }

    @Override
    public DiagnosticsContract.DiagnosticsPresenter getPresenter() {
      return iDiagnosticsPresenterProvider.get();
    }

    /**
     * Looks up CoreApiHelper on the parent each time it is asked, with no caching of its own.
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

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null session from the parent component raises a NullPointerException.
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
  }
}
