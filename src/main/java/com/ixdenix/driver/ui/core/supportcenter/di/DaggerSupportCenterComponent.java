/*
 * Assembles the support center screen's presenter and its dependencies. The builder takes a
 * required parent DriverAppComponent and creates both modules itself, and build wires providers so
 * that getPresenter returns a presenter built from a CompositeDisposable plus a Session,
 * CoreApiHelper and AppEventTracker fetched from the parent. The presenter and its
 * CompositeDisposable are both wrapped in DoubleCheck, so one component instance hands out a
 * single presenter for its whole life, while each newly built component gets its own presenter and
 * disposable.
 */
package com.ixdenix.driver.ui.core.supportcenter.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.supportcenter.SupportCenterContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSupportCenterComponent {
  /**
   * Each call returns a separate, empty builder, so components built from different builders share
   * only the parent component they are given.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Neither module has a setter on this builder, so build always fills both fields with a module
     * made by its no-argument constructor.
     */
    private SupportCenterModule supportCenterModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a bad parent fails here rather than
     * during build or on first use.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public SupportCenterComponent build() {
      if(supportCenterModule == null) {
        supportCenterModule = new SupportCenterModule();
      }

      if(commonActivityModule == null) {
        commonActivityModule = new CommonActivityModule();
      }

      // The parent is the one input with no default, so build throws IllegalStateException if
      // setDriverAppComponent was never called.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SupportCenterComponentImpl(supportCenterModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class SupportCenterComponentImpl implements SupportCenterComponent {
    private final SupportCenterComponentImpl supportCenterComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<CoreApiHelper> getCoreApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    private Provider<SupportCenterContract.SupportCenterPresenter> supportCenterPresenterProvider;

    private SupportCenterComponentImpl(SupportCenterModule supportCenterModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(supportCenterModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SupportCenterModule supportCenterModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck caches the first CompositeDisposable created, so the presenter and any other
      // user in this component share that one instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // These wrappers do not cache: each get call goes back to the parent component for a fresh
      // lookup.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.getCoreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);

      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // This assignment must come last, because create captures the provider fields as they are at
      // this point; assigned earlier, it would receive null providers and fail on first get. If
      // the factory throws, DoubleCheck caches nothing and the next call tries again.
      this.supportCenterPresenterProvider = DoubleCheck.provider(SupportCenterModule_SupportCenterPresenterFactory.create(supportCenterModuleParam, compositeDisposableProvider, getSessionProvider, getCoreApiHelperProvider, getAppEventTrackerProvider));
    }

    @Override
    public SupportCenterContract.SupportCenterPresenter getPresenter() {
      // Only the first call runs the module's providePresenter; each later call on the same
      // component returns that cached presenter.
      return supportCenterPresenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Fails with a NullPointerException naming the component method if the parent returns a
        // null Session, instead of passing null on to the presenter.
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
