/*
 * Builds the object graph for the referral screen: a caller gets a Builder, must supply the
 * app-wide DriverAppComponent, and build returns a component whose getPresenter hands out the
 * ReferralPresenter. initialize wires a cached CompositeDisposable, three providers that fetch
 * Session, CoreApiHelper and AppEventTracker from the app component on demand, and a cached
 * presenter factory that consumes all four. Because DoubleCheck wraps the disposable and the
 * presenter, one component yields one presenter, however often getPresenter is called.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.referralui.referral.ReferralContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerReferralComponent {
  /**
   * Returns a new, empty Builder on each call, so two components never share modules or cached
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gathers the inputs for one component; callers can set only the app component, and build
   * creates the modules itself.
   */
  public static final class Builder {
    private ReferralModule referralModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Must be called before build; passing null throws NullPointerException immediately.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public ReferralComponent build() {
      // This Builder has no setter for either module, so these fields are always null at this
      // point and get default instances.
      if (this.referralModule == null) {
        this.referralModule = new ReferralModule();
      }
      if (this.commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when setDriverAppComponent was skipped, because the session,
      // API helper and tracker providers depend on it.
      Preconditions.checkBuilderRequirement(this.driverAppComponent, DriverAppComponent.class);
      return new ReferralComponentImpl(referralModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ReferralComponentImpl implements ReferralComponent {
    private final ReferralComponentImpl referralComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ReferralContract.ReferralPresenter> referralPresenterProvider;

    private ReferralComponentImpl(ReferralModule referralModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {
      initialize(referralModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    private void initialize(final ReferralModule referralModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Memoized, so the presenter and any later lookup in this component share a single
      // CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // The provider order here is disposable, session, API helper, then tracker, and it must
      // match the factory's create parameters.
      this.referralPresenterProvider = DoubleCheck.provider(ReferralModule_ReferralPresenterFactory.create(referralModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public ReferralContract.ReferralPresenter getPresenter() {
      return referralPresenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Queries the app component on each call; a null result throws NullPointerException.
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
