/*
 * Builds the object graph that supplies the ride feedback presenter for the rating screen. A
 * Builder requires a DriverAppComponent, creates default RideFeedBackModule and
 * CommonActivityModule instances, and passes all three to RideFeedBackComponentImpl. The
 * implementation sets up five dependency providers and one presenter provider in a fixed order.
 * The CompositeDisposable and the presenter are held once per component through DoubleCheck. The
 * session, ride API helper, event tracker and core API helper are fetched from the app component
 * on each request. getPresenter starts the chain, and RideFeedBackModule_RideHomePresenterFactory
 * hands the resolved values to the module.
 */
package com.ixdenix.driver.ui.rides.rating.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.rides.rating.RideRatingContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRideFeedBackComponent {
  /**
   * Returns a new, independent Builder on every call.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RideFeedBackModule rideFeedBackModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required before build. A null argument throws NullPointerException immediately.
     */
    public Builder appComponent(DriverAppComponent appComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Neither module can be set through this builder, so both are always default instances.
     * Calling build twice produces two separate components, each with its own presenter and
     * disposable.
     */
    public RideFeedBackComponent build() {
      if (rideFeedBackModule == null) {
        this.rideFeedBackModule = new RideFeedBackModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException naming DriverAppComponent when appComponent was skipped.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RideFeedBackComponentImpl(rideFeedBackModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RideFeedBackComponentImpl implements RideFeedBackComponent {
    private final RideFeedBackComponentImpl rideFeedBackComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<RideRatingContract.RideFeedBackPresenter> presenterProvider;

    private RideFeedBackComponentImpl(RideFeedBackModule rideFeedBackModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(rideFeedBackModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    /**
     * The order is required: every dependency provider is assigned before the presenter factory is
     * created. That factory keeps the provider references it is given, so one assigned afterwards
     * would be seen as null.
     */
    private void initialize(final RideFeedBackModule rideFeedBackModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Scoped through DoubleCheck, so repeated requests within this component yield one
      // CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      // Not scoped: each get calls rideApiHelper on the app component again.
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // The arguments must match the factory's parameter order: disposable, session, ride API
      // helper, tracker, core API helper. Swapping two providers of the same type would compile
      // but wire the wrong objects.
      this.presenterProvider = DoubleCheck.provider(RideFeedBackModule_RideHomePresenterFactory.create(rideFeedBackModuleParam, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public RideRatingContract.RideFeedBackPresenter getPresenter() {
      // The first call resolves all five dependencies and builds the presenter. Later calls return
      // the same instance from DoubleCheck.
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

    /**
     * The adapter providers all follow one pattern: keep the app component and forward get to a
     * single accessor.
     */
    private static final class GetRideApiHelperProvider implements Provider<RideApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetRideApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public RideApiHelper get() {
        // A null ride API helper from the app component throws NullPointerException here rather
        // than reaching the presenter.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.rideApiHelper());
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
