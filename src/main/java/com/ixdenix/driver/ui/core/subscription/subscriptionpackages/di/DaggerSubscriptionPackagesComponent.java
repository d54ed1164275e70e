/*
 * Builds the object graph that gives the subscription packages screen its presenter. A caller gets
 * a Builder, must pass a DriverAppComponent, and then calls build, which adds default module
 * instances and wires every provider once in initialize. Session, event tracker and core API
 * helper are fetched from the app component on each request. The disposable container, invoice
 * request, IPN request and presenter are each created at most once per component and then reused,
 * so repeated getPresenter calls on one component return the same presenter.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.SubscriptionPackagesContract;
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.IPNRequest;
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.model.InvoiceRequest;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSubscriptionPackagesComponent {
  /**
   * Each call returns a fresh builder, so components built from separate builders share no cached
   * instances such as the presenter or its CompositeDisposable.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SubscriptionPackagesModule subscriptionPackagesModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * This is the builder's only required input; a null argument fails here through checkNotNull
     * rather than later inside build.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The builder has no setters for the two modules, so build always creates them with their
     * no-argument constructors before wiring the component.
     */
    public SubscriptionPackagesComponent build() {
      if (subscriptionPackagesModule == null) {
        this.subscriptionPackagesModule = new SubscriptionPackagesModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called, so the app
      // component must be supplied before build.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SubscriptionPackagesComponentImpl(subscriptionPackagesModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class SubscriptionPackagesComponentImpl implements SubscriptionPackagesComponent {
    private final SubscriptionPackagesComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<InvoiceRequest> invoiceRequestProvider;

    private Provider<IPNRequest> ipnRequestProvider;

    /**
     * Cached presenter provider; getPresenter reads only this field, and the other providers exist
     * to feed it.
     */
    private Provider<SubscriptionPackagesContract.SubscriptionPackagesPresenter> presenterProvider;

    private SubscriptionPackagesComponentImpl(SubscriptionPackagesModule subscriptionPackagesModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      initialize(subscriptionPackagesModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(final SubscriptionPackagesModule subscriptionPackagesModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first value it creates, so every consumer of this provider within
      // one component shares a single CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These three adapters call the app component on every get and cache nothing here, so their
      // results depend entirely on what that component returns each time.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // The invoice and IPN requests are cached the same way, giving the presenter one instance of
      // each for the component's lifetime.
      this.invoiceRequestProvider = DoubleCheck.provider(SubscriptionPackagesModule_ProvideInvoiceRequestFactory.create(subscriptionPackagesModuleParam));
      this.ipnRequestProvider = DoubleCheck.provider(SubscriptionPackagesModule_ProvideIPNRequestFactory.create(subscriptionPackagesModuleParam));
      // This must come last because the factory captures the provider fields by value at this
      // point; wiring it before them would hand it null providers and fail on the first
      // getPresenter.
      this.presenterProvider = DoubleCheck.provider(SubscriptionPackagesModule_PackagesPresenterFactory.create(subscriptionPackagesModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider, invoiceRequestProvider, ipnRequestProvider));
    }

    @Override
    public SubscriptionPackagesContract.SubscriptionPackagesPresenter getPresenter() {
      // The first call builds the presenter and pulls all six dependencies; later calls return
      // that same cached instance.
      return presenterProvider.get();
    }

    /**
     * Reads Session from the app component on each get; checkNotNullFromComponent throws
     * NullPointerException if that component returns null.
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
     * Same pattern for AppEventTracker: no caching, with a null check on the app component's
     * result.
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
     * Same pattern for CoreApiHelper, fetched afresh from the app component on every get.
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
