/*
 * Home screen for food delivery slots: shows the current or upcoming slot and links to the
 * booking, upcoming, history and help screens. The slot status comes from the launching intent
 * when one is given; otherwise the presenter fetches it and calls back into showSlotStatus. Both
 * routes end in updateSlotStatus. The status is only loaded at start when session.isOfflineMode is
 * true; otherwise a no-booking state is shown. The session flag isSessionActive triggers a refetch
 * on resume and is written back to the session when the screen closes.
 */
package com.ixdenix.driver.ui.foods.foodslot.foodslothome.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityFoodSlotHomeBinding
import com.ixdenix.driver.domain.entity.foodslotting.status.CurrentSlot
import com.ixdenix.driver.domain.entity.foodslotting.status.FoodManSlotStatus
import com.ixdenix.driver.domain.entity.foodslotting.status.UpcomingSlot
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.BookNewSlotActivity
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.FoodSlotDialogData
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.DeliverySlotContract
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.di.DaggerFoodSlotHomeComponent
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.view.SlotDetailsActivity
import com.ixdenix.driver.ui.foods.foodslot.slothistory.view.SlotHistoryActivity
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.view.UpcomingBookingSlotActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.tintDrawable

class FoodSlotHomeActivity : BaseActivity(), DeliverySlotContract.DeliverySlotView {

    private lateinit var binding: ActivityFoodSlotHomeBinding
    private lateinit var presenter: DeliverySlotContract.DeliverySlotPresenter
    /**
     * Holds the status last passed to updateSlotStatus, whether it came from the intent or from
     * the presenter.
     */
    private var slotStatus: FoodManSlotStatus? = null
    /**
     * Copy of session.isSessionActive taken in onResume just before the session flag is cleared;
     * navigateBack writes it back on exit. If the flag was never true on resume, this stays false
     * and false is written back.
     */
    private var sessionActive = false

    /**
     * Must run before initSlotStatus and onResume, which both use the lateinit presenter;
     * attachView makes this activity the view that receives the fetch callbacks.
     */
    private fun initPresenter() {
        presenter = DaggerFoodSlotHomeComponent.builder()
            .setDriverAppComponent(CommonTasks.appComponent)
            .build().presenter.also {
                it.attachView(this)
            }
    }

    private fun initSlotStatus() {
        // The cast to a nullable type gives null when the extra holds null, for example when
        // createIntent was given null, and the else branch then fetches through the presenter.
        slotStatus = intent.getSerializableExtra("slot_status_data") as FoodManSlotStatus?
        if (slotStatus != null) {
            updateSlotStatus(slotStatus!!)
        } else {
            presenter.fetchSlotStatus()
        }
    }

    /*
    * Back button
    * */
    override fun handleNavigateUp() {
        // Toolbar up uses the same path as system back, so the session flag is restored either
        // way.
        navigateBack()
    }

    private fun navigateBack() {
        // Restores the flag that onResume cleared, before the activity finishes.
        CommonTasks.session.isSessionActive = sessionActive
        finish()
    }

    private fun bindClicks() {
        binding.newBookingRl.setOnClickListener { newBookingClick() }
        // bottomLayout opens upcoming slots, actionLayout opens history and slotLayout opens help.
        binding.bottomLayout.setOnClickListener { upcomingClick() }
        binding.actionLayout.setOnClickListener { historyClick() }
        binding.slotLayout.setOnClickListener { helpClick() }
    }

    private fun newBookingClick() {
        startActivity(Intent(this, BookNewSlotActivity::class.java))
        CommonTasks.foodEventHelper.trackNewBookingClick()
    }

    private fun upcomingClick() {
        CommonTasks.foodEventHelper.trackUpcomingClick()
        // The upcoming list opens only in offline mode; otherwise an info dialog is shown instead.
        if (CommonTasks.session.isOfflineMode) {
            startActivity(Intent(this, UpcomingBookingSlotActivity::class.java))
        } else {
            showHelpDialog()
        }
    }

    private fun historyClick() {
        startActivity(Intent(this, SlotHistoryActivity::class.java))
        CommonTasks.foodEventHelper.trackHistoryClick()
    }

    private fun helpClick() {
        val url = "https://cutt.ly/JOg9Qmi"
        IxdenixBrowserActivity.launch(this, getString(R.string.help), url)
        CommonTasks.foodEventHelper.trackHelpClick()
    }

    /**
     * Called only from onCreate when offline mode is off. It hides the new booking entry, greys
     * the arrow badge and amount text, and shows the banner.
     */
    private fun showNoBookingState() {
        hideView(binding.newBookingRl)

        binding.fifthIcon.background = getDrawableCompat(R.drawable.ic_bd_map_no_zone)
        val imageDrawable = getDrawableCompat(R.drawable.badge_background)
        imageDrawable?.tintDrawable(this, R.color.gray_600)
        binding.arrowImage.background = imageDrawable
        binding.amountText.setTextColor(getColorCompat(R.color.gray_600))
        binding.bannerLayout.visibility = View.VISIBLE
    }

    private fun showHelpDialog() {
        // A one-button dialog: the secondary button is hidden with null text, and no listener is
        // passed to showFoodSlotDialog.
        val data = FoodSlotDialogData(
            titleText = getString(R.string.next_slot_available),
            primaryButtonText = getString(R.string.ok),
            messageText = getString(R.string.upcoming_slot_details_remarks),
            secondaryButtonText = null,
            dialogIconRes = R.drawable.ic_caution,
            isShowSecondaryButton = false
        )

        CommonDialog.showFoodSlotDialog(this, data, null)
    }

    private fun initToolbar() {
        setupToolbar(binding.toolbar, getString(R.string.delivery_slot))
    }

    private fun updateSlotStatus(foodManSlotStatus: FoodManSlotStatus) {
        // The current slot takes priority over the upcoming one. If both are present, only the
        // current slot is shown and tracked. If neither is present, the booked slot panel is
        // hidden and the inactive icon is set.
        with(foodManSlotStatus) {
            if (foodManSlotData.current == null && foodManSlotData.upcoming == null) {
                binding.secondIcon.setImageResource(R.drawable.ic_slot_deactive)
                hideView(binding.bookedSlotInfo)
            } else {
                binding.secondIcon.setImageResource(R.drawable.ic_active_status)
                if (foodManSlotData.current != null) {
                    val data = foodManSlotData.current!!
                    showCurrentSlot(data)
                    setDetailsClick(data.id, true)
                } else if (foodManSlotData.upcoming != null) {
                    val data = foodManSlotData.upcoming!!
                    setDetailsClick(data.id, false)
                    showUpcomingSlot(data)
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, so after a refetch the panel opens the newest slot id. Each
     * call also logs one view event, so every status update counts as a view.
     */
    private fun setDetailsClick(slotId: String, isCurrentSlot: Boolean) {
        binding.bookedSlotInfo.setOnClickListener {
            startActivity(SlotDetailsActivity.createSlotIntent(this, slotId))
        }

        if (isCurrentSlot) {
            CommonTasks.foodEventHelper.trackCurrentSlotView()
        } else {
            CommonTasks.foodEventHelper.trackUpcomingSlotView()
        }
    }

    private fun showCurrentSlot(data: CurrentSlot) {
        with(binding) {
            // A current slot shows no date heading, while an upcoming slot shows its start date
            // there.
            headingText.visibility = View.GONE
            timeText.text = getString(R.string.current_slot_time_text)
            fourthIcon.setImageResource(R.drawable.ic_slot_in_time)
            slotText.text =
                "${DateUtil.formatIsoTime(data.startAt)} - ${DateUtil.formatIsoTime(data.endAt)}"
            subtitleText.text = "${data.zoneName},${data.subzoneName}"
            showView(bookedSlotInfo)
        }
    }

    private fun showUpcomingSlot(data: UpcomingSlot) {
        with(binding) {
            headingText.visibility = View.VISIBLE
            timeText.text = getString(R.string.upcoming_slot_time_text)
            headingText.text = DateUtil.formatIsoDate(data.startAt)
            fourthIcon.setImageResource(R.drawable.ic_upcoming_slot)
            slotText.text =
                "${DateUtil.formatIsoTime(data.startAt)} - ${DateUtil.formatIsoTime(data.endAt)}"
            subtitleText.text = "${data.zoneName}, ${data.subZoneName}"
            showView(bookedSlotInfo)
        }
    }

    /*
    * Lifecycle
    * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be inflated before initSlotStatus or showNoBookingState touch any views.
        binding = ActivityFoodSlotHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initPresenter()
        initToolbar()
        bindClicks()

        // No fetch happens here outside offline mode, but onResume still fetches whenever the
        // session flag is set.
        if (CommonTasks.session.isOfflineMode) {
            initSlotStatus()
        } else {
            showNoBookingState()
        }

        // Back press goes through navigateBack so the session flag is restored. Because it is
        // registered without a lifecycle owner, the callback stays enabled until it is removed.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in initPresenter.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()

        // Example: the flag is true on resume, so the status is refetched, sessionActive becomes
        // true and the session flag becomes false. Later resumes skip the fetch until something
        // sets the flag again, and navigateBack writes true back. On first launch this fetch can
        // run in addition to the one in initSlotStatus.
        if (CommonTasks.session.isSessionActive) {
            presenter.fetchSlotStatus()
            sessionActive = CommonTasks.session.isSessionActive
            CommonTasks.session.isSessionActive = false
        }

        // Asks the SDK on every resume to show any popup registered for this screen's keys.
        DakPeonSdk.getInstance().showPopup(this, "food_slot", "home")
    }

    /**
     * Success callback from the presenter; it stores the status and redraws through the same path
     * as the intent data.
     */
    override fun showSlotStatus(foodManSlotStatus: FoodManSlotStatus) {
        slotStatus = foodManSlotStatus
        updateSlotStatus(foodManSlotStatus)
    }

    companion object {
        /**
         * The status is stored under the key that initSlotStatus reads. Passing null makes the
         * screen fetch the status itself, but only when offline mode is on.
         */
        fun createIntent(activity: Activity, status: FoodManSlotStatus?): Intent {
            return Intent(activity, FoodSlotHomeActivity::class.java).apply {
                putExtra("slot_status_data", status)
            }
        }
    }
}
