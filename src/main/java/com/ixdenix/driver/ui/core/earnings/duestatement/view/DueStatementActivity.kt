/*
 * Shows the due statement as an endless list with date headers. The activity injects the
 * presenter, asks for the first page in onCreate, and asks for more pages when a scroll reaches
 * the end of the list. It keeps the cursor pair from each page and the last header date, so a
 * header is not repeated where pages meet. Tapping a row opens a detail screen chosen by the row's
 * source type.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.earnings.duestatement.DueStatementContract
import com.ixdenix.driver.ui.core.earnings.duestatement.di.DaggerDueStatementComponent
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueItem
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueStatementTitleViewType
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueStatementViewType
import com.ixdenix.driver.ui.foods.orderdetails.view.FoodOrderDetailsActivity
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.view.ParcelDetailsActivity
import com.ixdenix.driver.ui.rides.rental.tripdetail.view.RentalHistoryDetailActivity
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class DueStatementActivity : BaseActivity(), DueStatementContract.DueStatementView {

    companion object {
        fun createIntent(activity: Activity): Intent = Intent(activity, DueStatementActivity::class.java)
    }

    private lateinit var toolbar: Toolbar
    private lateinit var dueStatementRv: RecyclerView
    private lateinit var emptyListLl: LinearLayout
    private lateinit var infoTv: TextView
    private lateinit var presenter: DueStatementContract.DueStatementPresenter

    /**
     * Both cursors stay null until the first page arrives.
     */
    private var lastId: Long? = null
    private var lastBalance: Double? = null
    /**
     * This field survives from page to page, so a page that starts on the same date continues
     * under the existing header.
     */
    private var lastTitle: String = ""
    /**
     * showDues appends rows here and then reports the inserted range to the adapter.
     */
    private val items = ArrayList<DueStatementViewType>()

    private fun addScrollListener() {
        (dueStatementRv.layoutManager as LinearLayoutManager).let { lm ->
            dueStatementRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    rv: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // Request the next page when scrolling down reaches the end of the list
                    if (dy > 0) {
                        val pastRowsCount = lm.childCount
                        val totalRowCount = lm.itemCount
                        // Example: with 8 children laid out, the first visible at position 12 and
                        // 20 items, 8 + 12 >= 20 starts a load; the presenter drops the call if a
                        // page is loading or paging has ended.
                        if (pastRowsCount + lm.findFirstVisibleItemPosition() >= totalRowCount) presenter.loadDues(lastId, lastBalance)
                    }
                }
            })
        }
    }

    private fun openDetails(
        sourceType: Int?,
        sourceId: String?,
    ) {
        // Any other source type, or null, does nothing; the ride and food screens get the id as an
        // extra even if it is null, while the parcel and rental screens get an empty string in
        // place of null.
        when (sourceType) {
            1 -> {
                Intent(this, RideDetailsActivity::class.java).apply { putExtra("trip_id", sourceId) }.run { startActivity(this) }
            }

            3 -> {
                Intent(this, FoodOrderDetailsActivity::class.java).apply { putExtra("order_id", sourceId) }.run { startActivity(this) }
            }

            4 -> {
                startActivity(ParcelDetailsActivity.createIntent(this, sourceId ?: ""))
            }

            5 -> {
                startActivity(RentalHistoryDetailActivity.createIntent(this, sourceId ?: ""))
            }
        }
    }

    private fun setupAdapter() {
        val adapter =
            DueStatementAdapter(items, object : ItemClickListener<DueItem> {
                override fun onItemClick(item: DueItem) {
                    openDetails(item.sourceType, item.sourceId)
                }
            })

        dueStatementRv.adapter = adapter
        addScrollListener()
    }

    private fun injectPresenter() {
        presenter =
            DaggerDueStatementComponent.newBuilder()
                .setDriverAppComponent(CommonTasks.getAppComponent())
                .build()
                .presenter.apply { attachView(this@DueStatementActivity) }
    }

    private fun bindViews() {
        toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.due_history))
        dueStatementRv = findViewById(R.id.rv_statement)
        emptyListLl = findViewById(R.id.empty_list_ll)
        infoTv = findViewById(R.id.info_tv)
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showEmptyState() {
        hideView(dueStatementRv)
        showView(emptyListLl)
        hideView(infoTv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_due_statement)
        bindViews()
        // The scroll listener calls the presenter, so the presenter is injected before
        // setupAdapter, and views are bound before both.
        injectPresenter()
        setupAdapter()
        hideCustomDialog()
        // Null cursors ask for the first page, the only case in which the presenter shows the
        // empty state.
        presenter.loadDues(null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        DakPeonSdk.getInstance().showPopup(this, "due_transaction", "home")
    }

    override fun showDues(
        dueList: List<DueItem>,
        lastId: Long?,
        lastBalance: Double?,
    ) {
        showView(infoTv)
        this.lastId = lastId
        this.lastBalance = lastBalance
        val insertStart = items.size
        var itemsAdded = 0

        // An item whose date cannot be formatted is skipped and adds no row.
        dueList.forEach { item ->
            val date = item.formattedDate ?: return@forEach
            // A date header is inserted before the first item of each new date
            if (lastTitle.isEmpty() || lastTitle != date) {
                items.add(DueStatementTitleViewType(date))
                // This counts the header and the item together. With lastTitle empty and a page
                // dated A, A, B, the rows are header A, item, item, header B, item, so itemsAdded
                // is 5 and lastTitle ends as B.
                itemsAdded += 2
            } else {
                itemsAdded++
            }
            items.add(item)
            lastTitle = date
        }
        dueStatementRv.adapter?.notifyItemRangeInserted(insertStart, itemsAdded)
    }
}
