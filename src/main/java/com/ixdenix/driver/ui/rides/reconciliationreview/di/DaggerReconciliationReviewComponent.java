/*
 * Builds the reconciliation review presenter. The builder takes the app-wide DriverAppComponent
 * and hands it to a private implementation, which wires a provider graph. In that graph the
 * session, event tracker and both API helpers are read from the app component on demand, while the
 * CompositeDisposable and the presenter are each cached once per component. Callers must set the
 * app component, call build(), then call getPresenter(). Every later getPresenter() call on that
 * component returns the same presenter.
 */
package com.ixdenix.driver.ui.rides.reconciliationreview.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.reconciliationreview.ReconciliationReviewContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerReconciliationReviewComponent {
  /**
   * Each call returns a fresh Builder with no app component set, so setDriverAppComponent must be
   * called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Neither module field is assigned anywhere but build(), so build() always falls back to
     * modules made with their no-argument constructors.
     */
    private ReconciliationReviewModule reconciliationReviewModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of deferring the failure to
     * build(), and returns this so calls can be chained.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Each call creates a new component, so two build() calls give two separate presenter and
     * CompositeDisposable caches even when they share one app component.
     */
    public ReconciliationReviewComponent build() {
      if(reconciliationReviewModule == null) {
        reconciliationReviewModule = new ReconciliationReviewModule();
      }
      if(commonActivityModule == null) {
        commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException naming DriverAppComponent when setDriverAppComponent was
      // never called.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ReconciliationReviewComponentImpl(reconciliationReviewModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ReconciliationReviewComponentImpl implements ReconciliationReviewComponent {
    private final ReconciliationReviewComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposable;

    private Provider<Session> session;

    private Provider<AppEventTracker> appEventTracker;

    private Provider<RideApiHelper> rideApiHelper;

    private Provider<CoreApiHelper> coreApiHelper;

    private Provider<ReconciliationReviewContract.ReconciliationReviewPresenter> presenter;

    private ReconciliationReviewComponentImpl(ReconciliationReviewModule reconciliationReviewModuleParam, CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      initialize(reconciliationReviewModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * Order matters: every provider the presenter factory needs is assigned before the factory is
     * created, because create() captures the current field values; creating it first would store
     * null providers.
     */
    private void initialize(final ReconciliationReviewModule reconciliationReviewModuleParam, final CommonActivityModule commonActivityModuleParam, final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first value it gets, using thread-safe double-checked locking, so
      // the CompositeDisposable factory method runs at most once per component.
      this.compositeDisposable = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These four providers keep no cache; each get() asks the app component again, so any reuse
      // depends on how DriverAppComponent supplies the object.
      this.session = new GetSessionProvider(driverAppComponentParam);
      this.appEventTracker = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.rideApiHelper = new GetRideApiHelperProvider(driverAppComponentParam);
      this.coreApiHelper = new GetCoreApiHelperProvider(driverAppComponentParam);
      // The first getPresenter() pulls all five dependencies and calls providePresenter; a second
      // call returns that same object without touching the dependencies again.
      this.presenter = DoubleCheck.provider(ReconciliationReviewModule_ReconciliationReviewPresenterFactory.create(reconciliationReviewModuleParam, compositeDisposable, session, appEventTracker, rideApiHelper, coreApiHelper));
    }

    @Override
    public ReconciliationReviewContract.ReconciliationReviewPresenter getPresenter() {
      return presenter.get();
    }

    /**
     * Defers the DriverAppComponent.session() lookup until get() is called, not when the provider
     * is constructed.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the app component hands back null, so the presenter never
        // receives a null Session; the other three adapters below follow the same rule.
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

    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.rideApiHelper());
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
