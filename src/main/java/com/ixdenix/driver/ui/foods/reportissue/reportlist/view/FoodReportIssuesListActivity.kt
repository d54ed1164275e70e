/*
 * Shows the rider a two-level list of food-order issue categories and their sub-issues, read from
 * string-array resources, and opens the submit screen for the chosen entry. onCreate finishes at
 * once when the intent has no extras; otherwise it reads the order and builds the list.
 * loadIssueData fills issueGroups and issueChildren, installs the adapter and sets both click
 * listeners. A click turns group and child positions into "tag" and "tag_ixdenix_desk" extras
 * through the constant objects at the end, so those constants have to track the order of the
 * resource arrays. When the submit screen returns RESULT_OK, this screen closes as well.
 */
package com.ixdenix.driver.ui.foods.reportissue.reportlist.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityReportIssueFoodBinding
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.foods.reportissue.submitreport.view.FoodReportIssueSubmitActivity
import com.ixdenix.driver.utility.getParcelableExtraCompat

class FoodReportIssuesListActivity : BaseActivity() {

    companion object {

    }

    private lateinit var binding: ActivityReportIssueFoodBinding
    private lateinit var listAdapter: ExpandableListAdapter
    /**
     * Category headers in display order; an index here is the group position matched against
     * FoodReportIssueType.
     */
    private var issueGroups: ArrayList<String> = arrayListOf()
    /**
     * Keyed by header text, so two categories with identical text would share one entry and one
     * sub-issue list.
     */
    private val issueChildren: HashMap<String, List<String>> = hashMapOf()

    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    private val submitLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSubmitResult(result)
    }
    /**
     * Read from the "order_info" extra and forwarded unchanged to the submit screen; a null value
     * still reaches the payment-mode check in loadIssueData.
     */
    private var orderDetail: FoodOrderDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportIssueFoodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The return is needed because finish() does not stop onCreate, and the toolbar and list
        // setup below would otherwise still run.
        if (intent.extras == null) {
            finish()
            return
        }
        orderDetail = intent.getParcelableExtraCompat("order_info", FoodOrderDetail::class.java)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setupToolbarTitleRes(toolbar, R.string.rider_report_issue)
        initAdapter()
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * loadIssueData already installs an adapter; this then sets another one over the same
     * issueGroups and issueChildren instances that call filled.
     */
    private fun initAdapter() {
        loadIssueData()
        listAdapter = ExpandableListAdapter(
            this,
            issueGroups,
            issueChildren
        )
        binding.expandableList.setAdapter(listAdapter)
    }

    private fun onSubmitResult(result: ActivityResult) {
        // Any other result code, such as a cancel from the back button, keeps the list open so the
        // rider can pick another issue.
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    private fun loadIssueData() {
        // issueGroups is replaced with a fresh list, while issueChildren keeps its old entries and
        // only has the keys below overwritten.
        issueGroups = arrayListOf()
        // The categories array needs at least seven entries, because indices 0 to 6 are read below
        // and a shorter array throws IndexOutOfBoundsException.
        val groupItems = resources.getStringArray(R.array.report_issue_categories)
        issueGroups.addAll(groupItems.toList())

        val issueRestaurant = resources.getStringArray(R.array.report_restaurnat_issues).toList()
        val issueLocation = resources.getStringArray(R.array.report_location_issues).toList()
        val issueFare = resources.getStringArray(R.array.report_fare_issues).toList()
        val issueAccident = resources.getStringArray(R.array.report_accident_issues).toList()
        val issueCustomer = resources.getStringArray(R.array.report_customer_issues).toList()
        val issueMismatchBill = resources.getStringArray(R.array.report_mismatchbill_issues).toList()
        val requesrIssue = resources.getStringArray(R.array.report_request_issues).toList()

        // Pairing is purely positional: the Nth category header gets the Nth sub-issue array. For
        // example, if the accident array at index 3 is empty, the group click listener opens the
        // submit screen directly with the "ACCIDENT" tag.
        issueChildren[issueGroups[0]] = issueRestaurant
        issueChildren[issueGroups[1]] = issueLocation
        issueChildren[issueGroups[2]] = issueFare
        issueChildren[issueGroups[3]] = issueAccident
        issueChildren[issueGroups[4]] = issueCustomer
        issueChildren[issueGroups[5]] = issueMismatchBill
        issueChildren[issueGroups[6]] = requesrIssue

        val further = arrayListOf<String>()

        // With this receiver form of equals, a null orderDetail or paymentMode compares as not
        // equal, so the extra group is added. Only a payment mode matching "CASH_ON_DELIVERY" in
        // any letter case leaves it out.
        if (!"CASH_ON_DELIVERY".equals(this.orderDetail?.paymentMode, ignoreCase = true)) {
            this.issueGroups.add(resources.getString(R.string.rider_report_issue_further))
            // issueGroups[7] is the header just appended only when the categories array has
            // exactly seven entries; FAKE_PAYMENT = 7 depends on the same count.
            this.issueChildren[issueGroups[7]] = listOf(resources.getString(R.string.rider_report_issue_sub_fraud_complain))
        }

        this.listAdapter = ExpandableListAdapter(this, this.issueGroups, this.issueChildren)
        binding.expandableList.setAdapter(this.listAdapter)
        // The group position picks "tag" and the child position picks "tag_ixdenix_desk". Child
        // constants therefore have to follow the item order of each string array.
        binding.expandableList.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val intent = Intent(this@FoodReportIssuesListActivity, FoodReportIssueSubmitActivity::class.java)
            intent.putExtra("order_info", orderDetail)
            // The `!!` throws if a header has no entry in issueChildren; issue_title is the
            // visible text of the tapped child.
            val items: List<String> = issueChildren[issueGroups[groupPosition]]!!
            intent.putExtra("issue_title", items[childPosition])
            // A group or child position that matches no branch still launches the screen, just
            // with fewer extras. For example, child 2 under FARE sends only "tag" =
            // "DELIVERY_FARE".
            when (groupPosition) {
                FoodReportIssueType.RESTAURANT -> {
                    intent.putExtra("tag", "RESTAURANT")
                    when (childPosition) {
                        RestaurantIssue.RESTAURANT_EXIST ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.RESTAURANT_EXIST_STRING)
                        RestaurantIssue.NO_ADDRESS ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.NO_ADDRESS_STRING)
                        RestaurantIssue.CLOSED ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.CLOSED_STRING)
                        RestaurantIssue.NO_FOOD ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.NO_FOOD_STRING)
                    }
                }
                FoodReportIssueType.LOCATION -> {
                    // Unlike the other groups, this one picks "tag" per child, so a child position
                    // above 1 sends neither tag.
                    when (childPosition) {
                        RestaurantIssue.NO_LOCATION -> {
                            intent.putExtra("tag", "APP_LOCATION")
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.NO_LOCATION_STRING)
                        }
                        RestaurantIssue.GPS_ISSUE -> {
                            intent.putExtra("tag", "APP_GPS")
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.GPS_ISSUE_STRING)
                        }
                    }
                }
                FoodReportIssueType.FARE -> {
                    intent.putExtra("tag", "DELIVERY_FARE")
                    when (childPosition) {
                        RestaurantIssue.FARE_ZERO ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.FARE_ZERO_STRING)
                        RestaurantIssue.FARE_NOT_CALCULATED ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.FARE_NOT_CALCULATED_STRING)
                    }
                }
                FoodReportIssueType.CUSTOMER -> {
                    intent.putExtra("tag", "CUSTOMER")
                    when (childPosition) {
                        RestaurantIssue.WRONG_CONTACT_NUMBER ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.WRONG_CONTACT_NUMBER_STRING)
                        RestaurantIssue.WRONG_ADDRESS ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.WRONG_ADDRESS_STRING)
                        RestaurantIssue.CANCELLATION ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.CANCELLATION_STRING)
                        RestaurantIssue.DELIVERED_BUT_NOT_RECEIVED ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.DELIVERED_BUT_NOT_RECEIVED_STRING)
                        RestaurantIssue.SHORT_DELIVERY ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.SHORT_DELIVERY_STRING)
                        RestaurantIssue.DAMAGED ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.DAMAGED_STRING)
                        RestaurantIssue.OUT_OF_DELIVERY_ZONE ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.OUT_OF_DELIVERY_ZONE_STRING)
                        RestaurantIssue.WRONG_DELIVERY ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.WRONG_DELIVERY_STRING)
                        RestaurantIssue.BIKE_PROBLEM ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.BIKE_PROBLEM_STRING)
                        RestaurantIssue.FAKE_ORDER ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.FAKE_ORDER_STRING)
                        // The only customer child that overrides the "CUSTOMER" tag set at the
                        // start of this branch.
                        RestaurantIssue.CHANGED_DROP_LOC -> {
                            intent.putExtra("tag", RestaurantIssue.CHANGED_DROP_LOC_STRING_ARGS)
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.CHANGED_DROP_LOC_STRING)
                        }
                    }
                }
                FoodReportIssueType.MISMATCH_BILL -> {
                    // Every child in this group gets the same pair of tags, whatever its position.
                    intent.putExtra("tag", "MISMATCH_BILL")
                    intent.putExtra("tag_ixdenix_desk", RestaurantIssue.MISMATCH_BILL_STRING)
                }
                FoodReportIssueType.REQUEST -> {
                    intent.putExtra("tag", "FOOD_REQUEST")
                    when (childPosition) {
                        RestaurantIssue.NO_REQUEST ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.NO_REQUEST_STRING)
                        RestaurantIssue.LONG_REQUEST ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.LONG_REQUEST_STRING)
                        RestaurantIssue.NO_RINGING ->
                            intent.putExtra("tag_ixdenix_desk", RestaurantIssue.NO_RINGING_STRING)
                    }
                }
                FoodReportIssueType.FAKE_PAYMENT -> {
                    // Only "tag" is sent, with no "tag_ixdenix_desk".
                    intent.putExtra("tag", "DIGITAL PAYMENT")
                }
            }
            // The result comes back through onSubmitResult; returning false tells the list the
            // click was not consumed.
            submitLauncher.launch(intent)
            false
        }
        // Groups without sub-issues open the submit screen directly
        binding.expandableList.setOnGroupClickListener { parent, v, groupPosition, id ->
            val items: List<String> = issueChildren[issueGroups[groupPosition]]!!
            if (items.isEmpty()) {
                val intent = Intent(this@FoodReportIssuesListActivity, FoodReportIssueSubmitActivity::class.java)
                intent.putExtra("order_info", orderDetail)
                intent.putExtra("issue_title", issueGroups[groupPosition])
                // Only the accident group gets tags here; any other empty group is sent with just
                // the order and its header as the title.
                if (groupPosition == FoodReportIssueType.ACCIDENT_COV) {
                    intent.putExtra("tag", "ACCIDENT")
                    intent.putExtra("tag_ixdenix_desk", AccidentIssue.ACCIDENT_STRING)
                }
                submitLauncher.launch(intent)
            }
            // Returning false leaves expand and collapse to the list's default handling, so groups
            // with children open as usual.
            false
        }
    }

    /**
     * Group positions, which have to match the order of the categories resource array and the
     * positional pairing in loadIssueData.
     */
    object FoodReportIssueType {
        const val RESTAURANT = 0
        const val LOCATION = 1
        const val FARE = 2

        const val ACCIDENT_COV = 3

        const val CUSTOMER = 4
        const val MISMATCH_BILL = 5
        const val REQUEST = 6
        const val FAKE_PAYMENT = 7
    }

    /**
     * Child positions within a group; values repeat because each group counts from 0, so a name
     * only has meaning inside the group branch that uses it. The _STRING values are sent as
     * "tag_ixdenix_desk".
     */
    private object RestaurantIssue {
        const val RESTAURANT_EXIST = 0
        const val NO_LOCATION = 0
        const val FARE_ZERO = 0
        const val WRONG_CONTACT_NUMBER = 0
        const val NO_REQUEST = 0

        const val NO_ADDRESS = 1
        const val GPS_ISSUE = 1
        const val WRONG_ADDRESS = 1
        const val FARE_NOT_CALCULATED = 1
        const val LONG_REQUEST = 1

        const val CLOSED = 2
        const val CANCELLATION = 2
        const val NO_RINGING = 2

        const val NO_FOOD = 3
        const val DELIVERED_BUT_NOT_RECEIVED = 3

        const val SHORT_DELIVERY = 4

        const val DAMAGED = 5

        const val OUT_OF_DELIVERY_ZONE = 6

        const val WRONG_DELIVERY = 7

        const val BIKE_PROBLEM = 8

        const val FAKE_ORDER = 9

        /**
         * Reaching this position needs at least eleven entries in the customer sub-issue array.
         */
        const val CHANGED_DROP_LOC = 10

        const val RESTAURANT_EXIST_STRING = "restaurant_notexist"
        const val CHANGED_DROP_LOC_STRING = "customer_changedrop"
        const val CHANGED_DROP_LOC_STRING_ARGS = "CUSTOMER_CHANGE_DROP_LOCATION"
        const val NO_LOCATION_STRING = "location_notvisible"
        const val GPS_ISSUE_STRING = "gps_problem"
        const val FARE_ZERO_STRING = "fare_showingzero"
        const val FARE_NOT_CALCULATED_STRING = "uncertain_amount"
        const val WRONG_CONTACT_NUMBER_STRING = "wrong_phonenumber"
        const val WRONG_ADDRESS_STRING = "wrong_customeraddress"
        const val MISMATCH_BILL_STRING = "different_bill"
        const val NO_ADDRESS_STRING = "restaurantaddress_change"
        const val CLOSED_STRING = "restaurant_closed"
        const val NO_FOOD_STRING = "restaurant_notgivingfood"
        const val CANCELLATION_STRING = "customer_ancelletion"
        const val DELIVERED_BUT_NOT_RECEIVED_STRING = "repeated_customer"
        const val SHORT_DELIVERY_STRING = "short_delivery"
        const val DAMAGED_STRING = "food_damaged"
        const val OUT_OF_DELIVERY_ZONE_STRING = "dropoff_outofrange"
        const val WRONG_DELIVERY_STRING = "don't_deliver"
        const val BIKE_PROBLEM_STRING = "vehicle_problem"
        const val FAKE_ORDER_STRING = "seems_fakeorder"
        const val NO_REQUEST_STRING = "no_request"
        const val LONG_REQUEST_STRING = "long_request"
        const val NO_RINGING_STRING = "no_ringing"
    }

    /**
     * Holds the desk tag sent when the accident group is tapped directly through the group click
     * listener.
     */
    private object AccidentIssue {
        const val ACCIDENT_STRING = "accident_food"
    }
}
