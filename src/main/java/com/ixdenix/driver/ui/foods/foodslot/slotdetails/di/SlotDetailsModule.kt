/*
 * Dagger module that builds the slot details presenter from an injected session, both network
 * helpers, the event tracker and a disposable container. It returns the presenter as the contract
 * interface, so callers depend only on SlotDetailsPresenter.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.SlotDetailsContract
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.presenter.SlotDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import dagger.Module
import dagger.Provides

@Module
class SlotDetailsModule {
    /**
     * The method has no scope annotation, so each request for the presenter constructs a new
     * SlotDetailsPresenterImpl.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): SlotDetailsContract.SlotDetailsPresenter {
        return SlotDetailsPresenterImpl(
            compositeDisposable,
            session,
            foodApiHelper,
            coreApiHelper,
            appEventTracker
        )
    }
}
