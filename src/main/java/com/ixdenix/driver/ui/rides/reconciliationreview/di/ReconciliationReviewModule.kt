/*
 * Dagger module that builds the reconciliation review presenter from a disposable container, the
 * session, an event tracker and the ride and core API helpers.
 */
package com.ixdenix.driver.ui.rides.reconciliationreview.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.reconciliationreview.ReconciliationReviewContract.ReconciliationReviewPresenter
import com.ixdenix.driver.ui.rides.reconciliationreview.presenter.ReconciliationReviewPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ReconciliationReviewModule() {

    /**
     * The provider has no scope annotation, so each request for the presenter constructs a new
     * ReconciliationReviewPresenterImpl. The first three arguments go to BaseMvpPresenter, and the
     * two helpers serve the two submission paths.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        rideApiHelper: RideApiHelper,
        coreApiHelper: CoreApiHelper
    ): ReconciliationReviewPresenter {
        return ReconciliationReviewPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            rideApiHelper,
            coreApiHelper
        )
    }
}
