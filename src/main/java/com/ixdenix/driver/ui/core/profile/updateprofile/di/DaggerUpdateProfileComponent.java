/*
 * Builds the dependency graph for the update-profile screen and hands out its presenter. A caller
 * gets a Builder, passes a DriverAppComponent, and calls build(). The two module objects are
 * created by the builder itself, since it has no setters for them. The component wires three
 * adapters into the presenter factory: they pull Session, AppEventTracker and CoreApiHelper from
 * the app component. It also supplies one cached CompositeDisposable. The presenter is cached too,
 * so every getPresenter() on one component returns the same instance, while separate components
 * get separate presenters.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.ui.core.profile.updateprofile.UpdateProfileContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerUpdateProfileComponent {
    /**
     * Each call returns a new, empty builder, so no state is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CommonActivityModule commonActivityModule;

        private DriverAppComponent driverAppComponent;

        private UpdateProfileModule updateProfileModule;

        /**
         * Throws IllegalStateException from checkBuilderRequirement if setDriverAppComponent was
         * never called; the module defaults above cannot fail.
         */
        public UpdateProfileComponent build() {
            // Module fields start null and have no setters, so the first build() creates them; a
            // second build() on the same builder reuses those same module objects.
            if (this.updateProfileModule == null) {
                this.updateProfileModule = new UpdateProfileModule();
            }
            if (this.commonActivityModule == null) {
                this.commonActivityModule = new CommonActivityModule();
            }
            Preconditions.checkBuilderRequirement(this.driverAppComponent, DriverAppComponent.class);
            return new UpdateProfileComponentImpl(this.updateProfileModule, this.commonActivityModule, this.driverAppComponent);
        }

        /**
         * Rejects null at once with NullPointerException instead of deferring the failure to
         * build(); calling it again replaces the earlier component.
         */
        public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
            this.driverAppComponent = (DriverAppComponent) Preconditions.checkNotNull(driverAppComponent);
            return this;
        }

        private Builder() {}
    }

    /**
     * Adapts an app-component getter into a Provider; get() calls through on every request, so any
     * caching is up to the app component, and a null result raises NullPointerException.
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
     * Same pass-through pattern as above, for the API helper.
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
     * Same pass-through pattern, for the session; a null session fails here rather than inside the
     * presenter.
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
     * All provider fields are assigned in initialize, which the constructor runs, so none is null
     * once construction returns.
     */
    private static final class UpdateProfileComponentImpl implements UpdateProfileComponent {
        private Provider<AppEventTracker> appEventTrackerProvider;

        private Provider<CompositeDisposable> compositeDisposableProvider;

        private Provider<CoreApiHelper> coreApiHelperProvider;

        private Provider<UpdateProfileContract.UpdateProfilePresenter> presenterProvider;

        private Provider<Session> sessionProvider;

        private final UpdateProfileComponentImpl self = this;

        /**
         * Order matters: every dependency provider must be assigned before the presenter factory
         * is created, because create() stores the references it receives, and a field still null
         * here would be stored as null.
         */
        private void initialize(UpdateProfileModule updateProfileModule, CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponent) {
            // DoubleCheck keeps the first CompositeDisposable it builds, so everything in this
            // component that uses this provider shares one instance.
            this.compositeDisposableProvider = DoubleCheck.provider((Provider) CommonActivityModule_CompositeDisposableFactory.create(commonActivityModule));
            this.sessionProvider = new DaggerUpdateProfileComponent.GetSessionProvider(driverAppComponent);
            this.appEventTrackerProvider = new DaggerUpdateProfileComponent.GetAppEventTrackerProvider(driverAppComponent);
            // Held in a local so the same adapter instance goes both to the field and to the
            // presenter factory.
            DaggerUpdateProfileComponent.GetCoreApiHelperProvider getCoreApiHelperProvider = new DaggerUpdateProfileComponent.GetCoreApiHelperProvider(driverAppComponent);
            this.coreApiHelperProvider = getCoreApiHelperProvider;
            // The raw casts let these providers pass into the factory's javax.inject.Provider
            // parameters; an unchecked argument is not type-checked, so the order must match
            // create(): disposable, session, tracker, helper. DoubleCheck means the factory runs
            // only on the first getPresenter().
            this.presenterProvider = DoubleCheck.provider((Provider) UpdateProfileModule_UpdateProfilePresenterFactory.create(updateProfileModule, this.compositeDisposableProvider, this.sessionProvider, this.appEventTrackerProvider, (Provider)getCoreApiHelperProvider));
        }

        @Override
        public UpdateProfileContract.UpdateProfilePresenter getPresenter() {
            // The first call builds the presenter through the factory chain; later calls return
            // the cached instance.
            return (UpdateProfileContract.UpdateProfilePresenter)this.presenterProvider.get();
        }

        private UpdateProfileComponentImpl(UpdateProfileModule updateProfileModule, CommonActivityModule commonActivityModule, DriverAppComponent driverAppComponent) {
            initialize(updateProfileModule, commonActivityModule, driverAppComponent);
        }
    }
}
