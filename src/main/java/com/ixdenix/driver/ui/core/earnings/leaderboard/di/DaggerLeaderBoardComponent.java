/*
 * Builds the object graph for the leaderboard screen: a caller gets a Builder, must pass in the
 * app-wide DriverAppComponent, and build returns a component whose getPresenter supplies the
 * LeaderBoardPresenter. Inside, initialize wires a cached CompositeDisposable, three pass-through
 * providers that read Session, AppEventTracker and CoreApiHelper from the app component, and a
 * cached presenter factory fed by all four. DoubleCheck wraps both the disposable and the
 * presenter, so each component instance creates them at most once and returns the same objects on
 * every later call.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.leaderboard.LeaderBoardContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerLeaderBoardComponent {
  /**
   * Each call returns a fresh, empty Builder, so separate builds never share modules or cached
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component; only the app component can be supplied from outside,
   * and build fills in the two modules.
   */
  public static final class Builder {
    private LeaderBoardModule leaderBoardModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Required before build; a null argument throws NullPointerException here instead of failing
     * later inside a provider.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public LeaderBoardComponent build() {
      // Neither module has a setter on this Builder, so build always creates default instances
      // here.
      if (this.leaderBoardModule == null) {
        this.leaderBoardModule = new LeaderBoardModule();
      }
      if (this.commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called, since the Session,
      // tracker and API helper providers all read from it.
      Preconditions.checkBuilderRequirement(this.driverAppComponent, DriverAppComponent.class);
      return new LeaderBoardComponentImpl(leaderBoardModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class LeaderBoardComponentImpl implements LeaderBoardComponent {
    private final LeaderBoardComponentImpl leaderBoardComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<LeaderBoardContract.LeaderBoardPresenter> presenterProvider;

    private LeaderBoardComponentImpl(LeaderBoardModule leaderBoardModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(leaderBoardModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final LeaderBoardModule leaderBoardModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck memoizes the first CompositeDisposable, so repeated lookups within this
      // component yield one instance.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      // The argument order must match the factory's create signature: disposable, session, event
      // tracker, then API helper.
      this.presenterProvider = DoubleCheck.provider(LeaderBoardModule_PreferredDestinationPresenterFactory.create(leaderBoardModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public LeaderBoardContract.LeaderBoardPresenter getPresenter() {
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Asks the app component on every call and throws NullPointerException if it returns null.
        return Preconditions.checkNotNullFromComponent(driverAppComponent.session());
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
