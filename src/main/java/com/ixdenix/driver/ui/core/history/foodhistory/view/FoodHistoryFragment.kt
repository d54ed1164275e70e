/*
 * Shows the driver's food order history as a scrolling list and opens order details when a row is
 * tapped. onCreateView builds a fresh presenter and attaches the fragment before inflating the
 * binding. onViewCreated clears the rows, wires up the adapter and scroll listener, then asks for
 * the first page. onDestroyView detaches the presenter and drops the binding. The presenter drives
 * the view through the contract methods, and new rows are appended to historyItems, the same list
 * the adapter reads.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentFoodHistoryBinding
import com.ixdenix.driver.domain.entity.food.history.FoodHistoryItem
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.history.foodhistory.FoodHistoryContract
import com.ixdenix.driver.ui.core.history.foodhistory.di.DaggerFoodHistoryComponent
import com.ixdenix.driver.ui.foods.orderdetails.view.FoodOrderDetailsActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener

class FoodHistoryFragment : BaseFragment(), FoodHistoryContract.FoodHistoryView {

    private var binding: FragmentFoodHistoryBinding? = null
    private var adapter: FoodHistoryAdapter? = null

    private lateinit var mPresenter: FoodHistoryContract.FoodHistoryPresenter
    /**
     * The list outlives the view because the fragment instance does, and the adapter holds this
     * same list.
     */
    private val historyItems = ArrayList<FoodHistoryItem>()

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private fun getBinding(): FragmentFoodHistoryBinding = binding!!

    private fun initPresenter() {
        mPresenter = DaggerFoodHistoryComponent.builder()
            .setDriverAppComponent(CommonTasks.appComponent)
            .build()
            .presenter
        mPresenter.attachView(this)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        getBinding().historyList.setLayoutManager(layoutManager)
        getBinding().historyList.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        adapter = FoodHistoryAdapter(historyItems, object : ItemClickListener<Int> {
            override fun onItemClick(position: Int) {
                val orderId = historyItems[position].id
                // Tracking still runs after openOrderDetails even when that method returned early
                // because there was no network.
                openOrderDetails(orderId)
                CommonTasks.coreEventService.trackHistoryOrderClick(CommonTasks.session.serverTime, orderId)
            }
        })
        getBinding().historyList.setAdapter(adapter)
    }

    private fun openOrderDetails(orderId: String?) {
        if (!CommonTasks.isNetworkConnected(activity)) {
            showMessageRes(R.string.offline_message)
            return
        }
        val intent = Intent(activity, FoodOrderDetailsActivity::class.java)
        // The order id reaches the details screen under the order_id extra and may be null.
        intent.putExtra("order_id", orderId)
        startActivity(intent)
    }

    override fun showEmptyState() {
        getBinding().emptyLayout.setVisibility(View.VISIBLE)
    }

    override fun showLoading() {
        getBinding().loader.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        getBinding().loader.setVisibility(View.GONE)
    }

    override fun showFoodHistory(foodHistoryList: ArrayList<FoodHistoryItem>) {
        // Example: with 10 rows shown and 5 new ones, rows 10 to 14 are reported inserted and the
        // first 10 are not rebound.
        val start = historyItems.size
        historyItems.addAll(foodHistoryList)
        adapter?.notifyItemRangeInserted(start, foodHistoryList.size)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new presenter, starting again at page 1, is built and attached each time the view is
        // created.
        initPresenter()
        binding = FragmentFoodHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching cancels the pending request before the binding is cleared, so no callback
        // touches a null binding or adds its rows to the next view's list.
        mPresenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears rows left from an earlier view of this fragment, because the new presenter
        // requests page 1 again and would add those rows a second time.
        historyItems.clear()
        setupRecyclerView()
        getBinding().historyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Request the next page once the end of the list comes into view
                if (dy > dx) {
                    val layoutManager = recyclerView.getLayoutManager()
                    if (layoutManager != null) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val firstVisibleItemPosition =
                            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            mPresenter.loadMore()
                        }
                    }
                }
            }
        })
        // Runs after the adapter is set, so the first page has a list to be appended to.
        mPresenter.loadFirstPage()
    }
}
