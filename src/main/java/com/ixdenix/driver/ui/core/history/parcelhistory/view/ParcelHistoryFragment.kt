/*
 * Shows the driver's parcel history as a paged list whose header row switches between completed
 * and cancelled parcels. onCreateView builds the presenter through Dagger and attaches this
 * fragment. onViewCreated then resets the list to a single header row and requests the first page.
 * Scrolling to the end asks the presenter for more, and showParcels appends each page it returns.
 * The histories list is shared with the adapter by reference, so every change to it is followed by
 * a matching notify call. onDestroyView detaches the presenter before dropping the binding.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentParcelHistoryBinding
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel
import com.ixdenix.driver.domain.entity.parcel.ParcelHistory
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.history.HistoryAdapterCallBack
import com.ixdenix.driver.ui.core.history.parcelhistory.ParcelHistoryContract
import com.ixdenix.driver.ui.core.history.parcelhistory.di.DaggerParcelHistoryComponent
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideCancelledModel
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.view.ParcelDetailsActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class ParcelHistoryFragment : BaseFragment(), ParcelHistoryContract.ParcelHistoryView {

    private lateinit var mPresenter: ParcelHistoryContract.ParcelHistoryPresenter
    private var binding: FragmentParcelHistoryBinding? = null

    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ParcelHistoryAdapter? = null

    /**
     * Whether cancelled rather than completed parcels are listed; passed to every load and to the
     * details screen.
     */
    private var cancelled = false

    /**
     * Backing list handed to the adapter; index 0 always holds the header row, and parcel rows
     * follow it.
     */
    private val histories = arrayListOf<OrderHistoryBaseModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initPresenter()
        binding = FragmentParcelHistoryBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        histories.clear()
        histories.add(RideCancelledModel(getString(R.string.title_completed)))

        setupViews()
        cancelled = false
        mPresenter.setRefreshing(cancelled)
    }

    private fun setupScrollListener() {
        requireBinding().historyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging is checked only on downward scrolls; a dy of zero or less returns early.
                if (dy <= 0 || layoutManager == null) {
                    return
                }

                // Request the next page once the end of the list is visible
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager!!.itemCount
                val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                // For example, with 3 rows visible from position 18 in a 21-item list, 18 + 3 >=
                // 21 asks for more; the presenter ignores the call while a load is pending.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    mPresenter.setLoadingMore(cancelled)
                }
            }
        })
    }

    private fun requireBinding() = binding!!

    /**
     * True when only the header row is present, meaning no parcel has been loaded yet.
     */
    private fun hasOnlyPlaceholder() = histories.size == 1

    private fun initPresenter() {
        val appComponent = CommonTasks.getAppComponent()
        mPresenter = DaggerParcelHistoryComponent.builder()
                .setDriverAppComponent(appComponent)
                .build().presenter

        mPresenter.attachView(this)
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(activity)
        requireBinding().historyList.layoutManager = layoutManager
        adapter = ParcelHistoryAdapter(histories, object : HistoryAdapterCallBack<ParcelHistory> {
            override fun onLoadingChanged(isCancelled: Boolean) {
                requireBinding().parcelHistoryEmptyLayout.hideView()

                val size = histories.size
                // Removes every parcel row but keeps the header; with 11 items, positions 1 to 10
                // are cleared and a removal of 10 rows from position 1 is notified.
                histories.subList(1, size).clear()
                requireBinding().historyList.adapter?.notifyItemRangeRemoved(1, size - 1)

                // The new filter is stored before refreshing, so later load-more calls and the
                // details screen use it.
                cancelled = isCancelled
                mPresenter.setRefreshing(cancelled)
            }

            override fun onResult(parcelHistory: ParcelHistory) {
                openParcelDetails(parcelHistory)
                CommonTasks.getCoreEventService().logParcelsHistoryItemClick(parcelHistory.hashedId)
            }
        })
        requireBinding().historyList.adapter = adapter
    }

    private fun setupViews() {
        setupRecyclerView()
        setupScrollListener()
    }

    private fun openParcelDetails(parcelHistory: ParcelHistory) {
        val intent = Intent(activity, ParcelDetailsActivity::class.java)
        intent.putExtra("is_cancelled", cancelled)
        intent.putExtra("parcel_id", parcelHistory.hashedId)
        startActivity(intent)
    }

    override fun showLoading() = requireBinding().progressBar.showView()

    override fun hideLoading() = requireBinding().progressBar.hideView()

    override fun showParcels(parcels: ArrayList<*>) {
        val parcelHistories = parcels.filterIsInstance<ParcelHistory>()
        // An empty first page shows the empty layout; an empty later page only shows a toast,
        // because paging has reached its end.
        if (hasOnlyPlaceholder() && parcelHistories.size == 0) {
            requireBinding().parcelHistoryEmptyLayout.visibility = View.VISIBLE
        } else if (histories.size > 1 && parcelHistories.size == 0) {
            showToast(getString(R.string.msg_no_more_history))
        } else {
            // New rows start right after the current last one; with 11 items and a page of 10,
            // positions 11 to 20 are notified as inserted.
            val position = histories.size
            histories.addAll(parcelHistories)
            adapter?.notifyItemRangeInserted(position, parcelHistories.size)
        }
    }
}
