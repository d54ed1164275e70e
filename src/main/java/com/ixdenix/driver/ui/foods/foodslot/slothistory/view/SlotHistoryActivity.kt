/*
 * Slot history screen. On creation it builds and attaches a presenter, wires the book-new-slot
 * button and asks for completed slots. The presenter answers through showSlots, which flattens the
 * grouped slots into title and slot rows for the shared upcoming-slot adapter, or through
 * showEmptyState. Tapping a slot row opens its details, and the presenter is detached when the
 * activity is destroyed.
 */
package com.ixdenix.driver.ui.foods.foodslot.slothistory.view

import android.os.Bundle
import android.view.View
import com.google.common.collect.ArrayListMultimap
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySlotHistoryBinding
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotInfo
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotTitle
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotViewType
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.BookNewSlotActivity
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.view.SlotDetailsActivity
import com.ixdenix.driver.ui.foods.foodslot.slothistory.SlotHistoryContract
import com.ixdenix.driver.ui.foods.foodslot.slothistory.di.DaggerSlotHistoryComponent
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.view.UpcomingBookingSlotAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.startActivityOf

class SlotHistoryActivity : BaseActivity(), SlotHistoryContract.SlotHistoryView {

    private lateinit var binding: ActivitySlotHistoryBinding
    private lateinit var mPresenter: SlotHistoryContract.SlotHistoryPresenter

    /**
     * Builds the component on top of the app-wide component and attaches this activity, so the
     * presenter has a view before loadSlots runs.
     */
    private fun initPresenter() {
        mPresenter = DaggerSlotHistoryComponent.builder()
            .driverAppComponent(CommonTasks.appComponent)
            .build()
            .presenter
        mPresenter.attachView(this)
    }

    private fun loadSlots() {
        mPresenter.loadCompletedSlots()
    }

    /**
     * Each call installs a new adapter. Clicks on title rows are ignored, and only FoodSlotInfo
     * rows open the details screen by their id.
     */
    private fun showSlotList(slotList: ArrayList<FoodSlotViewType>) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.adapter = UpcomingBookingSlotAdapter(
            slotList,
            object : ItemClickListener<FoodSlotViewType> {
                override fun onItemClick(foodSlotViewType: FoodSlotViewType) {
                    if (foodSlotViewType is FoodSlotInfo)
                        startActivity(
                            SlotDetailsActivity.createSlotIntent(this@SlotHistoryActivity, foodSlotViewType.id)
                        )
                }
            }
        )
    }

    private fun setupListeners() {
        binding.textView2.setOnClickListener {
            startActivityOf(this, BookNewSlotActivity::class.java)
            CommonTasks.foodEventHelper.trackBookNewSlotClicked()
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * The binding must be inflated before the toolbar and listeners use it, and the presenter must
     * be attached before loadSlots, because mPresenter is lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySlotHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getString(R.string.title_slot_history))
        initPresenter()
        setupListeners()
        loadSlots()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun showSlots(slots: ArrayListMultimap<String, FoodSlotInfo>) {
        val foodSlotList = ArrayList<FoodSlotViewType>()
        // Emits a title row for each key, followed by that key's slots. For example, K1 with [a,
        // b] and K2 with [c] give K1, a, b, K2, c.
        slots.keySet().forEach { key ->
            foodSlotList.add(FoodSlotTitle(key))
            slots.get(key).forEach {
                foodSlotList.add(it)
            }
        }
        showSlotList(foodSlotList)
    }

    /**
     * Hides the list and shows both empty-state blocks, then hides relativeLayout again unless the
     * session is in offline mode, so that block stays visible only offline.
     */
    override fun showEmptyState() {
        binding.textView3.text = getString(R.string.shf_you_are_yet_to_complete_any_slots)
        binding.textView.text = getString(R.string.test_book_a_slot_and_complete)
        binding.recyclerView.visibility = View.GONE
        binding.relativeLayout2.visibility = View.VISIBLE
        binding.relativeLayout.visibility = View.VISIBLE
        if (!CommonTasks.session.isOfflineMode) {
            binding.relativeLayout.visibility = View.GONE
        }
    }
}
