/*
 * Screen that lists issue categories for a ride so the driver can pick one and open
 * RideReportIssueDetailsActivity. The ride id, city, ride type, order id and DP flag arrive as
 * extras built by createIntent and are read once in onCreate. They are forwarded along with the
 * chosen row's label and a fixed report key. The details screen starts through an activity-result
 * launcher. When it returns RESULT_OK, this screen passes that code to its own caller and closes;
 * otherwise it stays open.
 */
package com.ixdenix.driver.ui.rides.reportissuelist.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityReportIssueBinding
import com.ixdenix.driver.databinding.ContentReportIssueBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.rides.reportissuedetails.view.RideReportIssueDetailsActivity
import com.ixdenix.driver.utility.CommonTasks

class RideReportIssueActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityReportIssueBinding
    private lateinit var bindingContent: ContentReportIssueBinding
    /**
     * The empty default is kept only when there are no extras; if extras exist but lack the key,
     * getString returns null.
     */
    private var rideId: String? = ""
    private var cityId: String? = ""
    private var cityName: String? = ""
    private var orderId: String? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so this becomes non-null whenever extras exist.
     */
    private var rideType: Int? = null
    /**
     * Decides whether option2 is shown and clickable; it stays false when no extras are passed.
     */
    private var shouldShowDpSegment: Boolean = false

    /**
     * The launcher is registered during construction, because registerForActivityResult must be
     * called before the activity starts; results are handled by onDetailsResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onDetailsResult)

    override fun handleNavigateUp() {
        finish()
    }

    public override fun showToast(message: String) {
        CommonTasks.showToast(this, message)
    }

    /**
     * readExtras must run before setupClickListeners, because shouldShowDpSegment decides
     * option2's visibility.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportIssueBinding.inflate(layoutInflater)
        bindingContent = binding.contentBinding
        setContentView(binding.root)
        readExtras()
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbarTitleRes(toolbar, R.string.report_issue_hail)
        setupClickListeners()

    }

    private fun readExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            rideId = bundle.getString("rideId")
            rideType = bundle.getInt("rideType")
            cityId = bundle.getString("cityId")
            cityName = bundle.getString("cityName")
            orderId = bundle.getString("order_id")
            shouldShowDpSegment = bundle.getBoolean(SHOULD_SHOW_DP_SEGMENT)
        }
    }

    /**
     * The relativeLayout row is found by id instead of through the binding, but it shares this
     * click listener; option2 gets a listener only when it is made visible.
     */
    private fun setupClickListeners() {
        val ride_relativeLayout: RelativeLayout = findViewById(R.id.relativeLayout)
        bindingContent.option1.setOnClickListener(this)
        bindingContent.option4.setOnClickListener(this)
        bindingContent.option3.setOnClickListener(this)
        bindingContent.option5.setOnClickListener(this)
        ride_relativeLayout.setOnClickListener(this)
        if (shouldShowDpSegment) {
            bindingContent.option2.visibility = View.VISIBLE
            bindingContent.option2.setOnClickListener(this)
        } else {
            bindingContent.option2.visibility = View.GONE
        }
    }

    /**
     * The label and key do not follow view numbering. For example, option5 sends label2 with
     * Accident_holder, the relativeLayout row sends label5 with Trip_request, and option2 uses
     * titleText. Any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.option1 -> openDetails(bindingContent.label1.text.toString(), "Passenger_issue")
            R.id.option2 -> openDetails(bindingContent.titleText.text.toString(), "DP_REPORT_ISSUE")
            R.id.option3 -> openDetails(bindingContent.label3.text.toString(), "Fare_issue")
            R.id.option4 -> openDetails(bindingContent.label4.text.toString(), "Found_item")
            R.id.relativeLayout -> openDetails(bindingContent.label5.text.toString(), "Trip_request")
            R.id.option5 -> openDetails(bindingContent.label2.text.toString(), "Accident_holder")
            else -> {}
        }
    }

    /**
     * The extra keys match the ones readExtras reads, plus title and report_issue_key for the
     * details screen.
     */
    private fun openDetails(title: String?, reportIssueKey: String) {
        val intent = Intent(this, RideReportIssueDetailsActivity::class.java)
        intent.putExtra("rideId", rideId)
        intent.putExtra("cityId", cityId)
        intent.putExtra("cityName", cityName)
        intent.putExtra("rideType", rideType)
        intent.putExtra("order_id", orderId)
        intent.putExtra("title", title)
        intent.putExtra("report_issue_key", reportIssueKey)
        resultLauncher.launch(intent)
    }

    /**
     * Any other code, such as RESULT_CANCELED after back navigation, keeps this list open so
     * another category can be chosen.
     */
    private fun onDetailsResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(result.resultCode)
            finish()
        }
    }

    companion object {
        private const val SHOULD_SHOW_DP_SEGMENT = "SHOULD_SHOW_DP_SEGMENT"

        /**
         * hashedId is stored under order_id, while segment and welcomeRequestType are folded into
         * the DP flag only. For example, type 1 with segment 3 gives true, and type 2 with segment
         * 3 gives false.
         */
        fun createIntent(
            activity: Activity, rideId: String, hashedId: String,
            rideType: Int, segment: Int, cityId: String,
            rideCityName: String?, welcomeRequestType: Int
        ): Intent {
            val intent = Intent(activity, RideReportIssueActivity::class.java)
            intent.putExtra("rideId", rideId)
            intent.putExtra("cityId", cityId)
            intent.putExtra("cityName", rideCityName)
            intent.putExtra("rideType", rideType)
            intent.putExtra("order_id", hashedId)
            // The DP option is offered only for welcome request type 1 outside segment 1
            intent.putExtra(
                SHOULD_SHOW_DP_SEGMENT,
                welcomeRequestType == 1 && segment != 1
            )
            return intent
        }
    }

}
