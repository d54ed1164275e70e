/*
 * Screen that lists upcoming booked slots under date headers, or shows an empty state with a
 * button to book a new slot. onCreate builds and attaches the presenter, then asks it for slots.
 * The presenter answers through showSlots or showEmptyState, and showSlots flattens the grouped
 * map into a header-and-row list for the adapter. A shared session flag, set outside this screen
 * when slots change, triggers a reload on resume and is then cleared. When the screen closes
 * through back or up, the flag is written back from hasPendingSlotUpdate.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.common.collect.ArrayListMultimap
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySlotHistoryBinding
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotInfo
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotTitle
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotViewType
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.BookNewSlotActivity
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.view.SlotDetailsActivity
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.UpcomingBookingSlotContract
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.di.DaggerUpcomingBookingSlotComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.startActivityOf

class UpcomingBookingSlotActivity : BaseActivity(), UpcomingBookingSlotContract.UpcomingBookingSlotView {
    private lateinit var presenter: UpcomingBookingSlotContract.UpcomingBookingSlotPresenter
    private lateinit var binding: ActivitySlotHistoryBinding
    /**
     * Records that a reload was triggered on this screen, so finishWithResult can hand the flag
     * back to the previous screen.
     */
    private var hasPendingSlotUpdate = false

    private fun setupPresenter() {
        presenter = DaggerUpcomingBookingSlotComponent.builder()
            .setDriverAppComponent(CommonTasks.appComponent).build().getPresenter()
        presenter.attachView(this)
    }

    private fun requestSlots() {
        presenter.loadUpcomingSlots()
    }

    private fun finishWithResult() {
        CommonTasks.session.isSessionActive = hasPendingSlotUpdate
        finish()
    }

    private fun showSlotList(slotItems: ArrayList<FoodSlotViewType>) {
        binding.relativeLayout2.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.adapter = UpcomingBookingSlotAdapter(
            slotItems,
            object : ItemClickListener<FoodSlotViewType> {
                override fun onItemClick(viewType: FoodSlotViewType) {
                    // Header rows also reach this listener, but only slot rows open the details
                    // screen.
                    if (viewType is FoodSlotInfo) {
                        val intent = SlotDetailsActivity.createSlotIntent(
                            this@UpcomingBookingSlotActivity,
                            viewType.id
                        )
                        startActivity(intent)
                    }
                }
            })
    }

    private fun setupListeners() {
        binding.relativeLayout.setOnClickListener { v: View? ->
            openBookNewSlot()
        }
    }

    private fun openBookNewSlot() {
        startActivityOf(this@UpcomingBookingSlotActivity, BookNewSlotActivity::class.java)
        CommonTasks.foodEventHelper.trackBookNewSlotClick()
    }

    override fun handleNavigateUp() {
        finishWithResult()
    }

    override fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.relativeLayout2.visibility = View.VISIBLE
        binding.relativeLayout.visibility = View.VISIBLE
    }

    override fun showSlots(slots: ArrayListMultimap<String, FoodSlotInfo>) {
        val slotItems = ArrayList<FoodSlotViewType>()
        // Each date key adds one header followed by its slots. For example, three slots on two
        // dates, two on the first, give header, slot, slot, header, slot: five items. Header order
        // follows the multimap's key iteration order.
        for (header in slots.keySet()) {
            slotItems.add(FoodSlotTitle(header))
            val items = slots[header]
            for (slotInfo in items) {
                slotItems.add(slotInfo)
            }
        }
        showSlotList(slotItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivitySlotHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.upcoming_bookings))
        // The presenter must be attached before requestSlots, because its callbacks reach this
        // view through activeView.
        setupPresenter()
        setupListeners()
        requestSlots()

        // System back takes the same path as toolbar up, so the flag is handed back either way.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithResult()
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in setupPresenter.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Reload when a slot change was flagged, then clear the flag
        if (CommonTasks.session.isSessionActive) {
            requestSlots()
            // The flag was just read as true, so this line always records a pending update before
            // the session copy is cleared.
            hasPendingSlotUpdate = CommonTasks.session.isSessionActive
            CommonTasks.session.isSessionActive = false
        }
        // Requests the SDK popup for the food_slot and upcoming_slots keys on every resume, not
        // only the first one.
        DakPeonSdk.getInstance().showPopup(this, "food_slot", "upcoming_slots")
    }
}
