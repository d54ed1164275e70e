/*
 * Builds the object graph that gives the parcel details screen its presenter. A caller gets a
 * Builder, passes the app-wide DriverAppComponent and calls build, which creates
 * ParcelDetailsComponentImpl. Its initialize method wires providers for a CompositeDisposable,
 * Session, ParcelApiHelper and AppEventTracker into the presenter factory. The session, API helper
 * and tracker come from the app component, while the disposable container comes from
 * CommonActivityModule. The disposable and the presenter are both wrapped in DoubleCheck, so one
 * component instance returns the same presenter on every getPresenter call.
 */
package com.ixdenix.driver.ui.parcels.parcelhistorydetails.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.ParcelDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerParcelDetailsComponent {
  /**
   * Each call returns a new Builder with no app component set, so setDriverAppComponent must be
   * called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ParcelDetailsModule parcelDetailsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      // A null argument is rejected here with a NullPointerException, so the failure shows at the
      // call site instead of inside build.
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The two modules have no setters, so the first build creates them with their no-argument
     * constructors. A second build on the same builder reuses those module objects but still
     * returns a new component with its own cached presenter.
     */
    public ParcelDetailsComponent build() {
      if (parcelDetailsModule == null) {
        this.parcelDetailsModule = new ParcelDetailsModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException naming DriverAppComponent if setDriverAppComponent was never
      // called, because the session, API helper and tracker all come from it.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ParcelDetailsComponentImpl(parcelDetailsModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ParcelDetailsComponentImpl implements ParcelDetailsComponent {
    private final ParcelDetailsComponentImpl parcelDetailsComponentImpl = this;

    private Provider compositeDisposableProvider;

    private Provider sessionProvider;

    private Provider parcelApiHelperProvider;

    private Provider appEventTrackerProvider;

    private Provider presenterProvider;

    private ParcelDetailsComponentImpl(ParcelDetailsModule parcelDetailsModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(parcelDetailsModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    /**
     * Reads the session from the app component on every get and throws if that component returns
     * null. The API helper and tracker providers below work the same way.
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

    private void initialize(final ParcelDetailsModule parcelDetailsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first CompositeDisposable the module makes, so everything resolved
      // through this component shares one container.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.parcelApiHelperProvider = new GetParcelApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // This line must come after the four assignments above, because the factory keeps the
      // provider references it receives at this point. The DoubleCheck wrapper means the
      // presenter, and the dependencies it pulls, are created only once per component.
      this.presenterProvider = DoubleCheck.provider(ParcelDetailsModule_ParcelDetailsPresenterparcelHistoryPresenterFactory.create(parcelDetailsModuleParam, compositeDisposableProvider, sessionProvider, parcelApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public ParcelDetailsContract.ParcelDetailsPresenter getPresenter() {
      // The provider field is untyped, which is why the result is cast. The first call builds the
      // presenter, and later calls return that same instance.
      return (ParcelDetailsContract.ParcelDetailsPresenter) presenterProvider.get();
    }
  }
}
