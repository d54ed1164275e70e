/*
 * Defines the MVP contract for the cancellation-reason sheet. The presenter fetches reasons for a
 * ride type, platform and locale. The view then receives either the reasons or an error.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal

import com.ixdenix.driver.domain.entity.cancellation.CancellationReasons
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface CancellationReasonContract {

    interface CancellationReasonView : MvpView {
        fun showReasons(cancellationReasons: CancellationReasons)

        fun showError()
    }

    interface CancellationReasonPresenter: MvpPresenter<CancellationReasonView> {
        fun loadReasons(rideType: Int, platform: String, locale: String)
    }
}
