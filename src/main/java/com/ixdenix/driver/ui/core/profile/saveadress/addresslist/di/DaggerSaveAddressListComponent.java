/*
 * Builds the object graph for the saved address list screen. The builder takes the app-wide
 * DriverAppComponent, supplies default modules and creates a component whose getPresenter returns
 * one cached presenter. SaveAddressListModule_PresenterFactory builds that presenter from a
 * per-component CompositeDisposable plus a Session, AppEventTracker and CoreApiHelper taken from
 * DriverAppComponent. Each built component keeps separate caches.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.SaveAddressListContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSaveAddressListComponent {
  /**
   * Returns a new builder on each call; driverAppComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until build replaces it with a new module, as it does commonActivityModule; the builder
     * has no setter for either.
     */
    private SaveAddressListModule saveAddressListModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException instead of deferring the failure to build.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Reusing a builder reuses the module objects from the first build, but each call still
     * returns a component with its own caches.
     */
    public SaveAddressListComponent build() {
      if (saveAddressListModule == null) {
        this.saveAddressListModule = new SaveAddressListModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException naming DriverAppComponent if the setter was never called.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SaveAddressListComponentImpl(saveAddressListModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class SaveAddressListComponentImpl implements SaveAddressListComponent {
    private final SaveAddressListComponentImpl saveAddressListComponentImpl = this;

    /**
     * DoubleCheck-cached, so the disposable is one instance per component.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Not cached: each get reads from DriverAppComponent again, and the same holds for the next
     * two providers.
     */
    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<SaveAddressListContract.SaveAddressListPresenter> presenterProvider;

    private SaveAddressListComponentImpl(SaveAddressListModule saveAddressListModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(saveAddressListModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(final SaveAddressListModule saveAddressListModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // The first get creates the CompositeDisposable and later gets return it; DoubleCheck locks
      // so that concurrent first calls yield one instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // Must follow the assignments above, because create captures the provider fields as they are
      // now; a still-null field would cause a NullPointerException on the first get.
      this.presenterProvider = DoubleCheck.provider(SaveAddressListModule_PresenterFactory.create(saveAddressListModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    /**
     * The first call builds and caches the presenter, resolving its four dependencies; later calls
     * return the same object.
     */
    @Override
    public SaveAddressListContract.SaveAddressListPresenter getPresenter() {
      return presenterProvider.get();
    }

    /**
     * Reads session() from the parent at each get rather than once at construction.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the parent component returns a null session.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
      }
    }

    /**
     * Same pattern, for appEventTracker().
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
     * Same pattern, for coreApiHelper().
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
