/*
 * Builds the history-home dependency graph and hands out its presenter. The Builder requires a
 * DriverAppComponent and supplies new HistoryHomeModule and CommonActivityModule instances when
 * none are set. It passes all three to HistoryHomeComponentImpl, whose constructor wires every
 * provider once through initialize. Session and AppEventTracker are fetched from the parent
 * component on each request. The CompositeDisposable and the presenter are each wrapped in
 * DoubleCheck, so one of each is kept per component, and repeated getHistoryHomePresenter calls
 * return the same presenter holding the same CompositeDisposable.
 */
package com.ixdenix.driver.ui.core.history.historyhome.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.history.historyhome.HistoryHomeContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerHistoryHomeComponent {
  /**
   * Each call returns a new Builder, so settings made on one builder never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private HistoryHomeModule historyHomeModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Null is rejected here through Preconditions.checkNotNull, so a missing parent fails at the
     * call site rather than later. Returns this so calls can be chained before build.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Both modules fall back to new instances, but the parent component has no default. If
     * setDriverAppComponent was never called, checkBuilderRequirement throws IllegalStateException
     * before any graph is wired.
     */
    public HistoryHomeComponent build() {
      if (historyHomeModule == null) {
        this.historyHomeModule = new HistoryHomeModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new HistoryHomeComponentImpl(historyHomeModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class HistoryHomeComponentImpl implements HistoryHomeComponent {
    private final HistoryHomeComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<HistoryHomeContract.HistoryHomePresenter> presenterProvider;

    private HistoryHomeComponentImpl(HistoryHomeModule historyHomeModule,
        CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponentParam) {

      initialize(historyHomeModule, commonActivityModule, driverAppComponentParam);

    }

    /**
     * Nothing is cached here. Each get asks the parent component again, and a null from session()
     * fails with a NullPointerException through checkNotNullFromComponent.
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
     * Works like GetSessionProvider: it forwards every get to appEventTracker() on the parent and
     * refuses a null result.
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
     * The order of assignments matters. The disposable, session and tracker providers must exist
     * before the presenter factory is created, because create captures the current field values;
     * moving the presenter line up would hand it null providers.
     */
    private void initialize(HistoryHomeModule historyHomeModule,
        CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModule));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.presenterProvider = DoubleCheck.provider(HistoryHomeModule_PresenterFactory.create(historyHomeModule, compositeDisposableProvider, sessionProvider, appEventTrackerProvider));
    }

    /**
     * The first call runs the factory, and DoubleCheck caches its result. Later calls return that
     * cached presenter without touching the module again.
     */
    @Override
    public HistoryHomeContract.HistoryHomePresenter getHistoryHomePresenter() {
      return presenterProvider.get();
    }
  }
}
