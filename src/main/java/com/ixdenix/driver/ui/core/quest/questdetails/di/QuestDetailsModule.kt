/*
 * Dagger module that builds the quest details presenter from graph-supplied disposables, session,
 * core API helper and event tracker.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.quest.questdetails.QuestDetailsContract
import com.ixdenix.driver.ui.core.quest.questdetails.presenter.QuestDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class QuestDetailsModule {
    /**
     * Unscoped, so Dagger builds a new QuestDetailsPresenterImpl on every request instead of
     * reusing one.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session,
                         coreApiHelper: CoreApiHelper,
                         appEventTracker: AppEventTracker
    ): QuestDetailsContract.QuestDetailsPresenter {
        return QuestDetailsPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
    }
}
