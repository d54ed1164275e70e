/*
 * Lets a driver pick a zone, a sub-zone and a day, then tick time slots and send them to a
 * confirmation screen. The choices live in this activity's fields: zone and sub-zone indexes into
 * the zones and subZones lists, the chosen DateRange, and the selectedSlots list that the confirm
 * button passes on. The presenter is built and attached in onCreate before anything calls it, and
 * detached in onDestroy. Its view callbacks store the zone and sub-zone lists, swap the empty,
 * shimmer and slot views, and wire the date picker. Slots are fetched only when both a day and a
 * sub-zone are set, and again when the confirmation screen returns RESULT_OK.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.view

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.datepicker.anypicker.AnyPickerDialog
import com.ixdenix.driver.databinding.ActivityBookNewSlotBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateRange
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.core.earnings.earningshome.home.view.WeekSelectorAdapter
import com.ixdenix.driver.ui.core.support.helphome.view.HelpActivity
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.BookNewSlotContract
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.di.DaggerBookNewSlotComponent
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SlotData
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SubZoneData
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.ZoneData
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.selectzonesubzonemodal.SelectZoneSubZoneBottomSheet
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.FoodSlotDialogData
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.view.ConfirmBookingSlotActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.startActivityOf

class BookNewSlotActivity : BaseActivity(), BookNewSlotContract.BookNewSlotView {

    private lateinit var binding: ActivityBookNewSlotBinding
    private lateinit var mPresenter: BookNewSlotContract.BookNewSlotPresenter

    /**
     * Stays null until a day is confirmed in the week picker, and loadSlotsForRange returns early
     * while it is null.
     */
    private var selectedRange: DateRange? = null
    /**
     * -1 means nothing is chosen yet. subZoneIndex goes back to -1 whenever a different zone is
     * picked, which blocks slot loading until a new sub-zone is chosen.
     */
    private var zoneIndex = -1
    private var subZoneIndex = -1
    /**
     * showTimeSlots replaces the whole zones list and showDateSlots replaces the whole subZones
     * list; subZones is also cleared on a zone change.
     */
    private var zones: ArrayList<ZoneData> = ArrayList()
    private var subZones: ArrayList<SubZoneData> = ArrayList()
    /**
     * Ticked slots. Each add or remove also flips slot.selected, so the list and the adapter rows
     * agree. The list is cleared on every slot reload and on every zone change.
     */
    private var selectedSlots: ArrayList<Slot> = ArrayList()

    /**
     * registerForActivityResult must be called before the activity is started, so it is set up as
     * a field initializer rather than inside the click handler.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reloads for the current day and sub-zone after a confirmed booking. It does
                // nothing if either is unset.
                loadSlotsForRange(selectedRange, subZoneIndex)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist and be attached before loadZones and confirmBooking below call
        // into it.
        initPresenter()
        binding = ActivityBookNewSlotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(2131952629))
        bindClickListeners()
        loadZones()
        // The criteria dialog shows only when the config object is present and its flag is true; a
        // null config means no dialog.
        val remoteConfigResponse = CommonTasks.getRemoteConfigService().getFoodManSlotConfig()
        if (remoteConfigResponse != null && remoteConfigResponse.isFoodCriteriaDialogEnable) {
            showFoodManSlotCriteriaDialog()
        }
        mPresenter.confirmBooking()
        // Back records an event only when a day is chosen and the sub-zone field has text. In
        // every case it then finishes the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (selectedRange != null) {
                    if (binding.subZoneInput.text.toString().isNotEmpty()) {
                        CommonTasks.getFoodEventHelper().trackOrderDetails(
                            CommonTasks.getSession().getDriverId(),
                            binding.dateInput.text.toString(),
                            binding.zoneInput.text.toString(),
                            binding.subZoneInput.text.toString(), selectedSlots
                        )
                    }
                }
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view that initPresenter attached.
        mPresenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, with this screen's two fixed keys.
        DakPeonSdk.getInstance().showPopup(this, "food_slot", "new_slot")
    }


    private fun initPresenter() {
        mPresenter = DaggerBookNewSlotComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        mPresenter.attachView(this)
    }

    private fun bindClickListeners() = with(binding) {
        dateInput.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        zoneInput.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        subZoneInput.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // The three field texts are read at click time. The same selectedSlots list goes both into
        // the confirmation intent and into the event.
        confirmBtn.setOnClickListener {
            val orderDate = dateInput.text.toString()
            val zoneName = zoneInput.text.toString()
            val subZoneName = subZoneInput.text.toString()
            resultLauncher.launch(
                ConfirmBookingSlotActivity.newIntent(
                    this@BookNewSlotActivity, selectedSlots,
                    orderDate, zoneName, subZoneName
                )
            )
            CommonTasks.getFoodEventHelper().trackReorder(
                CommonTasks.getSession().getDriverId(),
                zoneName,
                subZoneName,
                selectedSlots
            )
        }
        zoneSelectorView.setOnClickListener { showZoneSheet(zones) }
        subZoneSelectorView.setOnClickListener {
            // Taps are ignored until showDateSlots has stored a non-empty sub-zone list for the
            // chosen zone.
            if (subZones.isEmpty()) return@setOnClickListener
            showSubZoneSheet(subZones)
        }
        helpBtn.setOnClickListener {
            startActivityOf(HelpActivity::class.java)
            CommonTasks.getFoodEventHelper().trackNotificationsOpened()
        }
    }

    /**
     * Sets the background and isEnabled together. Every path that clears selectedSlots calls this
     * with false, so the button is never left enabled with nothing picked.
     */
    private fun setSubmitEnabled(enable: Boolean) = with(binding) {
        if (enable) {
            confirmBtn.setBackgroundResource(2131100710)
            confirmBtn.isEnabled = true
        } else {
            confirmBtn.setBackgroundResource(2131099773)
            confirmBtn.isEnabled = false
        }
    }

    private fun showWeekPicker(bookingTime: Long?) {
        // Falls back to seven days when no day count is configured
        val numberOfDays = if (CommonTasks.getSession().getFoodManSlotDayLimit()== -1) 7 else CommonTasks.getSession().getFoodManSlotDayLimit()
        // bookingTime is null when the listener came from showBookingSuccess and a concrete value
        // when it came from showBookingTime.
        val dateRanges = DateUtil.createDayRanges(numberOfDays, CommonTasks.getSession().shouldExcludeTodayFromSlotBooking(),bookingTime)
        val adapter = WeekSelectorAdapter(dateRanges)
        // Stays -1 when no day is chosen, or when the earlier choice is not in the new list,
        // because indexOfFirst returns -1 when there is no match.
        var selectedPosition = -1
        selectedRange?.let { selected ->
            selectedPosition = dateRanges.indexOfFirst { it == selected }
        }
        val pickerDialog = AnyPickerDialog.Builder<DateRange>(adapter, object :
            AnyPickerDialog.AnyCallback<DateRange> {
            override fun onCancel() {

            }

            override fun onItemConfirmed(dateRange: DateRange, index: Int) {
                // Confirming a day with the same start date is ignored, so there is no reload and
                // the ticked slots are kept.
                if (dateRange.getFromDateIso() == selectedRange?.getFromDateIso()) return
                selectedRange = dateRange
                binding.dateInput.setText(selectedRange?.formatFullDate())
                loadSlotsForRange(selectedRange, subZoneIndex)
            }

            override fun onItemSelected(tvPickerDialogTitle: TextView, dateRange: DateRange) {
            }
        }).setNegativeText(getString(2131951834))
            .setPositiveText(getString(2131951972))
            .setTitle(getString(2131953111))
            .setInitialPosition(selectedPosition).build()
        pickerDialog.show(this.supportFragmentManager, "any-picker-dialog")
    }

    /**
     * Pressing OK only records an event; the dialog's text comes from CommonDialog.
     */
    private fun showFoodManSlotCriteriaDialog() {
        CommonDialog.showOkConfirmationDialog(this, object :
            CommonDialog.DialogOkButtonListener {
            override fun onOkClicked() {
                CommonTasks.getFoodEventHelper().trackWalletOpened()
            }
        })
    }

    private fun showSubZoneSheet(subZoneList: ArrayList<SubZoneData>) {
        val sheet = SelectZoneSubZoneBottomSheet
            .newSubZoneInstance(
                subZoneList, subZoneIndex,
                object : SelectZoneSubZoneBottomSheet.SelectZoneSubZoneCallback {
                    override fun onIndexSelected(index: Int) {
                        // Picking the current sub-zone again does nothing. The index is updated
                        // first because loadSlotsForRange reads subZones[subZoneIndex].
                        if (subZoneIndex == index) return
                        subZoneIndex = index
                        val data = subZones[subZoneIndex]
                        binding.subZoneInput.setText(data.subZoneName)
                        binding.noAvailableRl.hideView()
                        loadSlotsForRange(selectedRange, subZoneIndex)
                    }
                },
            )
        sheet.show(this.supportFragmentManager, sheet.tag)
    }

    private fun showZoneSheet(zoneList: ArrayList<ZoneData>) {
        val sheet =
            com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.selectzonesubzonemodal.SelectZoneSubZoneBottomSheet
                .newZoneInstance(
                    zoneList, zoneIndex,
                    object : SelectZoneSubZoneBottomSheet.SelectZoneSubZoneCallback {
                        override fun onIndexSelected(index: Int) {
                            // A new zone invalidates everything below it. The sub-zone index, the
                            // sub-zone list, the ticked slots and the submit button are all reset
                            // before that zone's sub-zones are requested. The chosen day is kept.
                            if (zoneIndex == index) return
                            subZoneIndex = -1
                            subZones.clear()
                            selectedSlots.clear()
                            setSubmitEnabled(false)
                            zoneIndex = index
                            val selectedZone = zoneList[index]
                            binding.zoneInput.setText(selectedZone.zoneName)
                            if (binding.subZoneInput.text.toString().isNotEmpty()) {
                                binding.subZoneInput.setText("")
                                binding.subZoneInput.clearFocus()
                            }
                            binding.slotsContainer.visibility = View.GONE
                            binding.noAvailableRl.visibility = View.GONE
                            // A null zoneId is sent as an empty string.
                            loadSubZones(selectedZone.zoneId ?: "")
                        }
                    },
                )
        sheet.show(this.supportFragmentManager, sheet.tag)
    }

    private fun loadSlotsForRange(range: DateRange?, subZoneIndex: Int) {
        // Both guards must pass. For example, if a day is picked before a sub-zone, this returns
        // early, and the sub-zone sheet's callback calls it again once a sub-zone is chosen.
        if (range == null) return
        if (subZoneIndex == -1) return
        // Earlier picks are dropped and submit is disabled before the new request, so stale slots
        // cannot be confirmed.
        selectedSlots.clear()
        setSubmitEnabled(false)
        // A null sub-zone id is sent as an empty string.
        val subZone = subZones[subZoneIndex].subZoneId ?: ""
        val isoDate = range.getFromDateIso()
        mPresenter.bookSlot(subZone, isoDate)
    }

    private fun loadSubZones(zoneId: String) {
        mPresenter.selectDate(zoneId)
    }

    private fun loadZones() {
        mPresenter.loadAvailableSlots()
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * Any reported error closes the screen.
     */
    override fun showError() {
        finish()
    }

    override fun hideProgress() {
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.stopShimmer()
    }

    /**
     * Only stores the list; nothing is redrawn. The zone sheet reads it on the next tap.
     */
    override fun showTimeSlots(zoneList: ArrayList<ZoneData>) {
        zones = zoneList
    }

    /**
     * Unlike the view callbacks, this is a plain public method. The primary action does nothing
     * and the secondary action records an event.
     */
    fun showFoodTimeSlotLimitExceededDialog() {
        val dialogData = FoodSlotDialogData(
            getString(2131952445),
            getString(2131953995),
            getString(2131953488), null, 2131231403, false
        )
        CommonDialog.showFoodSlotDialog(this, dialogData, object :
            CommonDialog.DialogTwoButtonListener {
            override fun onPrimaryAction() {
            }

            override fun onSecondaryAction() {
                CommonTasks.getFoodEventHelper().trackCheckoutCompleted()
            }
        })
    }

    override fun showEmptyMessage() {
        binding.slotsContainer.visibility = View.GONE
        binding.noAvailableRl.visibility = View.VISIBLE
        binding.noAvailableTitleTv.setText(2131952636)
        binding.noAvailableMessageTv.setText(2131952668)
        setSubmitEnabled(false)
    }

    /**
     * Shows the shimmer placeholder inside the slots container and hides the slot list;
     * hideProgress stops and hides the shimmer again.
     */
    override fun showBookingFailure() {
        binding.noAvailableRl.hideView()
        binding.slotsContainer.visibility = View.VISIBLE
        binding.slotsRv.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
    }

    /**
     * Hides the slots and shows the no-availability panel with its own title and message, and
     * disables submit, as showEmptyMessage does.
     */
    override fun showProgress() {
        binding.slotsContainer.visibility = View.GONE
        binding.noAvailableRl.visibility = View.VISIBLE
        binding.noAvailableTitleTv.setText(2131952445)
        binding.noAvailableMessageTv.setText(2131953994)
        setSubmitEnabled(false)
    }

    override fun showDateSlots(subZoneList: ArrayList<SubZoneData>) {
        subZones = subZoneList
    }

    override fun showBookingSuccess() {
        // showBookingSuccess and showBookingTime both replace the date selector's listener, so
        // whichever runs last decides the bookingTime the picker gets. Until either runs, tapping
        // the date selector does nothing.
        binding.dateSelectorView.setOnClickListener {
            showWeekPicker(null)
        }
    }

    override fun showBookingTime(bookingTime: Long) {
        binding.dateSelectorView.setOnClickListener {
            showWeekPicker(bookingTime)
        }
    }

    /**
     * Each call installs a new adapter over slotData.slots. Row clicks update both selectedSlots
     * and each Slot's selected flag.
     */
    override fun showSlotDetails(slotData: SlotData) {
        val slots = slotData.slots
        val timeSlotAdapter = TimeSlotAdapter(slots, object : ItemClickListener<Int> {
            override fun onItemClick(t: Int) {
                val slot = slots[t]
                val isSlotSelected = slot.selected
                // Removing a pick is always allowed. Adding checks slotLimit before perApiLimit.
                // For example, with slotLimit 3, perApiLimit 2 and two picked, 2 ≥ 3 fails and 2 ≥
                // 2 holds, so the snackbar shows. With slotLimit 2 and perApiLimit 5, the limit
                // dialog shows instead.
                when {
                    isSlotSelected -> {
                        // remove uses equals on Slot, matching the same object that was added from
                        // this list.
                        selectedSlots.remove(slot)
                        slot.selected = false
                        binding.slotsRv.adapter?.notifyItemChanged(t)
                        // Submit stays enabled only while at least one slot is still picked.
                        val enableSubmit = selectedSlots.size > 0
                        setSubmitEnabled(enableSubmit)
                    }
                    selectedSlots.size >= slotData.slotLimit -> {
                        showFoodTimeSlotLimitExceededDialog()
                    }
                    selectedSlots.size >= slotData.perApiLimit -> {
                        showSnackbarMessage(getString(2131953951, slotData.perApiLimit))
                    }
                    else -> {
                        slot.selected = true
                        selectedSlots.add(slot)
                        binding.slotsRv.adapter?.notifyItemChanged(t)
                        setSubmitEnabled(true)
                    }
                }
            }
        })
        binding.slotsRv.adapter = timeSlotAdapter
        binding.slotsRv.visibility = View.VISIBLE
    }

    companion object
}
