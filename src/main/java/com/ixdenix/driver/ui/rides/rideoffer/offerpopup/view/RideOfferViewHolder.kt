/*
 * Binds one ride offer into a RecyclerView row: the route list, fare, note, pickup-fee tag and two
 * action buttons whose labels, tints and constraints depend on whether the driver may
 * counter-offer and whether a counter-offer amount is already set. While time remains, a
 * CountDownTimer drives the circular progress bar and the minutes:seconds text. When it finishes,
 * or when bind finds no time left, the row switches to a disabled single-button state and a
 * main-looper Handler posts onOfferExpired after a delay taken from remote config. The timer,
 * handler and runnable are fields so that bind can cancel the previous schedule before the holder
 * is reused for another offer.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import com.ixdenix.driver.ui.rides.rideoffer.locationlist.RideOfferAddressAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setRoundedBackgroundSpan
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.tintDrawable
import com.ixdenix.driver.utility.customview.CustomCircularProgressBar
import com.ixdenix.driver.utility.remote.RemoteConfigService
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * callback receives every button click and the expiry event; remoteConfig supplies the
 * auto-dismiss delay used whenever the countdown has run out.
 */
class RideOfferViewHolder(
    itemView: View,
    private val callback: RideOfferPopUpWindow.OfferAdapterCallBack,
    private val remoteConfig: RemoteConfigService
) : RecyclerView.ViewHolder(itemView) {

    private val context = itemView.context
    private val addressList: RecyclerView = itemView.findViewById(R.id.offerAddressList)
    private val fareView: TextView = itemView.findViewById(R.id.fareText)
    private val primaryButton: TextView = itemView.findViewById(R.id.btnAction)
    private val secondaryButton: TextView = itemView.findViewById(R.id.btnCounterOffer)
    private val detailView: TextView = itemView.findViewById(R.id.tagView)
    private val timerText: TextView = itemView.findViewById(R.id.timerText)
    private val noteView: TextView = itemView.findViewById(R.id.noteTextView)
    private val iconView: ImageView = itemView.findViewById(R.id.iconView)
    private val progressBar: CustomCircularProgressBar = itemView.findViewById(R.id.timerProgress)

    /**
     * Replaced by each startCountdown; only cancelTimers stops the previous instance, which is why
     * bind calls it first.
     */
    private var timer: CountDownTimer? = null
    /**
     * Stored together with expiryRunnable so cancelTimers can remove exactly the pending expiry
     * post; scheduleAutoAccept creates a fresh Handler each time and overwrites both.
     */
    private var handler: Handler? = null
    private var expiryRunnable: Runnable? = null

    /**
     * The fields keep their old values after this; cancelling a finished CountDownTimer or
     * removing an already-run callback does nothing.
     */
    private fun cancelTimers() {
        timer?.cancel()
        expiryRunnable?.let { runnable ->
            handler?.removeCallbacks(runnable)
        }
    }

    /**
     * Mutates the button's existing params in place. A true flag unhooks the button from the
     * progress bar and wraps its content; false stretches it (width 0, match constraints) after
     * the progress bar with a 16dp margin. bind passes canCounterOffer as the flag.
     */
    private fun buildPrimaryLayoutParams(context: Context, noCounterOffer: Boolean): ConstraintLayout.LayoutParams {
        val params = primaryButton.layoutParams as ConstraintLayout.LayoutParams
        if (noCounterOffer) {
            params.startToEnd = ConstraintLayout.LayoutParams.UNSET
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.marginStart = 0
        } else {
            params.startToEnd = progressBar.id
            params.width = 0
            params.marginStart = context.dpToPxInt(16)
        }
        return params
    }

    private fun buildPrimaryButtonState(
        context: Context,
        canCounterOffer: Boolean,
        counterOfferAmount: Long?,
    ): Triple<ConstraintLayout.LayoutParams, Drawable?, SpannableStringBuilder> {
        // Example: canCounterOffer true with amount 1500 gives the cancel-counter label on light
        // red; any other combination gives the accept label.
        val hasPendingOffer = canCounterOffer && counterOfferAmount != null
        val params = buildPrimaryLayoutParams(context, canCounterOffer)
        val acceptBackground = getDrawableCompat(context, R.drawable.bg_rounded_red)
        acceptBackground?.tintDrawable(context, if (hasPendingOffer) R.color.colorLightRed else R.color.colorRedShade3)
        val acceptText = SpannableStringBuilder()
        val acceptColor = getColorCompat(context, if (hasPendingOffer) R.color.colorSecondaryText else R.color.colorDisabledSystemTrayIcon)
        val acceptSpan = ForegroundColorSpan(acceptColor)
        // The builder is empty, so this is 0 and the colour span covers the whole label.
        val startAccept = acceptText.length
        val acceptLabel = if (hasPendingOffer) context.getString(R.string.cancel_counter_offer_text) else context.getString(R.string.text_accept)
        acceptText.append(acceptLabel)
        acceptText.setSpan(acceptSpan, startAccept, acceptText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return Triple(params, acceptBackground, acceptText)
    }

    private fun buildSecondaryButtonState(
        context: Context,
        canCounterOffer: Boolean,
        counterOfferAmount: Long?,
    ): Pair<Drawable?, SpannableStringBuilder> {
        // The counter-offer label appears only when countering is allowed and no amount exists
        // yet; otherwise the label embeds the formatted amount. When canCounterOffer is false,
        // bind hides this button, so that combination is never visible.
        val showCounterOffer = canCounterOffer && counterOfferAmount == null
        val secondaryBackground = getDrawableCompat(context, R.drawable.bg_rounded_red)
        secondaryBackground?.tintDrawable(context, if (showCounterOffer) R.color.colorLightRed else R.color.colorQuoteMark)
        val secondaryText = SpannableStringBuilder()
        val secondaryColor = getColorCompat(context, if (showCounterOffer) R.color.colorTernaryText else R.color.colorSecondaryText)
        val secondarySpan = ForegroundColorSpan(secondaryColor)
        val startCounter = secondaryText.length
        val counterLabel = if (showCounterOffer) context.getString(R.string.text_counter_offer) else context.getString(R.string.cancel_your_offer, counterOfferAmount?.formatCentsAmount())
        secondaryText.append(counterLabel)
        secondaryText.setSpan(secondarySpan, startCounter, secondaryText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return secondaryBackground to secondaryText
    }

    /**
     * True if either name is non-empty; bind shows substituteServiceName in preference to
     * serviceName.
     */
    private fun hasNote(rideOffer: RideOffer): Boolean {
        return !rideOffer.substituteServiceName.isNullOrEmpty() || !rideOffer.serviceName.isNullOrEmpty()
    }

    /**
     * pickupFee is in cents; zero hides the tag, and any other value, negative included, is shown
     * with the fee substring drawn as a rounded chip inside the label.
     */
    private fun bindDetailText(context: Context, pickupFee: Long) {
        if (pickupFee != 0L) {
            val fee = pickupFee.formatCentsAmount()
            val label = context.getString(R.string.pickup_fee_amount_text, fee)
            val spannable = SpannableString(label)
            spannable.setRoundedBackgroundSpan(
                span = fee,
                fullText = label,
                bgColor = getColorCompat(context, R.color.colorSecondaryAction),
                textColor = getColorCompat(context, R.color.colorDisabledSystemTrayIcon),
                paddingHorizontalPx = context.dpToPxInt(5),
                paddingVerticalPx = context.dpToPxInt(2),
                marginEndPx = context.dpToPxInt(6),
                cornerRadiusPx = context.dpToPxInt(8),
            )
            detailView.text = spannable
            detailView.showView()
        } else {
            detailView.hideView()
        }
    }

    /**
     * Shows the expired state: 0:00, an empty ring, the primary button hidden and the secondary
     * button disabled and moved beside the progress bar. bind undoes each of these changes when
     * the holder is reused.
     */
    private fun resetAndSchedule(
        context: Context,
        offerId: String,
        rideId: String,
        callback: RideOfferPopUpWindow.OfferAdapterCallBack,
        expiryDelayMs: Long
    ) {
        timerText.text = "0:00"
        progressBar.mProgress = 0f
        progressBar.setProgressWithAnimation(0f)
        primaryButton.visibility = View.GONE

        secondaryButton.isEnabled = false
        secondaryButton.background = getDrawableCompat(context, R.drawable.bg_rounded_red_5r_socapi)
        secondaryButton.setTextColor(getColorCompat(context, R.color.colorFifthText))
        secondaryButton.setText(R.string.auto_accepting_trip_text)
        secondaryButton.showView()
        // Centres the secondary button vertically on the progress bar; bind re-anchors it to the
        // primary button afterwards.
        val params = secondaryButton.layoutParams as ConstraintLayout.LayoutParams
        params.startToEnd = progressBar.id
        params.topToTop = progressBar.id
        params.bottomToBottom = progressBar.id
        params.endToStart = ConstraintLayout.LayoutParams.UNSET
        params.marginStart = context.dpToPxInt(14)
        secondaryButton.layoutParams = params

        scheduleAutoAccept(offerId, rideId, expiryDelayMs, callback)
    }


    /**
     * The 500ms interval keeps the text current at least once per second. Example tick: 75400ms
     * left gives totalSeconds 75, shown as 1:15.
     */
    private fun startCountdown(remainingTime: Long, offerId: String, rideId: String, callback: RideOfferPopUpWindow.OfferAdapterCallBack) {
        timer = object : CountDownTimer(remainingTime, 500L) { // tick every 500ms
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60

                progressBar.setProgressWithAnimation(millisUntilFinished.toFloat())
                // Locale.US keeps ASCII digits on any device locale; the "00" pattern pads
                // seconds, so 5 becomes 05.
                timerText.text = "${DecimalFormat("0", DecimalFormatSymbols(Locale.US)).format(minutes)}:" +
                        DecimalFormat("00", DecimalFormatSymbols(Locale.US)).format(seconds)
            }

            // The countdown has just reached zero, so the full configured delay is used. A failure
            // in config lookup or layout is recorded instead of being thrown from the timer
            // callback.
            override fun onFinish() {
                try {
                    val config = remoteConfig.getRideOfferConfig()
                    resetAndSchedule(context = context,
                        offerId = offerId,
                        rideId = rideId,
                        callback = callback,
                        expiryDelayMs = TimeUnit.SECONDS.toMillis(config.offerAutoDismissTimeInSecond.toLong()))
                } catch (e: Exception) {
                    CommonTasks.eventTracker.recordException(e)
                }
            }

        }.also { it.start() }
    }


    /**
     * bindingAdapter is read inside the lambda, that is, when the runnable runs rather than when
     * it is scheduled.
     */
    private fun scheduleAutoAccept(offerId: String, rideId: String, delayMillis: Long, callback: RideOfferPopUpWindow.OfferAdapterCallBack) {
        val runnable = Runnable { callback.onOfferExpired(offerId, rideId, bindingAdapter) }
        val newHandler = Handler(context.mainLooper)
        newHandler.postDelayed(runnable, delayMillis)
        handler = newHandler
        expiryRunnable = runnable
    }

    /**
     * Cancelling first stops a countdown or expiry post left over from the offer this holder
     * showed before.
     */
    fun bind(rideOffer: RideOffer) {
        cancelTimers()
        val addressList = rideOffer.buildRideDestinations()
        val eta = context.getString(R.string.pickup_eta, rideOffer.pickupEta.getDurationText(), rideOffer.pickupEta.getDistanceText())
        // A new adapter is built on every bind with the ETA text.
        this.addressList.adapter = RideOfferAddressAdapter(addressList, eta, rideOffer.isIntercityTrip(), false)
        fareView.text = rideOffer.offerAmount.formatCentsAmount()

        val canCounterOffer = rideOffer.isCanDriverOffer()
        val counterOfferAmount = rideOffer.counterOfferAmount
        iconView.visibility = if (rideOffer.isOfferAmountStateOne()) View.VISIBLE else View.GONE
        noteView.visibility = if (hasNote(rideOffer)) View.VISIBLE else View.GONE
        // If both names are empty the view is already GONE, so the fallback text is not seen.
        noteView.text = rideOffer.substituteServiceName.takeUnless { it.isNullOrEmpty() } ?: rideOffer.serviceName
        if (rideOffer.isOfferAmountStateOne()) Glide.with(context).load(R.drawable.ic_persuation_lights).into(iconView)

        // Restored because resetAndSchedule hides this button.
        primaryButton.visibility = View.VISIBLE

        val (layoutParams, acceptBackground, acceptText) = buildPrimaryButtonState(
            primaryButton.context,
            canCounterOffer,
            counterOfferAmount
        )
        primaryButton.layoutParams = layoutParams
        primaryButton.background = acceptBackground
        primaryButton.text = acceptText
        // Chooses the action from counterOfferAmount as captured at bind time: null calls accept,
        // any amount calls cancel.
        primaryButton.setThrottledClickListener {
            if (counterOfferAmount == null) callback.onAcceptOfferClicked(rideOffer)
            else callback.onCancelOfferClicked(rideOffer)
        }

        // Reverses the constraints resetAndSchedule applies, placing the secondary button just
        // before the primary.
        val secondaryParams = secondaryButton.layoutParams as ConstraintLayout.LayoutParams
        secondaryParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
        secondaryParams.topToTop = primaryButton.id
        secondaryParams.bottomToBottom = primaryButton.id
        secondaryParams.endToStart = primaryButton.id
        secondaryParams.marginStart = 0
        secondaryButton.layoutParams = secondaryParams

        if (canCounterOffer) secondaryButton.showView()
        else secondaryButton.hideView()

        val (secondaryBackground, secondaryText) = buildSecondaryButtonState(
            secondaryButton.context,
            canCounterOffer,
            counterOfferAmount
        )
        secondaryButton.background = secondaryBackground
        secondaryButton.text = secondaryText
        // Re-enabled because resetAndSchedule disables it.
        secondaryButton.isEnabled = true
        // The click acts only while no counter-offer amount exists.
        secondaryButton.setThrottledClickListener {
            if (counterOfferAmount == null) callback.onCounterOfferClicked(rideOffer)
        }

        progressBar.isClockwise = false
        // Progress starts at remainingTime against this maximum and falls toward zero, drawn
        // counter-clockwise.
        progressBar.setMaxProgress(rideOffer.getDriverWaitingTimeout())
        progressBar.isRoundedCorner = true

        val remainingTime = rideOffer.remainingTime

        // A non-positive remainingTime means the offer has already run out, so the expiry delay is
        // shortened by the overrun. Example: a 10s config gives 10000ms; remaining -3000 gives
        // 7000ms, and remaining -12000 exceeds the window, giving a 1000ms delay.
        if (remainingTime <= 0) {
            val config = remoteConfig.getRideOfferConfig()
            val expiryDelayMs = TimeUnit.SECONDS.toMillis(config.offerAutoDismissTimeInSecond.toLong())
            val timeDiff = Math.abs(remainingTime)
            val expiryDelay = if (timeDiff < expiryDelayMs) expiryDelayMs - timeDiff else TimeUnit.SECONDS.toMillis(1)
            resetAndSchedule(context = context,
                offerId = rideOffer.offerId,
                rideId = rideOffer.rideId,
                callback = callback,
                expiryDelayMs = expiryDelay)
        } else {
            startCountdown(remainingTime, rideOffer.offerId, rideOffer.rideId, callback)
            // Shows the starting value at once, without waiting for the first tick.
            progressBar.setProgress(remainingTime)
        }

        // Runs on both branches, after the timer or expired state is set up.
        bindDetailText(context, rideOffer.getPickupFee())
    }
}
