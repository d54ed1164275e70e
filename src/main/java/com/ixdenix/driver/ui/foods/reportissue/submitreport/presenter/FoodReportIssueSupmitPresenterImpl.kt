/*
 * Sends an order issue report to the food API and passes the outcome to the attached view.
 * submitReport builds a JSON body, starts the request through FoodApiHelper and keeps the returned
 * disposable in the base presenter's container. Both callbacks stop the progress wheel and call
 * onSubmitComplete. They then show either a success message or an error.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.error.fooderror.FoodErrorInfo
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.reportissue.submitreport.FoodReportIssueSubmitContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class FoodReportIssueSupmitPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val foodApiHelper: FoodApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<FoodReportIssueSubmitContract.View>(compositeDisposable, session, appEventTracker),
    FoodReportIssueSubmitContract.Presenter {

    override fun submitReport(orderID: String, reason: String) {
        activeView?.hideCustomDialog()

        // A JSONException only prints its trace; the request is still sent with whatever fields
        // were put before it.
        val body = JSONObject()
        try {
            body.put("reason", reason)
            body.put("requested", true)
            body.put("device_model", CommonTasks.getDeviceName())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Kept in disposables so the request's lifetime is tied to the presenter's container.
        disposables.add(
            foodApiHelper.submitReportIssue(
                body,
                orderID,
                object : ApiCallBack<ResponseBody> {
                    override fun onSuccess(response: ResponseBody) {
                        // The view can be detached by the time the response arrives; when there is
                        // no view, the result is dropped.
                        val view = activeView
                        if (view != null) {
                            view.hideWheelProgress()
                            view.onSubmitComplete()
                            view.showMessageRes(R.string.report_issue_submitted)
                        }
                    }

                    override fun onError(t: Throwable) {
                        val view = activeView
                        if (view != null) {
                            view.hideWheelProgress()
                            // onSubmitComplete also runs on errors, so the view is told the submit
                            // ended either way.
                            view.onSubmitComplete()
                            // For example, a FoodErrorInfo with errorCode "422" shows its
                            // errorMessage as a toast and returns before handleError. Any other
                            // code or error type goes to handleError.
                            if (t is FoodErrorInfo) {
                                // 403 and 422 carry a message meant for the user
                                if (t.errorCode
                                        .contentEquals("403") ||
                                    t.errorCode
                                        .contentEquals("422")
                                ) {
                                    view.showToast(t.errorMessage)
                                    return
                                }
                            }

                            handleError(t)
                        }
                    }
                }
            )
        )
    }
}
