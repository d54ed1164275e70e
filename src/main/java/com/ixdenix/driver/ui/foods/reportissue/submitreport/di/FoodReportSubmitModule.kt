/*
 * Dagger module that builds the report-submit presenter from a disposable container, the session,
 * the food API helper and the event tracker.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.reportissue.submitreport.FoodReportIssueSubmitContract
import com.ixdenix.driver.ui.foods.reportissue.submitreport.presenter.FoodReportIssueSupmitPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodReportSubmitModule {

    /**
     * With PerActivity scope, repeated requests within one component get the same presenter
     * instance, so its disposables and attached view are shared.
     */
    @PerActivity
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker
    ): FoodReportIssueSubmitContract.Presenter {
        return FoodReportIssueSupmitPresenterImpl(compositeDisposable, session, foodApiHelper, appEventTracker)
    }
}
