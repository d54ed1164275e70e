/*
 * Supplies the rating presenter to Dagger by passing the disposable container, session, both API
 * helpers and the event tracker into FoodRatingPresenterImpl.
 */
package com.ixdenix.driver.ui.foods.rating.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract.FoodRatingPresenter
import com.ixdenix.driver.ui.foods.rating.presenter.FoodRatingPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodRatingModule {
    /**
     * This binding is unscoped, so every request for the presenter builds a new
     * FoodRatingPresenterImpl, and each parameter is resolved from the dependency component.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session,
                           foodApiHelper: FoodApiHelper, appEventTracker: AppEventTracker,
                           coreApiHelper: CoreApiHelper): FoodRatingPresenter {
        return FoodRatingPresenterImpl(
            compositeDisposable,
            session,
            foodApiHelper,
            appEventTracker,
            coreApiHelper
        )
    }

}
