/*
 * Base screen that lists the report-issue categories passed in the launching Intent and leaves the
 * click action to subclasses. onCreate inflates the layout and then reads the "data" list and the
 * "data2" info. Only after that does it set up the toolbar, because the toolbar title comes from
 * that info. The adapter reports clicks by position, and that position indexes issueList. A back
 * press hides the keyboard and finishes the activity.
 */
package com.ixdenix.driver.ui.core.reportissue.view

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityNewReportIssueBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssueInfo
import com.ixdenix.driver.ui.core.reportissue.model.ReportIssuesModel
import com.ixdenix.driver.ui.core.reportissue.view.adapter.ReportIssueListAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener

abstract class BaseReportIssueActivity : BaseActivity() {
    private lateinit var binding: ActivityNewReportIssueBinding

    /**
     * Backing list handed to the adapter, so the positions given to onIssueClicked index into it.
     */
    protected val issueList = ArrayList<ReportIssuesModel>()
    protected var selectedModel: ReportIssuesModel?=null

    protected var issueInfo: ReportIssueInfo? = null
      private set

    private var toolbarTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewReportIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupToolbar because it fills toolbarTitle. If the title is still empty,
        // the report_issue string is used instead.
        initFromIntent()
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), if (TextUtils.isEmpty(toolbarTitle)) getString(R.string.report_issue) else toolbarTitle)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CommonTasks.hideKeyboard(this@BaseReportIssueActivity)
                finish()
            }
        })
    }

    private fun initFromIntent() {
        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager

        // Both extras are cast as non-null. The launching Intent is therefore expected to carry
        // the issue list under "data" and a ReportIssueInfo under "data2".
        val issues = intent.getSerializableExtra("data") as ArrayList<ReportIssuesModel>
        issueInfo = intent.getSerializableExtra("data2") as ReportIssueInfo

        if (issueInfo != null) {
            toolbarTitle = issueInfo!!.title ?: ""
        }

        // With an empty list no adapter is attached, so the RecyclerView stays blank.
        if (issues.size > 0) {
            issueList.addAll(issues)
            setupAdapter()
        }
    }

    private fun setupAdapter() {
        val adapter = ReportIssueListAdapter(issueList, object : ItemClickListener<Int> {
            override fun onItemClick(position: Int) {
                onIssueClicked(position)
            }
        })
        binding.recyclerView.adapter = adapter

        // Replays the RecyclerView's layout animation for the newly attached rows, if the layout
        // defines one.
        binding.recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Receives the adapter position of the tapped row, which indexes issueList.
     */
    protected abstract fun onIssueClicked(position: Int)

}
