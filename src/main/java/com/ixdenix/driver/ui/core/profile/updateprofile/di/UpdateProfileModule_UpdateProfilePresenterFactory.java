/*
 * Creates the update-profile presenter by reading a CompositeDisposable, Session, AppEventTracker
 * and CoreApiHelper from their providers and passing them to the module's providePresenter. It
 * keeps no cache: each get() asks every provider again and calls the module again. A single
 * instance per component therefore comes only from the DoubleCheck wrapper the component puts
 * around this factory. The static proxy method takes the four values directly instead of
 * providers.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.updateprofile.UpdateProfileContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateProfileModule_UpdateProfilePresenterFactory implements Factory<UpdateProfileContract.UpdateProfilePresenter> {
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<CoreApiHelper> coreApiHelperProvider;

    private final UpdateProfileModule module;

    private final Provider<AppEventTracker> trackerProvider;

    private final Provider<Session> userSessionProvider;

    /**
     * The parameter sessionProvider is stored as userSessionProvider. Arguments run disposable,
     * session, tracker, helper, which differs from the quest-details factory's order.
     */
    public UpdateProfileModule_UpdateProfilePresenterFactory(UpdateProfileModule module, Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider, Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> coreApiHelperProvider) {
        this.module = module;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userSessionProvider = sessionProvider;
        this.trackerProvider = trackerProvider;
        this.coreApiHelperProvider = coreApiHelperProvider;
    }

    /**
     * Equivalent to the constructor; the component calls this form once while initializing.
     */
    public static UpdateProfileModule_UpdateProfilePresenterFactory create(UpdateProfileModule module, Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider, Provider<AppEventTracker> trackerProvider, Provider<CoreApiHelper> coreApiHelperProvider) {
        return new UpdateProfileModule_UpdateProfilePresenterFactory(module, compositeDisposableProvider, sessionProvider, trackerProvider, coreApiHelperProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if providePresenter returns null, so a
     * null presenter never reaches the component.
     */
    public static UpdateProfileContract.UpdateProfilePresenter proxyProvideUpdateProfilePresenter(UpdateProfileModule module, CompositeDisposable disposable, Session session, AppEventTracker tracker, CoreApiHelper helper) {
        return (UpdateProfileContract.UpdateProfilePresenter)Preconditions.checkNotNullFromProvides(module.providePresenter(disposable, session, tracker, helper));
    }

    @Override
    public UpdateProfileContract.UpdateProfilePresenter get() {
        // Providers are read in order disposable, session, tracker, helper, so a failing
        // app-component adapter stops the call before the module is reached.
        return proxyProvideUpdateProfilePresenter(this.module, this.compositeDisposableProvider
                .get(), this.userSessionProvider.get(), this.trackerProvider.get(), this.coreApiHelperProvider.get());
    }
}
