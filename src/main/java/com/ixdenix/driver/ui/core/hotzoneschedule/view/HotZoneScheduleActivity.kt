/*
 * Screen that shows the hot zone schedule as one sectioned list. onCreate builds the presenter
 * through the Dagger component, attaches this activity as its view, sets up the list and only then
 * asks for the schedule. Results arrive in showHotZoneItems. It puts a header item ahead of the
 * received items in the list the adapter shares, then refreshes the whole adapter. Drop-off
 * sections go to the front and any other type goes to the end, so the drop-off section sits above
 * a pickup one whatever order they arrive in. The presenter is detached in onDestroy.
 */
package com.ixdenix.driver.ui.core.hotzoneschedule.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityHotzoneScheduleBinding
import com.ixdenix.driver.domain.entity.hotzoneschedule.HotZoneScheduleItem
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.hotzoneschedule.HotZoneScheduleContract
import com.ixdenix.driver.ui.core.hotzoneschedule.di.DaggerHotoneScheduleComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.VerticalDividerForHotZoneSchedule

class HotZoneScheduleActivity : BaseActivity(), HotZoneScheduleContract.HotZoneScheduleView {
    /**
     * This is the backing list, shared with the adapter by reference. Header items and schedule
     * items are mixed in it, and the adapter tells them apart by label.
     */
    private val items = ArrayList<HotZoneScheduleItem>()
    private lateinit var presenter: HotZoneScheduleContract.HotZoneSchedulePresenter
    private lateinit var binding: ActivityHotzoneScheduleBinding
    private var hasPickupItems = false
    private var hasDropoffItems = false
    private var adapter: HotZoneScheduleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotzoneScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter must exist before loadSchedule is called below, and setting up the list
        // first means the adapter is in place before any result arrives.
        setupPresenter()
        setupRecyclerView()
        setupToolbarTitleRes(binding.toolbar, R.string.nav_item_hotzone_schedule)
        presenter.loadSchedule()
    }

    private fun hideEmptyView() {
        // Only hides the view, so the empty view goes away as soon as either section has items.
        if (binding.emptyView.root.visibility == View.VISIBLE) {
            binding.emptyView.root.visibility = View.GONE
        }
    }

    private fun setupPresenter() {
        presenter = DaggerHotoneScheduleComponent.builder()
            .driverAppComponent(CommonTasks.appComponent)
            .build()
            .presenter()
        // Registers this activity as the view the presenter reports results and errors to.
        presenter.attachView(this)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.isNestedScrollingEnabled = false
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The divider height is read from a dimension resource as a whole pixel offset.
        val dividerHeight = resources.getDimensionPixelOffset(R.dimen._1sdp)
        binding.recyclerView.addItemDecoration(
            VerticalDividerForHotZoneSchedule(
                this, R.drawable.divider_bottom_light_gray_bg, dividerHeight
            )
        )

        // The adapter reads the items list directly, so changes made in showHotZoneItems appear
        // after notifyDataSetChanged.
        adapter = HotZoneScheduleAdapter(this, items)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Only shows the empty view and never hides it, so the view stays visible until hideEmptyView
     * is called.
     */
    private fun showEmptyView(hasItems: Boolean) {
        if (!hasItems) {
            binding.emptyView.root.visibility = View.VISIBLE
        }
    }

    override fun handleNavigateUp() {
        finish()
    }


    override fun onDestroy() {
        // Detaches the presenter before super.onDestroy, so later callbacks find no active view.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showHotZoneItems(hotZoneItemList: List<HotZoneScheduleItem>, hotZoneType: String) {
        if (hotZoneType == "dropoff") {
            if (hotZoneItemList.isNotEmpty()) {
                hasPickupItems = true
                hideEmptyView()
                val dropoffLabelItem = HotZoneScheduleItem()
                dropoffLabelItem.label = "dropoff"
                // The header goes to index 0 and the items right after it, ahead of anything
                // already present. For example, [pickup, P1] with the list [D1, D2] becomes
                // [dropoff, D1, D2, pickup, P1].
                items.add(0, dropoffLabelItem)
                items.addAll(1, hotZoneItemList)
                // A full refresh is used because both the insert positions and the count change.
                adapter?.notifyDataSetChanged()
            } else {
                showEmptyView(hasDropoffItems)
            }
        } else {
            if (hotZoneItemList.isNotEmpty()) {
                hasDropoffItems = true
                hideEmptyView()
                val pickupLabelItem = HotZoneScheduleItem()
                pickupLabelItem.label = "pickup"
                // For any other type, the header and items are appended at the end, after a
                // drop-off section if there is one.
                items.add(pickupLabelItem)
                items.addAll(hotZoneItemList)
                adapter?.notifyDataSetChanged()
            } else {
                showEmptyView(hasPickupItems)
            }
        }
    }
}
