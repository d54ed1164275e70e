/*
 * Defines the view-presenter pair for the cancellation-reason picker: the presenter loads reasons
 * for a locale, and the view either shows them or reports a load error.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal

import com.ixdenix.driver.domain.entity.cancellation.CancellationReasons
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ParcelCancellationContract {
    interface ParcelCancellationView : MvpView {
        fun showCancellationReasons(cancellationReasons: CancellationReasons)

        fun showLoadError()
    }

    interface ParcelCancellationPresenter : MvpPresenter<ParcelCancellationView> {
        fun loadCancellationReasons(locale: String)
    }
}
