/*
 * Shows quest history for a status taken from the launching intent, defaulting to active, and
 * opens further instances of itself for the other statuses. onCreate builds the presenter, reads
 * the status, sets up the toolbar, list and pull-to-refresh, then asks the presenter for quests.
 * The presenter answers through clearQuests, showQuests, showEmpty and the progress calls. The
 * loading flag is shared between the scroll listener and showQuests so that only one next-page
 * request runs at a time. Taps in the adapter come back through the two listener interfaces.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.databinding.ActivityQuestHistoryBinding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.quest.questdetails.view.QuestDetailsActivity
import com.ixdenix.driver.ui.core.quest.questhistory.QuestHistoryContract
import com.ixdenix.driver.ui.core.quest.questhistory.di.DaggerQuestHistoryComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.LinearItemOffsetDecoration

private const val EXTRA_QUEST_ID = "quest_id"
private const val INTENT_STATUS_KEY = "status"

class QuestHistoryActivity : NotificationBaseActivity(),
    QuestHistoryContract.QuestHistoryView,
    QuestHistoryAdapter.OnHistoryClickListener,
    OnQuestClickListener {

    private lateinit var binding: ActivityQuestHistoryBinding
    private lateinit var presenter: QuestHistoryContract.QuestHistoryPresenter
    /**
     * Stays active unless the intent carries a status extra. Any value other than success,
     * upcoming or failed still gets the active title, but the adapter treats only the exact string
     * active as the active layout.
     */
    private var status: String = "active"
    private var adapter: QuestHistoryAdapter? = null
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must be attached before fetchQuests, and status must be read before
        // setupViews because both the title and the adapter are built from it.
        initPresenter()
        readStatus(intent)
        setupViews()
        // Set before the first fetch so the scroll listener cannot request another page until
        // showQuests clears it.
        loading = true
        presenter.fetchQuests(status)
    }

    override fun onResume() {
        super.onResume()
        DakPeonSdk.getInstance().showPopup(
            this,
            "quest",
            "history_home"
        )
    }

    private fun readStatus(intent: Intent) {
        // A missing extra leaves the current status untouched.
        intent.getStringExtra(INTENT_STATUS_KEY)?.let { status = it }
    }

    private fun initPresenter() {
        presenter =
            DaggerQuestHistoryComponent.builder().setDriverAppComponent(CommonTasks.appComponent).build()
                .getPresenter()
        presenter.attachView(this)
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val decoration = LinearItemOffsetDecoration(
            resources.getDimensionPixelSize(R.dimen.space_list_padding),
            RecyclerView.VERTICAL,
            false
        )
        val questId = intent.getStringExtra(EXTRA_QUEST_ID)
        // A quest id from createIntentForQuest goes to the adapter, which tells each row while
        // binding whether its questId equals it; highlightSelected is left at its default false.
        adapter = QuestHistoryAdapter(status, questId).apply {
            setQuestClickListener(this@QuestHistoryActivity)
            setHistoryClickListener(this@QuestHistoryActivity)
        }
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = layoutManager
        recycler.addItemDecoration(decoration)
        recycler.adapter = adapter
        // Only non-active lists page: the active list gets no scroll listener, so loadNextPage is
        // never requested for it.
        if (status != "active") {
            recycler.addOnScrollListener(
                onOnScrollRecyclerViewListener(
                    layoutManager
                )
            )
        }
    }

    private fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolBar)
        val titleRes = when (status) {
            "success" -> R.string.completed_quest_history_header
            "upcoming" -> R.string.upcoming_quests_header
            "failed" -> R.string.failed_quest_history_header
            else -> R.string.active_quest_history_header
        }
        setupToolbar(toolbar, getString(titleRes))
        setupRecycler()
        // The spinner is turned off again by showQuests or showEmpty when the presenter answers.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = true
            presenter.refreshQuests(status)
        }
    }

    private fun onOnScrollRecyclerViewListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count. The end is reached when the first visible index
                // plus the visible child count meets the item count. For example, first 7 with 5
                // children and 12 items gives 12 >= 12 and triggers loadNextPage, while first 6
                // gives 11 and does not.
                if (dy > 0) {
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.itemCount
                    if (first + layoutManager.childCount >= last) {
                        if (!loading) {
                            loading = true
                            presenter.loadNextPage(status)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts a new instance of this activity rather than reusing the current one, with only the
     * status extra set.
     */
    private fun openHistory(context: Context, status: String) {
        val intent = Intent(context, QuestHistoryActivity::class.java)
        intent.putExtra(INTENT_STATUS_KEY, status)
        context.startActivity(intent)
    }

    override fun clearQuests() {
        // The adapter clears its list without notifying RecyclerView, so the old rows stay on
        // screen until the next appendQuests, which then sees an empty list and redraws
        // everything.
        adapter?.clearQuests()
    }

    override fun showEmpty() {
        adapter?.resetWithEmptyState()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun showQuests(quests: List<Quest>) {
        // An empty page is not passed to the adapter, so it never switches the adapter into its
        // empty state; only showEmpty does that.
        if (adapter != null && quests.isNotEmpty()) {
            adapter?.appendQuests(quests)
        }
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        // Clearing the flag here lets the scroll listener ask for the next page again.
        loading = false
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * QuestHistoryPresenterImpl calls showProgressBar as its request starts and hideProgressBar when it
     * ends, the other way from the presenters that BaseActivity's pair follows.
     */
    override fun showProgressBar() = super.hideProgressBar()

    override fun hideProgressBar() = super.showProgressBar()

    override fun openUpcomingHistory() {
        openHistory(this, "upcoming")
    }

    override fun openSuccessHistory() {
        openHistory(this, "success")
        // The completed and failed screens log a tracking event; opening the upcoming screen does
        // not.
        CommonTasks.getCoreEventService().trackSuccessHistory()
    }

    override fun openFailedHistory() {
        openHistory(this, "failed")
        CommonTasks.getCoreEventService().trackFailedHistory()
    }

    override fun onQuestClicked(quest: Quest) {
        QuestDetailsActivity.start(
            this,
            quest.questId,
            quest.vertical,
            quest.status
        )
    }

    override fun onDialogRequested() {
        CommonDialog.showPromoDialog(this)
    }

    companion object {
        /**
         * The intent has no status extra, so the screen opens in active mode and uses questId,
         * which may be null, only for matching rows.
         */
        fun createIntentForQuest(context: Context, questId: String?): Intent {
            return Intent(context, QuestHistoryActivity::class.java).apply {
                putExtra(
                    EXTRA_QUEST_ID,
                    questId
                )
            }
        }

        fun createIntent(activity: Activity): Intent {
            return Intent(activity, QuestHistoryActivity::class.java)
        }
    }
}
