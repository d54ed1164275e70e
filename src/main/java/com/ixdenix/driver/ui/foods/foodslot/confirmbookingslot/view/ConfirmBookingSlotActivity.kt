/*
 * Screen where the driver confirms the food delivery slots picked on the previous screen.
 * newIntent packs the slots, date, zone and sub-zone into intent extras, and onCreate unpacks them
 * and lists the slots. A confirm click sends the slot ids to the presenter, which calls back one
 * of the show methods. selectedSlots is shared by the list adapter, the request builder and the
 * dialogs. Rejected slots are removed from it, so a later confirm sends fewer ids and the success
 * dialog lists fewer slots.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityConfirmBookingSlotBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.Slot
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.BookNewSlotActivity
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.ConfirmBookingSlotContract
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.di.DaggerConfirmBookingSlotComponent
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotRequest
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.FoodSlotDialogData
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.startActivityOf

class ConfirmBookingSlotActivity :
    BaseActivity(),
    ConfirmBookingSlotContract.ConfirmBookingSlotView {
    private lateinit var binding: ActivityConfirmBookingSlotBinding
    private lateinit var presenter: ConfirmBookingSlotContract.ConfirmBookingSlotPresenter
    /**
     * The three text fields come from intent extras, may be null, and are shown as given. Event
     * tracking uses orEmpty() on them.
     */
    private var dateString: String? = null
    private var subZoneName: String? = null
    private var zoneName: String? = null
    /**
     * Starts empty and is replaced by the intent's list in readIntentExtras.
     * showSlotUnavailableDialog removes rejected entries from it in place.
     */
    private var selectedSlots = ArrayList<Slot>()
    /**
     * Set in readIntentExtras and rebuilt on each confirm. showBookingSuccess reads its slot
     * count, so it must have been set before any callback arrives.
     */
    private lateinit var bookingRequest: BookingSlotRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConfirmBookingSlotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.confirm_screen_title))

        // The presenter must exist before setupViews wires the confirm click. readIntentExtras
        // must run before setupRecyclerView, or the adapter would get the empty starting list
        // instead of the intent's list.
        initPresenter()
        readIntentExtras()
        setupViews()
        setupRecyclerView()
    }

    private fun initPresenter() {
        // The component is built from the app-wide component held in CommonTasks.
        presenter = DaggerConfirmBookingSlotComponent.builder()
            .setDriverAppComponent(CommonTasks.appComponent)
            .build()
            .getPresenter()
        // Matched by detachView in onDestroy.
        presenter.attachView(this)
    }

    private fun readIntentExtras() {
        // These keys must match the ones newIntent writes.
        dateString = intent.getStringExtra("date")
        zoneName = intent.getStringExtra("zone")
        subZoneName = intent.getStringExtra("sub_zone")

        // time_slot_data must be present, as newIntent sets it. If the extra is missing, the
        // non-null cast throws in onCreate.
        selectedSlots = intent.getSerializableExtra("time_slot_data")
                as ArrayList<Slot>
        val slotIds = selectedSlots.map { it.slotId }
        // The request is rebuilt on each confirm, so later removals from selectedSlots change the
        // ids sent and the count shown on success.
        bookingRequest = BookingSlotRequest(slotIds)
    }

    private fun setupRecyclerView() {
        // The adapter receives the same list instance as selectedSlots, not a copy made here.
        val adapter = ConfirmSelectedSlotAdapter(selectedSlots)
        binding.slotList.layoutManager = LinearLayoutManager(this)
        binding.slotList.adapter = adapter
    }

    private fun setupViews() {
        binding.apply {
            // The date goes to secondText, the sub-zone to thirdText and the zone to fourthText.
            // firstText works as the confirm button.
            secondText.text = dateString
            fourthText.text = zoneName
            thirdText.text = subZoneName
            firstText.setOnClickListener { onConfirmClicked() }
        }
    }

    private fun onConfirmClicked() {
        // The ids are rebuilt from the current selection. For example, if slots A, B and C were
        // picked and B was rejected earlier, this call sends [A, C].
        bookingRequest = BookingSlotRequest(selectedSlots.map { it.slotId })
        presenter.confirmBooking(bookingRequest)
        // The tracking event fires as soon as the request is dispatched, before any result is
        // known.
        CommonTasks.foodEventHelper.trackConfirmSlotBooking(
            CommonTasks.session.serverTime,
            zoneName.orEmpty(),
            subZoneName.orEmpty(),
            selectedSlots,
        )
    }

    /**
     * Shared by the unavailable and conflicting outcomes. errorCode only decides whether the
     * secondary action logs the help event.
     */
    private fun showSlotUnavailableDialog(
        slots: List<String?>?,
        message: String,
        errorCode: String,
    ) {
        // A null id list has nothing to match, so the generic booking error is shown instead.
        if (slots == null) {
            showBookingError()
            return
        }

        val data =
            FoodSlotDialogData(
                titleText = getString(R.string.slot_unavailable_title),
                messageText = message,
                primaryButtonText = getString(R.string.all_ok_button),
                secondaryButtonText = null,
                dialogIconRes = R.drawable.error_animation,
                isShowSecondaryButton = false,
            )

        // Collect the labels of the rejected slots and drop them from the selection
        val unavailableSlots = mutableListOf<String>()
        // Every returned id is checked against every remaining selected slot. Each match is
        // labelled "start - end" and removed through the iterator, which avoids modifying the list
        // while looping over it. Ids with no match add nothing. Example: if the selection is A, B,
        // C and the ids are [B], there is one label and the selection becomes A, C.
        for (slotId in slots) {
            val slotsIterator = selectedSlots.iterator()
            for (slot in slotsIterator) {
                if (slot.slotId == slotId) {
                    unavailableSlots.add(
                        "${DateUtil.formatIsoTime(
                            slot.startAt,
                        )} - ${DateUtil.formatIsoTime(slot.endAt)}",
                    )
                    slotsIterator.remove()
                }
            }
        }
        // The labels list only the rejected slots, not the remaining ones.
        data.slotLabels = unavailableSlots

        CommonDialog.showFoodSlotDialog(
            this,
            data,
            object : CommonDialog.DialogTwoButtonListener {
                // The primary action does nothing here, so the driver stays on the screen with the
                // shortened selection.
                override fun onPrimaryAction() {}

                override fun onSecondaryAction() {
                    if (errorCode == "FOOD_0001") {
                        CommonTasks.foodEventHelper.trackHelpOpened()
                    }
                    // RESULT_OK tells the calling screen the booking was rejected before this
                    // screen closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            },
        )
    }

    override fun showUnavailableSlots(slotIds: List<String?>?) {
        val message = getString(R.string.slot_unavailable_message)
        showSlotUnavailableDialog(slotIds, message, "FOOD_0001")
        // Tracking runs after the dialog is requested and passes the raw id list, which may be
        // null.
        CommonTasks.foodEventHelper.trackSlotUnavailable(
            CommonTasks.session.serverTime,
            dateString.orEmpty(),
            zoneName.orEmpty(),
            subZoneName.orEmpty(),
            slotIds,
        )
    }

    override fun showBookingSuccess() {
        // The count comes from the last request sent. For example, with two slots left after a
        // rejection, the message reports 2 slots for dateString.
        val message =
            getString(
                R.string.slot_booked_success_message,
                bookingRequest.slotIds.size,
                dateString,
            )

        val data =
            FoodSlotDialogData(
                titleText = getString(R.string.slot_booked_success_title),
                messageText = message,
                primaryButtonText = getString(R.string.slot_booked_success_ok_button),
                secondaryButtonText = getString(R.string.slot_view_earning_dashboard_button),
                dialogIconRes = R.drawable.success_animation,
                isShowSecondaryButton = true,
            )

        // The labels are built from the current selection, which matches the ids in the last
        // request because both come from selectedSlots.
        val slots =
            selectedSlots.map {
                "${DateUtil.formatIsoTime(it.startAt)} - ${DateUtil.formatIsoTime(it.endAt)}"
            }
        data.slotLabels = slots
        data.isSecondaryButtonEnabled = true

        CommonDialog.showFoodSlotDialog(
            this,
            data,
            object : CommonDialog.DialogTwoButtonListener {
                override fun onPrimaryAction() {
                    // finishAffinity closes this activity and those beneath it in the task.
                    finishAffinity()
                }

                override fun onSecondaryAction() {
                    CommonTasks.foodEventHelper.trackSearchOpened()
                    // The booking search screen is started first, then finishAffinity closes this
                    // screen and the ones beneath it.
                    startActivityOf(this@ConfirmBookingSlotActivity, BookNewSlotActivity::class.java)
                    finishAffinity()
                }
            },
        )
    }

    override fun showConflictingSlots(slotIds: List<String?>?) {
        val message = getString(R.string.slot_conflicting_message)
        // Conflicting slots follow the same path as unavailable ones: labelled, removed from the
        // selection and shown. Unlike showUnavailableSlots, no tracking event is sent here.
        showSlotUnavailableDialog(slotIds, message, "FOOD_0003")
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * Used for unknown error codes, non-400 failures and null slot lists. Its primary action
     * closes the whole stack through finishAffinity.
     */
    override fun showBookingError() {
        val data =
            FoodSlotDialogData(
                titleText = getString(R.string.slot_booking_failed_title),
                messageText = getString(R.string.slot_booking_failed_message),
                primaryButtonText = getString(R.string.slot_booking_failed_try_again_button),
                secondaryButtonText = getString(R.string.all_share_earn_help_button),
                dialogIconRes = R.drawable.error_animation,
                isShowSecondaryButton = true,
            )

        CommonDialog.showFoodSlotDialog(
            this,
            data,
            object : CommonDialog.DialogTwoButtonListener {
                override fun onPrimaryAction() {
                    finishAffinity()
                }

                override fun onSecondaryAction() {
                    // The secondary action only logs an event. It neither navigates nor finishes.
                    CommonTasks.foodEventHelper.trackSettingsOpened()
                }
            },
        )
    }

    /**
     * Unlike the unavailable path, the selection is left as is.
     */
    override fun showSlotAlreadyBooked() {
        val data =
            FoodSlotDialogData(
                titleText = getString(R.string.slot_already_booked_title),
                messageText = getString(R.string.slot_already_booked_message),
                primaryButtonText = getString(R.string.all_ok_button),
                secondaryButtonText = null,
                dialogIconRes = R.drawable.error_animation,
                isShowSecondaryButton = false,
            )

        CommonDialog.showFoodSlotDialog(
            this,
            data,
            object : CommonDialog.DialogTwoButtonListener {
                override fun onPrimaryAction() {}

                override fun onSecondaryAction() {
                    // Returns RESULT_OK to the caller and closes, like the unavailable dialog's
                    // secondary action.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy(), so the presenter stays attached until the base teardown
        // has run.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Asks the SDK for the food_slot/confirm_booking popup on every resume, not just the
        // first.
        DakPeonSdk.getInstance().showPopup(this, "food_slot", "confirm_booking")
    }

    companion object {
        /**
         * Builds the only intent shape readIntentExtras accepts. The slot list is passed as a
         * Serializable ArrayList under time_slot_data.
         */
        fun newIntent(
            activity: Activity,
            selectedSlotList: ArrayList<Slot>,
            dateString: String,
            zoneName: String,
            subZoneName: String,
        ) = Intent(activity, ConfirmBookingSlotActivity::class.java).apply {
            putExtra("time_slot_data", selectedSlotList)
            putExtra("date", dateString)
            putExtra("zone", zoneName)
            putExtra("sub_zone", subZoneName)
        }
    }
}
