/*
 * A compound view that shows the driver's badge and compliment counts, inflating its layout
 * directly into itself. Whether the count row appears is decided once, at construction: bicycle
 * drivers see it only when remote config enables badges, and all other driver types always see it.
 * The host fills the two labels later through setBadgeComplimentCount.
 */
package com.ixdenix.driver.ui.core.profile.profilehome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.WidgetBadgeCountBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.profile.BadgeComplimentStatEntity
import com.ixdenix.driver.utility.CommonTasks

class BadgeCountWidget(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    private val binding: WidgetBadgeCountBinding = WidgetBadgeCountBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root
        // Evaluated only here, so later changes to the session or remote config do not affect an
        // existing widget.
        binding.countLayout.visibility = if (shouldShowBadge()) View.VISIBLE else View.GONE
    }

    private fun shouldShowBadge(): Boolean {
        return if (DriverType.isBicycle(CommonTasks.getSession().getDriverType())) {
            CommonTasks.getRemoteConfigService().isBadgeEnabled()
        } else {
            true
        }
    }

    /**
     * Both labels are formatted string resources that take the count as their argument.
     */
    fun setBadgeComplimentCount(badgeComplimentStat: BadgeComplimentStatEntity) {
        binding.firstLabel.text = context.getString(R.string.badges_count, badgeComplimentStat.badgeCount)
        binding.secondLabel.text = context.getString(R.string.combo_count, badgeComplimentStat.complimentCount)
    }
}
