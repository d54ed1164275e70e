/*
 * Supplies the update-cart presenter to FoodUpdateCartComponent, building
 * FoodUpdateCartPresenterImpl from the disposable container, session, food API helper and event
 * tracker the component resolves.
 */
package com.ixdenix.driver.ui.foods.updatecart.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.updatecart.FoodUpdateCartContract
import com.ixdenix.driver.ui.foods.updatecart.presenter.FoodUpdateCartPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodUpdateCartModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker
    ): FoodUpdateCartContract.FoodOrderIssuePresenter {
        // The method has no scope annotation, so Dagger builds a new presenter on every request
        // for one.
        return FoodUpdateCartPresenterImpl(compositeDisposable, session, foodApiHelper, appEventTracker)
    }
}
