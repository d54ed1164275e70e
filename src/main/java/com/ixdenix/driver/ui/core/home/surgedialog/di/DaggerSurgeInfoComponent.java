/*
 * Assembles the surge information dialog's presenter from one parent DriverAppComponent and two
 * module instances. Builder requires the parent component, supplies default modules, and passes
 * all three to SurgeInfoComponentImpl, whose initialize assigns the providers before the presenter
 * factory that captures them. Session, event tracker and core API helper are fetched from the
 * parent again and null-checked on every request. The composite disposable and the presenter are
 * each created once per component and then reused.
 */
package com.ixdenix.driver.ui.core.home.surgedialog.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.home.surgedialog.SurgeInfoDialogContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerSurgeInfoComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the provider graph for one dialog component; getPresenter returns the same presenter for
   * as long as this instance is kept.
   */
  private static final class SurgeInfoComponentImpl implements SurgeInfoComponent {
    private final SurgeInfoComponentImpl surgeInfoComponentImpl = this;

    /**
     * DoubleCheck-wrapped, so the presenter factory always receives the one disposable this
     * component creates.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    /**
     * Cached presenter whose factory captures the four providers above.
     */
    private Provider<SurgeInfoDialogContract.SurgeInfoPresenter> presenterProvider;

    private SurgeInfoComponentImpl(SurgeInfoModule surgeInfoModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(surgeInfoModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    /**
     * The four dependency providers must be assigned before
     * SurgeInfoModule_PresenterFactory.create reads them; moving the presenter line up would pass
     * null providers into the factory.
     */
    private void initialize(final SurgeInfoModule surgeInfoModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));

      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);

      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);

      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);

      // The first presenter request asks for the disposable, session, tracker and core helper in
      // that order and calls SurgeInfoModule.providePresenter; later requests reuse the result.
      this.presenterProvider = DoubleCheck.provider(SurgeInfoModule_PresenterFactory.create(surgeInfoModuleParam, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider));
    }

    @Override
    public SurgeInfoDialogContract.SurgeInfoPresenter getPresenter() {
      // Lazily creates the presenter on the first call, guarded by DoubleCheck so that concurrent
      // first calls still share one instance.
      return presenterProvider.get();
    }

    /**
     * Not cached: every get asks the parent component for its session and throws
     * NullPointerException if it returns null.
     */
    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        Session session = driverAppComponent.session();
        return Preconditions.checkNotNullFromComponent(session);
      }
    }

    /**
     * Same uncached, null-checked delegation as GetSessionProvider, for the event tracker.
     */
    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
      private final DriverAppComponent driverAppComponent;

      GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public AppEventTracker get() {
        AppEventTracker appEventTracker = driverAppComponent.appEventTracker();
        return Preconditions.checkNotNullFromComponent(appEventTracker);
      }
    }

    /**
     * Same uncached, null-checked delegation, for the core API helper.
     */
    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetCoreApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public CoreApiHelper get() {
        CoreApiHelper coreApiHelper = driverAppComponent.coreApiHelper();
        return Preconditions.checkNotNullFromComponent(coreApiHelper);
      }
    }
  }

  /**
   * Only the parent component can be set; both modules are always created here with their
   * no-argument constructors.
   */
  public static final class Builder {
    private DriverAppComponent driverAppComponent;

    private SurgeInfoModule surgeInfoModule;

    private CommonActivityModule commonActivityModule;

    private Builder() {
    }

    /**
     * A null argument fails immediately with NullPointerException instead of at build time.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when no parent component was set. Modules created on the first
     * build are kept and reused by later builds, but every build returns a separate component with
     * its own presenter cache.
     */
    public SurgeInfoComponent build() {
      if (surgeInfoModule == null) {
        this.surgeInfoModule = new SurgeInfoModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new SurgeInfoComponentImpl(surgeInfoModule, commonActivityModule, driverAppComponent);
    }
  }
}
