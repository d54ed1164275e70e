/*
 * Shows the driver's rental history as a list whose index 0 holds a RideCancelledModel header
 * added in onViewCreated, with rental entries appended after it as pages arrive. The header's
 * callback switches between completed and cancelled lists by removing the entries and refreshing.
 * Scrolling down to the end asks the presenter for the next page. The presenter is built in
 * onCreateView before the binding exists and is detached in onDestroyView just before the binding
 * is released.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentTripHistoyBinding
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.history.HistoryAdapterCallBack
import com.ixdenix.driver.ui.core.history.rentalhistory.RentalHistoryContract
import com.ixdenix.driver.ui.core.history.rentalhistory.di.DaggerRentalHistoryComponent
import com.ixdenix.driver.ui.core.history.rentalhistory.model.RentalHistoryEntity
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideCancelledModel
import com.ixdenix.driver.ui.rides.rental.tripdetail.view.RentalHistoryDetailActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class RentalHistoryFragment : BaseFragment(), RentalHistoryContract.RentalHistoryView {

    private var binding: FragmentTripHistoyBinding? = null
    private lateinit var mPresenter: RentalHistoryContract.RentalHistoryPresenter
    private var layoutManager: LinearLayoutManager? = null
    private var rentalAdapter: RentalHistoryAdapter? = null
    private var isCancelled = false
    private val historyItems: ArrayList<OrderHistoryBaseModel> = arrayListOf()

    private fun setupScrollListener() {
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0) return
                val manager = layoutManager ?: return
                // Request the next page once the end of the list is reached
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                // Only downward scrolls reach this point. The end test adds visible rows to the
                // first visible position, e.g. 8 rows shown from position 13 with 21 items gives
                // 21 >= 21. The presenter ignores the call while a page loads or after an empty
                // page.
                if (visibleItemCount + manager.findFirstVisibleItemPosition() >= totalItemCount) {
                    mPresenter.loadMore(isCancelled)
                }
            }
        })
    }

    /**
     * True when the list holds just the header at index 0, meaning no rental entries have arrived
     * yet.
     */
    private val hasOnlyPlaceholder: Boolean
        get() = historyItems.size == 1

    private fun initPresenter() {
        mPresenter = DaggerRentalHistoryComponent.builder()
            .setDriverAppComponent(CommonTasks.appComponent)
            .build().getPresenter()
        mPresenter.attachView(this)
    }

    private fun setupAdapter() {
        layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.layoutManager = layoutManager
        rentalAdapter = RentalHistoryAdapter(
            historyItems,
            object : HistoryAdapterCallBack<RentalHistoryEntity> {
                override fun onLoadingChanged(isCancelled: Boolean) {
                    binding!!.run {
                        tripHistoryEmptyLayout.hideView()
                        // Everything after the header is removed; the count is taken before
                        // clearing, so e.g. 21 items give a removal of 20 rows starting at
                        // position 1.
                        val itemsToBeRemoved = historyItems.size
                        historyItems.run { subList(1, size).clear() }
                        binding?.recyclerView?.adapter?.run {
                            notifyItemRangeRemoved(1, itemsToBeRemoved - 1)
                        }
                        // The flag is stored before refreshing, so later loadMore calls and
                        // openDetail use the newly chosen list.
                        this@RentalHistoryFragment.isCancelled = isCancelled
                        mPresenter.refresh(this@RentalHistoryFragment.isCancelled)
                    }
                }

                override fun onResult(t: RentalHistoryEntity) {
                    openDetail(t)
                    CommonTasks.coreEventService.trackTripDetailOpened(t.orderId)
                }
            })
        binding!!.recyclerView.adapter = rentalAdapter
    }

    private fun setupViews() {
        setupAdapter()
        setupScrollListener()
        binding!!.run {
            // Sizes the empty-state image to 110dp and drops the title's top margin; the cast
            // requires the title's layout params to be RelativeLayout ones.
            imageView.layoutParams.height = requireContext().dpToPxInt(110)
            imageView.layoutParams.width = requireContext().dpToPxInt(110)
            imageView.setImageResource(R.drawable.no_rentals)
            val params = emptyTitleTv.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            emptyTitleTv.layoutParams = params
        }
    }

    private fun openDetail(entity: RentalHistoryEntity) {
        Intent(activity, RentalHistoryDetailActivity::class.java).also {
            // The detail screen gets the current list's cancelled flag and the order id, under the
            // keys is_cancelled and trip_id.
            it.putExtra("is_cancelled", isCancelled)
            it.putExtra("trip_id", entity.orderId)
            startActivity(it)
        }
    }

    override fun showHistory(tripHistoryEntities: ArrayList<RentalHistoryEntity>) {
        // An empty first page shows the empty layout. An empty later page only shows a toast,
        // since the presenter has already set hasMore to false by then.
        if (hasOnlyPlaceholder && tripHistoryEntities.size == 0) {
            binding!!.tripHistoryEmptyLayout.visibility = View.VISIBLE
            return
        }
        if (historyItems.size > 1 && tripHistoryEntities.size == 0) {
            showToast(getString(R.string.all_items_loaded))
            return
        }

        // New entries go after the current end, e.g. 21 items plus a page of 20 notify an insert
        // of 20 rows at position 21.
        val positionStart = historyItems.size
        historyItems.addAll(tripHistoryEntities)
        rentalAdapter?.notifyItemRangeInserted(positionStart, tripHistoryEntities.size)
    }

    override fun showLoading() {
        binding!!.progressBar.showView()
    }

    override fun hideLoading() {
        binding!!.progressBar.hideView()
    }

    override fun showError(msg: String) {
        // msg is not displayed; any error just reveals the empty layout.
        binding!!.tripHistoryEmptyLayout.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initPresenter()
        binding = FragmentTripHistoyBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here, before binding is set to null, disposes any pending request so its
        // callback cannot touch a released binding.
        mPresenter.detachView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        historyItems.run {
            // Resets to just the header on each view creation, so a recreated view starts again
            // with the completed list from page 0.
            clear()
            add(
                RideCancelledModel(getString(R.string.payment_received_rental))
            )
        }
        isCancelled = false
        mPresenter.refresh(isCancelled)
    }
}
