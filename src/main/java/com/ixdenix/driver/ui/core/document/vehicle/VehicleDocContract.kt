/*
 * Pairs the vehicle document screen's view and presenter: the presenter loads documents or the
 * profile and hands results to the view's display methods.
 */
package com.ixdenix.driver.ui.core.document.vehicle

import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.domain.entity.document.profile.DriverAccountData
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface VehicleDocContract {

    interface VehicleDocView: MvpView {
        fun showDocuments(docList: ArrayList<Document>)

        fun showProfile(driverAccountData: DriverAccountData)

        /**
         * Read by the presenter when it requests documents.
         */
        fun getVehicleId(): Long
    }

    interface VehicleDocPresenter: MvpPresenter<VehicleDocView> {

        fun loadDocuments()

        fun loadProfile()
    }
}
