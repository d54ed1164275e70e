/*
 * Creates the quest-details presenter by reading a CompositeDisposable, Session, CoreApiHelper and
 * AppEventTracker from their providers and handing them to the module's providePresenter. Nothing
 * is cached here: each get() re-reads all four providers and calls the module again. One presenter
 * per component results only from the component's DoubleCheck wrapper. The static proxy method
 * accepts the four values directly when no providers are involved.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.quest.questdetails.QuestDetailsContract;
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
public final class QuestDetailsModule_QuestDetailsPresenterFactory implements Factory<QuestDetailsContract.QuestDetailsPresenter> {
    private final Provider<AppEventTracker> appEventTrackerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<CoreApiHelper> coreApiHelperProvider;

    private final QuestDetailsModule module;

    private final Provider<Session> userSessionProvider;

    /**
     * sessionProvider is stored as userSessionProvider. Parameters run disposable, session,
     * helper, tracker; that order must match what callers pass.
     */
    public QuestDetailsModule_QuestDetailsPresenterFactory(QuestDetailsModule module, Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider, Provider<AppEventTracker> appEventTrackerProvider) {
        this.module = module;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.userSessionProvider = sessionProvider;
        this.coreApiHelperProvider = coreApiHelperProvider;
        this.appEventTrackerProvider = appEventTrackerProvider;
    }

    /**
     * Same as the constructor; the component uses this form once during initialization.
     */
    public static QuestDetailsModule_QuestDetailsPresenterFactory create(QuestDetailsModule module, Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider, Provider<CoreApiHelper> coreApiHelperProvider, Provider<AppEventTracker> appEventTrackerProvider) {
        return new QuestDetailsModule_QuestDetailsPresenterFactory(module, compositeDisposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider);
    }

    /**
     * checkNotNullFromProvides turns a null result from providePresenter into a
     * NullPointerException here, so callers never receive null.
     */
    public static QuestDetailsContract.QuestDetailsPresenter proxyProvideQuestDetailsPresenter(QuestDetailsModule module, CompositeDisposable disposable, Session session, CoreApiHelper helper, AppEventTracker tracker) {
        return (QuestDetailsContract.QuestDetailsPresenter)Preconditions.checkNotNullFromProvides(module.providePresenter(disposable, session, helper, tracker));
    }

    @Override
    public QuestDetailsContract.QuestDetailsPresenter get() {
        // Providers are read in order disposable, session, helper, tracker; an adapter that fails
        // stops the call before the module runs.
        return proxyProvideQuestDetailsPresenter(this.module, this.compositeDisposableProvider
                .get(), this.userSessionProvider.get(), this.coreApiHelperProvider.get(), this.appEventTrackerProvider.get());
    }
}
