/*
 * Hosts the food-slot issue reporting flow. It loads an issue list from an asset chosen by locale
 * and shows it in a list fragment. A pick either opens a nested list or the submit fragment. Each
 * screen is pushed onto the fragment back stack, and back navigation walks that stack until only
 * the first list remains, then closes the activity. When the submit fragment reports success, the
 * activity returns RESULT_OK with a RequestModel built from the support model and finishes.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySlottingReportIssueActvityBinding
import com.ixdenix.driver.pathaodesk.RequestModel
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.base.reportissue.issuelist.view.ReportIssueListFragment
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ReportIssueUtils

import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList

class FoodSlottingReportIssueActivity : BaseActivity(), ReportIssueListFragment.OnIssueItemClickListener {

    private lateinit var binding: ActivitySlottingReportIssueActvityBinding
    /**
     * Read from the intent in onCreate. An absent extra becomes an empty string rather than null,
     * and the value is passed unchanged to the submit fragment.
     */
    private var timeSlotId: String = ""
    /**
     * Assigned in onCreate, which runs before onDestroy, so the dispose call there finds it
     * initialized.
     */
    private lateinit var disposable: Disposable

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = handleBack()
    }

    override fun handleNavigateUp() { handleBack() }

    private fun handleBack() {
        hideKeyboard()
        // Every fragment is pushed with addToBackStack, so the first list is entry one. For
        // example, list, sub-list and submit give three entries: back pops to two, then to one,
        // and the next back finishes instead of leaving an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlottingReportIssueActvityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideProgressBar()
        setupToolbar(binding.toolbar, getString(R.string.service_name_food_shift))

        // The key matches the one createIntent writes.
        timeSlotId = intent.getStringExtra("time_slot_id") ?: ""

        // Parsing runs on the io scheduler and results arrive on the main scheduler, so the
        // fragment transactions happen on the UI thread. A locale of "bn" picks the _bn asset, and
        // any other locale picks the _en one. If loading fails, the activity finishes.
        val scheduler = CommonTasks.getAppComponent().scheduleProvider()
        // The issue list is loaded from a localized asset file
        disposable = ReportIssueUtils.generateReportIssueList(
            this,
            if (CommonTasks.getLocale() == "bn")
                "foodman_slotting_report_issue_bn.json"
            else
                "foodman_slotting_report_issue_en.json"
        )
            .subscribeOn(scheduler.ioScheduler)
            .observeOn(scheduler.mainScheduler)
            .subscribe(
                { list -> showIssueList(list) },
                { _ -> showProgressBar(); finish() }
            )
        // Registered after setup so that the system back action takes the same path as the toolbar
        // up button.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    private fun showIssueList(list: ArrayList<ReportIssuesModel>) {
        showProgressBar()
        showIssueListFragment(list)
    }

    /**
     * The list fragment calls this with a single issue to open the submit form, and calls
     * onIssueListSelected with a list to push another list screen.
     */
    override fun onIssueSelected(selectedIssue: ReportIssuesModel) = showSubmitFragment(selectedIssue)

    override fun onIssueListSelected(selectedIssueList: ArrayList<ReportIssuesModel>) = showIssueListFragment(selectedIssueList)

    private fun showIssueListFragment(list: ArrayList<ReportIssuesModel>) {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.frameLayout.id,
                ReportIssueListFragment.newInstance(list, this)
            )
            .addToBackStack(null)
            .commit()
    }

    private fun showSubmitFragment(model: ReportIssuesModel) {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.frameLayout.id,
                FoodSlottingReportIssueSubmitFragment.newInstance(
                    model, timeSlotId,
                    object : FoodSlottingReportIssueSubmitFragment.OnIssueSubmittedListener {
                        // The submit fragment sets model.title to the ticket id before calling
                        // back, so requestId carries that id, while contact and reason take the
                        // subject and phone number. A null model leaves the RequestModel at its
                        // defaults.
                        override fun onSubmitted(model: SupportModel?) {
                            // Build a RequestModel from SupportModel
                            val requestModel = RequestModel().apply {
                                if (model != null) {
                                    requestId = model.title
                                    contact = model.subject
                                    reason = model.phoneNumber
                                }
                            }
                            // The caller gets the result under the "issue_model" extra.
                            setResult(
                                RESULT_OK,
                                Intent().apply { putExtra("issue_model", requestModel) }
                            )
                            finish()
                        }
                    }
                )
            )
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * Starting the activity through this puts the "time_slot_id" extra that onCreate reads.
         */
        fun createIntent(activity: Activity, timeSlotId: String): Intent {
            return Intent(activity, FoodSlottingReportIssueActivity::class.java).apply {
                putExtra("time_slot_id", timeSlotId)
            }
        }
    }
}
