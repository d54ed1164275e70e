/*
 * Loads report-issue options from a JSON asset under "reportissue/", either lazily as an
 * Observable or synchronously, and builds the ReportIssueInfo for a booking. Both loaders expect a
 * JSON object whose "issues" value Gson parses as a list of ReportIssuesModel.
 */
package com.ixdenix.driver.utility

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssueInfo
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import org.json.JSONException
import org.json.JSONObject

object ReportIssueUtils {
	fun generateReportIssueList(context: Context, fileName: String): Observable<ArrayList<ReportIssuesModel>> {
		return object : Observable<ArrayList<ReportIssuesModel>>() {

			/**
			 * Runs on every subscription, so each subscriber reads the asset again. An empty file
			 * emits an empty list. A missing "issues" key, a read failure or a Gson parse failure
			 * all reach onError.
			 */
			override fun subscribeActual(observer: Observer<in ArrayList<ReportIssuesModel>>) {
				try {
					val value: String = FileUtils.readAssetText(context, "reportissue/" + fileName)
					val reportIssuesModelList = ArrayList<ReportIssuesModel>()
					if (TextUtils.isEmpty(value)) {
						observer.onNext(reportIssuesModelList)
					} else {
						try {
							val issuesObject = JSONObject(value)
							val json = issuesObject.getString("issues")
							val type = object : TypeToken<List<ReportIssuesModel>>() {}.type
							observer.onNext(CommonTasks.getAppComponent().gson().fromJson(json, type))
						} catch (e: JSONException) {
							observer.onError(e)
						}
					}
				} catch (exception: Exception) {
					observer.onError(exception)
				}
			}
		}
	}
	/**
	 * Synchronous variant. A null context throws. An empty file or malformed JSON yields an empty
	 * list. A Gson parse error is not a JSONException, so it propagates to the caller.
	 */
	fun getReportIssueList(context: Context?, fileName: String): ArrayList<ReportIssuesModel> {
		val value: String = FileUtils.readAssetText(context!!, "reportissue/" + fileName)
		var reportIssuesModelList = ArrayList<ReportIssuesModel>()
		if (!TextUtils.isEmpty(value)) {
			try {
				val issuesObject = JSONObject(value)
				val json = issuesObject.getString("issues")
				val type = object : TypeToken<List<ReportIssuesModel>>() {}.type
				reportIssuesModelList = Gson().fromJson(json, type)
			} catch (e: JSONException) {
			}
		}
		return reportIssuesModelList
	}
	/**
	 * Fills the info from session values, the booking id and a localised title, and starts with an
	 * empty issue text.
	 */
	fun createReportIssueInfo(context: Context, bookingId: String?): ReportIssueInfo {
		val session = CommonTasks.getAppComponent().session()
		val obj = ReportIssueInfo()
		obj.cityId = session.getAppVersion().toString()
		obj.cityName = session.getVehicleNumber()
		obj.remarks = bookingId
		obj.title = context.getString(R.string.option_report_issue)
		obj.issueText = ""
		return obj
	}
}
