/*
 * Shows subscription or commission information from a view-bound layout that has two alternative
 * sections. Each public show method first chooses which section is visible and then fills that
 * section's texts. firstText is written by both paths, so the last call decides what it shows.
 * refresh only resets section backgrounds and does not touch the texts.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.WidgetDriverSubscriptionBinding
import com.ixdenix.driver.utility.getColorCompat

class SubscriptionWidget : RelativeLayout {
    /**
     * This initializer runs after the RelativeLayout super constructor, so context is already
     * available when the binding inflates itself into this view.
     */
    private val binding =
        WidgetDriverSubscriptionBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The secondary message is the first parameter and goes to fourthText; the primary message
     * goes to firstText.
     */
    private fun setMessages(@StringRes secondaryTextRes: Int, @StringRes primaryTextRes: Int) {
        binding.fourthText.text = context.getString(secondaryTextRes)
        binding.firstText.text = context.getString(primaryTextRes)
    }

    private fun showPrimaryLayout() {
        binding.firstSection.visibility = VISIBLE
        binding.secondSection.visibility = GONE
    }

    private fun showSecondaryLayout() {
        binding.secondSection.visibility = VISIBLE
        binding.firstSection.visibility = GONE
    }

    fun showUnsubscribed() {
        showSecondaryLayout()
        setMessages(R.string.subscribe_message, R.string.unsubscribed_driver)
    }

    /**
     * The given rate is passed as the format argument of the platform_commission_rate_driver
     * string.
     */
    fun showCommissionRate(pathCommissionRate: String) {
        showPrimaryLayout()
        binding.secondText.text = context.getString(R.string.commission_driver)
        binding.firstText.text = context.getString(R.string.platform_commission_rate_driver, pathCommissionRate)
    }

    /**
     * A null value counts as no subscription, because only an exact true passes the == true check;
     * null and false both pick driver_no_subscription and check_other_plan.
     */
    fun updateSubscriptionStatus(hasSubscription: Boolean?) {
        showSecondaryLayout()
        setMessages(
            if (hasSubscription == true) R.string.driver_commission else R.string.driver_no_subscription,
            if (hasSubscription == true) R.string.subscribed_driver else R.string.check_other_plan
        )
    }

    /**
     * setBackgroundResource(0) clears any background drawable; thirdSection is then given a solid
     * seashell_4 colour instead.
     */
    fun refresh() {
        binding.fourthSection.setBackgroundResource(0)
        binding.firstSection.setBackgroundResource(0)
        binding.thirdSection.setBackgroundResource(0)
        binding.thirdSection.setBackgroundColor(context.getColorCompat(R.color.seashell_4))
    }
}
