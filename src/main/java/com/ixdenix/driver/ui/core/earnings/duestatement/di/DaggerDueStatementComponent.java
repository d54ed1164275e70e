/*
 * Builds the object graph that supplies the due statement screen's presenter, using Dagger's
 * runtime helpers. Callers obtain a Builder through newBuilder, set the required
 * DriverAppComponent and call build. Build supplies default modules and passes everything to
 * DueStatementComponentImpl. Its initialize step creates lazy adapters that fetch the session,
 * core API helper and event tracker from the parent component. It caches the CompositeDisposable
 * and the presenter, so repeated getPresenter calls on one component share one presenter and one
 * disposable container.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.earnings.duestatement.DueStatementContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerDueStatementComponent {
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private DueStatementModule dueStatementModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * This is the single required dependency. Null is rejected immediately with
     * NullPointerException, and a second call overwrites the first value.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * The two modules are created with their no-argument constructors since this builder offers no
     * way to set them. The parent check comes afterwards and throws IllegalStateException when
     * setDriverAppComponent was skipped. Every build call produces an independent component with
     * its own cached presenter.
     */
    public DueStatementComponent build() {
      if (dueStatementModule == null) {
        this.dueStatementModule = new DueStatementModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new DueStatementComponentImpl(dueStatementModule, commonActivityModule, driverAppComponent);
    }
  }

  // Turns the parent component's session accessor into a Provider. Every get asks the parent anew
  // and throws NullPointerException if it answers null.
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

  // Delegates lazily to the parent component for the core API helper; a null result fails here
  // rather than inside the presenter.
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

  // Delegates lazily to the parent component for the event tracker, with the same null check on
  // each get.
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

  private static final class DueStatementComponentImpl implements DueStatementComponent {
    private final DueStatementComponentImpl dueStatementComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    /**
     * Cached provider: the presenter is constructed on the first getPresenter call and reused for
     * every later one on this component.
     */
    private Provider<DueStatementContract.DueStatementPresenter> presenterProvider;

    private DueStatementComponentImpl(DueStatementModule dueStatementModule,
        CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponent) {

      initialize(dueStatementModule, commonActivityModuleParam, driverAppComponent);
    }

    private void initialize(final DueStatementModule dueStatementModule,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponent) {
      // DoubleCheck caching gives this component exactly one CompositeDisposable, which the
      // presenter receives.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      this.sessionProvider = new GetSessionProvider(driverAppComponent);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponent);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponent);
      // This is assigned last because the factory keeps the provider references it is given now.
      // If this line moved above the other assignments, the factory would capture nulls and throw
      // when first asked for a presenter.
      this.presenterProvider = DoubleCheck.provider(DueStatementModule_GetDueStatementPresenterFactory.create(dueStatementModule, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public DueStatementContract.DueStatementPresenter getPresenter() {
      // The parent's session, core API helper and tracker are only requested at this point. Errors
      // from them appear on the first call, not during build.
      return presenterProvider.get();
    }
  }
}
