/*
 * This Dagger module builds the slot history presenter from the disposable container, session,
 * food API helper and event tracker that the graph supplies.
 */
package com.ixdenix.driver.ui.foods.foodslot.slothistory.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.foodslot.slothistory.SlotHistoryContract
import com.ixdenix.driver.ui.foods.foodslot.slothistory.presenter.SlotHistoryPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SlotHistoryModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker
    ): SlotHistoryContract.SlotHistoryPresenter {
        // The presenter's constructor takes the tracker before the API helper, so the arguments
        // are reordered here. The method has no scope annotation, so each request gets a new
        // presenter.
        return SlotHistoryPresenterImpl(compositeDisposable, session, appEventTracker, foodApiHelper)
    }
}
