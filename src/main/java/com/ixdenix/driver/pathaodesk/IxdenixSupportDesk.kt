/*
 * Contract for submitting a support report, with a callback told of success with a message or of
 * failure.
 */
package com.ixdenix.driver.pathaodesk

interface IxdenixSupportDesk {
    fun submitReport(supportModel: SupportModel?, callback: OnReportSubmitCallback?)

    interface OnReportSubmitCallback {
        fun onSuccess(message: String)
        fun onFailure()
    }
}
