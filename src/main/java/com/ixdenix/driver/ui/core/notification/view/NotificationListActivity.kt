/*
 * Shows the paged notification list. The presenter is asked for page 1 on create and on
 * pull-to-refresh, and for the next page when a downward scroll reaches the end. Pages come back
 * through showNotifications, which appends them to the list the adapter reads directly, each time
 * with a matching notify call. notificationRoot keeps the last accepted page, and its pagination
 * drives both the next page number and the end-of-list check. Tapping a row opens its push action
 * link when one exists.
 */
package com.ixdenix.driver.ui.core.notification.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.NotificationListRoot
import com.ixdenix.driver.data.network.model.NotificationObject
import com.ixdenix.driver.databinding.ActivityNotificationList2Binding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Pagination
import com.ixdenix.driver.ui.core.notification.NotificationListContarct
import com.ixdenix.driver.ui.core.notification.di.DaggerNotificationComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil

class NotificationListActivity : NotificationBaseActivity(),
    NotificationListContarct.NotificationListView, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityNotificationList2Binding
    /**
     * Shared by reference with the adapter, which keeps no copy of its own.
     */
    private val notifications: ArrayList<NotificationObject> = ArrayList()

    private lateinit var presenter: NotificationListContarct.NotificationListPresenter
    /**
     * Last page accepted by showNotifications; null before the first page and after a refresh,
     * which makes page 1 the next expected page.
     */
    private var notificationRoot: NotificationListRoot? = null
    /**
     * Limits the end-of-list message to one showing per activity instance.
     */
    private var endToastShown = false
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var adapter: NotificationListAdapter

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findLastVisibleItemPosition()

                    // Fires when the last visible position plus the child count reaches the item
                    // count, e.g. 50 items, 8 children shown and position 42 last visible gives 50
                    // >= 50. Nothing happens until a first page has set notificationRoot.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        notificationRoot?.pagination?.let {
                            if (hasMoreItems(it)) {
                                // loadPage ignores this while a request is running, so repeated
                                // scroll events do not stack requests.
                                presenter.loadPage(it.currentPage+1)
                            } else {
                                showEndOfListMessage()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun hasMoreItems(pagination: Pagination): Boolean {
        // Compares the rows already shown with the server's total, e.g. 100 shown of 120 means
        // another page exists.
        return adapter.itemCount < pagination.total
    }

    private fun showEndOfListMessage() {
        if(!endToastShown) {
            showMessageRes(R.string.error_no_item_more)
            endToastShown = true
        }
    }

    override fun onRefresh() {
        // Clearing the list and the root before requesting page 1 lets showNotifications accept
        // page 1 again.
        notifications.clear()
        notificationRoot = null
        adapter.notifyDataSetChanged()
        binding.swipeRefresh.isRefreshing = false
        // Uses the unguarded request path, so it runs even while a scroll-triggered page is
        // loading.
        presenter.onNotificationClicked(1)
    }

    override fun showNotifications(notificationListRoot: NotificationListRoot) {
        // A page that does not follow the last one shown is a stale response and is dropped.
        val page = notificationListRoot.pagination?.currentPage
        // With notificationRoot null the expected page is 0 + 1 = 1; after page 2 only page 3
        // passes, so a repeated or late page 2 is ignored. A response without pagination is always
        // appended.
        if (page != null && page != (notificationRoot?.pagination?.currentPage ?: 0) + 1) return
        this.notificationRoot = notificationListRoot
        val oldCount = adapter.itemCount
        notifications.addAll(notificationListRoot.notificationObjectList)
        adapter.notifyItemRangeInserted(oldCount, notificationListRoot.notificationObjectList.size)
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showEmptyState() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationList2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter and adapter must be ready before the first request below, whose callback
        // appends to the adapter.
        initPresenter()
        setupViews()
        setupToolbarTitleRes(binding.toolbar, R.string.notification)
        setupAdapter()
        setupScrollListener()

        presenter.onNotificationClicked(1)
    }

    private fun initPresenter() {
        presenter = DaggerNotificationComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
    }

    private fun setupViews() {
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(this@NotificationListActivity, R.color.color_blue),
            ContextCompat.getColor(this@NotificationListActivity, R.color.color_peter_river),
            ContextCompat.getColor(this@NotificationListActivity, R.color.color_carrot)
        )

        binding.swipeRefresh.setOnRefreshListener(this)
        binding.recyclerView.setHasFixedSize(true)
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
    }

    private fun setupAdapter() {
        adapter = NotificationListAdapter(notifications, object : OnButtonClickListener {
            override fun onButtonClick(position: Int) {
                // The position comes from the view holder, which drops NO_POSITION clicks.
                val notification = notifications[position]
                openNotification(notification)
            }
        })
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * Acts only when the notification has push metadata and canOpenUrl accepts its action URL,
     * read as an empty string if missing. The link then goes to NavigationUtil with the showInapp
     * flag.
     */
    private fun openNotification(notification: NotificationObject) {
        if(notification.hasPushMeta) {
            if(CommonTasks.canOpenUrl(this, notification.payload?.pushMeta?.actionUrl ?: "")) {
                notification.payload?.pushMeta?.let {
                    NavigationUtil.handleDeepLink(
                        this,
                        it.actionUrl ?: "",
                        it.showInapp
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
