/*
 * Builds the dependency graph that gives the quest-history screen its presenter. A caller gets a
 * Builder, must pass a DriverAppComponent, then calls build. The component reads the session, API
 * helper and event tracker from that parent on demand, and feeds them with one CompositeDisposable
 * into the module's presenter factory. The disposable and the presenter are cached per component,
 * so repeated getPresenter calls on one component return the same presenter, while each new build
 * yields a new one.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.quest.questhistory.QuestHistoryContract;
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
public final class DaggerQuestHistoryComponent {
  public static Builder builder() {
    return new Builder();
  }

  // Only the parent component can be set from outside; the two module fields have no setters, so
  // build always fills them with default-constructed modules.
  public static final class Builder {
    private QuestHistoryModule questHistoryModule;

    private CommonActivityModule commonActivityModule;

    private DriverAppComponent driverAppComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; calling it again replaces the stored
     * parent.
     */
    public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
      this.driverAppComponent = Preconditions.checkNotNull(driverAppComponent);
      return this;
    }

    public QuestHistoryComponent build() {
      if (questHistoryModule == null) {
        this.questHistoryModule = new QuestHistoryModule();
      }
      if (commonActivityModule == null) {
        this.commonActivityModule = new CommonActivityModule();
      }
      // Throws IllegalStateException if setDriverAppComponent was never called, before any
      // provider is wired.
      Preconditions.checkBuilderRequirement(driverAppComponent, DriverAppComponent.class);
      return new QuestHistoryComponentImpl(questHistoryModule, commonActivityModule, driverAppComponent);
    }
  }

  private static final class QuestHistoryComponentImpl implements QuestHistoryComponent {
    private final QuestHistoryComponentImpl questHistoryComponentImpl = this;

    private Provider<CompositeDisposable> compositeDisposableProvider;

    private Provider<Session> sessionProvider;

    private Provider<CoreApiHelper> coreApiHelperProvider;

    private Provider<AppEventTracker> appEventTrackerProvider;

    private Provider<QuestHistoryContract.QuestHistoryPresenter> presenterProvider;

    private QuestHistoryComponentImpl(QuestHistoryModule questHistoryModuleParam,
        CommonActivityModule commonActivityModuleParam,
        DriverAppComponent driverAppComponentParam) {

      initialize(questHistoryModuleParam, commonActivityModuleParam, driverAppComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuestHistoryModule questHistoryModuleParam,
        final CommonActivityModule commonActivityModuleParam,
        final DriverAppComponent driverAppComponentParam) {
      // DoubleCheck keeps the first disposable produced, so everything in this component shares
      // one CompositeDisposable.
      this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
      // These three providers are not cached here; each get asks the parent again, so any reuse
      // depends on the parent.
      this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
      this.coreApiHelperProvider = new GetCoreApiHelperProvider(driverAppComponentParam);
      this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
      // Must follow the four assignments above, because create captures their current references
      // and reordering would hand nulls to the factory; DoubleCheck then makes the presenter a
      // single instance for this component.
      this.presenterProvider = DoubleCheck.provider(QuestHistoryModule_QuestHistoryPresenterFactory.create(questHistoryModuleParam, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider));
    }

    @Override
    public QuestHistoryContract.QuestHistoryPresenter getPresenter() {
      return presenterProvider.get();
    }

    private static final class GetSessionProvider implements Provider<Session> {
      private final DriverAppComponent driverAppComponent;

      GetSessionProvider(DriverAppComponent driverAppComponent) {
        this.driverAppComponent = driverAppComponent;
      }

      @Override
      public Session get() {
        // Throws NullPointerException if the parent returns null; the helper and tracker providers
        // below apply the same rule.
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
