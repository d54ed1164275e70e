/*
 * Assembles the dependencies for the parcel rating screen and exposes its presenter. The Builder
 * requires the app-wide DriverAppComponent and supplies default ParcelsRatingModule and
 * CommonActivityModule instances. ParcelsRatingComponentImpl then links a cached
 * CompositeDisposable and three lookups into the app component (session, API helper, event
 * tracker) to the rating presenter factory. The presenter provider is memoized, so a component
 * yields one presenter for its whole life, and a second component yields a separate one.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.parcels.pracelrating.ParcelsRatingContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerParcelsRatingComponent {
  /**
   * Returns a new, empty Builder. The app component must be supplied before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ParcelsRatingModule parcelsRatingModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // Fails at once with NullPointerException on a null app component.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * No module setters exist, so the modules are made here on first build. Later builds on the
     * same builder reuse them but create a new component each time.
     */
    public ParcelsRatingComponent build() {
      if (parcelsRatingModule == null) {
        this.parcelsRatingModule = new ParcelsRatingModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if no DriverAppComponent was set, since three of the four
      // presenter dependencies are read from it.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ParcelsRatingComponentImpl(parcelsRatingModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ParcelsRatingComponentImpl implements ParcelsRatingComponent {
    private final ParcelsRatingComponentImpl parcelsRatingComponentImpl = this;

    private Provider compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<ParcelApiHelper> parcelApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ParcelsRatingContract.ParcelsRatingPresenter> providesParcelsRatingPresenterProvider;

    private ParcelsRatingComponentImpl(ParcelsRatingModule parcelsRatingModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(parcelsRatingModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    /**
     * Delegates to the app component on each get and turns a null session into an immediate
     * exception instead of passing null to the presenter.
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
     * Same lookup pattern as the session provider, for the parcel API helper.
     */
    private static final class GetParcelApiHelperProvider implements Provider<ParcelApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetParcelApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public ParcelApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.parcelApiHelper());
      }
    }

    /**
     * Same lookup pattern again, for the app event tracker.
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

    private void initialize(final ParcelsRatingModule parcelsRatingModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Wrapping the module factory in DoubleCheck means only one CompositeDisposable is created
      // per component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.parcelApiHelperProvider = new GetParcelApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // The factory captures the provider references passed here, so the three lookups above must
      // be assigned first. DoubleCheck then makes the factory run at most once per component.
      this.providesParcelsRatingPresenterProvider = DoubleCheck.provider(ParcelsRatingModule_ProvidesParcelsRatingPresenterFactory.create(parcelsRatingModuleParam, compositeDisposableProvider, sessionProvider, parcelApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public ParcelsRatingContract.ParcelsRatingPresenter getPresenter() {
      // The provider is typed, so no cast is needed. The first call creates the presenter, and
      // every later call returns the same object.
      return providesParcelsRatingPresenterProvider.get();
    }
  }
}
