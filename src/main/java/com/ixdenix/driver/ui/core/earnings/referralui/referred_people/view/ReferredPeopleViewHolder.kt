/*
 * Fills one row of a referred-people list from a ReferredProgressEntity: a status badge, the
 * referred person's name and avatar, the first incentive amount, and progress toward a ride
 * target. bind runs four private steps in a fixed order, and each step touches only its own views.
 * The constructor looks up every view once, so a recycled row only has its content reset. The call
 * icon is the only view with a click handler, and its taps go to whichever OnReferredCallClick was
 * set last, along with the row's adapter position.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.view

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Incentive
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Referred
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ReferredProgressEntity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Target
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.OnReferredCallClick
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.customview.CircularProgressBar
import com.ixdenix.driver.utility.loadImage

class ReferredPeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val context: Context
    private val avatarView: ImageView
    private val nameView: TextView
    private val amountView: TextView
    private val statusView: TextView
    private val progressBar: CircularProgressBar
    private val progressText: TextView
    private val callButton: ImageView
    /**
     * Color the progress bar had when inflated, read before any bind changes it, so a recycled row
     * that turned green can go back to it once progress drops below 100.
     */
    private val defaultProgressColor: Int

    /**
     * Stays null until setCallClickListener is called, and taps before then do nothing.
     */
    private var callClickListener: OnReferredCallClick? = null

    init {
        avatarView = itemView.findViewById(R.id.image_avatar_referred)
        progressBar = itemView.findViewById(R.id.progress_bar_referred)
        defaultProgressColor = progressBar.mColor
        nameView = itemView.findViewById(R.id.text_pillion_riding_info)
        progressText = itemView.findViewById(R.id.text_views_RidingInfo)
        statusView = itemView.findViewById(R.id.txt_status)
        amountView = itemView.findViewById(R.id.txt_amount)
        context = itemView.context
        callButton = itemView.findViewById(R.id.image_call_referred)

        // The holder itself handles the click, and onClick filters by view identity.
        callButton.setOnClickListener(this)
    }

    private fun bindStatus(referredProgressEntity: ReferredProgressEntity) {
        // Only a value of exactly 1 counts as completed; any other value, including 0, shows the
        // applied text and background.
        if (referredProgressEntity.conditionMet == 1) {
            statusView.setText(R.string.text_completed)
            statusView.setBackgroundResource(R.drawable.completed_bg)
        } else {
            statusView.setText(R.string.text_applied)
            statusView.setBackgroundResource(R.drawable.applied_bg)
        }
    }

    private fun bindReferred(referred: Referred?) {
        // Throws if referred is null; by then bindStatus has already run, but the incentive and
        // target are never bound.
        nameView.setText(referred!!.name)

        val image = referred.profilePic
        val imagePath: String? = CommonTasks.getInAppUrl(image)
        // The avatar is loaded only when getInAppUrl returns a path; otherwise the image view
        // keeps whatever it showed before.
        imagePath?.let { loadImage(avatarView, it, R.drawable.profile_placeholder) }
    }

    private fun bindIncentive(list: List<Incentive>?) {
        // Only the first incentive is shown, and an empty list leaves amountView as it was; a null
        // list or a null first value throws.
        if (list!!.isNotEmpty()) {
            val currencySymbol: String = CurrencyUtils.symbol
            val excessOrderCount: Double = list[0].value!!
            val formattedAmount: String? = CommonTasks.formatAmount(excessOrderCount)
            // The symbol is placed directly before the formatted amount, with no space between
            // them.
            amountView.text = "${currencySymbol}${formattedAmount}"
        }
    }

    private fun bindTarget(targets: List<Target>?, orderCount: Int) {
        // Only the first target with typeId 1 is used, because the return inside forEach leaves
        // bindTarget after it; if no target matches, the progress views are left untouched.
        targets!!.forEach { target ->
            if (target.typeId == 1) {
                val total: Int = target.value
                // This is float division followed by truncation: 3 of 4 rides gives 75, 5 of 4
                // gives 125, and 2 of 3 gives 66. A total of 0 does not throw, because the
                // division is done in float.
                val mProgress: Int = (orderCount.toFloat() / total * 100).toInt()
                progressBar.setMProgress(mProgress)
                // The color is green when the truncated percentage is 100 or more, and the
                // default color otherwise.
                if (mProgress >= 100) {
                    progressBar.mColor = ContextCompat.getColor(context, R.color.color_green)
                } else {
                    progressBar.mColor = defaultProgressColor
                }
                val value: String? =
                    "${if (orderCount > total) total else orderCount}/${total}"
                val progressText: String =
                    String.format(context.getString(R.string.ride_progress), value)
                // The formatted string is parsed as HTML, so markup in ride_progress renders as
                // styled text.
                this.progressText.text = Html.fromHtml(progressText)
                return
            }
        }
    }

    fun setCallClickListener(callClickListener: OnReferredCallClick?) {
        this.callClickListener = callClickListener
    }

    fun bind(referredProgressEntity: ReferredProgressEntity) {
        bindStatus(referredProgressEntity)
        bindReferred(referredProgressEntity.referred)
        bindIncentive(referredProgressEntity.incentives)
        // Each step reads a different field of the entity; a null referred, incentives or targets
        // throws and skips the steps after it.
        bindTarget(referredProgressEntity.targets, referredProgressEntity.orderCount)
    }

    override fun onClick(v: View) {
        if (v === callButton) {
            if (callClickListener != null) {
                // adapterPosition is read at tap time, so it reflects the row's current place in
                // the adapter rather than its place when it was bound.
                callClickListener!!.onCallClick(adapterPosition)
            }
        }
    }
}
