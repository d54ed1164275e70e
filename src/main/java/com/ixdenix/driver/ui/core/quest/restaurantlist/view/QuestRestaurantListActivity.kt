/*
 * Shows a paged, pull-to-refresh list of restaurants for one quest, using a presenter taken from a
 * Dagger component and attached to this activity as its view. onCreate wires things in order:
 * presenter, toolbar, list, then the first load with the quest id from the start intent. Reaching
 * the list's end asks the presenter for more, and a swipe asks it to refresh. The presenter
 * answers through the view methods below, which append rows, clear the adapter, toggle its loading
 * footer and stop the refresh spinner.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityQuestRestaurantBinding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.quest.restaurantlist.QuestRestaurantListContract
import com.ixdenix.driver.ui.core.quest.restaurantlist.di.DaggerQuestRestaurantListComponent
import com.ixdenix.driver.ui.core.quest.restaurantlist.model.QuestRestaurant
import com.ixdenix.driver.utility.CommonTasks

class QuestRestaurantListActivity : NotificationBaseActivity(), QuestRestaurantListContract.QuestRestaurantListView {

    private lateinit var presenter: QuestRestaurantListContract.QuestRestaurantListPresenter
    /**
     * Nullable, so view callbacks that arrive before initRecyclerView do nothing through the safe
     * calls.
     */
    private var adapter: QuestRestaurantAdapter? = null
    private lateinit var binding: ActivityQuestRestaurantBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestRestaurantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must exist before the refresh listener and the first load use it, because
        // reading a lateinit field before it is set throws.
        initPresenter()
        setupToolbar(binding.toolbar, getString(R.string.restaurants))
        initRecyclerView()
        val questId = intent.getStringExtra("quest_id")
        // A missing extra is replaced, so the presenter never gets a null id; the list is built
        // first, so results have an adapter to land in.
        presenter.loadRestaurants(questId ?: "")
        binding.swipeRefresh.setOnRefreshListener {
            // Set here so the spinner stays on until showRestaurants or showEmptyState turns it
            // off.
            binding.swipeRefresh.isRefreshing = true
            presenter.refresh()
        }
    }

    private fun initPresenter() {
        presenter = DaggerQuestRestaurantListComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        // Attached before any load, so presenter callbacks have a view to reach.
        presenter.attachView(this)
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.searchRestaurantRecyclerView)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        adapter = QuestRestaurantAdapter()
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Request the next page once the end of the list is reached while scrolling down
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Fires once the last item is on screen; for example, 5 visible children
                    // starting at position 15 in 20 items gives 20 >= 20. It fires again on each
                    // later downward scroll event.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        presenter.loadMore()
                    }
                }
            }
        })
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showEmptyState() {
        adapter?.clear()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun clearList() {
        adapter?.clearItems()
    }

    /**
     * Rows are appended, not replaced, so replacing the list needs clearList first; an empty page
     * adds nothing but still stops the spinner.
     */
    override fun showRestaurants(restaurants: List<QuestRestaurant>) {
        if (restaurants.isNotEmpty()) {
            adapter?.addRestaurants(restaurants)
        }

        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun hideWheelProgress() {
        adapter?.setLoadingFooter(false)
    }

    override fun hideCustomDialog() {
        adapter?.setLoadingFooter(true)
    }

    companion object {
        fun start(context: Context, questId: String?) {
            val intent = Intent(context, QuestRestaurantListActivity::class.java)
            // This key must match the one read in onCreate.
            intent.putExtra("quest_id", questId)
            context.startActivity(intent)
        }
    }
}
