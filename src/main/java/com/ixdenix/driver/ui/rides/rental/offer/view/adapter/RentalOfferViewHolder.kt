/*
 * Binds one rental offer into an item layout. bind hides every optional view, fills in the
 * locations, time and clicks, and then turns on only the views that the adapter's status needs. In
 * waiting mode a CountDownTimer lowers a progress ring and a minutes label once a second. When the
 * timer finishes, the row's current adapter position goes to the timeout callback the adapter sets
 * after each bind. The timer and that callback are the only state the holder keeps between binds.
 */
package com.ixdenix.driver.ui.rides.rental.offer.view.adapter

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ItemRentalBinding
import com.ixdenix.driver.domain.entity.rental.RentalOffer
import com.ixdenix.driver.ui.rides.rental.offer.FragmentAliveListener
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.setGradientBackgroundColor
import com.ixdenix.driver.utility.setThrottledClickListener

class RentalOfferViewHolder(
    private val binding: ItemRentalBinding,
    private val detailsCallback: RentalOfferAdapter.RentalOfferDetailsCallback,
    private val pickUpCallback: RentalOfferAdapter.RentalOfferPickUpCallback?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the last timer started for this row. bind cancels it first, so a recycled holder stops
     * ticking for its previous offer.
     */
    private var countDownTimer: CountDownTimer? = null

    private var timeoutCallback: RentalOfferTimeoutCallback? = null

    fun interface RentalOfferTimeoutCallback {
        fun onTimeout(position: Int)
    }

    /**
     * The reset must run before the status step, because each status branch only turns views on
     * and relies on everything else starting hidden.
     */
    fun bind(
        rentalOffer: RentalOffer,
        status: Int,
        listener: FragmentAliveListener?
    ) {
        cancelCountDownTimer()
        resetViews(rentalOffer)
        bindLocations(rentalOffer)
        bindDuration(rentalOffer)
        bindClickListeners(rentalOffer)
        bindStatus(rentalOffer, status, listener)
    }

    /**
     * For a round trip already under way, the drop title and drop-off address go in the first slot
     * and the pickup in the second. Otherwise the pickup address goes first and the drop-off
     * second.
     */
    private fun bindLocations(offer: RentalOffer) {
        val context = itemView.context
        if (isInProgress(offer)) {
            binding.textView12.text = context.getString(R.string.title_drop)
            binding.textView7.text = context.getString(R.string.title_pickup)
            binding.textView11.text = offer.dropOffAddress.address
            binding.textView6.text = offer.pickupAddress.address
        } else {
            binding.textView12.text = context.getString(2131952829)
            binding.textView7.text = context.getString(R.string.title_dropoff)
            binding.textView11.text = offer.pickupAddress.address
            binding.textView6.text = offer.dropOffAddress.address
        }
    }

    private fun bindClickListeners(offer: RentalOffer) {
        binding.llRentalSeeDetailsRoot.setThrottledClickListener {
            detailsCallback.onDetailsClick(offer)
        }

        binding.btnRentalSeeDetailsIcon.setThrottledClickListener {
            detailsCallback.onDetailsClick(offer)
        }

        binding.llRentalGoToPickupRoot.setThrottledClickListener {
            pickUpCallback?.onPickUpClick(offer)
        }
    }

    /**
     * Both times are multiplied by 1000 into milliseconds, so 90 becomes 90000. The return time is
     * used only when it is positive and the offer is an in-progress round trip.
     */
    private fun bindDuration(offer: RentalOffer) {
        val dateMillis = if (offer.returnAt() > 0 && isInProgress(offer)) {
            offer.returnAt() * 1000
        } else {
            offer.pickupAtTimeInSec * 1000
        }
        binding.textView5.text = CommonTasks.formatDateLong(dateMillis)
    }

    /**
     * Any status other than the three companion values leaves the row in its reset state.
     */
    private fun bindStatus(offer: RentalOffer, status: Int, listener: FragmentAliveListener?) {
        when (status) {
            RentalOfferAdapter.WAITING -> bindCountdown(offer, listener)

            RentalOfferAdapter.OFFERED -> bindOfferedAmount(offer)

            RentalOfferAdapter.ACCEPTED -> bindAcceptedState(offer)
        }
    }

    /**
     * ACCEPTED and LAYOVER count as ongoing. In that case the details row is shown beside the
     * pickup row, which gets a 12 dp end margin. For any other status the details row stays
     * hidden, the margin is 0, and the arrow shows with the swap and cancel texts.
     */
    private fun bindAcceptedState(offer: RentalOffer) {
        val context = itemView.context
        val isOngoing = offer.orderStatus == "ACCEPTED" || offer.orderStatus == "LAYOVER"
        setFirstLayoutParams(isOngoing)

        binding.apply {
            textView9.text = context.getString(R.string.title_next_trip)
            llRentalSeeDetailsRoot.visibility = if (isOngoing) View.VISIBLE else View.GONE
            setSecondLayoutParams()

            when (offer.orderStatus) {
                "ACCEPTED" -> {
                    thirdTextView.text = context.getString(R.string.title_go_to_pickup)
                    llRentalGoToPickupRoot.setGradientBackgroundColor(R.color.colorButtonGrey)
                    firstTextView.text = context.getString(R.string.title_urgent_accept)
                }

                "LAYOVER" -> {
                    thirdTextView.text = context.getString(R.string.title_go_to_pickup)
                    llRentalGoToPickupRoot.setGradientBackgroundColor(R.color.textColor)
                    firstTextView.text = context.getString(R.string.title_notify_rider)
                }

                else -> {
                    ivRentalGoToPickupArrow.visibility = View.VISIBLE
                    thirdTextView.text = context.getString(R.string.title_swap)
                    llRentalGoToPickupRoot.setGradientBackgroundColor(R.color.colorButtonGrey)
                    firstTextView.text = context.getString(R.string.title_cancel)
                }
            }
        }
    }

    private fun setFirstLayoutParams(isOngoing: Boolean) {
        binding.llRentalGoToPickupRoot.run {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            val margin = itemView.context.dpToPxInt(if (isOngoing) 12 else 0)
            layoutParams.marginEnd = margin
            setLayoutParams(layoutParams)
            visibility = View.VISIBLE
        }
    }

    /**
     * Narrows the details row to its content; resetViews widens it back on the next bind.
     */
    private fun setSecondLayoutParams() {
        binding.llRentalSeeDetailsRoot.run {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)
        }
    }

    /**
     * With a counter offer, the pink button shows the formatted counter amount beside the details
     * icon. Without one, only the details row appears.
     */
    private fun bindOfferedAmount(offer: RentalOffer) {
        if (offer.counterOfferAmountInCent != null) {
            binding.apply {
                btnRentalOfferedAmount.visibility = View.VISIBLE
                btnRentalSeeDetailsIcon.visibility = View.VISIBLE
                btnRentalOfferedAmount.setGradientBackgroundColor(R.color.colorButtonPink)
                btnRentalOfferedAmount.text = itemView.context.getString(
                    R.string.title_amount_offered,
                    offer.counterOfferAmountInCent!!.formatCentsAmount()
                )
            }
        } else {
            binding.llRentalSeeDetailsRoot.visibility = View.VISIBLE
        }
    }

    /**
     * The ring and timer run only when the waiting timeout is positive. The ring's maximum is that
     * timeout, and it starts from the remaining time.
     */
    private fun bindCountdown(offer: RentalOffer, listener: FragmentAliveListener?) {
        val hasWaitingTime = offer.getWaitingTimeout() > 0
        binding.apply {
            llRentalSeeDetailsRoot.visibility = View.VISIBLE
            rlCirPgBarRentalRoot.visibility = if (hasWaitingTime) View.VISIBLE else View.GONE
        }

        if (hasWaitingTime) {
            val timeLeft = offer.getExpiresInMillis()
            binding.progressBar.apply {
                setMaxProgress(offer.getWaitingTimeout())
                animateProgress(timeLeft, 0)
                setClockwise(false)
                setRoundedCorner(true)
            }

            startCountDownTimer(timeLeft, listener)
        }
    }

    /**
     * Ticks every 1000 ms. Both callbacks do nothing unless a listener is given and reports its
     * fragment alive. With a null listener the row never updates or times out, even though the
     * timer keeps running.
     */
    private fun startCountDownTimer(durationInMillis: Long, listener: FragmentAliveListener?) {
        countDownTimer = object : CountDownTimer(durationInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                listener?.takeIf { it.isFragmentAlive() }?.run {
                    updateCountdownText(millisUntilFinished)
                }
            }

            override fun onFinish() {
                listener?.takeIf { it.isFragmentAlive() }?.run {
                    handleTimeout()
                }
            }
        }.start()
    }

    /**
     * Integer division truncates the seconds: 45000 ms gives 45 and shows 0:45m, while 125000 ms
     * gives 125 and shows 2m.
     */
    private fun updateCountdownText(millisUntilFinished: Long) {
        val secondsLeft = millisUntilFinished / 1000

        binding.progressBar.setProgress(millisUntilFinished)
        binding.textView4.text = if (secondsLeft < 60) {
            "0:${secondsLeft}m"
        } else {
            "${secondsLeft / 60}m"
        }
    }

    /**
     * The position is read at finish time, so it reflects any removals made since bind.
     */
    private fun handleTimeout() {
        binding.progressBar.setProgress(0f)
        binding.textView4.text = "0m"

        if (countDownTimer != null && timeoutCallback != null) {
            timeoutCallback?.onTimeout(bindingAdapterPosition)
        }
    }

    /**
     * Undoes what an earlier status branch did to this recycled holder: optional views are hidden
     * and the details row is set back to full width. The round-trip badge and base amount are set
     * for every status.
     */
    private fun resetViews(offer: RentalOffer) {
        binding.apply {
            ivRentalGoToPickupArrow.visibility = View.GONE
            llRentalGoToPickupRoot.visibility = View.GONE
            llRentalSeeDetailsRoot.visibility = View.GONE
            btnRentalOfferedAmount.visibility = View.GONE

            btnRentalSeeDetailsIcon.visibility = View.GONE
            rlCirPgBarRentalRoot.visibility = View.GONE

            tvRentalListRoundTrip.visibility = if (offer.isRoundTrip()) View.VISIBLE else View.GONE
            tvRentalListRoundTrip.setGradientBackgroundColor(R.color.colorButtonGrey)

            textView9.text = itemView.context.getString(R.string.title_rental)
            textView8.text = offer.offerAmountInCent.formatCentsAmount()

            val layoutParams = llRentalSeeDetailsRoot.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            llRentalSeeDetailsRoot.layoutParams = layoutParams
        }
    }

    /**
     * True only for round trips whose order status is one of the four listed values.
     */
    private fun isInProgress(offer: RentalOffer): Boolean {
        val inProgressStatuses = listOf("LAYOVER", "RPICKINGUP", "RWAITING", "RSTARTED")

        return (offer.isRoundTrip() && inProgressStatuses.contains(offer.orderStatus))
    }

    fun setTimeoutCallback(callback: RentalOfferTimeoutCallback) {
        this.timeoutCallback = callback
    }

    /**
     * Stops the last timer's ticks and finish call, and does nothing if no timer was started.
     */
    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }
}
