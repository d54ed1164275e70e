/*
 * Builds a dependency graph that supplies the parcel earning-details presenter. The Builder
 * requires a DriverAppComponent and creates both modules with their no-argument constructors. It
 * then hands all three to ParcelEarningDetailsComponentImpl, which wires providers once in
 * initialize. A CompositeDisposable and the presenter are cached per component instance. Session,
 * ParcelApiHelper and AppEventTracker are fetched from the app component each time they are asked
 * for. setDriverAppComponent must be called before build, and getPresenter builds the presenter
 * lazily on its first call.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.ParcelEarningDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerParcelEarningDetailsComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class ParcelEarningDetailsComponentImpl implements ParcelEarningDetailsComponent {
    private final ParcelEarningDetailsComponentImpl parcelEarningDetailsComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> getSessionProvider;

    private Provider<ParcelApiHelper> getParcelApiHelperProvider;

    private Provider<AppEventTracker> getAppEventTrackerProvider;

    /**
     * Cached wrapper around the module's presenter factory; it stays null until initialize runs,
     * which the constructor guarantees.
     */
    private Provider<ParcelEarningDetailsContract.ParcelEarningDetailsPresenter> presenterProvider;

    private ParcelEarningDetailsComponentImpl(ParcelEarningDetailsModule parcelEarningDetailsModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {

      // All provider fields are assigned here, so they are non-null before getPresenter can be
      // reached.
      initialize(parcelEarningDetailsModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ParcelEarningDetailsModule parcelEarningDetailsModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck caches the first CompositeDisposable, so every consumer in this component
      // shares one instance rather than one per request.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These wrappers add no caching: each get delegates to the app component again, so whether
      // the same Session, helper or tracker comes back depends on that component's own scoping.
      this.getSessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.getParcelApiHelperProvider = new GetParcelApiHelperProvider(driverAppComponentParam);
      this.getAppEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Must follow the lines above because the factory keeps the provider references passed here.
      // Nothing is constructed yet; the presenter is built on the first get and cached by
      // DoubleCheck.
      this.presenterProvider = DoubleCheck.provider(ParcelEarningDetailsModule_PresenterFactory.create(parcelEarningDetailsModuleParam, compositeDisposableProvider, getSessionProvider, getParcelApiHelperProvider, getAppEventTrackerProvider));

    }

    @Override
    public ParcelEarningDetailsContract.ParcelEarningDetailsPresenter getPresenter() {
      // The first call pulls the disposable, session, API helper and tracker and builds the
      // presenter. Later calls on the same component return that same presenter.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the app component returns null for session, so a missing
        // binding fails here instead of inside the presenter.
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
        // Same null rule as the session wrapper, applied to the parcel API helper.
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
        // Same null rule, applied to the event tracker.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.appEventTracker());
      }
    }
  }

  public static final class Builder {
    private ParcelEarningDetailsModule parcelEarningDetailsModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    public Builder setDriverAppComponent(DriverAppComponent appComponent) {
      // Rejects null immediately, so a null argument fails at the call site rather than later in
      // build.
      this.driverAppComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ParcelEarningDetailsComponent build() {
      // This builder has no setter for either module, so build always falls through to these
      // default instances.
      if(this.parcelEarningDetailsModule == null) {
        this.parcelEarningDetailsModule = new ParcelEarningDetailsModule();
      }
      if(this.commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called.
      Preconditions.checkBuilderRequirement(this.driverAppComponent, DriverAppComponent.class);
      // Each build call creates an independent component with its own cached disposable and
      // presenter.
      return new ParcelEarningDetailsComponentImpl(parcelEarningDetailsModule, commonActivityModule, driverAppComponent);
    }
  }
}
