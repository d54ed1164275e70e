/*
 * Binds a quest into a card whose layout the caller of createViewHolder picks. bind runs in this
 * order: status pill, end margin for the last card, coverage and upcoming labels, icon, title and
 * date range, step progress, divider, then the small-device overrides. The small-device step must
 * come last because it hides views that the progress step may just have shown. Reused holders
 * carry old state, so each bind sets views again. The card and status pill are also returned by
 * getters.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.Quest
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.DateTimeUtils
import com.ixdenix.driver.utility.bindQuestTitle
import com.ixdenix.driver.utility.getTripTypeLabel
import com.ixdenix.driver.utility.setGradientBackgroundColor

class QuestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val cardView: CardView = itemView.findViewById(R.id.cardView)
    /**
     * Read once at construction, before any bind changes it, so cards that are not last can get
     * the layout's own end margin back. This line must stay after cardView. The card's layout
     * params must be MarginLayoutParams, or construction throws.
     */
    private val defaultMarginEnd = (cardView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
    private val statusCard: CardView = itemView.findViewById(R.id.status_card)
    private val icon: AppCompatImageView = itemView.findViewById(R.id.typeIcon)
    private val statusText: AppCompatTextView = itemView.findViewById(R.id.status_text)
    private val actionText: AppCompatTextView = itemView.findViewById(R.id.action_text)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.title)
    private val timeText: AppCompatTextView = itemView.findViewById(R.id.time)
    private val progressLabel: AppCompatTextView = itemView.findViewById(R.id.progress_label)
    private val progressDetail: AppCompatTextView = itemView.findViewById(R.id.progress_details)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.quest_progress_bar)
    private val divider: View = itemView.findViewById(R.id.divider)
    private val upcomingLabel: AppCompatTextView = itemView.findViewById(R.id.upcomingLabel)
    private val detailsText: AppCompatTextView = itemView.findViewById(R.id.geo_coverage)

    fun bind(quest: Quest, isLastItem: Boolean, isSmallDevice: Boolean) {
        progressDetail.visibility = View.GONE
        progressLabel.visibility = View.GONE

        val driverTypeData = CommonTasks.getDriverTypeInfo(itemView.context, quest.vertical)

        // The pill appears only for active or processing statuses, in any case. Inside, the exact
        // lowercase "active" gets the green, non-clickable look. Every other status that reaches
        // here gets the blue, clickable look with a chevron.
        if ("active".equals(
                quest.status,
                ignoreCase = true
            ) || "processing".equals(
                quest.status,
                ignoreCase = true
            )
        ) {
            val buttonColor: Int
            val buttonText: Int

            if ("active" == quest.status) {
                actionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                // Both branches set foreground, clickable and focusable, so a reused card never
                // keeps the other branch's state.
                statusCard.foreground = null
                statusCard.isClickable = false
                statusCard.isFocusable = false

                buttonColor = R.color.green_27C48D
                buttonText = R.string.tab_active
            } else {
                actionText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chevron_right,
                    0
                )

                statusCard.foreground = CommonTasks.getDrawableCompat(
                    itemView.context,
                    CommonTasks.getSelectableBorderlessRes(itemView.context)
                )
                statusCard.isClickable = true
                statusCard.isFocusable = true

                buttonColor = R.color.blue_002BFF
                buttonText = R.string.quest_status_started
            }

            statusCard.setCardBackgroundColor(
                CommonTasks.getColorCompat(itemView.context, buttonColor)
            )
            actionText.setText(buttonText)

            statusCard.visibility = View.VISIBLE
        } else {
            statusCard.visibility = View.GONE
        }

        // With 5 items, position 4 gets the larger common_spacing_x4 end margin. A single item
        // keeps the default margin, and so does a holder with no adapter, because itemCount is
        // then 0.
        val itemCount = (bindingAdapter?.itemCount ?: 0)
        if (itemCount > 1 && bindingAdapterPosition == itemCount - 1) {
            val lastRowMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.common_spacing_x4)
            val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = lastRowMargin
            cardView.layoutParams = params
        } else {
            val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = defaultMarginEnd
            cardView.layoutParams = params
        }

        detailsText.text = getTripTypeLabel(
            quest.geoCoverage
        )

        // A null or empty geoCoverage hides the label, but its text is still set from
        // getTripTypeLabel.
        detailsText.visibility =
            if (quest.geoCoverage
                    .isNullOrEmpty()
            ) View.GONE
            else View.VISIBLE

        detailsText.setGradientBackgroundColor(
            if (quest.isIntraCity)
                R.color.green_00DEA2
            else
                R.color.brown_B8860B
        )

        // This check is exact, so only the lowercase "upcoming" shows the label.
        upcomingLabel.visibility =
            if (quest.status == "upcoming") View.VISIBLE
            else View.GONE

        icon.setImageResource(
            driverTypeData.first
        )

        statusText.text = driverTypeData.second
        bindQuestTitle(itemView.context, titleText, quest, true)
        val startDate = DateTimeUtils.parseUtcDate(quest.startedAt)

        val endDate = DateTimeUtils.parseUtcDate(quest.endedAt)

        timeText.text = DateTimeUtils.formatDateRange(
            startDate,
            endDate,
            quest.durationType
        )

        // A stepTarget of -1 hides the counts and fills the bar. Otherwise the label takes the
        // third component of the type info, and the detail text gets completed orders, target and
        // step order in that order.
        if (quest.stepTarget == -1) {
            progressLabel.visibility = View.GONE
            progressDetail.visibility = View.GONE
            progressBar.progress = 100
        } else {
            progressLabel.visibility = View.VISIBLE
            progressDetail.visibility = View.VISIBLE

            progressLabel.setText(driverTypeData.third)

            progressDetail.text = String.format(
                itemView.context.getString(R.string.quest_progress_text),
                quest.orderCompleted.toString(),
                quest.stepTarget.toString(),
                quest.stepOrder.toString()
            )
            progressBar.progress = CommonTasks.calculatePercentage(quest.orderCompleted, quest.stepTarget)
        }

        // The divider shows only when the caller marks this as the last item, apart from the
        // position-based margin check above.
        divider.visibility =
            if (isLastItem) View.VISIBLE
            else View.GONE

        // This runs after the progress step so that its hides win on small devices. The card style
        // set here is not undone in the other case.
        if (isSmallDevice) {
            progressDetail.visibility = View.GONE
            progressBar.visibility = View.GONE
            progressLabel.visibility = View.GONE
            cardView.useCompatPadding = true
            cardView.radius = cardView.resources.getDimension(R.dimen.common_spacing_x6)
            cardView.cardElevation = cardView.resources.getDimension(R.dimen.quest_card_elevation)

            if (itemCount > 1) {
                // Width is a share of the screen width: a 1080-pixel display gives 1080 / 1.28 =
                // 843.75, which truncates to 843 pixels.
                cardView.layoutParams.width = (cardView.resources.displayMetrics.widthPixels / 1.28).toInt()
                val offset = cardView.resources.getDimensionPixelOffset(R.dimen.common_spacing_x4)

                val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = offset
                cardView.layoutParams = params
            }
        }
    }

    fun getCardView(): CardView {
        return cardView
    }

    fun getStatusCard(): CardView {
        return statusCard
    }

    companion object {
        /**
         * The inflated layout must contain every id that the property initializers look up. A
         * missing id makes findViewById return null, and the non-null property then throws when
         * the holder is built.
         */
        fun createViewHolder(parent: ViewGroup, layoutResId: Int): QuestViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            return QuestViewHolder(view)
        }
    }
}
