/*
 * Lets the driver pick an issue about a cancelled parcel and passes the choice to a submit screen.
 * onCreate reads the ride and order extras, sets up the toolbar and loads the issue list off the
 * main thread from a JSON file chosen by locale. Item clicks in ReportIssueListFragment come back
 * through onIssueSelected, which swaps in CancelledParcelSubmitReportIssueFragment on the back
 * stack. That fragment's listener sets RESULT_OK and finishes, so callers see success only after a
 * submission. onDestroy disposes what loadIssues assigned, so loadIssues must run in onCreate.
 */
package com.ixdenix.driver.ui.parcels.cancelledreportissue.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.base.reportissue.issuelist.view.ReportIssueListFragment
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ReportIssueUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Activity to report an issue for a cancelled parcel.
 */
class CancelledParcelReportIssueActivity : BaseActivity(), ReportIssueListFragment.OnIssueItemClickListener {

    /**
     * Looked up in setupViews; its title switches to the help prompt on the submit screen and back
     * to the report title on every back press.
     */
    private lateinit var toolBar: Toolbar

    /**
     * Null only when the intent has no extras at all: Bundle.getLong returns 0 for a missing key,
     * so an intent with other extras but no "rideId" gives 0, not null.
     */
    private var rideId: Long? = null
    /**
     * Passed to the submit fragment as the order hash id; empty when the extra is absent.
     */
    private var orderId: String = ""
    private var rideType: String = ""
    /**
     * Assigned in loadIssues during onCreate and disposed in onDestroy; reading it before
     * assignment throws.
     */
    private lateinit var disposable: Disposable

    /**
     * Up closes the whole activity even from the submit screen, unlike back, which first pops that
     * screen.
     */
    override fun handleNavigateUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancelled_parcel_report_issue)

        // Order matters: extras are read before any fragment needs them, the toolbar view exists
        // before setupToolbar, and loadIssues assigns the disposable that onDestroy uses.
        readIntentExtras()
        setupViews()
        loadIssues()

        // Handle both the system back gesture and any programmatic back navigation. Bound to this
        // activity's lifecycle so it is added after the fragment manager's own back callback and
        // runs before it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Resets the title the submit screen changed, whether the press pops that screen
                // or finishes the activity.
                setupToolbar(toolBar, getString(R.string.report_issue))
                hideKeyboard()
                // Only the submit screen is added to the back stack. With it shown, back pops it
                // and returns to the issue list; with no entry, back finishes the activity.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
    }

    // -----------------------------------------------------------------------------------------
    // Setup
    // -----------------------------------------------------------------------------------------

    private fun readIntentExtras() {
        // These keys must match the ones written in createIntent; a mismatch silently leaves the
        // defaults.
        orderId = intent.extras?.getString("order_id") ?: ""
        rideId = intent.extras?.getLong("rideId")
        rideType = intent.extras?.getString("rideType") ?: ""
    }

    private fun setupViews() {
        toolBar = findViewById(R.id.cancelled_parcel_report_issue_toolbar)
        setupToolbar(toolBar, getString(R.string.report_issue))
        hideProgressBar()
    }

    // -----------------------------------------------------------------------------------------
    // Data loading
    // -----------------------------------------------------------------------------------------

    private fun loadIssues() {
        // Locale "bn" reads DA_cancel_parcel_bn.json, and any other, such as "en" or "fr", gets
        // the English file. The list is built on the IO scheduler and delivered on the main
        // scheduler, where fragment transactions may run; a load error closes the activity.
        val scheduleProvider = CommonTasks.getAppComponent().scheduleProvider()
        disposable = ReportIssueUtils
            .generateReportIssueList(
                this,
                if (CommonTasks.getLocale() == "bn") "DA_cancel_parcel_bn.json" else "DA_cancel_parcel_en.json"
            )
            .subscribeOn(scheduleProvider.ioScheduler)
            .observeOn(scheduleProvider.mainScheduler)
            .subscribe(
                { models -> onIssuesLoaded(models) },
                { showProgressBar(); finish() }
            )
    }

    private fun onIssuesLoaded(models: ArrayList<ReportIssuesModel>) {
        showProgressBar()
        showIssueList(models)
    }

    // -----------------------------------------------------------------------------------------
    // Fragment display
    // -----------------------------------------------------------------------------------------

    override fun onIssueSelected(reportIssuesModel: ReportIssuesModel) {
        showSubmitFragment(reportIssuesModel)
    }

    /**
     * Lets the list fragment ask for another list to be shown in the same container.
     */
    override fun onIssueListSelected(reportIssuesModels: ArrayList<ReportIssuesModel>) {
        showIssueList(reportIssuesModels)
    }

    /**
     * Replaces the container content without a back-stack entry, so back from a list finishes the
     * activity instead of returning to an earlier list.
     */
    private fun showIssueList(models: ArrayList<ReportIssuesModel>) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.cancelled_parcel_report_issue_container,
                ReportIssueListFragment.newInstance(models, this)
            )
            .commit()
    }

    private fun showSubmitFragment(reportIssuesModel: ReportIssuesModel) {
        setupToolbar(toolBar, getString(R.string.how_can_we_help_u))
        // With no ride id the activity shows a toast and closes before any fragment is added.
        val safeRideId = rideId ?: run {
            showToast(getString(R.string.something_wrong))
            finish()
            return
        }
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.cancelled_parcel_report_issue_container,
                CancelledParcelSubmitReportIssueFragment.newInstance(
                    reportIssuesModel,
                    orderId,
                    safeRideId,
                    rideType,
                    object : CancelledParcelSubmitReportIssueFragment.OnIssueSubmittedListener {
                        override fun onIssueSubmitted() {
                            // RESULT_OK reaches the caller only on this path; back and up finish
                            // without setting a result, which leaves Android's default
                            // RESULT_CANCELED.
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                )
            )
            .addToBackStack(null)
            .commit()
    }

    // -----------------------------------------------------------------------------------------
    // Companion
    // -----------------------------------------------------------------------------------------

    companion object {

        /**
         * orderHashedId is stored under "order_id" and read back as orderId in readIntentExtras.
         */
        fun createIntent(activity: Activity, rideId: Long, rideType: String, orderHashedId: String): Intent {
            val intent = Intent(activity, CancelledParcelReportIssueActivity::class.java)
            intent.putExtra("rideId", rideId)
            intent.putExtra("order_id", orderHashedId)
            intent.putExtra("rideType", rideType)
            return intent
        }
    }

    override fun onDestroy() {
        // Stops a load that is still running so its callbacks do not act on the destroyed
        // activity.
        disposable.dispose()
        super.onDestroy()
    }

}
