/*
 * Dagger module that builds the submit presenter from a disposable container, the session, the
 * food API helper and an event tracker, all supplied by the graph.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue.di

import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.foods.foodslot.reportissue.FoodSlotReportIssueContract
import com.ixdenix.driver.ui.foods.foodslot.reportissue.presenter.FoodSlotReportIssueSubmitPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class FoodSlotReportIssueSubmitModule {
    /**
     * Without a scope annotation this binding is unscoped, so each call of getPresenter builds a
     * new presenter instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        foodApiHelper: FoodApiHelper,
        appEventTracker: AppEventTracker
    ): FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter {
        return FoodSlotReportIssueSubmitPresenterImpl(
            compositeDisposable, session, foodApiHelper, appEventTracker
        )
    }
}
