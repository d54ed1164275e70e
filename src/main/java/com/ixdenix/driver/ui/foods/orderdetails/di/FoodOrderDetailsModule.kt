/*
 * Dagger module that builds the order details presenter from an injected disposable container,
 * session, event tracker and two API helpers.
 */
package com.ixdenix.driver.ui.foods.orderdetails.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.orderdetails.FoodDetailsContract
import com.ixdenix.driver.ui.foods.orderdetails.presenter.FoodDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodOrderDetailsModule {

    /**
     * The provider is unscoped, so each request for the presenter makes a new instance. The
     * constructor takes appEventTracker before foodApiHelper, which differs from the order of this
     * method's parameters.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): FoodDetailsContract.FoodDetailsPresenter =
        FoodDetailsPresenterImpl(
            compositeDisposable,
            session, appEventTracker,
            foodApiHelper,
            coreApiHelper
        )
}
