/*
 * Dagger module that builds the place-order presenter from an injected disposable container,
 * session, food API helper and event tracker.
 */
package com.ixdenix.driver.ui.foods.orderplace.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.orderplace.FoodPlaceOrderContract
import com.ixdenix.driver.ui.foods.orderplace.presenter.FoodPlaceOrderPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodPlaceModule {

    /**
     * The provider is unscoped, so each call creates a new presenter with its own
     * requestInProgress flag, set to false.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker
    ): FoodPlaceOrderContract.FoodPlaceOrderPresenter =
        FoodPlaceOrderPresenterImpl(compositeDisposable, session, foodApiHelper, appEventTracker)
}
