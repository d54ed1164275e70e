/*
 * Dagger module that builds the food history presenter from a composite disposable, the session,
 * the food API helper and an event tracker. The first, second and fourth go to the base presenter,
 * and the API helper is kept for fetching pages.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.history.foodhistory.FoodHistoryContract
import com.ixdenix.driver.ui.core.history.foodhistory.presenter.FoodHistoryPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodHistoryModule {
    /**
     * This is unscoped, so each request for the presenter yields a new instance.
     */
    @Provides
    fun provideFoodHistoryPresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker,
    ): FoodHistoryContract.FoodHistoryPresenter = FoodHistoryPresenterImpl(
        compositeDisposable,
        session,
        foodApiHelper,
        appEventTracker,
    )
}
