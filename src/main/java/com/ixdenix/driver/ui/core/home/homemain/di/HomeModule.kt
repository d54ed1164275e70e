/*
 * Dagger bindings that build the home screen presenter and the food slotting provider from
 * injected helpers, session, tracker and CompositeDisposable. Neither method carries a scope
 * annotation, so Dagger runs the method again on each request for its type.
 */
package com.ixdenix.driver.ui.core.home.homemain.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.home.homemain.HomeMainContract
import com.ixdenix.driver.ui.core.home.homemain.presenter.HomeMainPresenterImpl
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModelProvider
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class HomeModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        authApiHelper: AuthApiHelper,
        appEventTracker: AppEventTracker,
        rideApiHelper: RideApiHelper
    ): HomeMainContract.HomeMainPresenter {
        // Arguments follow HomeMainPresenterImpl's constructor order, where rideApiHelper comes
        // before appEventTracker, not the order of this method's parameters.
        return HomeMainPresenterImpl(compositeDisposable, session, coreApiHelper, authApiHelper,rideApiHelper, appEventTracker)
    }

    @Provides
    fun provideFoodSlottingProvider(
        compositeDisposable: CompositeDisposable,
        foodApiHelper: FoodApiHelper,
        session: Session,
    ) : FoodSlottingViewModelProvider {
        return FoodSlottingViewModelProvider(foodApiHelper,compositeDisposable,session)
    }
}
