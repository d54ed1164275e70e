/*
 * Shows the driver's paged ride history with a switch row that limits it to cancelled rides,
 * asking the presenter for pages and appending what it returns. The backing list is shared with
 * the adapter: index 0 is always the filter row and ride entries follow, so every change to the
 * list here is paired with the matching notify call. onCreateView injects and attaches the
 * presenter, onViewCreated builds the recycler and requests the first page, and onDestroyView
 * detaches and drops the binding. The cancelled flag goes with every refresh, loadMore and details
 * launch.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentTripHistoyBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.OrderHistoryBaseModel
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.history.HistoryAdapterCallBack
import com.ixdenix.driver.ui.core.history.ridehistory.RideHistoryContract
import com.ixdenix.driver.ui.core.history.ridehistory.di.DaggerRideHistoryComponent
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideCancelledModel
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class RideHistoryFragment : BaseFragment(), RideHistoryContract.RideHistoryView {
    private var adapter: RideHistoryAdapter? = null
    private var _binding: FragmentTripHistoyBinding? = null
    /**
     * True while the filter shows cancelled rides only; reset to false each time the view is
     * created.
     */
    private var cancelled: Boolean = false
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var mPresenter: RideHistoryContract.RideHistoryPresenter

    private val driverIconRes: Int
        get() {
            // Empty-state picture: auto and car types get their own icons, and any other type
            // falls back to the bike icon.
            val driverType = CommonTasks.getSession().getDriverType()

            if (DriverType.isAuto(driverType)) {
                return R.drawable.ic_no_airtaxi_trip_history
            } else if (DriverType.isCar(driverType)) {
                return R.drawable.ic_no_car_trip_history
            }
            return R.drawable.ic_no_bike_trip_history
        }
    private val tripHistoryEntities = ArrayList<OrderHistoryBaseModel>()

    private val binding: FragmentTripHistoyBinding
        get() = _binding!!

    private fun updateEmptyText() {
        // cityName is the localized service config name for the session's city and driver type.
        val cityName = CommonTasks.getRemoteConfigService()
                .getServiceConfig(CommonTasks.getSession().getCityId(), CommonTasks.getSession().getDriverType())
                .name
                .forLocale(CommonTasks.getLocale())
        // Wording follows the current filter.
        if (cancelled) {
            binding.secondText.text = getString(R.string.lbl_no_cancelled)
            binding.firstText.text = getString(R.string.lbl_no_cancelled_detail, cityName)
        } else {
            binding.secondText.text = getString(R.string.lbl_no_trip, cityName)
            binding.firstText.text = getString(R.string.lbl_no_trip_detail, cityName)
        }
    }

    /**
     * True when the list holds only the filter row, so no rides are loaded yet.
     */
    private val hasSingleItem: Boolean
        get() = tripHistoryEntities.size == 1

    private fun injectPresenter() {
        mPresenter = DaggerRideHistoryComponent.builder()
                .driverAppComponent(CommonTasks.getAppComponent())
                .build()
                .getPresenter()
        mPresenter.attachView(this)
    }

    private fun setupRecycler() {
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        adapter = RideHistoryAdapter(
                tripHistoryEntities, object : HistoryAdapterCallBack<RideHistoryEntity> {
            override fun onLoadingChanged(value: Boolean) {
                binding.tripHistoryEmptyLayout.hideView()

                // Keep only the filter row and reload with the new filter
                val size = tripHistoryEntities.size
                // Index 0 is the filter row itself; with 6 items this clears indices 1 to 5 and
                // reports 5 removals starting at 1.
                tripHistoryEntities.subList(1, size).clear()
                binding.recyclerView.adapter?.notifyItemRangeRemoved(1, size - 1)
                cancelled = value
                mPresenter.refresh(cancelled)
            }

            override fun onResult(rideHistoryEntity: RideHistoryEntity) {
                launchDetailsActivity(rideHistoryEntity)
                CommonTasks.getCoreEventService().logRideDetailsOpened(rideHistoryEntity.rideId)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    private fun setupViews() {
        setupRecycler()
        setupScrollListener()
        binding.imageView.setImageResource(driverIconRes)
    }

    private fun launchDetailsActivity(rideHistoryEntity: RideHistoryEntity) {
        val intent = Intent(activity, RideDetailsActivity::class.java)
        intent.putExtra("trip_id", rideHistoryEntity.rideId)
        // Passes the current filter state, not the ride's own status.
        intent.putExtra("is_cancelled", cancelled)
        startActivity(intent)
    }

    override fun showRideHistory(tripHistoryEntities: ArrayList<RideHistoryEntity>) {
        // An empty page means different things. With only the filter row, the history is empty and
        // the empty layout shows; its text is updated only for auto drivers. With rides already
        // loaded, it marks the end of paging. Any other page is appended after the existing items:
        // 4 items plus 10 new ones notifies 10 inserts from index 4.
        if (hasSingleItem && tripHistoryEntities.size == 0) {
            binding.tripHistoryEmptyLayout.visibility = View.VISIBLE

            if (DriverType.isAuto(CommonTasks.getSession().getDriverType())) {
                updateEmptyText()
            }
        } else if (this.tripHistoryEntities.size > 1 && tripHistoryEntities.size == 0) {
            showToast(getString(R.string.msg_no_more_trip))
        } else {
            val initialSize = this.tripHistoryEntities.size
            this.tripHistoryEntities.addAll(tripHistoryEntities)
            adapter?.notifyItemRangeInserted(initialSize, tripHistoryEntities.size)
        }
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Request the next page once the end of the list is reached while scrolling down
                if (dy <= 0) return
                val localLayoutManager = layoutManager ?: return
                val visibleItemIndex = localLayoutManager.findFirstVisibleItemPosition()
                val totalCount = localLayoutManager.itemCount
                // Example: first visible index 5 and 6 children cover positions 5 to 10, so with
                // 11 items the last one is on screen and the next page is requested. The check
                // runs on every downward scroll event while the end stays in view.
                if (visibleItemIndex + localLayoutManager.childCount >= totalCount) {
                    mPresenter.loadMore(cancelled)
                }
            }
        })
    }

    override fun showLoading() {
        binding.progressBar.showView()
    }

    override fun hideLoading() {
        binding.progressBar.hideView()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Injected here, so the presenter is attached before onViewCreated calls refresh.
        injectPresenter()
        _binding = FragmentTripHistoyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        // Releases the views; binding must not be read after this.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The list field outlives the view, so rows left from an earlier view are cleared before
        // the filter row is added and the first page is requested.
        tripHistoryEntities.clear()
        // The first row is always the cancelled-rides filter switch
        tripHistoryEntities.add(RideCancelledModel(getString(R.string.lbl_show_cancelled_only)))
        cancelled = false
        mPresenter.refresh(cancelled)
    }
}
