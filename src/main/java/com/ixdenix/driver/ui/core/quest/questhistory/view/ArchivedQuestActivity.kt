/*
 * Shows archived quests in two lists: a paged primary list and a compact secondary list. Each list
 * is backed by an ArrayList that its adapter holds. The presenter loads the first page once the
 * views are ready. It loads further pages when the primary list or the outer scroll view reaches
 * the bottom while scrolling down. Results come back through showPrimaryQuests and
 * showSecondaryQuests, which append to the shared lists and notify the inserted range; the
 * presenter can read the current lists through the getters. A tapped item goes to the presenter,
 * which calls openQuestDetails to start the details screen with that entity.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import av.AppServices
import cc.QuestEntity
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.quest.questdetails.view.ArchivedQuestDetailsActivity
import kotlinx.android.synthetic.main.activity_quest_history.*
import um.ArchivedQuestPresenter
import um.ArchivedQuestView
import vm.ArchivedQuestComponent
import xm.QuestHistoryAdapter

class ArchivedQuestActivity : NotificationBaseActivity(), ArchivedQuestView, QuestHistoryAdapter.Listener {

    private lateinit var mPresenter: ArchivedQuestPresenter

    /**
     * The adapters keep these same list objects, so after setupRecyclerViews the lists must only
     * be changed in place. Assigning a new list would cut it off from its adapter.
     */
    private var questEntities: ArrayList<QuestEntity> = mutableListOf<QuestEntity>() as ArrayList<QuestEntity>
    private var currentQuestEntities: ArrayList<QuestEntity> = mutableListOf<QuestEntity>() as ArrayList<QuestEntity>

    private var primaryAdapter: QuestHistoryAdapter? = null
    private var secondaryAdapter: QuestHistoryAdapter? = null

    private var primaryLayoutManager: LinearLayoutManager? = null
    private var secondaryLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_quest_history)
        // Runs before init so that the adapters are built around the fresh lists.
        resetQuestLists()
        init()

    }

    /**
     * Must run before setupRecyclerViews; if called later, the adapters would keep the old lists
     * while this activity writes to new ones.
     */
    private fun resetQuestLists() {
        questEntities = ArrayList()
        currentQuestEntities = ArrayList()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    // Lifecycle Methods End

    private fun init() {

        mPresenter = ArchivedQuestComponent.builder()
                .appComponent(AppServices.appComponent())
                .build().presenter

        mPresenter.attachView(this)

        setupToolbar()

        setupRecyclerViews()

        setupScrollListeners()

        // Called last, because its results land in showPrimaryQuests, which needs the adapters to
        // already exist.
        mPresenter.loadFirstPage()
    }

    private fun setupRecyclerViews() {

        primaryLayoutManager = LinearLayoutManager(this)
        recycler_view_quest_history.layoutManager = primaryLayoutManager
        primaryAdapter = QuestHistoryAdapter(questEntities, this, false)
        primaryAdapter!!.setCompact(false)
        recycler_view_quest_history.adapter = primaryAdapter
        recycler_view_quest_history.isNestedScrollingEnabled = false

        secondaryLayoutManager = LinearLayoutManager(this)
        recyclerViewSecondary.layoutManager = secondaryLayoutManager
        secondaryAdapter = QuestHistoryAdapter(currentQuestEntities, this, false)
        secondaryAdapter!!.setCompact(true)
        recyclerViewSecondary.adapter = secondaryAdapter
        recyclerViewSecondary.isNestedScrollingEnabled = false
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(getString(R.string.quest_history))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupScrollListeners() {

        recycler_view_quest_history.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls are checked.
                if (dy > 0) { // Check for scroll down
                    val visibleItemCount = primaryLayoutManager!!.childCount
                    val totalItemCount = primaryLayoutManager!!.itemCount
                    val pastVisiblesItems = primaryLayoutManager!!.findFirstVisibleItemPosition()

                    // The end is reached when visible plus skipped items cover the total. Example:
                    // 5 visible, first visible at 15, total 20, so 20 >= 20 and the next page is
                    // requested.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        mPresenter.loadNextPage()
                    }
                }
            }
        })

        // The lists have nested scrolling turned off, so this listener on the outer scroll view
        // catches scrolling of the whole page.
        toolbarScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            checkLoadMore(v, scrollY, oldScrollY)
        }

    }

    private fun checkLoadMore(v: NestedScrollView, scrollY: Int, oldScrollY: Int) {
        // the bottom has been reached while scrolling down
        if (v.getChildAt(v.childCount - 1) != null) {
            // Bottom test: the last child's height minus the viewport height. Example: a child of
            // 3000 and a view of 1000 make scrollY 2000 count as the bottom, but only while moving
            // down.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                val visibleItemCount = primaryLayoutManager!!.childCount
                val totalItemCount = primaryLayoutManager!!.itemCount
                val pastVisiblesItems = primaryLayoutManager!!.findFirstVisibleItemPosition()

                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                    mPresenter.loadNextPage()
                }
            }
        }
    }

    override fun onItemClicked(position: Int, secondaryRecycler: Boolean) {
        // The position indexes the list that belongs to whichever recycler was tapped.
        if (secondaryRecycler) mPresenter.onQuestSelected(currentQuestEntities[position])
        else mPresenter.onQuestSelected(questEntities[position])
    }

    override fun openQuestDetails(questEntity: QuestEntity) {
        val detailsActivityIntent = Intent(this, ArchivedQuestDetailsActivity::class.java)
        detailsActivityIntent.putExtra("quest_entity", questEntity)
        startActivity(detailsActivityIntent)

        findLastOrderId(questEntity)
    }

    /**
     * Returns the id of the last trip, for example 9 for ids [7, 9]. It returns 0 when the trips
     * list is empty or when a null info, trips or id throws, because that exception is swallowed.
     */
    private fun findLastOrderId(questEntity: QuestEntity): Int {

        try {
            val trips = questEntity.info!!.trips!!
            val size = trips.size
            if (size > 0) {
                return trips[size - 1].id!!
            }
        } catch (ignored: Exception) {
        }

        return 0

    }

    override fun showMessage(message: String) {
        AppServices.showToast(this, message)
    }

    override fun showLoading() {
        progressLayout.visibility = View.VISIBLE
    }

    override fun showPrimaryQuests(questEntities: ArrayList<QuestEntity>) {
        // An empty first result leaves the empty-state text unchanged. An empty page after earlier
        // results shows the end-of-history toast instead.
        if (this.questEntities.isEmpty() && questEntities.isEmpty()) return

        if (this.questEntities.isNotEmpty() && questEntities.isEmpty()) {
            val warningMsg = getString(R.string.no_more_quest_history)
            showMessage(warningMsg)
            return
        }

        val oldSize: Int = this.questEntities.size
        this.questEntities.addAll(questEntities)
        // Example: 10 old items and 5 new ones notify the inserted positions 10 through 14.
        primaryAdapter!!.notifyItemRangeInserted(oldSize, questEntities.size)
        if (this.questEntities.size != 0) {
            tvEmptyHistory.visibility = View.GONE
        } else {
            tvEmptyHistory.visibility = View.VISIBLE
        }

    }

    override fun getPrimaryQuests(): ArrayList<QuestEntity> {
        return questEntities
    }

    /**
     * Unlike the primary list there are no early returns, so an empty result on an empty list
     * shows the secondary empty text.
     */
    override fun showSecondaryQuests(questEntities: ArrayList<QuestEntity>) {
        val oldSize = currentQuestEntities.size
        currentQuestEntities.addAll(questEntities)
        secondaryAdapter!!.notifyItemRangeInserted(oldSize, questEntities.size)
        if (currentQuestEntities.size != 0) {
            tvEmptySecondaryHistory.visibility = View.GONE
        } else {
            tvEmptySecondaryHistory.visibility = View.VISIBLE
        }
    }

    override fun getSecondaryQuests(): ArrayList<QuestEntity> {
        return currentQuestEntities
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

}
