/*
 * Shows a driver's due or credit balance as a card and turns taps into calls on an optional
 * DueCardClickListener. bind first decides from the Due whether the statement header is clickable
 * and the card is shown. It then passes to bindDue, which picks the text, colours, chevron and
 * click handler from the sign of the amount and the minimum payable amount. A reload icon spins
 * between startLoading and stopLoading. Tapping it sets clickPending, so the next bind toasts a
 * reloading message. Each click handler goes through clickListener?, so taps made before
 * setClickListener do nothing.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.LayoutDueCardBinding
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.Due
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import kotlin.math.absoluteValue

class DueCardWidget : RelativeLayout {

    private var clickListener: DueCardClickListener? = null
    private lateinit var binding: LayoutDueCardBinding

    private val loadingIcon: ImageView

    /**
     * A reload tap sets this, and the next bindDue consumes it, showing the reloading toast once
     * and then clearing it.
     */
    private var clickPending = false

    /**
     * Only this XML-style constructor exists. The binding inflates the layout straight into this
     * RelativeLayout, and iconTwo serves as both the reload button and the spinning loading icon.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutDueCardBinding.inflate(LayoutInflater.from(context), this, true)
        loadingIcon = binding.iconTwo
        loadingIcon.setOnClickListener(::onReloadClicked)
    }

    fun startLoading() {
        // The icon is disabled while it spins, so it takes no reload taps during loading;
        // stopLoading enables it again.
        loadingIcon.isEnabled = false
        // A pivot of 0.5/0.5 relative to itself turns the icon about its own centre. It makes one
        // full turn every 500 ms and repeats until stopLoading clears the animation.
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 500L
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        loadingIcon.startAnimation(rotateAnimation)
    }

    fun stopLoading() {
        loadingIcon.isEnabled = true
        loadingIcon.clearAnimation()
    }

    fun setClickListener(cardClickListener: DueCardClickListener) {
        clickListener = cardClickListener
    }

    interface DueCardClickListener {
        fun onDueClick()
        fun onArrowClick()
        fun onReloadRequested()
    }

    /**
     * With the statement disabled, the header loses its clickability and dueCardRl is hidden.
     * bindDue may still show dueCardRl again when a positive amount reaches the minimum payable
     * amount.
     */
    fun bind(dueAmount: DueAmount, showArrow: Boolean) {
        if (dueAmount.due.isDueStatementEnabled()) {
            binding.secondContainer.setOnClickListener(::onHeaderClicked)
            binding.dueCardRl.showView()
        } else {
            binding.secondContainer.isClickable = false
            binding.dueCardRl.hideView()
        }
        bindDue(dueAmount.due, showArrow)
    }

    private fun bindDue(due: Due, showArrow: Boolean) {
        if (clickPending) {
            clickPending = false
            CommonTasks.showToast(context, R.string.text_reloading_amount)
        }
        // The sign picks the branch. A positive amount shows the driver-due text in red, a
        // negative one the credit text in white, and zero the no-dues text in green. The title
        // always shows the absolute value, so -120.5 is displayed as a formatted 120.5.
        val amount = due.getAmount()
        binding.titleText.text = amount.absoluteValue.formatCommonAmount()
        // dueDesTv is shown again on every bind so that an earlier hide does not carry over. The
        // positive branch hides it again when the statement is disabled.
        binding.dueDesTv.showView()
        if (amount > 0.0) {
            if (!due.isDueStatementEnabled()) binding.dueDesTv.hideView()
            binding.dueDesTv.text = context.getText(R.string.text_driver_due)
            binding.titleText.setTextColor(context.getColorCompat(R.color.colorRed))
            // For example, with a minimum of 200, an amount of 300 gets the view-statement
            // subtitle, the outward chevron and a visible card. An amount of 150 gets the pay-now
            // subtitle and onPayClicked instead.
            if (amount >= due.getMinimumPayableAmount()) {
                binding.subtitleText.text = context.getText(R.string.text_view_statement)
                binding.subtitleText.setTextColor(context.getColorCompat(R.color.colorRed))
                binding.ivRightArrow.background = getDrawableCompat(context, R.drawable.ic_icon_chevron_out)
                binding.dueCardRl.showView()
                if (showArrow) {
                    binding.ivRightArrow.showView()
                    // With showArrow set, throttled card taps go to onArrowClick. Otherwise the
                    // arrow is hidden and the card is made non-clickable.
                    binding.dueCardRl.setThrottledClickListener { onArrowClicked() }
                } else {
                    binding.ivRightArrow.hideView()
                    binding.dueCardRl.isClickable = false
                }
            } else {
                binding.subtitleText.text = context.getText(R.string.text_pay_now)
                binding.subtitleText.setTextColor(context.getColorCompat(R.color.colorWhite))
                binding.ivRightArrow.background = getDrawableCompat(context, R.drawable.ic_icon_chevron_right)
                binding.dueCardRl.setOnClickListener(::onPayClicked)
            }
        } else {
            binding.dueDesTv.text = context.getText(if (amount < 0.0) R.string.text_driver_credit else R.string.text_zero_dues)
            binding.subtitleText.text = context.getText(R.string.text_pay_now)
            binding.subtitleText.setTextColor(context.getColorCompat(R.color.colorWhite))
            binding.titleText.setTextColor(
                context.getColorCompat(if (amount < 0.0) R.color.colorWhite else R.color.colorGreen)
            )
            binding.ivRightArrow.background = getDrawableCompat(context, R.drawable.ic_icon_chevron_right)
            // Zero and negative amounts send card taps to onDueClick, the same callback used by
            // the pay and header handlers.
            binding.dueCardRl.setOnClickListener(::onDueCardClicked)
        }
    }

    private fun onArrowClicked() {
        clickListener?.onArrowClick()
    }

    private fun onReloadClicked(view: View) {
        clickPending = true
        clickListener?.onReloadRequested()
    }

    private fun onPayClicked(view: View) {
        clickListener?.onDueClick()
    }

    private fun onDueCardClicked(view: View) {
        clickListener?.onDueClick()
    }

    private fun onHeaderClicked(view: View) {
        clickListener?.onDueClick()
    }

    companion object

}
