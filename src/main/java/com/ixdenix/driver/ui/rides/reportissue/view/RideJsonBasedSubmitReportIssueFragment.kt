package com.ixdenix.driver.ui.rides.reportissue.view

import android.os.Bundle
import android.view.View
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.ui.base.reportissue.base.view.BaseReportSubmissionFragment
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.ui.rides.reportissuedetails.ReportIssueDetailsContract
import com.ixdenix.driver.ui.rides.reportissuedetails.di.DaggerRideReportIssueDetailComponent
import com.ixdenix.driver.utility.CommonTasks

/**
 * Lets the driver fill in and send one selected issue, on top of BaseReportSubmissionFragment. The
 * overrides add ride-specific data to what the base class submits: extra report fields from the
 * hash id, a report type string, product and role tags, and the ride id and type on the support
 * model. After the base class reports a created ticket, the fragment stores the desk ticket id and
 * asks the presenter for a rental or a ride report. A successful submission is forwarded to the
 * listener. The presenter is built and attached in onViewCreated and detached in onDestroyView, so
 * the view-side methods are only used between those two calls.
 */
class RideJsonBasedSubmitReportIssueFragment : BaseReportSubmissionFragment(),
    ReportIssueDetailsContract.ReportIssueDetailsView {
    private lateinit var mPresenter: ReportIssueDetailsContract.ReportIssueDetailsPresenter
    private var issueSubmittedListener: OnIssueSubmittedListener? = null
    private var isRentalTrip = false
    private var rideId = ""
    private var rideType = DriverType.BIKE.id

    private var issueTicketId = ""

    override fun getReportFields(): ArrayList<ReportField>? {
            // Copies the base fields, treating null as empty, and appends the fields built from
            // the hash id only when that id is present.
            val fields: ArrayList<ReportField> = ArrayList(super.getReportFields().orEmpty())
            val hash = getHashId()
            if (hash != null) {
                fields.addAll(CommonTasks.buildReportFields(hash))
            }
            return fields
        }

    override fun getReportType(): String = "IXDENIX_DRIVE : Trip Id " + getHashId() + ": " + getIssueTitle()

    /**
     * Sets the ride id on the model's title and the ride type number on its contactEmail field.
     */
    override fun buildSupportModel(description: String?): SupportModel {
        val model = super.buildSupportModel(description)
        model.title = rideId
        model.contactEmail = rideType.toString()
        return model
    }

    /**
     * Adds one product tag followed by one role tag; for example, car plus gives "cars" and
     * "Captain", bike gives "rides" and "Rider", and a type that matches no branch adds only
     * "Rider".
     */
    override fun getSupportTags(): ArrayList<String> {
            val tags: ArrayList<String> = ArrayList(super.getSupportTags())
            var role = "Rider"
            if (DriverType.isBike(rideType)) {
                tags.add("rides")
            } else if (DriverType.isCarLite(rideType)) {
                tags.add("car_lite")
                role = "Captain"
            } else if (DriverType.isCarPlus(rideType)) {
                tags.add("cars")
                role = "Captain"
            } else if (DriverType.isCarPrime(rideType)) {
                tags.add("car_prime")
                role = "Captain"
            } else if (DriverType.isCarMax(rideType)) {
                tags.add("car_max")
                role = "Captain"
            } else if (DriverType.isCarCoach(rideType)) {
                tags.add("car_coach")
                role = "Captain"
            } else if (DriverType.isAuto(rideType)) {
                // Auto rides are tagged "CNG" in Bangladesh and "TukTuk" everywhere else, and keep
                // the "Rider" role.
                tags.add(if (CommonTasks.isCountryBangladesh()) "CNG" else "TukTuk")
            }

            tags.add(role)
            return tags
        }


    private fun initPresenter() {
        // The component is built from the app-wide component, and attachView must run before the
        // presenter uses the view.
        val component = DaggerRideReportIssueDetailComponent.builder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
        mPresenter = component.getPresenter()
        mPresenter.attachView(this)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    /**
     * Gives the presenter the ride id through the view contract.
     */
    public override fun getRideId(): String {
        return rideId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the values from the arguments when the system recreates the fragment, since the
        // fields set in newInstance are lost then; a missing key keeps the current value.
        arguments?.let {
            rideId = it.getString("ride_id") ?: rideId
            rideType = it.getInt("rideType", rideType)
            isRentalTrip = it.getBoolean("is_rental_trip", isRentalTrip)
        }
    }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
    }

    override fun onTicketCreated(supportModel: SupportModel, ticketId: String, ixdenixDeskTicketId: String?) {
        // Saves the desk ticket id, or an empty string when it is null, and getReason returns this
        // value during the report call.
        this.issueTicketId = ixdenixDeskTicketId.orEmpty()
        if (isRentalTrip) {
            mPresenter.submitRentalReport()
        } else {
            mPresenter.submitRideReport()
        }
    }

    override fun getReason(): String = issueTicketId

    /**
     * Does nothing when no listener is set, for example after the fragment has been recreated.
     */
    override fun onSubmitSuccess() {
        if (issueSubmittedListener != null) {
            issueSubmittedListener!!.onIssueSubmitted()
        }
    }

    interface OnIssueSubmittedListener {
        fun onIssueSubmitted()
    }

    companion object {
        fun newInstance(
            issueModel: ReportIssuesModel,
            orderHashedId: String,
            rideId: String,
            rideType: Int,
            isRentalTrip: Boolean,
            issueSubmittedListener: OnIssueSubmittedListener
        ): RideJsonBasedSubmitReportIssueFragment {
            val fragment = RideJsonBasedSubmitReportIssueFragment()
            val args = Bundle()
            // The "ride_id", "rideType" and "is_rental_trip" keys are read back in onCreate.
            args.putSerializable("report_issue_info", issueModel)
            args.putInt("rideType", rideType)
            args.putString("hash_id", orderHashedId)
            args.putBoolean("is_rental_trip", isRentalTrip)
            args.putString("ride_id", rideId)
            fragment.setArguments(args)
            // The listener is kept only in a field; it is not written to the
            // arguments bundle.
            fragment.rideId = rideId
            fragment.rideType = rideType
            fragment.isRentalTrip = isRentalTrip
            fragment.issueSubmittedListener = issueSubmittedListener
            return fragment
        }
    }
}
