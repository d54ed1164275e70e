/*
 * Shows the driver's quests for one status, "active" by default or the "status" extra from the
 * launch intent, and appends further pages as the user scrolls. onCreate must build the presenter
 * in init before setupScreen asks it for the first page. The presenter answers through
 * showLoading, hideLoading and showQuests. The shared loading flag is set before each page request
 * and cleared in showQuests, so the scroll listener does not ask for another page while one is
 * pending. Header callbacks reopen this activity with another status or open the archived list,
 * and swipe-to-refresh asks the presenter to reload.
 */
package com.ixdenix.driver.ui.core.quest.questhistory2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import util.AppDependencies
import util.Navigator
import questadapter.QuestHistoryAdapter
import questadapter.QuestHistoryHeaderListener
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.quest.questdetails.view.QuestDetailsActivityV2
import com.ixdenix.driver.ui.core.quest.questhistory.view.ArchivedQuestActivity
import decoration.SpaceItemDecoration
import injection.QuestHistoryInjector
import java.util.LinkedHashMap
import model.Quest
import questhistory.QuestHistoryPresenter
import questhistory.QuestHistoryView

class QuestHistoryActivity : NotificationBaseActivity(), QuestHistoryView, QuestHistoryAdapter.Listener, QuestHistoryHeaderListener {

    /**
     * Set only in init; touching it before then throws, because it is lateinit.
     */
    private lateinit var presenter: QuestHistoryPresenter
    private var adapter: QuestHistoryAdapter? = null

    /**
     * True from a page request until showQuests runs; ScrollListener reads and sets it directly.
     */
    private var loading = false
    /**
     * Passed to every presenter call and to the adapter, and also decides the title and whether
     * paging is enabled.
     */
    private var status = "active"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_quest_history2)
        // Must come before setupScreen, which calls presenter.loadQuests.
        init()
        setupScreen()
    }

    override fun onResume() {
        super.onResume()
        DakPeonSdk.getInstance().logScreenVisibleEvent(this, "quest", "history_home")
    }

    override fun onSuccessfulQuestsClicked() {
        QuestHistoryActivity.launch(this, "completed")
        AppDependencies.getEventTracker().logSuccessfulQuestsClicked()
    }

    override fun onFailedQuestsClicked() {
        QuestHistoryActivity.launch(this, "failed")
        AppDependencies.getEventTracker().logFailedQuestsClicked()
    }

    override fun onArchivedQuestsClicked() {
        startActivity(Intent(this, ArchivedQuestActivity::class.java))
        AppDependencies.getEventTracker().logArchivedQuestsClicked()
    }

    override fun onOpenQuestScreen() {
        Navigator.openQuestScreen(this)
    }

    private fun setupScreen() {
        val statusExtra = intent.getStringExtra("status")
        // A missing or empty extra keeps "active", so launch(context, null) shows the active list.
        if (!TextUtils.isEmpty(statusExtra)) {
            status = statusExtra ?: ""
        }

        // For example, "failed" picks the failed-history title, while "active" or any unrecognised
        // value falls through to the general history title.
        val title = when (status) {
            "completed" -> {
                R.string.title_quest_successful_history
            }
            "failed" -> {
                R.string.title_quest_failed_history
            }
            else -> {
                R.string.quest_history
            }
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(title))
        setupRecyclerView()
        // Set before the first request so a scroll before the first page arrives does not also
        // trigger loadMoreQuests.
        loading = true
        presenter.loadQuests(status)
        (findViewCachedById(R.id.swipe_refresh) as SwipeRefreshLayout)
                .setOnRefreshListener {
                    refreshQuests(this)
                }
    }

    private fun init() {
        presenter = QuestHistoryInjector.builder()
                .appComponent(AppDependencies.getAppComponent())
                .build()
                .presenter.apply { setView(this@QuestHistoryActivity) }
    }

    override fun showLoading() {
        // Depends on setupRecyclerView having created the adapter, which happens before any load
        // request.
        adapter!!.addLoadingFooter()
    }

    override fun hideLoading() {
        // Also stops the swipe spinner, so a failed or empty refresh does not leave it spinning.
        adapter?.removeLoadingFooter()
        (findViewCachedById(R.id.swipe_refresh) as SwipeRefreshLayout).let {
            if (it.isRefreshing) it.setRefreshing(false)
        }
    }

    private fun setupRecyclerView() {
        val rv = findViewById<RecyclerView>(R.id.quest_histories)
        val isActive = "active" == status
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv.layoutManager = layoutManager
        val deviderWidth = resources.getDimensionPixelSize(R.dimen.standard_margin)
        val itemDecoration = SpaceItemDecoration(deviderWidth,
                LinearLayoutManager.VERTICAL, false)
        rv.addItemDecoration(itemDecoration)
        adapter = QuestHistoryAdapter(status, AppDependencies.getUserSettings())
        adapter?.setListener(this)
        adapter?.setHeaderListener(this)
        rv.adapter = adapter
        // Active quests are not paged, so only other lists load more on scroll
        if (!isActive) {
            rv.addOnScrollListener(ScrollListener(layoutManager, this))
        }
    }

    override fun onQuestClicked(quest: Quest) {
        QuestDetailsActivityV2.start(this, quest.id, AppDependencies.resolveQuestMode(quest.startTime, quest.endTime))
    }

    class ScrollListener(private val manager: LinearLayoutManager,
                         private val activity: QuestHistoryActivity) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls can reach the end of the list; upward scrolls and layout
            // passes with dy of 0 are ignored.
            if (dy > 0) {
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val currentItem = manager.findFirstVisibleItemPosition()
                // Fires when the last item is visible. For example, with the first visible item at
                // 15, 5 children shown and 20 items, 15 + 5 >= 20 requests the next page.
                if (currentItem + visibleItemCount >= totalItemCount) {
                    if (!activity.loading) {
                        activity.loading = true
                        activity.presenter.loadMoreQuests(activity.status)
                    }
                }
            }
        }
    }

    override fun showQuests(quests: MutableList<Quest>) {
        // An empty page leaves the adapter untouched but still clears the spinner and loading.
        if (adapter != null && quests.isNotEmpty())
            adapter?.addQuests(quests)
        (findViewCachedById(R.id.swipe_refresh) as SwipeRefreshLayout).let {
            if (it.isRefreshing) it.setRefreshing(false)
        }
        // Clearing this re-arms ScrollListener for the next page.
        loading = false
    }

    companion object {

        fun launch(context: Context, status: String?) {
            val intent = Intent(context, QuestHistoryActivity::class.java)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }

        /**
         * Shows the spinner itself, which also covers calls not made by a swipe. showQuests or
         * hideLoading clears it again.
         */
        private fun refreshQuests(activity: QuestHistoryActivity) {
            (activity.findViewCachedById(R.id.swipe_refresh) as SwipeRefreshLayout).setRefreshing(true)
            activity.presenter.refreshQuests(activity.status)
        }
    }

    // Views already looked up, keyed by id
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Caches only views that were found. A missing id is looked up again on each call and returns
     * null.
     */
    fun findViewCachedById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
