/*
 * Builds the object graph that hands out the parcel home presenter. The Builder supplies default
 * module instances, requires a DriverAppComponent, and gives all three to the private
 * implementation, which sets up its providers once in initialize. Session, API helper and event
 * tracker are looked up on the app component whenever requested. The CompositeDisposable and the
 * presenter sit behind DoubleCheck, so each component creates them at most once. build throws if
 * setDriverAppComponent was not called first.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.ParcelHomeContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerParcelsControllerComponent {
  /**
   * Returns a new, empty builder, so every component gets its own modules and cached presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional; build uses a new no-arg module when this is null.
     */
    private ParcelsControllerModule parcelsControllerModule;

    private CommonActivityModule commonActivityModule;

    /**
     * Required; all three app-wide dependencies come from it.
     */
    private DriverAppComponent driverAppComponent;

    public ParcelsControllerComponent build() {
      if (parcelsControllerModule == null) {
        this.parcelsControllerModule = new ParcelsControllerModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if the app component was never set, so a missing graph fails
      // here instead of at the first lookup.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ParcelsControllerComponentImpl(parcelsControllerModule, commonActivityModule, driverAppComponent);
    }

    public Builder setDriverAppComponent(DriverAppComponent appComponent) {
      // Null is rejected immediately with NullPointerException.
      this.driverAppComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }
  }

  /**
   * Keeps one provider per dependency; the presenter provider depends on the other four.
   */
  private static final class ParcelsControllerComponentImpl implements ParcelsControllerComponent {
    private Provider<CompositeDisposable> disposable;

    private Provider<Session> session;

    private Provider<ParcelApiHelper> parcelApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ParcelHomeContract.ParcelHomePresenter> presenterProvider;

    private final ParcelsControllerComponentImpl self = this;

    private ParcelsControllerComponentImpl(ParcelsControllerModule parcelsControllerModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(parcelsControllerModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final ParcelsControllerModule parcelsControllerModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck caches thread-safely, so the first get creates the CompositeDisposable and
      // later gets reuse it for this component.
      this.disposable = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      // Unmemoized; every get delegates to the app component.
      this.session = new GetSessionProvider(driverAppComponentParam);

      this.parcelApiHelperProvider = new GetParcelApiHelperProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      // Must stay after the four assignments above, since their current values are captured here;
      // moving it earlier would pass nulls. DoubleCheck keeps one presenter per component.
      this.presenterProvider = DoubleCheck.provider(ParcelsControllerModule_ProvidesParcelsControllerPresenterFactory.create(parcelsControllerModuleParam, disposable, session, parcelApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public ParcelHomeContract.ParcelHomePresenter getPresenter() {
      // The first call constructs the presenter and its disposable; subsequent calls return the
      // same object.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent appComponent;

      GetSessionProvider(DriverAppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public Session get() {
        // Throws NullPointerException when the app component yields null.
        return Preconditions.checkNotNullFromComponent(appComponent.session());
      }
    }

    private static final class GetParcelApiHelperProvider implements Provider<ParcelApiHelper> {
      private final DriverAppComponent appComponent;

      GetParcelApiHelperProvider(DriverAppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ParcelApiHelper get() {
        // Same null guard, for the API helper.
        return Preconditions.checkNotNullFromComponent(appComponent.parcelApiHelper());
      }
    }

    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent appComponent;

      GetAppEventTrackerProvider(DriverAppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public AppEventTracker get() {
        // Same null guard, for the event tracker.
        return Preconditions.checkNotNullFromComponent(appComponent.appEventTracker());
      }
    }
  }
}
