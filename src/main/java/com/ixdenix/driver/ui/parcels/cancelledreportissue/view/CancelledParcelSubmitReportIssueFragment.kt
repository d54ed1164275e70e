/*
 * Submits a support ticket for one cancelled-parcel issue and signals success to its host.
 * newInstance packs the issue, order hash id, ride id and ride type into arguments, and it also
 * sets the fields and the listener directly. onViewCreated restores the ride id and type from the
 * arguments, then attaches a presenter built from a Dagger component. The overrides add the order
 * hash id, tags and parcel id to the ticket data. Once the ticket exists, onTicketCreated hands
 * control to the presenter, and its showProgress callback notifies the listener.
 */
package com.ixdenix.driver.ui.parcels.cancelledreportissue.view

import android.os.Bundle
import android.view.View
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.reportissue.base.view.BaseReportSubmissionFragment
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.ui.parcels.reportissuedetails.ParcelReportDetailsContract
import com.ixdenix.driver.ui.parcels.reportissuedetails.di.DaggerParcelReportIssueDetailsComponent
import com.ixdenix.driver.utility.CommonTasks

/**
 * Fragment that handles report issue submission for a cancelled parcel.
 */
class CancelledParcelSubmitReportIssueFragment : BaseReportSubmissionFragment(), ParcelReportDetailsContract.ParcelReportDetailsView {

    /**
     * These three fields are set by newInstance. The ride id and type are also kept in arguments;
     * the listener is not, so a system-recreated fragment has none.
     */
    private var rideId: Long = 0L
    private var rideType: String = ""
    private var submitListener: OnIssueSubmittedListener? = null

    /**
     * Created and attached in onViewCreated and detached in onDestroyView, so each new view gets a
     * fresh presenter.
     */
    private lateinit var mPresenter: ParcelReportDetailsContract.ParcelReportDetailsPresenter

    // -----------------------------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------------------------

    fun interface OnIssueSubmittedListener {
        /**
         * A fun interface, so a lambda can stand in for it; the activity passes an object that
         * sets RESULT_OK and finishes.
         */
        fun onIssueSubmitted()
    }

    // -----------------------------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Argument values win, and the current fields serve only as defaults, so a recreated
        // fragment, whose fields start at 0 and "", still gets the ids from its arguments.
        arguments?.let { args ->
            rideId = args.getLong("ride_id", rideId)
            rideType = args.getString("ride_type", rideType)
        }
        initPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in initPresenter; it runs after super has torn the view down.
        mPresenter.detachView()
    }

    // -----------------------------------------------------------------------------------------
    // Callbacks
    // -----------------------------------------------------------------------------------------

    override fun showProgress() {
        // This presenter callback acts as the finish signal to the host. With no listener, as
        // after recreation, nothing happens and the screen stays open.
        submitListener?.onIssueSubmitted()
    }

    override fun getParcelId(): Long = rideId

    override fun getReportFields(): ArrayList<ReportField>? {
        // Copies the base list, with null becoming empty, so appending leaves the original
        // untouched and the result is never null. Hash-derived fields are added only when
        // getHashId is non-null.
        val fields = ArrayList(super.getReportFields().orEmpty())
        getHashId()?.let { hashId ->
            fields.addAll(CommonTasks.buildReportFields(hashId))
        }
        return fields
    }

    /**
     * Hash "h1" and title "Late" give "IXDENIX_DRIVE : Parcel ID: h1: Late". A null hash is written
     * as "null".
     */
    override fun getReportType(): String = "IXDENIX_DRIVE : Parcel ID: " + getHashId() + ": " + getIssueTitle()

    override fun buildSupportModel(issueTitle: String?): SupportModel {
        val supportModel = super.buildSupportModel(issueTitle)
        supportModel.contactEmail = rideType
        // The title carries the order hash id, which may be null.
        supportModel.title = getHashId()
        return supportModel
    }

    override fun getSupportTags(): ArrayList<String> {
        // A copy of the base tags with two fixed tags appended; base [a] gives [a, parcels_drive,
        // Rider].
        val tags = ArrayList(super.getSupportTags())
        tags.add("parcels_drive")
        tags.add("Rider")
        return tags
    }

    override fun onTicketCreated(
        supportModel: SupportModel,
        ticketId: String,
        serverMessage: String?,
    ) {
        // The ticket id and server message go unused; the presenter takes over from here.
        mPresenter.onSubmitClicked()
    }

    // -----------------------------------------------------------------------------------------
    // Internal helpers
    // -----------------------------------------------------------------------------------------

    private fun initPresenter() {
        // Built fresh on each call from the app-wide component returned by CommonTasks.
        mPresenter = DaggerParcelReportIssueDetailsComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    // -----------------------------------------------------------------------------------------
    // Companion
    // -----------------------------------------------------------------------------------------

    companion object {

        fun newInstance(
            issueModel: ReportIssuesModel,
            orderHashedId: String,
            rideId: Long,
            rideType: String,
            listener: OnIssueSubmittedListener,
        ): CancelledParcelSubmitReportIssueFragment {
            val fragment = CancelledParcelSubmitReportIssueFragment()
            val args = Bundle()
            // The issue model, hash id, ride id and ride type travel in the arguments bundle.
            args.putSerializable("report_issue_info", issueModel)
            args.putString("hash_id", orderHashedId)
            args.putLong("ride_id", rideId)
            args.putString("ride_type", rideType)
            fragment.arguments = args
            // Fields are also set directly so their values exist before onViewCreated runs; the
            // listener is set only here.
            fragment.rideType = rideType
            fragment.rideId = rideId
            fragment.submitListener = listener
            return fragment
        }
    }
}
