/*
 * Assembles the presenter for the improvement-badges screen. A caller gets a Builder and must pass
 * the app-wide DriverAppComponent; build() then returns a component whose getPresenter() yields
 * the presenter. initialize wires one provider per dependency: the disposable container comes from
 * CommonActivityModule, and the session, event tracker and API helper are read from the app
 * component on demand. Both the container and the presenter are cached per component instance.
 * Every getPresenter call on one component therefore returns the same presenter, while each
 * separately built component gets its own.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.badges.improvements.ImprovementContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerImprovementComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ImprovementModule improvementModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * This is the only required input. A null argument fails here with a NullPointerException
     * instead of later in build().
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The modules have no setters, so both are always created here. build() throws
     * IllegalStateException if setDriverAppComponent was never called. Calling build() twice on
     * one Builder yields two independent components that share the same module objects.
     */
    public ImprovementComponent build() {
      if (improvementModule == null) {
        this.improvementModule = new ImprovementModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ImprovementComponentImpl(improvementModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ImprovementComponentImpl implements ImprovementComponent {
    private final ImprovementComponentImpl improvementComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<ImprovementContract.ImprovementPresenter> presenterProvider;

    private ImprovementComponentImpl(ImprovementModule improvementModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(improvementModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final ImprovementModule improvementModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck caches the first CompositeDisposable, so this component hands out exactly one
      // container for its whole life.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These three providers are not cached: each get() asks the app component again.
      // Preconditions rejects a null result with a NullPointerException.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // This must run last because the factory captures the provider fields set above; moved
      // earlier, it would hold nulls and fail on the first get(). Caching means the module's
      // providePresenter runs once, on the first getPresenter call.
      this.presenterProvider = DoubleCheck.provider(ImprovementModule_PresenterFactory.create(improvementModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public ImprovementContract.ImprovementPresenter getPresenter() {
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
