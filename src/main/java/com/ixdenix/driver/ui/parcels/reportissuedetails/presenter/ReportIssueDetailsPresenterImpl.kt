/*
 * Sends a driver's parcel issue in two stages. The report first goes to the support desk, and only
 * after the desk accepts it is a parcel report posted through ParcelApiHelper with the view's
 * parcel id. Each outcome ends by hiding the wheel progress and telling the view through a string
 * resource, a toast or the base class's handleError. Every callback reads activeView again and
 * skips view work when no view is attached.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails.presenter

import android.text.TextUtils
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.parcels.reportissuedetails.ParcelReportDetailsContract
import com.ixdenix.driver.ui.parcels.reportissuedetails.models.ParcelReportSuccessModel
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReportIssueDetailsPresenterImpl(compositeDisposable: CompositeDisposable,
                                      session: Session,
                                      private val parcelApiHelper: ParcelApiHelper,
                                      appEventTracker: AppEventTracker) :
    BaseMvpPresenter<ParcelReportDetailsContract.ParcelReportDetailsView>(compositeDisposable, session, appEventTracker),
    ParcelReportDetailsContract.ParcelReportDetailsPresenter {

    /**
     * An ErrorModel with a blank message shows the generic error and logs a screen event. A
     * non-blank message is toasted as it is, and any other throwable goes to handleError.
     */
    private fun showError(e: Throwable) {
        val view = activeView ?: return
        view.hideWheelProgress()
        if (e is ErrorModel) {
            val message = e.errorMessage
            if (TextUtils.isEmpty(message)) {
                view.showMessageRes(
                    R.string
                        .error_something_wrong
                )
                eventTracker.logScreen("parcel_report")
            } else {
                view.showToast(message!!)
            }
        } else {
            handleError(e)
        }
    }


    private fun showSuccess() {
        val view = activeView ?: return
        view.hideWheelProgress()
        view.showMessageRes(R.string.success_report_submitted)
        view.showProgress()
    }


    override fun onSubmitClicked() {
        val view = activeView
        view?.hideCustomDialog()
        // The request body always sets requested to true and ride type to 5.
        val model = ParcelReportSuccessModel()
        model.setRequested(true)
        model.setRideType(5)
        val v = activeView ?: return
        // Nothing is sent without an attached view, because the parcel id is read from it.
        disposables.add(parcelApiHelper.submitParcelReport(v.getParcelId(), model, object : ApiCallBack<CommonResponse> {


            override fun onSuccess(t: CommonResponse) {
                showSuccess()
            }

            override fun onError(t: Throwable) {
                showError(t)

            }

        }))

    }

    /**
     * Entry point of the flow. The support desk must accept the report before onSubmitClicked
     * sends the parcel report, so a desk failure stops the flow with a generic error.
     */
    override fun submitReport(
        ixdenixSupportDesk: IxdenixSupportDesk,
        supportModel: SupportModel
    ) {

        val view = activeView
        view?.hideCustomDialog()
        ixdenixSupportDesk.submitReport(supportModel, object : IxdenixSupportDesk.OnReportSubmitCallback {
            // Calls onSubmitClicked even when no view is attached, but that method then returns
            // before sending anything.
            override fun onSuccess(ticketId: String) {
                val view = activeView
                view?.hideWheelProgress()
                onSubmitClicked()
            }

            override fun onFailure() {
                val view = activeView ?: return
                view.hideWheelProgress()
                view.showMessageRes(R.string.error_something_wrong)
            }

        })

    }


}
