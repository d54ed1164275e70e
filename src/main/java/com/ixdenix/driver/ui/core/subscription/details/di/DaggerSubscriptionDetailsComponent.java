/*
 * Builds the dependency graph that hands out the subscription details presenter. The Builder takes
 * the required parent DriverAppComponent, default-constructs both modules and creates the private
 * component implementation. Its initialize step wires five providers: a cached CompositeDisposable
 * from CommonActivityModule, three pass-through providers that read Session, AppEventTracker and
 * CoreApiHelper from the parent, and a cached presenter built by the module's factory from those
 * four. One component instance yields one presenter; building a new component yields a new
 * presenter and a new CompositeDisposable.
 */
package com.ixdenix.driver.ui.core.subscription.details.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.subscription.details.SubscriptionDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSubscriptionDetailsComponent {
  /**
   * Each call returns a fresh Builder, so every component built from it owns its own cached
   * presenter.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No shown method sets this, so build() always falls back to a default-constructed module.
     */
    private SubscriptionDetailsModule subscriptionDetailsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required before build(); a null argument fails here with a NullPointerException.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public SubscriptionDetailsComponent build() {
      if (subscriptionDetailsModule == null) {
        this.subscriptionDetailsModule = new SubscriptionDetailsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if driverAppComponent(...) was never called, since unlike the
      // modules the parent has no default.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SubscriptionDetailsComponentImpl(subscriptionDetailsModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class SubscriptionDetailsComponentImpl implements SubscriptionDetailsComponent {
    private final SubscriptionDetailsComponentImpl subscriptionDetailsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<SubscriptionDetailsContract.SubscriptionDetailsPresenter> presenterProvider;

    private SubscriptionDetailsComponentImpl(SubscriptionDetailsModule subscriptionDetailsModuleParam, CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      initialize(subscriptionDetailsModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final SubscriptionDetailsModule subscriptionDetailsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck memoizes the factory, so one CompositeDisposable exists per component and is
      // shared by everything that uses this provider.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // Not wrapped in DoubleCheck: each get() asks the parent component again, so any reuse of
      // the Session is up to the parent.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // Assigned last because the factory keeps the four provider references as they are now;
      // built earlier, it would hold nulls and fail on first use. DoubleCheck makes the presenter
      // a single instance per component.
      this.presenterProvider = DoubleCheck.provider(SubscriptionDetailsModule_SubscriptionDetailsPresenterFactory.create(subscriptionDetailsModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public SubscriptionDetailsContract.SubscriptionDetailsPresenter getPresenter() {
      // The first call runs the factory and pulls all four dependencies; later calls on the same
      // component return that same presenter.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // checkNotNullFromComponent throws NullPointerException if the parent's session() returns
        // null, so the failure shows up when the presenter is created.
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
        // Same pass-through as GetSessionProvider, failing if appEventTracker() yields null.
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
        // Same pass-through, failing if coreApiHelper() yields null.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreApiHelper());
      }
    }
  }
}
