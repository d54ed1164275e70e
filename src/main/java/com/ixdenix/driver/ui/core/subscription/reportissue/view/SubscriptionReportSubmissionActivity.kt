/*
 * Final step of the subscription report flow, built on the shared report submission screen. After
 * the base class reports a successful submission, the presenter records it against the
 * subscription id held in issueInfo.remarks. Only that call's success closes the screen with
 * RESULT_OK. The overrides add that id to the report fields, category and support model title, and
 * add a tag derived from the build number.
 */
package com.ixdenix.driver.ui.core.subscription.reportissue.view

import android.app.Activity
import android.os.Bundle
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.core.reportissue.view.BaseReportSubmissionActivity
import com.ixdenix.driver.ui.core.subscription.reportissue.SubscriptionReportSubmissionContract
import com.ixdenix.driver.ui.core.subscription.reportissue.di.DaggerSubscriptionReportSubmissionComponent
import com.ixdenix.driver.utility.CommonTasks

open class SubscriptionReportSubmissionActivity : BaseReportSubmissionActivity(),
    SubscriptionReportSubmissionContract.SubscriptionReportSubmissionView {

    private lateinit var presenter: SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter

    private fun initPresenter() {
        // Built in onCreate right after super.onCreate; onDestroy detaches the view again.
        presenter = DaggerSubscriptionReportSubmissionComponent
            .builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()

        presenter.attachView(this)
    }

    override fun onSubmitSuccess() {
        val subscriptionId = issueInfo?.remarks
        // Without a subscription id no tracking call is made and the screen stays open.
        if (subscriptionId != null) {
            presenter.submitReport(subscriptionId)
        }
    }

    override fun onReportSubmitted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun buildReportFields(): ArrayList<ReportField> {
        val reportFields = super.buildReportFields()
        // Copies the base list so that adding the extra field does not change the list the base
        // class returned.
        val reportFieldList = ArrayList<ReportField>(reportFields)

        // subscription id
        issueInfo?.remarks?.let { reportFieldList.add(ReportField(360029508333L, it)) }

        return reportFieldList
    }

    override fun getCategory(): String {
        return "IXDENIX_DRIVE : Subscription Id ${issueInfo?.remarks}: $title"
    }

    override fun buildSupportModel(zendeskCustomField: String?): SupportModel {
        return super.buildSupportModel(zendeskCustomField)!!.apply {
            this.title = issueInfo?.remarks
        }
    }

    override fun buildTags(): ArrayList<String> {
        // Bike and auto builds get "Rider" and car builds get "Captain"; the first matching branch
        // wins, and other builds add no tag.
        return ArrayList(super.buildTags()).apply {
            val buildNumber = CommonTasks.getSession().buildNumber
            when {
                DriverType.isBike(buildNumber) || DriverType.isAuto(buildNumber) -> {
                    this.add("Rider")
                }
                DriverType.isCar(buildNumber) -> {
                    this.add("Captain")
                }
            }
        }
    }
}
