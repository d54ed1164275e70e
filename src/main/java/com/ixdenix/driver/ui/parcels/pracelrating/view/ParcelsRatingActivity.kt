/*
 * Shows a finished parcel's charge and payment status and lets the driver choose a low (1) or high
 * (5) rating, then leaves the submission to the presenter. onCreate builds and attaches the
 * presenter, reads the ParcelEntity extra and fills the views. readIntentParcel must run before
 * bindParcelDetails, because the details are read from parcelEntity. The presenter reads parcelId
 * and rating back through this view and calls showRatingSaved on success, which closes the screen.
 * Back presses only show a message. Parcel payment notifications recolour the status card in
 * place.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityParcelRatingBinding
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.parcel.Parcel
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.parcels.pracelrating.ParcelsRatingContract
import com.ixdenix.driver.ui.parcels.pracelrating.di.DaggerParcelsRatingComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.formatAmountSafe
import com.ixdenix.driver.utility.getColorCompat

/**
 * Screen to rate a parcel and submit the rating.
 */
class ParcelsRatingActivity : NotificationBaseActivity(), ParcelsRatingContract.ParcelsRatingView,
    View.OnClickListener {
    /**
     * Assigned in initPresenter during onCreate. onClick and onDestroy depend on that having
     * happened.
     */
    private lateinit var mPresenter: ParcelsRatingContract.ParcelsRatingPresenter
    private lateinit var binding: ActivityParcelRatingBinding
    /**
     * Stays null until readIntentParcel runs. The intent must carry a ParcelEntity under
     * "parcelEntity", because the non-null cast throws otherwise.
     */
    private var parcelEntity: ParcelEntity? = null
    /**
     * 0 means no choice has been made yet. Only the selection methods change it, to 1 or 5.
     */
    private var selectedRating = 0

    private fun initPresenter() {
        mPresenter = DaggerParcelsRatingComponent
            .builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()!!
        mPresenter.attachView(this)
        CommonTasks.getAppComponent().session().isAppInForeground = true
    }

    /**
     * Styles the first option group (cardView1, imageView1, textView4). Both rating choices pass
     * red colours here and differ only in the icon.
     */
    private fun setUnselectedOptionStyle(background: Int, iconRes: Int, textColor: Int) {
        binding.cardView1.setCardBackgroundColor(ContextCompat.getColor(this, background))
        binding.imageView1.setImageResource(iconRes)
        binding.textView4.setTextColor(ContextCompat.getColor(this, textColor))
    }

    /**
     * Styles the second option group (cardView2, imageView2, textView5) with the given colours and
     * icon.
     */
    private fun setSelectedOptionStyle(background: Int, iconRes: Int, textColor: Int) {
        binding.cardView2.setCardBackgroundColor(ContextCompat.getColor(this, background))
        binding.imageView2.setImageResource(iconRes)
        binding.textView5.setTextColor(ContextCompat.getColor(this, textColor))
    }

    /**
     * Makes the submit text orange and clickable after either choice. Nothing in this class
     * disables it again.
     */
    private fun updateSubmitButton() {
        binding.textView1.setBackgroundColor(getColorCompat(R.color.bg_orange_900))
        binding.textView1.isClickable = true
        binding.textView1.isEnabled = true
    }

    private fun readIntentParcel() {
        parcelEntity = intent.getSerializableExtra("parcelEntity") as ParcelEntity
    }

    /**
     * The sender-pays flag picks the branch first. Example: sender does not pay and the parcel is
     * paid gives "paid" in green. Sender pays in cash gives "cod collected" in orange. Sender
     * pays, not cash and not paid gives "cod pending".
     */
    private fun showParcelStatus(parcel: Parcel) {
        if (!parcel.isWillPaySender()) {
            if (parcel.isPaid()) {
                setStatusText(R.string.paid, R.color.bg_green_900)
            } else {
                setStatusText(R.string.collect_cash, R.color.bg_orange_700)
            }
        } else {
            if (parcel.isCashPayment()) {
                setStatusText(R.string.cod_collected, R.color.bg_orange_700)
            } else if (parcel.isPaid()) {
                setStatusText(R.string.cod_collected, R.color.bg_green_900)
            } else {
                setStatusText(R.string.cod_pending, R.color.bg_green_900)
            }
        }
    }

    private fun bindClickListeners() {
        binding.textView1.setOnClickListener(this)
        binding.linearLayout2.setOnClickListener(this)
        binding.linearLayout1.setOnClickListener(this)
    }

    private fun selectLowRating() {
        selectedRating = 1
        setUnselectedOptionStyle(R.color.bg_red_700_with_30, R.drawable.ic_badrating, R.color.text_red_800)
        setSelectedOptionStyle(R.color.bg_orange_900, R.drawable.ic_goodrating, R.color.bg_orange_900)
        updateSubmitButton()
    }

    private fun selectHighRating() {
        selectedRating = 5
        setSelectedOptionStyle(R.color.bg_green_1000_with_50, R.drawable.ic_goodrating_active, R.color.bg_green_1000_with_50)
        setUnselectedOptionStyle(R.color.bg_red_700_with_30, R.drawable.ic_badrating_active, R.color.text_red_800)
        updateSubmitButton()
    }

    /**
     * Returns without touching any view when the entity or its parcel is null. A null charge
     * leaves the amount text empty.
     */
    private fun bindParcelDetails(entity: ParcelEntity?) {
        val parcel = entity?.parcel ?: return
        binding.textView3.text = CurrencyUtils.getSymbol()
        binding.textView6.text = parcel.charge?.formatAmountSafe()
        showParcelStatus(parcel)
    }

    private fun setStatusText(statusRes: Int, colorRes: Int) {
        binding.textView2.text = getString(statusRes)
        binding.cardView4.setCardBackgroundColor(getColorCompat(colorRes))
    }

    /**
     * Returns -1 when no parcel was loaded, and the presenter still uses that id for the request.
     */
    override val parcelId: Long
        get() {
            parcelEntity?.parcel?.let {
                return it.id
            }
            return -1
        }
    override val rating: Int
        get() = selectedRating

    override fun handleNavigateUp() {
        showMessageRes(R.string.parcel_feedback_message)
    }

    /**
     * Lets the screen show over the lock screen, wake the device and stay on. Clearing
     * FLAG_DIM_BEHIND keeps the window behind from being dimmed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.textView1.id -> {
                // Submitting does not check selectedRating, so 0 is sent if no option was chosen.
                mPresenter.submitRating()
                // Dispatch all pending events
                CommonTasks.getEventTracker().dispatchPendingEvents()
            }

            binding.linearLayout2.id -> {
                selectHighRating()
            }

            binding.linearLayout1.id -> {
                selectLowRating()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParcelRatingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initPresenter()
        readIntentParcel()
        bindClickListeners()
        bindParcelDetails(parcelEntity)
        // This enabled callback takes over every back press, so leaving the screen depends on a
        // saved rating.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showMessageRes(R.string.parcel_feedback_message)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter's pending callbacks from reaching a destroyed view.
        mPresenter.detachView()
    }

    override fun onNotificationEvent(notificationEvent: NotificationEvent) {
        // A parcel payment push turns the status green. It shows "cod collected" when the sender
        // pays and "paid" otherwise. All other events go to the base activity.
        if (PushAction.matchesParcelPayment(notificationEvent.title)) {
            val statusRes =
                if (parcelEntity?.parcel?.isWillPaySender() == true) R.string.cod_collected else R.string.paid
            setStatusText(statusRes, R.color.bg_green_900)
        } else {
            super.onNotificationEvent(notificationEvent)
        }
    }

    override fun showRatingSaved() {
        // Closing here is the normal way out, since back presses are blocked.
        finish()
    }
}
