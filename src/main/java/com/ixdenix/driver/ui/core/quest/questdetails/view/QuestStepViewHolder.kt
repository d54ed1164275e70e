/*
 * Binds one quest step row in a RecyclerView: dividers, a tinted status icon, a title, a subtitle
 * and an optional completion bonus line. bind picks between two layouts by whether the step has a
 * questTarget. With a target, the title describes the target's min and max bounds and the subtitle
 * shows the award as a percentage. Without one, the title is an ordinal order label for the quest
 * vertical and the subtitle shows the award as money. Rows are inflated through create, which also
 * fixes the vertical that every bind of the holder uses.
 */
package com.ixdenix.driver.ui.core.quest.questdetails.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.QuestStep
import com.ixdenix.driver.data.network.model.QuestTarget
import com.ixdenix.driver.utility.CurrencyUtils

class QuestStepViewHolder(
    itemView: View,
    private val questVertical: String
) : RecyclerView.ViewHolder(itemView) {

    private val topDivider: View = itemView.findViewById(R.id.view_quest_step_top_divider)
    private val bottomDivider: View = itemView.findViewById(R.id.view_quest_step_bottom_divider)
    private val iconVIew: AppCompatImageView = itemView.findViewById(R.id.iv_quest_step_icon)
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_quest_step_title)
    private val subtitleView: AppCompatTextView = itemView.findViewById(R.id.tv_quest_step_subtitle)
    private val bonusView: AppCompatTextView = itemView.findViewById(R.id.tv_quest_step_bonus)

    fun bind(step: QuestStep, isLastItem: Boolean, geoCoverageLabel: String) {
        // The first adapter position has no row above it, so its top divider is removed; the
        // bottom divider follows the caller's isLastItem flag, not the position.
        topDivider.visibility = if (bindingAdapterPosition == 0) View.GONE else View.VISIBLE
        bottomDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE

        // Achieved steps get the solid check icon on a green background tint, and others get the
        // plain check on gray; the tint goes to the background, and the image is set separately.
        val iconRes = if (step.isAchieved) R.drawable.ic_circle_check_solid else R.drawable.ic_checked
        val mainColor = if (step.isAchieved) R.color.green_2BB673 else R.color.gray_BDBDBD
        iconVIew.setSupportBackgroundTintList(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    itemView.resources, mainColor, itemView.context.theme
                )
            )
        )
        iconVIew.setImageResource(iconRes)

        val target = step.questTarget
        if (target != null) {
            titleView.text = describeTarget(target, geoCoverageLabel)
            // With a target, the award is read as a percent: for example, 15 becomes "15%" and is
            // inserted into the percentage_display string.
            subtitleView.text = formatPercent(step.award)
        } else {
            titleView.text = formatOrdinalLabel(questVertical, step.orderTarget)
            // Without a target, the award is a money amount, such as the currency symbol followed
            // by 50.
            subtitleView.text = CurrencyUtils.getSymbol() + step.award
        }

        // Completion bonus, shown only for steps without a target.
        if (step.questTarget == null && step.completionRate > 0) {
            bonusView.text =
                "${itemView.context.getString(R.string.completion_bonus)} ${step.completionRate}%"
            bonusView.visibility = View.VISIBLE
        } else {
            bonusView.visibility = View.GONE
        }

        if (step.completionRate > 0 && step.questTarget == null) {
            bonusView.text =
                "${itemView.context.getString(R.string.completion_bonus)} ${step.completionRate}%"
            bonusView.visibility = View.VISIBLE
        } else {
            bonusView.visibility = View.GONE
        }
    }

    private fun formatPercent(percent: Int) =
        String.format(itemView.context.getString(R.string.percentage_display), "$percent%")

    /**
     * Appends an English ordinal suffix to n; when the last two digits are 11 to 13 the suffix is
     * "th", so 12 gives "12th" and 112 gives "112th", while 22 gives "22nd" and 101 gives "101st".
     */
    private fun ordinalSuffix(n: Int): String {
        val suffix = when {
            n % 100 in 11..13 -> "th"
            n % 10 == 1 -> "st"
            n % 10 == 2 -> "nd"
            n % 10 == 3 -> "rd"
            else -> "th"
        }
        return "$n$suffix"
    }

    /**
     * Only an exact, case-sensitive "food" picks the food string, and every other vertical gets
     * the parcel text; for example, order 3 gives "3rd " followed by that string.
     */
    private fun formatOrdinalLabel(questVertical: String, order: Int): StringBuilder {
        return StringBuilder().apply {
            append(ordinalSuffix(order))
            append(" ")
            append(
                itemView.context.getString(
                    if (questVertical == "food") {
                        R.string.order_complete_food
                    } else {
                        R.string.order_complete_parcel
                    }
                )
            )
        }
    }

    // Render a quest step's target as a single human sentence. Branches in precedence order so
    // unbounded max (`max < 0`) is caught before the exact-match check.
    private fun describeTarget(target: QuestTarget, geoCoverageLabel: String): String {
        val context = itemView.context
        return if (target.max < 0) {
            String.format(context.getString(R.string.quest_target_at_least), target.min.toString()) +
                context.getString(R.string.quest_target_coverage, geoCoverageLabel)
        } else if (target.max == target.min && target.min <= 9) {
            String.format(
                context.getString(R.string.quest_target_ordinal),
                ordinalSuffix(target.min) + geoCoverageLabel
            )
        } else {
            String.format(
                context.getString(R.string.quest_target_range),
                target.min.toString(),
                "${target.max}$geoCoverageLabel"
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup, questVertical: String): QuestStepViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself; passing
            // parent still gives the inflated root its layout params.
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quest_step, parent, false)
            return QuestStepViewHolder(view, questVertical)
        }
    }
}
