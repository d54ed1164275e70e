/*
 * Builds the rental-history dependency graph and hands out its presenter. The Builder requires a
 * DriverAppComponent and creates RentalHistoryModule and CommonActivityModule defaults when they
 * are absent, then constructs RentalHistoryComponentImpl. Its initialize method wires Session,
 * RideApiHelper and AppEventTracker as providers that go back to the parent component on every
 * request. The CompositeDisposable and the presenter are wrapped in DoubleCheck, so each component
 * instance yields a single presenter with a single CompositeDisposable, whatever the number of
 * getPresenter calls.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.history.rentalhistory.RentalHistoryContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerRentalHistoryComponent {
  /**
   * Every call creates a separate Builder with no modules or parent set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RentalHistoryModule rentalHistoryModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * A null parent is rejected at once by checkNotNull rather than at build time. Returns this
     * for chaining.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Unset modules become new instances. The parent component must have been supplied, or
     * checkBuilderRequirement throws IllegalStateException and no component is created.
     */
    public RentalHistoryComponent build() {
      if (rentalHistoryModule == null) {
        this.rentalHistoryModule = new RentalHistoryModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new RentalHistoryComponentImpl(rentalHistoryModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class RentalHistoryComponentImpl implements RentalHistoryComponent {
    private final RentalHistoryComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<RentalHistoryContract.RentalHistoryPresenter> rentalHistoryPresenterProvider;

    private RentalHistoryComponentImpl(RentalHistoryModule rentalHistoryModule,
        CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponentParam) {

      initialize(rentalHistoryModule, commonActivityModule, driverAppComponentParam);

    }

    /**
     * Forwards each get to session() on the parent without caching. A null result triggers
     * NullPointerException.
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
     * Each get fetches rideApiHelper() from the parent again. A null return is turned into
     * NullPointerException by checkNotNullFromComponent.
     */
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

    /**
     * Like the other pass-through providers, it calls appEventTracker() on the parent per get and
     * refuses null.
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
     * The presenter factory is created last because create captures the four provider fields as
     * they stand. Assigning it earlier would store null providers, which fail when the presenter
     * is first requested.
     */
    private void initialize(RentalHistoryModule rentalHistoryModule,
        CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModule));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.rentalHistoryPresenterProvider = DoubleCheck.provider(RentalHistoryModule_RentalHistoryPresenterFactory.create(rentalHistoryModule, compositeDisposableProvider, sessionProvider, rideApiHelperProvider, appEventTrackerProvider));
    }

    /**
     * The first call runs the factory once, and DoubleCheck keeps the result. Later calls on this
     * component return that same presenter instance.
     */
    @Override
    public RentalHistoryContract.RentalHistoryPresenter getPresenter() {
      return rentalHistoryPresenterProvider.get();
    }
  }
}
