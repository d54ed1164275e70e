/*
 * Builds the dependency graph for the quest-details screen and hands out its presenter. A caller
 * must pass a DriverAppComponent to the Builder before build(), while both modules are created by
 * the builder. Three adapters fetch Session, CoreApiHelper and AppEventTracker from the app
 * component on request, and one cached CompositeDisposable is shared within the component. The
 * presenter provider is cached, so repeated getPresenter() calls on one component return one
 * presenter, and each new component starts a fresh one.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.quest.questdetails.QuestDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerQuestDetailsComponent {
    /**
     * Returns a new builder each time; builders share no fields.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CommonActivityModule commonActivityModule;

        private DriverAppComponent driverAppComponent;

        private QuestDetailsModule questDetailsModule;

        /**
         * Throws IllegalStateException if setDriverAppComponent was not called first; the module
         * defaults cannot fail.
         */
        public QuestDetailsComponent build() {
            // With no setters for the modules, the first build() creates them and later build()
            // calls on the same builder reuse them.
            if (this.questDetailsModule == null) {
                this.questDetailsModule = new QuestDetailsModule();
            }
            if (this.commonActivityModule == null) {
                this.commonActivityModule = new CommonActivityModule();
            }
            Preconditions.checkBuilderRequirement(this.driverAppComponent, DriverAppComponent.class);
            return new QuestDetailsComponentImpl(this.questDetailsModule, this.commonActivityModule, this.driverAppComponent);
        }

        /**
         * A null argument throws NullPointerException here, before build(); a second call
         * overwrites the first component.
         */
        public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
            this.driverAppComponent = (DriverAppComponent) Preconditions.checkNotNull(driverAppComponent);
            return this;
        }

        private Builder() {}
    }

    /**
     * Wraps an app-component getter as a Provider; each get() calls the getter again, and a null
     * result throws NullPointerException.
     */
    private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
        private final DriverAppComponent component;

        GetAppEventTrackerProvider(DriverAppComponent component) {
            this.component = component;
        }

        @Override
        public AppEventTracker get() {
            return Preconditions.checkNotNullFromComponent(this.component.getAppEventTracker());
        }
    }

    /**
     * Same pass-through adapter, for the API helper.
     */
    private static final class GetCoreApiHelperProvider implements Provider<CoreApiHelper> {
        private final DriverAppComponent component;

        GetCoreApiHelperProvider(DriverAppComponent component) {
            this.component = component;
        }

        @Override
        public CoreApiHelper get() {
            return Preconditions.checkNotNullFromComponent(this.component.getCoreApiHelper());
        }
    }

    /**
     * Same pass-through adapter, for the session.
     */
    private static final class GetSessionProvider implements Provider<Session> {
        private final DriverAppComponent component;

        GetSessionProvider(DriverAppComponent component) {
            this.component = component;
        }

        @Override
        public Session get() {
            return Preconditions.checkNotNullFromComponent(this.component.getSession());
        }
    }

    /**
     * Every provider field is set by initialize during construction, so getPresenter() never sees
     * a null field.
     */
    private static final class QuestDetailsComponentImpl implements QuestDetailsComponent {
        private Provider<AppEventTracker> appEventTrackerProvider;

        private Provider<CompositeDisposable> compositeDisposableProvider;

        private Provider<CoreApiHelper> coreApiHelperProvider;

        private Provider<QuestDetailsContract.QuestDetailsPresenter> presenterProvider;

        private Provider<Session> sessionProvider;

        private final QuestDetailsComponentImpl self = this;

        /**
         * The dependency providers must be set before the presenter factory is created, since
         * create() captures the provider references passed at that moment.
         */
        private void initialize(QuestDetailsModule questDetailsModule, CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponent) {
            // DoubleCheck returns the same CompositeDisposable on every get() within this
            // component.
            this.compositeDisposableProvider = DoubleCheck.provider((Provider) CommonActivityModule_CompositeDisposableFactory.create(commonActivityModule));
            this.sessionProvider = new DaggerQuestDetailsComponent.GetSessionProvider(driverAppComponent);
            this.coreApiHelperProvider = new DaggerQuestDetailsComponent.GetCoreApiHelperProvider(driverAppComponent);
            // The local lets one adapter instance serve both the field and the factory call.
            DaggerQuestDetailsComponent.GetAppEventTrackerProvider getAppEventTrackerProvider = new DaggerQuestDetailsComponent.GetAppEventTrackerProvider(driverAppComponent);
            this.appEventTrackerProvider = getAppEventTrackerProvider;
            // Here the factory order is disposable, session, helper, tracker, unlike the
            // update-profile graph. The raw casts skip compile-time checking of that argument, so
            // the order must follow create(). DoubleCheck makes the factory run once, on the first
            // getPresenter().
            this.presenterProvider = DoubleCheck.provider((Provider) QuestDetailsModule_QuestDetailsPresenterFactory.create(questDetailsModule, this.compositeDisposableProvider, this.sessionProvider, this.coreApiHelperProvider, (Provider)getAppEventTrackerProvider));
        }

        @Override
        public QuestDetailsContract.QuestDetailsPresenter getPresenter() {
            // Builds the presenter on first use and returns that same object afterwards.
            return (QuestDetailsContract.QuestDetailsPresenter)this.presenterProvider.get();
        }

        private QuestDetailsComponentImpl(QuestDetailsModule questDetailsModule, CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponent) {
            initialize(questDetailsModule, commonActivityModule, driverAppComponent);
        }
    }
}
