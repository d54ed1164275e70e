/*
 * Dagger module that binds the food home presenter contract to FoodHomePresenterImpl. It builds
 * the presenter from a disposable container, the session, two API helpers and an event tracker,
 * all supplied by the graph.
 */
package com.ixdenix.driver.ui.foods.foodhome.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.foodhome.FoodControllerContract
import com.ixdenix.driver.ui.foods.foodhome.presenter.FoodHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodHomeModule {

    /**
     * This provider has no scope annotation, so each request builds a new presenter. The arguments
     * are passed positionally and must match the FoodHomePresenterImpl constructor order.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): FoodControllerContract.FoodHomePresenter {
        return FoodHomePresenterImpl(compositeDisposable, session, foodApiHelper, appEventTracker, coreApiHelper)
    }
}
