/*
 * Supplies the report-submission presenter to Dagger, building
 * SubscriptionReportSubmissionPresenterImpl from the disposable container, session, event tracker
 * and API helper that the surrounding graph must provide.
 */
package com.ixdenix.driver.ui.core.subscription.reportissue.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.subscription.reportissue.SubscriptionReportSubmissionContract
import com.ixdenix.driver.ui.core.subscription.reportissue.presenter.SubscriptionReportSubmissionPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class SubscriptionReportSubmissionModule {

    /**
     * Unscoped, so each request builds a new presenter; the return type is the contract interface,
     * so callers depend only on submitReport and the MVP base.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter {
        return SubscriptionReportSubmissionPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            coreApiHelper
        )
    }
}
