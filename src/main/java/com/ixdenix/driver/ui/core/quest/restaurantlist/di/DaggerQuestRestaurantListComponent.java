/*
 * Builds the dependency graph that gives the quest restaurant-list screen its presenter. A caller
 * gets a Builder, must pass a DriverAppComponent, and calls build. The component then wires one
 * cached CompositeDisposable and three dependencies read from the parent into the module's
 * presenter factory. The presenter is also cached, so every getPresenter call on one component
 * returns the same object, while a second build gives a separate presenter and a separate
 * disposable.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.quest.restaurantlist.QuestRestaurantListContract;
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
    "KotlinInternalInJava"
})
public final class DaggerQuestRestaurantListComponent {
  public static Builder builder() {
    return new Builder();
  }

  // The module fields have no setters and are only assigned inside build, so build always uses
  // default-constructed modules; the parent is the only required input.
  public static final class Builder {
    private QuestRestaurantListModule questRestaurantListModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with a NullPointerException instead of surfacing later when a
     * dependency is first requested.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public QuestRestaurantListComponent build() {
      if (questRestaurantListModule == null) {
        this.questRestaurantListModule = new QuestRestaurantListModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException when no parent was set, so an incomplete builder never
      // produces a component.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new QuestRestaurantListComponentImpl(questRestaurantListModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class QuestRestaurantListComponentImpl implements QuestRestaurantListComponent {
    private final QuestRestaurantListComponentImpl questRestaurantListComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<QuestRestaurantListContract.QuestRestaurantListPresenter> presenterProvider;

    private QuestRestaurantListComponentImpl(QuestRestaurantListModule questRestaurantListModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(questRestaurantListModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuestRestaurantListModule questRestaurantListModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // Wrapped in DoubleCheck, so the first CompositeDisposable created is reused for the
      // lifetime of this component.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These providers do not cache; each get call goes back to the parent component, which
      // decides whether the same object is returned.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Has to come last, since create stores the provider references as they are now; if this
      // line ran first, the factory would hold nulls. The DoubleCheck wrapper limits the presenter
      // to one instance per component.
      this.presenterProvider = DoubleCheck.provider(QuestRestaurantListModule_QuestRestaurantListPresenterFactory.create(questRestaurantListModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public QuestRestaurantListContract.QuestRestaurantListPresenter getPresenter() {
      // The first call creates the presenter and, through it, the shared disposable; later calls
      // return the cached presenter.
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the parent component yields null; the API helper and
        // event tracker providers below follow the same rule.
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
