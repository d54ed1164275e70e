/*
 * Builds the object graph that gives the help home screen its presenter. A caller gets a Builder,
 * must set a DriverAppComponent, and calls build, which creates default HelpHomeModule and
 * CommonActivityModule instances and wires the providers once. Session, core API helper, ride API
 * helper and event tracker are fetched from the app component on each request. The
 * CompositeDisposable and the presenter are each created at most once per component, so every
 * getPresenter call on one component yields the same presenter.
 */
package com.ixdenix.driver.ui.core.support.helphome.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.support.helphome.HelpHomeContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerHelpHomeComponent {
  /**
   * Each builder yields an independent component with its own cached presenter and disposable
   * container.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private HelpHomeModule helpHomeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * The app component is the only required input; a null argument is rejected here by
     * checkNotNull.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * No setters exist for the two modules, so build always creates them with their no-argument
     * constructors.
     */
    public HelpHomeComponent build() {
      if (helpHomeModule == null) {
        this.helpHomeModule = new HelpHomeModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was skipped, so build cannot produce
      // a component without the app-level dependencies.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new HelpHomeComponentImpl(helpHomeModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class HelpHomeComponentImpl implements HelpHomeComponent {
    private final HelpHomeComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<RideApiHelper> rideApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    /**
     * Cached presenter provider, the single field that getPresenter reads.
     */
    private Provider<HelpHomeContract.HelpHomePresenter> presenterProvider;

    private HelpHomeComponentImpl(HelpHomeModule helpHomeModuleParam,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
      initialize(helpHomeModuleParam, commonActivityModuleParam, driverAppComponentParam);
    }

    private void initialize(final HelpHomeModule helpHomeModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first CompositeDisposable it makes, so the presenter gets one
      // container per component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These four adapters call the app component on each get and cache nothing here.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.rideApiHelperProvider = new GetRideApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // This must be assigned after the other providers because the factory captures their current
      // references; running it earlier would pass null providers.
      this.presenterProvider = DoubleCheck.provider(HelpHomeModule_PresenterFactory.create(helpHomeModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, rideApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public HelpHomeContract.HelpHomePresenter getPresenter() {
      // The first call constructs the presenter and pulls all five dependencies; later calls
      // return the cached one.
      return presenterProvider.get();
    }

    /**
     * Fetches Session from the app component; checkNotNullFromComponent throws
     * NullPointerException if that component returns null.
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
     * Same uncached, null-checked lookup for CoreApiHelper.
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
     * Same uncached, null-checked lookup for RideApiHelper, a dependency the help home presenter
     * needs but the subscription presenter does not.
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
     * Same uncached, null-checked lookup for AppEventTracker.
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
  }
}
