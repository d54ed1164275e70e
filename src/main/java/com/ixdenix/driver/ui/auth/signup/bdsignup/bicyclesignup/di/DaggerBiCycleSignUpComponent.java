/*
 * Assembles the bicycle sign-up object graph. A Builder collects the app-wide DriverAppComponent,
 * build() fills in default modules and creates the private implementation, and that implementation
 * wires its providers once in initialize. Session, auth API helper and event tracker are read
 * through thin adapters that call the app component on every request. The composite disposable and
 * the presenter are each held behind DoubleCheck, so one component instance hands out a single
 * copy of each. getPresenter is the accessor the implementation offers.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.di;

import com.ixdenix.driver.common.di.component.DriverAppComponent;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.BicycleSignupContract;
import com.ixdenix.driver.ui.base.di.CommonActivityModule;
import com.ixdenix.driver.ui.base.di.CommonActivityModule_CompositeDisposableFactory;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
public final class DaggerBiCycleSignUpComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BiCycleSignUpModule biCycleSignUpModule;

        private CommonActivityModule commonActivityModule;

        private DriverAppComponent driverAppComponent;

        /**
         * Rejects null at once through checkNotNull, which throws NullPointerException, so a null
         * app component fails here rather than inside the graph.
         */
        public Builder setDriverAppComponent(DriverAppComponent driverAppComponent) {
            this.driverAppComponent = (DriverAppComponent)Preconditions.checkNotNull(driverAppComponent);
            return this;
        }

        /**
         * Creates a fresh BiCycleSignUpModule and CommonActivityModule when unset, which happens
         * on every call since this builder has no setters for them. checkBuilderRequirement then
         * throws IllegalStateException if setDriverAppComponent was never called.
         */
        public BiCycleSignUpComponent build() {
            if (this.biCycleSignUpModule == null)
                this.biCycleSignUpModule = new BiCycleSignUpModule();
            if (this.commonActivityModule == null)
                this.commonActivityModule = new CommonActivityModule();
            Preconditions.checkBuilderRequirement(this.driverAppComponent, DriverAppComponent.class);
            return new BiCycleSignUpComponentImpl(this.biCycleSignUpModule, this.commonActivityModule, this.driverAppComponent);
        }

        private Builder() {}
    }

    private static final class BiCycleSignUpComponentImpl implements BiCycleSignUpComponent {
        private Provider<CompositeDisposable> compositeDisposableProvider;

        private Provider<AppEventTracker> appEventTrackerProvider;

        private Provider<AuthApiHelper> authApiHelperProvider;

        private Provider<BicycleSignupContract.BicycleSignUpPresenter> bicycleSignUpPresenterProvider;

        private Provider<Session> sessionProvider;

        private final BiCycleSignUpComponentImpl biCycleSignUpComponentImpl;

        /**
         * Order matters: the four dependency providers are assigned before the presenter factory
         * is created, because create captures those field values at that moment and a still-null
         * field would make the presenter's get() throw. DoubleCheck caches the first result, so
         * the presenter and its disposable are built lazily on the first getPresenter call and
         * reused after.
         */
        private void initialize(BiCycleSignUpModule biCycleSignUpModuleParam, CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
            this.compositeDisposableProvider = DoubleCheck.provider(CommonActivityModule_CompositeDisposableFactory.create(commonActivityModuleParam));
            this.sessionProvider = new GetSessionProvider(driverAppComponentParam);
            this.authApiHelperProvider = new GetAuthApiHelperProvider(driverAppComponentParam);
            this.appEventTrackerProvider = new GetAppEventTrackerProvider(driverAppComponentParam);
            this.bicycleSignUpPresenterProvider = DoubleCheck.provider(BiCycleSignUpModule_BicycleSignUpPresenterFactory.create(biCycleSignUpModuleParam, this.compositeDisposableProvider, this.sessionProvider, this.authApiHelperProvider, this.appEventTrackerProvider));
        }

        /**
         * Returns the same presenter object on every call for this component instance, since its
         * provider is wrapped in DoubleCheck.
         */
        @Override
        public BicycleSignupContract.BicycleSignUpPresenter getPresenter() {
            return this.bicycleSignUpPresenterProvider.get();
        }

        private BiCycleSignUpComponentImpl(BiCycleSignUpModule biCycleSignUpModuleParam, CommonActivityModule commonActivityModuleParam, DriverAppComponent driverAppComponentParam) {
            this.biCycleSignUpComponentImpl = this;
            initialize(biCycleSignUpModuleParam, commonActivityModuleParam, driverAppComponentParam);
        }

        /**
         * Adapter that asks the app component for its event tracker on each get(), without
         * caching. checkNotNullFromComponent throws NullPointerException if the app component
         * returns null.
         */
        private static final class GetAppEventTrackerProvider implements Provider<AppEventTracker> {
            private final DriverAppComponent driverAppComponent;

            GetAppEventTrackerProvider(DriverAppComponent driverAppComponent) {
                this.driverAppComponent = driverAppComponent;
            }

            @Override
            public AppEventTracker get() {
                return (AppEventTracker)Preconditions.checkNotNullFromComponent(this.driverAppComponent.appEventTracker());
            }
        }

        /**
         * Same uncached forwarding pattern, here for the auth API helper.
         */
        private static final class GetAuthApiHelperProvider implements Provider<AuthApiHelper> {
            private final DriverAppComponent driverAppComponent;

            GetAuthApiHelperProvider(DriverAppComponent driverAppComponent) {
                this.driverAppComponent = driverAppComponent;
            }

            @Override
            public AuthApiHelper get() {
                return (AuthApiHelper)Preconditions.checkNotNullFromComponent(this.driverAppComponent.authApiHelper());
            }
        }

        private static final class GetSessionProvider implements Provider<Session> {
            private final DriverAppComponent driverAppComponent;

            GetSessionProvider(DriverAppComponent driverAppComponent) {
                this.driverAppComponent = driverAppComponent;
            }

            @Override
            public Session get() {
                return (Session)Preconditions.checkNotNullFromComponent(this.driverAppComponent.session());
            }
        }
    }
}
