/*
 * Builds the dependency graph for the subscription benefits screen and hands out its presenter.
 * The caller sets the DriverAppComponent on the Builder and calls build(); the two modules default
 * to new instances. The built component creates at most one CompositeDisposable and one presenter,
 * while Session, AppEventTracker and CoreApiHelper are read from the app component when the
 * presenter is first built. getPresenter() is the only way out of the graph, and nothing is
 * created before its first call.
 */
package com.ixdenix.driver.ui.core.subscription.benefits.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.subscription.benefits.SubscriptionBenefitsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSubscriptionBenefitsComponent {
  /**
   * Each call returns a new Builder, so separate screens get separate presenters and disposable
   * containers.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubscriptionBenefitsModule subscriptionBenefitsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * The Builder has no setter for either module, so build() always creates both here. If the app
     * component was never set, checkBuilderRequirement throws IllegalStateException.
     */
    public SubscriptionBenefitsComponent build() {
      if (subscriptionBenefitsModule == null) {
        this.subscriptionBenefitsModule = new SubscriptionBenefitsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SubscriptionBenefitsComponentImpl(subscriptionBenefitsModule, commonActivityModule, driverAppComponent);
    }

    /**
     * A null argument throws NullPointerException immediately. Returns this so calls can be
     * chained.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  private static final class SubscriptionBenefitsComponentImpl implements SubscriptionBenefitsComponent {
    private final SubscriptionBenefitsComponentImpl subscriptionBenefitsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<SubscriptionBenefitsContract.SubscriptionBenefitsPresenter> benefitsPresenterProvider;

    private SubscriptionBenefitsComponentImpl(
        SubscriptionBenefitsModule subscriptionBenefitsModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(subscriptionBenefitsModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * Assignment order matters: the session, tracker and API helper providers and the memoized
     * disposable provider must exist before the presenter factory is created, because the factory
     * keeps the references it is handed, and a null one would fail only when the presenter is
     * first requested. DoubleCheck makes the disposable and the presenter lazily built, single
     * instances for this component.
     */
    private void initialize(
        final SubscriptionBenefitsModule subscriptionBenefitsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.benefitsPresenterProvider = DoubleCheck.provider(SubscriptionBenefitsModule_BenefitsPresenterFactory.create(subscriptionBenefitsModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public SubscriptionBenefitsContract.SubscriptionBenefitsPresenter getPresenter() {
      // The first call builds the presenter through the factory; every later call returns that
      // same object.
      return benefitsPresenterProvider.get();
    }

    /**
     * Exposes the app component's session() as a Provider. Each get() asks again, and a null
     * result throws NullPointerException.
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
     * Same adapter for appEventTracker(): one lookup per get(), and a null result throws.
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

    /**
     * Same adapter for coreApiHelper(): one lookup per get(), and a null result throws.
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
  }
}
