/*
 * Defines the view and presenter pair for the help home screen. The presenter loads FAQs or the
 * last ride, or submits a ride report, and calls back into the view with each result.
 */
package com.ixdenix.driver.ui.core.support.helphome

import com.ixdenix.driver.domain.entity.oldentity.faq.Faq
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity

interface HelpHomeContract {

    interface HelpHomeView : MvpView {
        /**
         * The presenter reads this when submitting a report, and a null value is sent as an empty
         * ride id.
         */
        val rideId: String?
        fun showRetryView()
        fun showReportSubmitted()
        fun showFaqs(faqs: List<Faq>)
        fun showLastRide(rideHistoryEntity: RideHistoryEntity)
        fun showNoRides()
    }

    interface HelpHomePresenter : MvpPresenter<HelpHomeView> {
        fun submitRideReport()
        fun loadFaqs()
        fun loadLastRide()
    }
}
