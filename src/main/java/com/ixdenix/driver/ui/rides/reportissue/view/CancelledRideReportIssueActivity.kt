/*
 * Lets the user report a problem with a cancelled ride by browsing a language-specific tree of
 * issues and submitting one of them. The issues are loaded from a JSON file off the main thread.
 * IssueListFragment screens are then stacked as the user drills into sub-issues. Picking an issue
 * opens an IssueDetailFragment that gets the order id, ride id and ride type read from the launch
 * intent. Submitting returns RESULT_OK to the caller; cancelling, a load error, or backing out of
 * the first list simply finishes the activity.
 */
package com.ixdenix.driver.ui.rides.reportissue.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.BaseActivity
import io.reactivex.disposables.Disposable
import issue.Issue
import issuedetail.IssueDetailFragment
import issuelist.IssueListFragment
import util.AppHelper
import util.ReportIssueUtils

class CancelledRideReportIssueActivity : BaseActivity() {

    private var rideId: String = ""
    private var orderId: String = ""
    private var rideType = 1
    private var disposable: Disposable? = null
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_report_issue)
        init()
        initToolbar()
        loadIssues()
    }

    private fun init() {
        // These keys must match the ones newIntent writes; missing extras fall back to empty ids
        // and ride type 1.
        orderId = intent.extras?.getString("order_id") ?: ""
        rideId = intent.extras?.getString("rideId") ?: ""
        rideType = intent.extras?.getInt("rideType", 1) ?: 1
    }

    private fun initToolbar() {
        toolbar = findViewById(R.id.toolBar)
        setupToolbarTitle(toolbar, getString(R.string.report_issue))
        // Progress stays visible until loadIssues either shows the list or fails.
        showLoading()
    }

    private fun loadIssues() {
        val schedulerProvider = AppHelper.appComponent().schedulers()
        // Only "bn" selects the Bengali file; every other language gets the English one.
        val fileName = if (AppHelper.language() == "bn") "DA_cancel_rides_bn.json" else "DA_cancel_rides_en.json"
        disposable = ReportIssueUtils.loadIssues(this, fileName)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { issues -> showIssues(issues) },
                {
                    hideLoading()
                    // A load failure closes the screen rather than leaving the fragment container
                    // empty.
                    finish()
                }
            )
    }

    private fun showIssues(issues: ArrayList<Issue>) {
        hideLoading()
        showIssueList(issues)
    }

    private fun showIssueList(issues: ArrayList<Issue>) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, IssueListFragment.newInstance(issues, object : IssueListFragment.Listener {
                override fun onIssueSelected(issue: Issue) {
                    showIssueDetail(issue)
                }

                override fun onIssuesSelected(issues: ArrayList<Issue>) {
                    // Choosing a group of sub-issues pushes another list on top, so back steps out
                    // one level at a time.
                    showIssueList(issues)
                }
            }))
            .addToBackStack(null)
            .commit()
    }

    private fun showIssueDetail(issue: Issue) {
        setupToolbarTitle(toolbar, getString(R.string.report_issue_details))
        val fragment = IssueDetailFragment.newInstance(issue, orderId, rideId, rideType, object : IssueDetailFragment.Listener {
            override fun onSubmitted() {
                // RESULT_OK tells the launching activity that a report was sent; onCancelled
                // finishes without setting a result.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onCancelled() {
                finish()
            }
        })
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        // The title is reset on every back press because only the detail screen changes it.
        setupToolbarTitle(toolbar, getString(R.string.report_issue))
        hideKeyboard()
        // A single entry means only the first list is showing; popping it would leave an empty
        // screen, so the activity closes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Disposed before super so the subscribe callbacks cannot run against a destroyed
        // activity.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        fun newIntent(
            activity: Activity,
            rideId: String,
            rideType: Int,
            orderHashedId: String
        ): Intent {
            val intent = Intent(activity, CancelledRideReportIssueActivity::class.java)
            // The hashed order id goes under "order_id", which init reads back into orderId.
            intent.putExtra("rideId", rideId)
            intent.putExtra("rideType", rideType)
            intent.putExtra("order_id", orderHashedId)
            return intent
        }
    }
}
