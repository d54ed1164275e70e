/*
 * Dagger module that builds the slot-booking presenter from the session, the two network helpers,
 * the event tracker and a disposable container, all supplied by the graph.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.BookNewSlotContract
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.presenter.BookNewSlotPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class BookNewSlotModule {

    /**
     * Not scoped, so Dagger runs this method for every request of the presenter.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): BookNewSlotContract.BookNewSlotPresenter {
        // Arguments follow the constructor's order, with the event tracker ahead of the two API
        // helpers.
        return BookNewSlotPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker, foodApiHelper, coreApiHelper
        )
    }
}
