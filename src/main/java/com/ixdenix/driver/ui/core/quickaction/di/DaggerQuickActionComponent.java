/*
 * Builds the quick-action presenter graph. Builder collects a required DriverAppComponent and an
 * optional QuickActionModule, then build() creates QuickActionComponentImpl, whose initialize()
 * wires a chain of providers. Session, CoreApiHelper, AppEventTracker and DocApiHelper are read on
 * demand from the parent component, while the CompositeDisposable and the presenter come from
 * QuickActionModule. Both module-backed providers are wrapped in DoubleCheck, so getPresenter()
 * creates the presenter on its first call and returns that same object on every later call to the
 * same component instance; a second build() yields a separate component with its own presenter.
 */
package com.ixdenix.driver.ui.core.quickaction.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.quickaction.QuickActionBottomSheetContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerQuickActionComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private QuickActionModule quickActionModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder quickActionModule(QuickActionModule quickActionModule) {
      // Rejects null at once with a NullPointerException, so build() can read a null field as
      // "never set" and fall back to a default module.
      this.quickActionModule = Preconditions.checkNotNull(quickActionModule);
      return this;
    }

    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      // Same null check; this is the one input build() cannot create for itself.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public QuickActionComponent build() {
      // An unset module is replaced by a fresh QuickActionModule, so calling
      // quickActionModule(...) is optional.
      if (quickActionModule == null) {
        this.quickActionModule = new QuickActionModule();
      }
      // Throws IllegalStateException when driverAppComponent(...) was never called, before any
      // provider is wired.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new QuickActionComponentImpl(quickActionModule, driverAppComponent);
    }
  }

  private static final class QuickActionComponentImpl implements QuickActionComponent {
    private final QuickActionComponentImpl quickActionComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<CoreApiHelper> getCoreApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<DocApiHelper> getDocApiHelperProvider;

    private Provider<QuickActionBottomSheetContract.QuickActionPresenter> presenterProvider;

    private QuickActionComponentImpl(QuickActionModule quickActionModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(quickActionModuleParam, driverAppComponentParam);

    }

    private void initialize(final QuickActionModule quickActionModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first CompositeDisposable, so the presenter of this component always
      // receives that one instance.
      this.compositeDisposableProvider = DoubleCheck.provider(QuickActionModule_CompositeDisposableFactory.create(quickActionModuleParam));
      // These four adapters cache nothing: each get() asks the parent component again.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.getCoreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.getDocApiHelperProvider = new GetDocApiHelperProvider(driverAppComponentParam);
      // Must come last because it takes the providers assigned above as arguments; placed earlier,
      // it would capture null fields and fail on its first get(). DoubleCheck makes the presenter
      // a single instance per component.
      this.presenterProvider = DoubleCheck.provider(QuickActionModule_PresenterFactory.create(quickActionModuleParam, compositeDisposableProvider, getSessionProvider, getCoreApiHelperProvider, getAppEventTrackerProvider, getDocApiHelperProvider));
    }

    @Override
    public QuickActionBottomSheetContract.QuickActionPresenter getPresenter() {
      // The first call builds the presenter and pulls every dependency; later calls return the
      // cached presenter without touching the parent component.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // A null session from the parent component throws NullPointerException here instead of
        // reaching the presenter.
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

    private static final class GetDocApiHelperProvider implements Provider<DocApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetDocApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public DocApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.docApiHelper());
      }
    }
  }
}
