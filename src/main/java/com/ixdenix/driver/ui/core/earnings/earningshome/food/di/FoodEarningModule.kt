/*
 * Dagger module that builds the food earnings presenter by passing its five injected dependencies
 * straight into FoodEarningPresenterImpl, so callers see only the presenter contract.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.earningshome.food.FoodEarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.food.presenter.FoodEarningPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodEarningModule {

    /**
     * This provider has no scope annotation, so each request for the presenter constructs a new
     * FoodEarningPresenterImpl instead of reusing one.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): FoodEarningContract.FoodEarningPresenter {
        return FoodEarningPresenterImpl(compositeDisposable, session, foodApiHelper, coreApiHelper, appEventTracker)
    }
}
