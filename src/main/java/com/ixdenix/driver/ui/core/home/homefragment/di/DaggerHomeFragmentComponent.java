/*
 * Builds the object graph that yields the home screen presenter. Builder requires both a
 * HomeFragmentModule and the app-level component and creates a default CommonActivityModule, then
 * HomeFragmentComponentImpl wires eight providers in initialize. Five dependencies (session, core
 * API helper, preferred-destination preference, event tracker, scheduler) are fetched from
 * DriverAppComponent on each request, while the CompositeDisposable, SurgeWebViewUtils and the
 * presenter are memoized with DoubleCheck. As a result, every getPresenter call on one component
 * returns the same presenter, built on the first call from one set of dependencies.
 */
package com.ixdenix.driver.ui.core.home.homefragment.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.common.preference.PreferredDestinationPreference;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.home.homefragment.HomeFragmentContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;
import com.ixdenix.driver.utility.scheduler.ScheduleProvider;
import com.ixdenix.driver.utility.surgeutil.SurgeWebViewUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerHomeFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Has a setter but no default: build throws IllegalStateException naming HomeFragmentModule if
     * module was never called.
     */
    private HomeFragmentModule module;

    /**
     * No setter exists, so build always creates a default CommonActivityModule and reuses it on
     * later build calls.
     */
    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException; omitting the call entirely is caught
     * only in build.
     */
    public Builder driverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public Builder module(HomeFragmentModule module) {
      // The caller supplies the module itself, so any state the module holds reaches
      // providePresenter and provideSurgeWebViewUtils unchanged.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public HomeFragmentComponent build() {
      // Checked before driverAppComponent, so if both are missing the error names
      // HomeFragmentModule first.
      Preconditions.checkBuilderRequirement(module, HomeFragmentModule.class);
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      // Each build makes a new component, and so a new presenter, even when the same builder is
      // reused.
      return new HomeFragmentComponentImpl(module, commonActivityModule, driverAppComponent);
    }
  }

  private static final class HomeFragmentComponentImpl implements HomeFragmentComponent {
    private final HomeFragmentComponentImpl homeFragmentComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<PreferredDestinationPreference> preferredDestinationProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ScheduleProvider> scheduleProviderProvider;

    /**
     * Memoized, so the presenter receives the single SurgeWebViewUtils built on first use of this
     * component.
     */
    private Provider<SurgeWebViewUtils> surgeWebViewUtilsProvider;

    /**
     * Memoized: the first getPresenter builds the presenter and every later call returns that same
     * instance.
     */
    private Provider<HomeFragmentContract.HomeFragmentPresenter> presenterProvider;

    private HomeFragmentComponentImpl(HomeFragmentModule homeFragmentModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(homeFragmentModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final HomeFragmentModule homeFragmentModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Order matters: all seven dependency providers must be assigned before the presenter
      // factory is created, because the factory stores the provider references; assigning the
      // presenter first would capture nulls and fail on the first get.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      // Not memoized: each get asks DriverAppComponent again, though it runs once here because the
      // consuming presenter is cached.
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.preferredDestinationProvider = new GetPrefDestinationPreferenceProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.scheduleProviderProvider = new GetScheduleProviderProvider(driverAppComponentParam);
      // Depends only on the HomeFragmentModule, so it needs no other provider to be set first.
      this.surgeWebViewUtilsProvider = DoubleCheck.provider(HomeFragmentModule_SurgeWebViewUtilsFactory.create(homeFragmentModuleParam));
      // On first get the factory resolves seven providers: one from CommonActivityModule, five
      // from DriverAppComponent and one from HomeFragmentModule.
      this.presenterProvider = DoubleCheck.provider(HomeFragmentModule_HomeFragmentPresenterFactory.create(homeFragmentModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, preferredDestinationProvider, appEventTrackerProvider, scheduleProviderProvider, surgeWebViewUtilsProvider));
    }

    @Override
    public HomeFragmentContract.HomeFragmentPresenter getPresenter() {
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the app component returns null, so a missing binding
        // fails during the first presenter build.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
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

    private static final class GetPrefDestinationPreferenceProvider implements Provider<PreferredDestinationPreference> {
      private final DriverAppComponent driverAppComponent;

      GetPrefDestinationPreferenceProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public PreferredDestinationPreference get() {
        // The class name differs from the component method it calls; it returns whatever
        // preferredDestinationPreference gives, null-checked.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.preferredDestinationPreference());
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

    private static final class GetScheduleProviderProvider implements Provider<ScheduleProvider> {
      private final DriverAppComponent driverAppComponent;

      GetScheduleProviderProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public ScheduleProvider get() {
        // As with the other component lookups, a null result throws NullPointerException instead
        // of reaching the presenter.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.scheduleProvider());
      }
    }
  }
}
