/*
 * Shows the report issues passed in the launching intent and lets the user walk down a tree of
 * them. createIntent packs an issue list under "issues" and a shared info object under
 * "issue_info". onCreate builds the adapter before reading those extras, so the list can be
 * filled. Picking an issue of type "list" opens another instance of this activity with that
 * issue's children. Any other issue copies its titles and tag into the info object and opens the
 * submission screen. Each selection also dispatches an analytics event.
 */
package com.ixdenix.sdk.topup.reportissue

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.sdk.databinding.TopUpActivityReportIssueBinding
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportIssue
import com.ixdenix.sdk.topup.reportissue.model.TopUpReportIssueInfo
import com.ixdenix.sdk.topup.utils.applyExitTransition
import com.ixdenix.sdk.topup.view.base.TopUpBaseActivity

class TopUpReportIssueActivity : TopUpBaseActivity() {

    private lateinit var binding: TopUpActivityReportIssueBinding

    private var issueInfo: TopUpReportIssueInfo? = null
    private var adapter: TopUpReportIssueAdapter? = null
    private var selectedIssue: TopUpReportIssue? = null

    /**
     * This is registered as a property initializer, so it is in place before the activity starts,
     * as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
        // The result is not used
    }

    companion object {
        fun createIntent(
            activity: Activity,
            issues: ArrayList<TopUpReportIssue>,
            issueInfo: TopUpReportIssueInfo
        ): Intent {
            return Intent(activity, TopUpReportIssueActivity::class.java).apply {
                putExtra("issues", issues)
                putExtra("issue_info", issueInfo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopUpActivityReportIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar(binding.toolbar, getString(com.ixdenix.sdk.R.string.n0))
        // This must run before loadIntentExtras, because setIssues is called through a nullable
        // adapter and is skipped if the adapter does not exist yet.
        setupRecyclerView()
        loadIntentExtras()
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadIntentExtras() {
        // From API 33 the typed getSerializableExtra is used; older releases use the untyped form
        // with a safe cast, so a wrong type yields null.
        issueInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("issue_info", TopUpReportIssueInfo::class.java)
        } else {
            intent.getSerializableExtra("issue_info") as? TopUpReportIssueInfo
        }

        // When the info object carries a title, it replaces the string-resource title set in
        // onCreate. Nested screens rely on this to show the tapped category's name.
        issueInfo?.title?.let { title ->
            supportActionBar?.title = title
        }

        val issues = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("issues", ArrayList::class.java)
        } else {
            intent.getSerializableExtra("issues") as? ArrayList<TopUpReportIssue>
        }

        // If the extra is missing or empty, the adapter is left with no rows.
        if (!issues.isNullOrEmpty()) {
            adapter?.setIssues(issues as List<TopUpReportIssue>)
        }
    }

    private fun setupRecyclerView() {
        binding.reportList.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        adapter = TopUpReportIssueAdapter().apply {
            this.setOnItemClickListener { _, issue ->
                selectedIssue = issue
                onIssueSelected(issue)
            }
        }
        binding.reportList.adapter = adapter
    }

    /**
     * Opens a nested issue list for "list" issues, otherwise the report submission screen.
     */
    private fun onIssueSelected(issue: TopUpReportIssue) {
        if (issue.type.isNullOrBlank().not() && selectedIssue?.type == "list") {
            // This mutates the info object held by this screen. The child screen receives it as
            // "issue_info" and uses this title for its toolbar.
            issueInfo?.title = selectedIssue?.title

            val intent = Intent(this, TopUpReportIssueActivity::class.java)
            intent.putExtra("issues", selectedIssue?.issues)
            intent.putExtra("issue_info", issueInfo)
            startActivity(intent)

            applyExitTransition()
            sdk.dispatchEvent("Issue Category Tapped")
        } else {
            // The titles and tag are written into the same info object each time, so a later tap
            // overwrites the values from an earlier one.
            issueInfo?.title = selectedIssue?.title
            issueInfo?.titleBn = selectedIssue?.titleBn
            issueInfo?.titleNe = selectedIssue?.titleNe
            issueInfo?.tag = selectedIssue?.tag

            val intent = TopUpReportSubmissionActivity.createIntent(this, selectedIssue, issueInfo)
            // This goes through the result launcher, but the result is discarded.
            resultLauncher.launch(intent)

            applyExitTransition()
            sdk.dispatchEvent("Issue Subcategory Tapped")
        }
    }
}
