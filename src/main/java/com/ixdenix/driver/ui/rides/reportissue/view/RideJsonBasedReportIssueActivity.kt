/*
 * Shows the list of ride issues a driver can report, read from a bundled JSON file chosen by trip
 * kind, ride type, country and locale. onCreate reads the extras written by createIntent before it
 * starts loading, because the file name depends on them. The list is loaded on the IO scheduler
 * and shown as the first fragment, which is not on the back stack. Nested lists are added on top
 * with back stack entries, and picking an issue replaces the container with the submit fragment,
 * whose success sets RESULT_OK and finishes. System back and navigate-up both go through
 * navigateBack, which pops one fragment or finishes the activity.
 */
package com.ixdenix.driver.ui.rides.reportissue.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.base.reportissue.issuelist.view.ReportIssueListFragment
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ReportIssueUtils
import io.reactivex.rxjava3.disposables.Disposable

class RideJsonBasedReportIssueActivity : BaseActivity(), ReportIssueListFragment.OnIssueItemClickListener {
    private var orderId: String = ""
    private var rideId: String = ""
    private var rideType = DriverType.BIKE.id
    private var cityId: String = ""
    private var cityName = ""
    private lateinit var toolBar: Toolbar
    private var reportIssueDisposable: Disposable? = null
    /**
     * This default is replaced whenever extras exist: readExtras uses getInt without a default, so
     * a bundle without "CountryId" gives 0, and 0 selects the car lite file.
     */
    private var countryId = CommonTasks.getSession().getRideCount()
    private var isRentalTrip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_issue)
        // The layout is shared with the bike ride's issue list, whose fixed options this screen doesn't offer.
        findViewById<View>(R.id.content_binding).visibility = View.GONE
        // Must run before loadReportIssues, since issueFileName reads isRentalTrip, rideType and
        // countryId.
        readExtras()
        initToolbar()
        loadReportIssues()
        // The callback is created enabled, so every system back press is routed to navigateBack.
        getOnBackPressedDispatcher().addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })
    }

    private fun readExtras() {
        val bundle = getIntent().getExtras()
        if (bundle != null) {
            // These keys must match the ones written in createIntent.
            orderId = bundle.getString("order_id", "")

            rideId = bundle.getString("rideId", "")
            rideType =
                bundle.getInt("rideType", DriverType.BIKE.id)
            cityId = bundle.getString("cityId", "")
            cityName = bundle.getString("cityName", "")
            countryId = bundle.getInt("CountryId")
            isRentalTrip = bundle.getBoolean("is_rental_trip", false)
        }
    }

    private fun loadReportIssues() {
        val provider = CommonTasks.getAppComponent().scheduleProvider()
        // The disposable is kept so onDestroy can cancel a load still running; if the load fails,
        // the activity finishes.
        reportIssueDisposable =
            ReportIssueUtils.generateReportIssueList(this, issueFileName)
                .subscribeOn(provider.ioScheduler)
                .observeOn(provider.mainScheduler)
                .subscribe(
                    { reportIssuesModels -> handleIssuesLoaded(reportIssuesModels) },
                    { _ ->
                        showProgressBar()
                        finish()
                    })
    }

    /**
     * Only "bn" and "ne" have their own files; any other locale gets the English one.
     */
    private fun getCarPlusIssueFileName(): String {
        val locale = CommonTasks.getLocale()
        if ("bn" == locale) {
            return "bd_car_plus_report_issue_bn.json"
        } else if ("ne" == locale) {
            return "bd_car_plus_report_issue_ne.json"
        }
        return "bd_car_plus_report_issue_en.json"
    }

    // Country id 1 uses the car plus issue list, every other country the car lite one
    private val carIssueFileName: String
        get() = if (countryId == 1)
        getCarPlusIssueFileName()
        else getCarLiteIssueFileName()

    private fun getCarLiteIssueFileName(): String {
        val locale = CommonTasks.getLocale()
        if ("bn" == locale) {
            return "np_car_lite_report_issue_bn.json"
        } else if ("ne" == locale) {
            return "np_car_lite_report_issue_ne.json"
        }
        return "np_car_lite_report_issue_en.json"
    }

    private fun getRentalIssueFileName(): String {
        val locale = CommonTasks.getLocale()
        if ("bn" == locale) {
            return "rental_car_report_issue_bn.json"
        } else if ("ne" == locale) {
            return "rental_car_report_issue_ne.json"
        }
        return "rental_car_report_issue_en.json"
    }

    /**
     * Rental trips take precedence, then car ride types, then everything else; for example, a
     * non-rental car ride with countryId 1 and locale "ne" gives bd_car_plus_report_issue_ne.json,
     * while a non-car ride with locale "ne" falls to DA_cancel_rides_en.json, because only "bn" is
     * checked there.
     */
    private val issueFileName: String
        get() = if (isRentalTrip)
        getRentalIssueFileName()
        else if (DriverType.isCar(rideType)) carIssueFileName else if (CommonTasks.getLocale() == "bn") "DA_cancel_rides_bn.json" else "DA_cancel_rides_en.json"

    private fun navigateBack() {
        // Resets the list title, because showSubmitFragmentView changes the toolbar title to the
        // page title.
        setupToolbar(toolBar, this.getString(R.string.report_issue_toolbar_title))
        hideKeyboard()
        val fm = getSupportFragmentManager()
        // The first list is committed without a back stack entry, so when only it is showing, back
        // finishes the activity instead of leaving an empty container.
        if (fm.getBackStackEntryCount() >= 1) {
            fm.popBackStack()
        } else {
            finish()
        }
    }
    private fun initToolbar() {
        this.toolBar = findViewById(R.id.toolbar)
        setupToolbar(toolBar, getString(R.string.report_issue_toolbar_title))
        hideProgressBar()
    }

    override fun onIssueSelected(model: ReportIssuesModel) {
        // The tag check stops a quick second tap from stacking another submit fragment on the
        // first one.
        if (getSupportFragmentManager()
                .findFragmentByTag("submit_report_issue_fragment") == null
        ) {
            showSubmitFragmentView(model)
        }
    }

    override fun onIssueListSelected(models: ArrayList<ReportIssuesModel>) {
        showIssueListFragment(models, true)
    }

    private fun showIssueListFragment(models: ArrayList<ReportIssuesModel>, addToBackStack: Boolean) {
        // Uses add rather than replace, so the parent list stays underneath and comes back when
        // this entry is popped.
        val transaction = getSupportFragmentManager().beginTransaction()
            .add(
                R.id.container,
                ReportIssueListFragment.newInstance(models, this)
            )
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    private fun showSubmitFragmentView(model: ReportIssuesModel) {
        setupToolbar(toolBar, this.getString(R.string.report_issue_page_title))
        // Replaces the list and records a back stack entry, so back returns to the issue list.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(
                R.id.container,
                RideJsonBasedSubmitReportIssueFragment.newInstance(
                    model,
                    orderId,
                    rideId,
                    rideType,
                    isRentalTrip,
                    object : RideJsonBasedSubmitReportIssueFragment.OnIssueSubmittedListener {
                        override fun onIssueSubmitted() {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
            , "submit_report_issue_fragment")
            .addToBackStack(null)
            .commit()
    }

    private fun handleIssuesLoaded(models: ArrayList<ReportIssuesModel>) {
        showProgressBar()
        showIssueListFragment(models, false)
    }

    override fun handleNavigateUp() {
        navigateBack()
    }

    override fun onDestroy() {
        // Cancels a list load that may still be running, so its result can't reach the destroyed
        // activity.
        reportIssueDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Writes the extras that readExtras reads back; orderHashedId is stored under "order_id".
         */
        fun createIntent(
            activity: Activity,
            rideId: String,
            rideType: Int,
            orderHashedId: String,
            cityId: String,
            cityName: String? = "",
            countryId: Int,
            isRentalTrip: Boolean? = false
        ): Intent {
            val intent = Intent(activity, RideJsonBasedReportIssueActivity::class.java)
            intent.putExtra("rideId", rideId)
            intent.putExtra("rideType", rideType)
            intent.putExtra("order_id", orderHashedId)
            intent.putExtra("cityId", cityId)
            intent.putExtra("cityName", cityName)
            intent.putExtra("CountryId", countryId)
            intent.putExtra("is_rental_trip", isRentalTrip)
            return intent
        }
    }
}
