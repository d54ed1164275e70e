/*
 * Screen listing a driver's subscriptions, either upcoming or past, chosen by a status passed in
 * the launch intent. onCreate wires everything in a fixed order: presenter, intent status,
 * toolbar, list, scroll listener, then the first request. The presenter pushes pages back through
 * addHistoryEntities, which appends to a list the adapter shares by reference, and the scroll
 * listener asks for the next page once the last row comes into view. Tapping a row opens its
 * details screen by id.
 */
package com.ixdenix.driver.ui.core.subscription.history.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySubscriptionHistoryBinding
import com.ixdenix.driver.domain.entity.subscription.SubscriptionHistoryEntity
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.subscription.SubscriptionPackageStatus
import com.ixdenix.driver.ui.core.subscription.details.view.SubscriptionDetailsActivity
import com.ixdenix.driver.ui.core.subscription.history.SubscriptionHistoryContract
import com.ixdenix.driver.ui.core.subscription.history.di.DaggerSubscriptionHistoryComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.showView

class SubscriptionHistoryActivity : NotificationBaseActivity(),
    SubscriptionHistoryContract.SubscriptionHistoryView,
    SubscriptionHistoryAdapter.OnItemSelectListener {
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var historyAdapter: SubscriptionHistoryAdapter
    /**
     * Stays 0 when the intent carries no status extra; it picks the title, the request filter, the
     * sort order and whether the info text shows.
     */
    private var historyStatus = 0
    /**
     * Assigned in requestHistory and read by the scroll listener, so requestHistory must run
     * before any scroll can fire.
     */
    private lateinit var historyOrder: String
    /**
     * The same list instance is handed to the adapter, so appending here and notifying the adapter
     * is how new rows appear.
     */
    private val entities = ArrayList<SubscriptionHistoryEntity>()

    private lateinit var binding: ActivitySubscriptionHistoryBinding

    private lateinit var presenter: SubscriptionHistoryContract.SubscriptionHistoryPresenter

    private fun initPresenter() {
        DaggerSubscriptionHistoryComponent
            .newBuilder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
            .also { presenter = it }
        // Attaching before requestHistory lets the presenter's callbacks reach this view;
        // onDestroy detaches it.
        presenter.attachView(this)
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls never trigger paging.
                if (dy > 0) { // Scrolling down
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Fires when the last item is on screen: with 10 rows visible from position 15
                    // and 25 items in total, 10 + 15 >= 25 requests the next page; the presenter
                    // drops repeats while a load is running.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        presenter.loadNextPage(historyOrder)
                    }
                }
            }
        })
    }

    private fun readHistoryStatus() {
        intent.apply {
            if (hasExtra(INTENT_KEY_HISTORY_STATUS)) historyStatus = extras?.getInt(
                INTENT_KEY_HISTORY_STATUS) ?: 0
        }
    }

    private fun requestHistory() {
        val statusList : ArrayList<Int>
        statusList = ArrayList()
        // Upcoming subscriptions are requested oldest first; any other status requests active and
        // expired ones, newest first.
        if (historyStatus == SubscriptionPackageStatus.statusNone) {
            statusList.add(SubscriptionPackageStatus.statusNone)
            historyOrder = "asc"
        } else {
            statusList.add(SubscriptionPackageStatus.statusActive)
            statusList.add(SubscriptionPackageStatus.statusExpired)
            historyOrder = "desc"
        }
        presenter.loadHistory(statusList, historyOrder)
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        )
        // layoutManager must exist before setupScrollListener, which reads it on every scroll.
        historyAdapter = SubscriptionHistoryAdapter(this, entities)
        binding.recyclerView.adapter = historyAdapter
    }

    private fun setupToolbar() {
        setupToolbar(
            findViewById<Toolbar>(R.id.toolbar), getString(
                if (historyStatus == SubscriptionPackageStatus.statusNone) R.string.title_upcoming_subscriptions else R.string.title_history
            )
        )
    }

    /**
     * The position indexes the same list the adapter displays, so the two stay in step.
     */
    override fun onItemSelected(position: Int) {
        startActivity(
            SubscriptionDetailsActivity.createIntent(this, entities[position].id)
        )
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun addHistoryEntities(subscriptionHistoryEntities: ArrayList<SubscriptionHistoryEntity>) {
        entities.addAll(subscriptionHistoryEntities)
        // Rebinds every row rather than only the appended range.
        historyAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPresenter()
        // Must precede setupToolbar and requestHistory, which both branch on historyStatus.
        readHistoryStatus()
        setupToolbar()
        setupRecyclerView()
        setupScrollListener()
        requestHistory()

        if (historyStatus == SubscriptionPackageStatus.statusNone) {
            showView(binding.infoTv)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops late API callbacks from touching the destroyed screen.
        presenter.detachView()
    }

    companion object {
        private const val INTENT_KEY_HISTORY_STATUS = "historyStatus"

        /**
         * The status given here becomes historyStatus when the screen reads its intent.
         */
        fun createIntent(
            status: Int,
            activity: Activity?
        ): Intent {
            return Intent(
                activity,
                SubscriptionHistoryActivity::class.java
            )
                .apply {
                    putExtra(
                        INTENT_KEY_HISTORY_STATUS, status
                    )
                }
        }
    }
}
