/*
 * Shows an account status as a coloured badge card with an icon and a label. The badge layout is
 * inflated straight into this RelativeLayout. setStatusBadge picks one of three styles from a
 * status code and passes its colour, icon and text resource IDs to applyBadgeStyle, which resolves
 * them against the view's context.
 */
package com.ixdenix.driver.utility.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ViewAccountStatusBadgeBinding
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat

class AccountStatusBadgeView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {


    private val binding: ViewAccountStatusBadgeBinding = ViewAccountStatusBadgeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.root
    }

    /**
     * All three arguments are resource IDs, not resolved values; each is looked up on every call.
     */
    private fun applyBadgeStyle(
        cardBgColor: Int,
        iconDrawableRes: Int,
        textRes: Int,
    ) {
        binding.badgeCard.setCardBackgroundColor(context.getColorCompat(cardBgColor))
        binding.badgeIcon.background = getDrawableCompat(context, iconDrawableRes)
        binding.badgeText.text = context.getString(textRes)
    }

    fun setStatusBadge(status: Int) {
        // Made visible on every call, so a badge hidden elsewhere shows again once any status is
        // set.
        binding.badgeCard.visibility = View.VISIBLE

        // Any code other than 1 or 2, such as 0 or -1, gets the under-review style, which uses the
        // same icon as the approved style.
        when (status) {
            STATUS_APPROVED -> applyBadgeStyle(
                R.color.color_walk_in_bg,
                R.drawable.ic_approved_badge_logo,
                R.string.hint_badge_api_approved
            )
            STATUS_REJECTED -> applyBadgeStyle(
                R.color.color_bad_request,
                R.drawable.ic_reject_badge_logo,
                R.string.hint_badge_api_rejected
            )
            else -> applyBadgeStyle(
                R.color.color_in_reveiw_bg,
                R.drawable.ic_approved_badge_logo,
                R.string.hint_badge_api_under_review
            )
        }
    }

    companion object {
        const val STATUS_APPROVED: Int = 1
        const val STATUS_REJECTED: Int = 2
    }
}
