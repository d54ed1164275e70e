/*
 * Dagger module that builds the confirm-booking presenter from four injected dependencies: a
 * disposable container, the session, the food API helper and the event tracker. providePresenter
 * has no scope annotation, so Dagger creates a new ConfirmBookingSlotPresenterImpl each time the
 * presenter is requested.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.ConfirmBookingSlotContract
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.presenter.ConfirmBookingSlotPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ConfirmBookingSlotModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker,
    ): ConfirmBookingSlotContract.ConfirmBookingSlotPresenter =
        ConfirmBookingSlotPresenterImpl(compositeDisposable, session, foodApiHelper, appEventTracker)
}
