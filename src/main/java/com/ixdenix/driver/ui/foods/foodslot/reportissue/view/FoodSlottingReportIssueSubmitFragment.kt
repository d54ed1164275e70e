/*
 * Submit screen for a food time-slot issue, built on the shared report-submission fragment. After
 * the base class creates a support ticket, onTicketCreated stores the ticket id in the support
 * model and asks the presenter to report the slot. When the presenter calls onIssueSubmitted, the
 * stored model goes to the listener supplied by newInstance. The presenter is created and attached
 * in onViewCreated and detached in onDestroyView.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue.view

import android.os.Bundle
import android.view.View

import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.reportissue.base.view.BaseReportSubmissionFragment
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.ui.foods.foodslot.reportissue.FoodSlotReportIssueContract
import com.ixdenix.driver.ui.foods.foodslot.reportissue.di.DaggerFoodSlotReportIssueSubmitComponent
import com.ixdenix.driver.utility.CommonTasks

class FoodSlottingReportIssueSubmitFragment : BaseReportSubmissionFragment(),
    FoodSlotReportIssueContract.FoodSlotReportIssueSubmitView {

    private lateinit var presenter: FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter
    /**
     * Set only by newInstance and not stored in the arguments bundle. When it is null,
     * onIssueSubmitted does nothing.
     */
    private var listener: OnIssueSubmittedListener? = null
    /**
     * Holds the model from onTicketCreated until the presenter reports success.
     */
    private var supportModel: SupportModel? = null

    fun interface OnIssueSubmittedListener {
        fun onSubmitted(model: SupportModel?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    private fun initPresenter() {
        presenter = DaggerFoodSlotReportIssueSubmitComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
    }

    /**
     * Tags the report with the slot id and the issue title. For example, slot id 42 with title X
     * gives "FOOD_SLOT : Time Slot Id 42: X".
     */
    override fun getReportType(): String =
        "FOOD_SLOT : Time Slot Id ${getHashId()}: ${getIssueTitle()}"

    /**
     * Stores the ticket id on the support model and submits the issue for the time slot.
     */
    override fun onTicketCreated(model: SupportModel, ticketId: String, type: String?) {
        supportModel = model
        model.title = ticketId
        // With no hash id, nothing is sent and the listener is never called.
        getHashId()?.let { presenter.submitIssue(it) }
    }

    override fun onIssueSubmitted() {
        listener?.onSubmitted(supportModel)
    }

    companion object {
        fun newInstance(
            issueModel: ReportIssuesModel,
            timeSlotId: String,
            onIssueSubmittedListener: OnIssueSubmittedListener
        ): FoodSlottingReportIssueSubmitFragment {
            val fragment = FoodSlottingReportIssueSubmitFragment()
            val bundle = Bundle().apply {
                putSerializable("report_issue_info", issueModel)
                // The time slot id is stored under "hash_id", the key that newInstance pairs with
                // getHashId in this class.
                putString("hash_id", timeSlotId)
            }
            fragment.arguments = bundle
            fragment.listener = onIssueSubmittedListener
            return fragment
        }
    }
}
