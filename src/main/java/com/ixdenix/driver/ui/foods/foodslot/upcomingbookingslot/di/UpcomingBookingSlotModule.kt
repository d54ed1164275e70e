/*
 * Supplies the presenter binding. Dagger passes in the disposable container, session, API helper
 * and event tracker, and the method builds a presenter implementation from them.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.UpcomingBookingSlotContract
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.presenter.UpcomingBookingSlotPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class UpcomingBookingSlotModule {

    /**
     * The constructor takes the tracker before the API helper, so the arguments are reordered
     * here. The method has no scope annotation, so each request builds a new presenter.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        eventTracker: AppEventTracker
    ):UpcomingBookingSlotContract.UpcomingBookingSlotPresenter=
        UpcomingBookingSlotPresenterImpl(compositeDisposable, session,eventTracker, foodApiHelper)

}
