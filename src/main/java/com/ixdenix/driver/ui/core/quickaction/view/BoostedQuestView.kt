/*
 * Custom layout that shows one Quest as a card, with a trip counter, title, progress bar and
 * optional trip-type highlight. setQuestData stores the quest and binds every part of the card,
 * and the stored quest is then reused by the click handlers and the margin helpers. Taps on the
 * whole container and on the commission area are forwarded to two different listener callbacks.
 * Both callbacks and setQuestRootViewRightMargin read the stored quest, so setQuestData must run
 * before them.
 */
package com.ixdenix.driver.ui.core.quickaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.DimenRes
import androidx.core.view.updateLayoutParams
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.databinding.ViewBoostedQuestBinding
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.bindQuestTitle
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getTripTypeLabel
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.customview.RoundedBackgroundSpan

class BoostedQuestView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    interface BoostedQuestViewClickListener {
        fun onPrimaryClick(quest: Quest)
        fun onSecondaryClick(quest: Quest)
    }

    /**
     * While no listener is set, taps do nothing.
     */
    private var clickListener: BoostedQuestViewClickListener? = null
    private val binding: ViewBoostedQuestBinding =
        ViewBoostedQuestBinding.inflate(LayoutInflater.from(context), this, true)
    private var quest: Quest? = null

    init {
        binding.root
        // The `!!` requires setQuestData to have run before the first tap.
        binding.questContainer.setOnClickListener { clickListener?.onPrimaryClick(quest!!) }
        binding.rlCommissionContainer.setOnClickListener { clickListener?.onSecondaryClick(quest!!) }
    }

    fun setClickListener(listener: BoostedQuestViewClickListener) {
        this.clickListener = listener
    }

    /**
     * Returns true for a commission quest without tier info, or for any quest whose completed
     * count equals its target. When no quest is set, both counts are null and compare equal, so
     * this returns true.
     */
    private fun isCommissionQuest(): Boolean {
        return (quest?._type == "commission" && quest?.tierInfo == null) ||
            quest?.orderCompleted == quest?.orderTarget
    }

    /**
     * Applies the compact title style only. Non-commission quests keep whatever size and margins
     * the layout already has.
     */
    private fun applyTitleMargins() {
        if (isCommissionQuest()) {
            val context = binding.tvQuestTitle.context

            binding.tvQuestTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

            binding.tvQuestTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = context.resources
                    .getDimensionPixelOffset(R.dimen.quest_title_min_margin_top)
            }

            binding.ivRightArrow.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = context.resources
                    .getDimensionPixelOffset(R.dimen.quest_title_min_margin_top)
            }
        }
    }

    fun setQuestData(quest: Quest) {
        try {
            this.quest = quest
            // Because && binds tighter than ||, the counter hides for commission quests without
            // tiers or for regular quests at target. For example, a regular quest with 5 of 5
            // orders hides the counter, while a commission quest at 5 of 5 with tiers shows it.
            if (quest._type == "commission" && quest.tierInfo == null || quest._type == "regular" && quest.orderCompleted == quest.orderTarget) {
                binding.tvTripsCount.hideView()
            } else {
                binding.tvTripsCount.showView()
                // Fills the resource's placeholders in order: completed orders, step target, then
                // step order.
                binding.tvTripsCount.text = String.format(
                    context.getString(R.string.quest_order_value),
                    quest.orderCompleted.toString(),
                    quest.stepTarget.toString(),
                    quest.stepOrder.toString()
                )
            }
            bindQuestTitle(context, binding.tvQuestTitle, quest)
            applyTitleMargins()
            // A stepTarget of -1 fills the bar to 100. Any other target gives the completion
            // percentage of orderCompleted against stepTarget.
            binding.progressBar.progress =
                if (quest.stepTarget == -1) 100 else CommonTasks.calculatePercentage(
                    quest.orderCompleted,
                    quest.stepTarget
                )
            // Green is set first so that a non-empty trip-type label can override it with golden
            // yellow.
            binding.tvQuestTitle.setTextColor(context.getColorCompat(R.color.qp_default_green))
            val label = quest.geoCoverage.getTripTypeLabel()
            if (label.isNotEmpty()) {
                binding.tvQuestTitle.setTextColor(context.getColorCompat(R.color.golden_yellow))
                // Highlights the trimmed label on the title with black text, using light green for
                // intra-city quests and the accent colour otherwise.
                RoundedBackgroundSpan(
                    binding.tvQuestTitle,
                    label.trim().toString(),
                    context.getColorCompat(R.color.black),
                    context.getColorCompat(if (quest.isIntraCity) R.color.light_green else R.color.colorAccent)
                ).applyHighlight()
            }
        } catch (e: Exception) {
            // Any failure while binding is only recorded, so the view can remain partly bound.
            CommonTasks.getEventTracker().recordException(e)
        }
    }

    /**
     * Has an effect only when isCommissionQuest holds for the stored quest, so call it after
     * setQuestData.
     */
    fun setQuestRootViewRightMargin(@DimenRes rightMargin: Int) {
        if (isCommissionQuest()) {
            binding.rlCommissionContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.rightMargin = rightMargin
            }
        }
    }
}
