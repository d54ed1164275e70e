/*
 * Builds the object graph behind the PreferredDestinationContract presenter. Builder demands a
 * DriverAppComponent and fills in default PrefDestModule and CommonActivityModule objects.
 * PrefDestComponentImpl then links a per-component CompositeDisposable and five adapters over the
 * app component (session, API helper, destination preference, event tracker, event service) into
 * PrefDestModule_PreferredDestinationPresenterFactory. getPresenter creates the presenter on its
 * first call and returns it thereafter. The app component is consulted only when that first call
 * happens, not during build.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.common.preference.PreferredDestinationPreference;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.eventservice.CoreEventService;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.preferreddestination.selection.PreferredDestinationContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerPrefDestComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PrefDestModule prefDestModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Both modules are default-constructed because the builder offers no way to supply them;
     * without setDriverAppComponent, checkBuilderRequirement throws IllegalStateException and
     * nothing is built.
     */
    public PrefDestComponent build() {
      if (prefDestModule == null) {
        this.prefDestModule = new PrefDestModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new PrefDestComponentImpl(prefDestModule, commonActivityModule, driverAppComponent);
    }

    /**
     * Throws NullPointerException on null right away; the builder is returned for chaining.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }
  }

  /**
   * Seven provider fields, each assigned exactly once in initialize during construction;
   * getPresenter reads presenterProvider directly.
   */
  private static final class PrefDestComponentImpl implements PrefDestComponent {
    private final PrefDestComponentImpl prefDestComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<PreferredDestinationPreference> preferredDestinationPreferenceProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreEventService> coreEventServiceProvider;

    private Provider<PreferredDestinationContract.PreferredDestinationPresenter> presenterProvider;

    private PrefDestComponentImpl(PrefDestModule prefDestModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(prefDestModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final PrefDestModule prefDestModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Scoped bindings are wrapped so each is created only once per component
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // The five adapters keep no value of their own; each get() calls DriverAppComponent afresh,
      // so sharing between components depends on how the app component provides these objects.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.preferredDestinationPreferenceProvider = new GetPrefDestinationPreferenceProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreEventServiceProvider = new GetCoreEventServiceProvider(driverAppComponentParam);
      // Has to run after the six dependency providers are assigned, since create copies their
      // current values; placed earlier, it would capture nulls and the first getPresenter would
      // throw NullPointerException. The argument order follows the factory's parameters:
      // disposable, session, API helper, preference, tracker, event service.
      this.presenterProvider = DoubleCheck.provider(PrefDestModule_PreferredDestinationPresenterFactory.create(prefDestModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, preferredDestinationPreferenceProvider, appEventTrackerProvider, coreEventServiceProvider));
    }

    @Override
    public PreferredDestinationContract.PreferredDestinationPresenter getPresenter() {
      // Example: the first call triggers the factory, which fetches all six dependencies and calls
      // PrefDestModule; every later call returns the cached presenter with no further lookups.
      return presenterProvider.get();
    }

    /**
     * Wraps session(); a null from the app component throws NullPointerException via
     * checkNotNullFromComponent.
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
     * Wraps coreApiHelper() with the same null check.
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

    /**
     * Wraps preferredDestinationPreference(), rejecting null the same way.
     */
    private static final class GetPrefDestinationPreferenceProvider implements Provider<PreferredDestinationPreference> {
      private final DriverAppComponent driverAppComponent;

      GetPrefDestinationPreferenceProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public PreferredDestinationPreference get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.preferredDestinationPreference());
      }
    }

    /**
     * Wraps appEventTracker(), rejecting null the same way.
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
     * Wraps coreEventService(); like the others, it calls the app component on each get() and
     * throws NullPointerException on null.
     */
    private static final class GetCoreEventServiceProvider implements Provider<CoreEventService> {
      private final DriverAppComponent driverAppComponent;

      GetCoreEventServiceProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreEventService get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.coreEventService());
      }
    }
  }
}
