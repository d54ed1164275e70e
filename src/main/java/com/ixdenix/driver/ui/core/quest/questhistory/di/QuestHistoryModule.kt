/*
 * Dagger module that builds the quest history presenter from a disposable container, the session,
 * the core API helper and the event tracker, all supplied by the graph.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.quest.questhistory.QuestHistoryContract
import com.ixdenix.driver.ui.core.quest.questhistory.presenter.QuestHistoryPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class QuestHistoryModule {
    /**
     * This method has no scope annotation, so each request for the presenter builds a new
     * instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): QuestHistoryContract.QuestHistoryPresenter {
        return QuestHistoryPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
    }
}
