/*
 * Supplies the quest restaurant list presenter to Dagger. The presenter is built from a disposable
 * container, the session, the core API helper and the event tracker, all taken from the graph. The
 * method carries no scope annotation, so each request for the presenter builds a new instance.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.quest.restaurantlist.QuestRestaurantListContract
import com.ixdenix.driver.ui.core.quest.restaurantlist.presenter.QuestRestaurantListPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class QuestRestaurantListModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable, session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): QuestRestaurantListContract.QuestRestaurantListPresenter {
        return QuestRestaurantListPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
    }

}
