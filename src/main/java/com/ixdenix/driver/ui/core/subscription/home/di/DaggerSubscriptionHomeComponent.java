/*
 * Builds the dependency graph that supplies the subscription home screen's presenter. A caller
 * gets a Builder, passes in the app-wide DriverAppComponent and calls build. The component then
 * links three pass-through providers with a memoized CompositeDisposable provider. The
 * pass-through providers read Session, AppEventTracker and CoreApiHelper from the parent
 * component. All four feed the presenter factory, and getPresenter hands out one presenter per
 * component instance, created on first call and reused after.
 */
package com.ixdenix.driver.ui.core.subscription.home.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.subscription.home.SubscriptionHomeContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSubscriptionHomeComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubscriptionHomeModule homeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Modules still null fall back to fresh default instances, but the parent component has no
     * default. If setDriverAppComponent was never called, checkBuilderRequirement throws
     * IllegalStateException here. Each build call returns a new component with its own cached
     * presenter.
     */
    public SubscriptionHomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new SubscriptionHomeModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SubscriptionHomeComponentImpl(homeModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent component) {
      // A null argument throws NullPointerException at once, so the error surfaces at the setter
      // rather than later inside build.
      driverAppComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static final class SubscriptionHomeComponentImpl implements SubscriptionHomeComponent {
    private final SubscriptionHomeComponentImpl self = this;

    /**
     * Wrapped in DoubleCheck by initialize, so repeated gets within one component return the same
     * CompositeDisposable.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<SubscriptionHomeContract.SubscriptionHomePresenter> presenterProvider;

    private SubscriptionHomeComponentImpl(SubscriptionHomeModule homeModule,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent componentParam) {
      initialize(homeModule, commonActivityModuleParam, componentParam);

    }

    /**
     * Order matters here. The presenter factory captures the four dependency providers by
     * reference when it is created, so they must be assigned first; otherwise it would hold nulls
     * and fail on its first get. DoubleCheck makes the disposable and the presenter at most once
     * per component. The three Get*Provider objects are not cached and query the parent again on
     * every get.
     */
    private void initialize(final SubscriptionHomeModule homeModule,
        final CommonActivityModule commonActivityModuleParam, final DriverAppComponent componentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(componentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(componentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(componentParam);
      this.presenterProvider = DoubleCheck.provider(SubscriptionHomeModule_SubscriptionHomePresenterFactory.create(homeModule, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public SubscriptionHomeContract.SubscriptionHomePresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Forwards to the parent component on each get and throws NullPointerException if the parent
     * returns null, since the binding is not declared nullable.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent component;

      GetSessionProvider(DriverAppComponent component) {
        this.component = component;
      }

      @Override
      public Session get() {
        return Preconditions.checkNotNullFromComponent(component.session());
      }
    }

    /**
     * Same pass-through rule as GetSessionProvider, applied to the event tracker.
     */
    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent component;

      GetAppEventTrackerProvider(DriverAppComponent component) {
        this.component = component;
      }

      @Override
      public AppEventTracker get() {
        return Preconditions.checkNotNullFromComponent(component.appEventTracker());
      }
    }

    /**
     * Same pass-through rule, applied to the network helper.
     */
    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent component;

      GetCoreApiHelperProvider(DriverAppComponent component) {
        this.component = component;
      }

      @Override
      public CoreApiHelper get() {
        return Preconditions.checkNotNullFromComponent(component.coreApiHelper());
      }
    }
  }
}
