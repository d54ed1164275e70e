/*
 * Dagger module that builds the issue-details presenter as RideReportIssueDetailsPresenterImpl.
 * The disposable container, session and event tracker are passed on to the base presenter, while
 * the ride API helper carries the two report calls.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails.di

import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.reportissuedetails.ReportIssueDetailsContract.ReportIssueDetailsPresenter
import com.ixdenix.driver.ui.rides.reportissuedetails.presenter.RideReportIssueDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RideReportIssueDetailModule {
    /**
     * This provider has no scope annotation, so each call to getPresenter on the component
     * constructs a new presenter instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        rideApiHelper: RideApiHelper,
        appEventTracker: AppEventTracker
    ):
            ReportIssueDetailsPresenter = RideReportIssueDetailsPresenterImpl(
        compositeDisposable, session, rideApiHelper, appEventTracker
    )
}
