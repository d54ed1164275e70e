/*
 * Tells Dagger how to build the delivery slot presenter: the four dependencies arrive as injected
 * parameters and are passed to FoodSlotHomePresenterImpl, which is returned as the contract
 * interface.
 */
package com.ixdenix.driver.ui.foods.foodslot.foodslothome.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.DeliverySlotContract
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.presenter.FoodSlotHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodSlotHomeModule {
    /**
     * With no scope annotation, each request for the presenter creates a new instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker
    ): DeliverySlotContract.DeliverySlotPresenter {
        // The argument order differs from this method's parameter list: the tracker comes before
        // the API helper.
        return FoodSlotHomePresenterImpl(compositeDisposable, session, appEventTracker, foodApiHelper)
    }
}
