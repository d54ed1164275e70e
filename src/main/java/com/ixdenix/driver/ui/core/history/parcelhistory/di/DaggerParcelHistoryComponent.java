/*
 * Builds the parcel-history dependency graph and exposes its presenter. The Builder requires a
 * DriverAppComponent and creates default ParcelHistoryModule and CommonActivityModule instances
 * when none are given, then constructs ParcelHistoryComponentImpl. Its initialize method wires
 * Session, ParcelApiHelper and AppEventTracker as pass-through providers that query the parent
 * component on every request. The CompositeDisposable and the presenter are each held in
 * DoubleCheck, so a component instance yields one presenter sharing one CompositeDisposable
 * however often getPresenter is called.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.history.parcelhistory.ParcelHistoryContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerParcelHistoryComponent {
  /**
   * Returns a new, empty Builder on every call. Nothing is shared between separate builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ParcelHistoryModule parcelHistoryModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Null fails immediately in checkNotNull instead of surfacing at build. Returns the same
     * builder for chaining.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    /**
     * Missing modules are replaced with new instances. A missing DriverAppComponent is an error,
     * and checkBuilderRequirement throws IllegalStateException, so setDriverAppComponent must be
     * called before build.
     */
    public ParcelHistoryComponent build() {
      if (parcelHistoryModule == null) {
        this.parcelHistoryModule = new ParcelHistoryModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new ParcelHistoryComponentImpl(parcelHistoryModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class ParcelHistoryComponentImpl implements ParcelHistoryComponent {
    private final ParcelHistoryComponentImpl self = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<ParcelApiHelper> parcelApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<ParcelHistoryContract.ParcelHistoryPresenter> parcelHistoryPresenterProvider;

    private ParcelHistoryComponentImpl(ParcelHistoryModule parcelHistoryModule,
        CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponentParam) {

      initialize(parcelHistoryModule, commonActivityModule, driverAppComponentParam);

    }

    /**
     * Delegates every get to session() on the parent, with no caching in this class. A null return
     * raises NullPointerException.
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
     * Each get fetches parcelApiHelper() from the parent afresh. A null return raises
     * NullPointerException through checkNotNullFromComponent.
     */
    private static final class GetParcelApiHelperProvider implements Provider<ParcelApiHelper> {
      private final DriverAppComponent driverAppComponent;

      GetParcelApiHelperProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public ParcelApiHelper get() {
        return Preconditions.checkNotNullFromComponent(driverAppComponent.parcelApiHelper());
      }
    }

    /**
     * Like the other pass-through providers, it forwards each get to appEventTracker() on the
     * parent and refuses null.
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
     * The four dependency providers are assigned before the presenter factory because create reads
     * these fields at that moment. Swapping the order would give the factory null providers and
     * fail on the first getPresenter.
     */
    private void initialize(ParcelHistoryModule parcelHistoryModule,
        CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponentParam) {
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModule));
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.parcelApiHelperProvider = new GetParcelApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      this.parcelHistoryPresenterProvider = DoubleCheck.provider(ParcelHistoryModule_ParcelHistoryPresenterFactory.create(parcelHistoryModule, compositeDisposableProvider, sessionProvider, parcelApiHelperProvider, appEventTrackerProvider));
    }

    /**
     * The first call builds the presenter through the factory and DoubleCheck stores it. Every
     * later call on this component returns that same object.
     */
    @Override
    public ParcelHistoryContract.ParcelHistoryPresenter getPresenter() {
      return parcelHistoryPresenterProvider.get();
    }
  }
}
