/*
 * Declares the MVP pair for the report-details screen: the view supplies the parcel id and shows
 * progress, and the presenter handles the submit tap and sends a support-desk report.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails

import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ParcelReportDetailsContract {

    interface ParcelReportDetailsView : MvpView {

        fun getParcelId(): Long

        fun showProgress()
    }

    interface ParcelReportDetailsPresenter : MvpPresenter<ParcelReportDetailsView> {

        fun onSubmitClicked()

        fun submitReport(ixdenixSupportDesk: IxdenixSupportDesk, supportModel: SupportModel)
    }
}
