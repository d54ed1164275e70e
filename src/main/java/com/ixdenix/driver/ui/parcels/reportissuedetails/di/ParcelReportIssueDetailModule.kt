/*
 * Dagger module that builds the report-details presenter as a ReportIssueDetailsPresenterImpl from
 * a composite disposable, session, parcel API helper and event tracker, and exposes it only as the
 * contract interface.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails.di

import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.parcels.reportissuedetails.ParcelReportDetailsContract
import com.ixdenix.driver.ui.parcels.reportissuedetails.presenter.ReportIssueDetailsPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ParcelReportIssueDetailModule {

    /**
     * Unscoped, so Dagger runs this each time the presenter is requested instead of caching one
     * instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        parcelApiHelper: ParcelApiHelper,
        eventTracker: AppEventTracker,
    ): ParcelReportDetailsContract.ParcelReportDetailsPresenter {
        return ReportIssueDetailsPresenterImpl(
            compositeDisposable, session,parcelApiHelper, eventTracker
        )
    }


}
