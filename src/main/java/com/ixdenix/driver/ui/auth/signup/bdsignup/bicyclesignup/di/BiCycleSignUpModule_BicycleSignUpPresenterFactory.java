/*
 * Builds a bicycle sign-up presenter on demand. It pulls a composite disposable, session, auth API
 * helper and event tracker from its providers and hands them to the module's providePresenter
 * method. The factory keeps no instance of its own, so caching the result is left to whoever wraps
 * it; the component in this package wraps it in DoubleCheck.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.di;

import com.ixdenix.driver.data.network.helper.AuthApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.BicycleSignupContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BiCycleSignUpModule_BicycleSignUpPresenterFactory implements Factory<BicycleSignupContract.BicycleSignUpPresenter> {
    private final Provider<AppEventTracker> appEventTrackerProvider;

    private final Provider<AuthApiHelper> authApiHelperProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final BiCycleSignUpModule module;

    private final Provider<Session> sessionProvider;

    /**
     * Stores the module and the four providers without calling them. Nothing is resolved until
     * get() runs, so the providers' own dependencies are not touched here.
     */
    public BiCycleSignUpModule_BicycleSignUpPresenterFactory(BiCycleSignUpModule module,
            Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
            Provider<AuthApiHelper> authApiHelperProvider, Provider<AppEventTracker> appEventTrackerProvider) {
        this.module = module;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.sessionProvider = sessionProvider;
        this.authApiHelperProvider = authApiHelperProvider;
        this.appEventTrackerProvider = appEventTrackerProvider;
    }

    @Override
    public BicycleSignupContract.BicycleSignUpPresenter get() {
        // Each call resolves all four providers afresh, left to right, and calls providePresenter
        // again. Two calls can therefore yield two presenters unless the caller memoizes.
        return proxyProvideBicycleSignUpPresenter(this.module, this.compositeDisposableProvider.get(), this.sessionProvider.get(), this.authApiHelperProvider.get(), this.appEventTrackerProvider.get());
    }

    public static BiCycleSignUpModule_BicycleSignUpPresenterFactory create(BiCycleSignUpModule module, Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider, Provider<AuthApiHelper> authApiHelperProvider, Provider<AppEventTracker> appEventTrackerProvider) {
        return new BiCycleSignUpModule_BicycleSignUpPresenterFactory(module, compositeDisposableProvider, sessionProvider, authApiHelperProvider, appEventTrackerProvider);
    }

    /**
     * Static entry point that forwards to the module. checkNotNullFromProvides throws a
     * NullPointerException if providePresenter returns null, so a null presenter never leaves this
     * factory.
     */
    public static BicycleSignupContract.BicycleSignUpPresenter proxyProvideBicycleSignUpPresenter(BiCycleSignUpModule instance, CompositeDisposable compositeDisposable, Session session, AuthApiHelper authApiHelper, AppEventTracker appEventTracker) {
        return (BicycleSignupContract.BicycleSignUpPresenter)Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, authApiHelper, appEventTracker));
    }
}
