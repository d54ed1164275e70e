/*
 * Shows the referrer's total earned and total possible amounts, each next to the currency symbol,
 * and reports taps on the possible-amount area to a callback supplied by the caller. Views are
 * looked up once at construction, and the widget itself is the click listener for
 * rlPossibleLayout. setValue unwraps data and both totals with !!, so a missing value throws out
 * of setValue to its caller.
 */
package com.ixdenix.driver.utility.customview.widget.widget.referral_widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnEarningRoot
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils

class ReferralEarningWidget : RelativeLayout, View.OnClickListener {
    var mContext: Context
    var tvIncome: TextView? = null
    var tvPossible: TextView? = null
    var tvCurrency: TextView? = null
    var tvCurrencyPossible: TextView? = null
    var ivHelp: ImageView? = null
    var rlPossibleLayout: RelativeLayout? = null
    private var widgetCallback: ReferralEarningCallback? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initViews(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.referral_earning_widget, this, true
        )
        rlPossibleLayout = view.findViewById(R.id.rlPossibleLayout)
        tvCurrency = view.findViewById(R.id.tvCurrency)
        tvIncome = view.findViewById(R.id.tvIncome)
        tvPossible = view.findViewById(R.id.tvPossible)
        tvCurrencyPossible = view.findViewById(R.id.tvCurrencyPay)
        ivHelp = view.findViewById(R.id.ivHelp)
        // Only rlPossibleLayout gets a click listener from this widget.
        rlPossibleLayout?.setOnClickListener(this)
    }

    fun setValue(ownEarningRoot: OwnEarningRoot) {
        // The symbol is set on both currency views on every call, so it follows whatever
        // CurrencyUtils returns at that moment.
        tvCurrency!!.text = CurrencyUtils.getSymbol()
        tvCurrencyPossible!!.text = CurrencyUtils.getSymbol()
        tvIncome!!.text =
            CommonTasks.formatAmount(ownEarningRoot.data!!.totalEarned!!)
        tvPossible!!.text =
            CommonTasks.formatAmount(ownEarningRoot.data!!.totalPossible!!)
    }

    /**
     * Passing null clears the callback, after which taps on the possible area do nothing.
     */
    fun setWidgetCallback(widgetCallback: ReferralEarningCallback?) {
        this.widgetCallback = widgetCallback
    }

    override fun onClick(view: View) {
        // Compared by identity, so only clicks coming from rlPossibleLayout reach the callback.
        if (view === rlPossibleLayout) {
            if (widgetCallback != null) {
                widgetCallback!!.onPossibleLayoutClick()
            }
        }
    }

    /**
     * Implemented by the host to react when the possible-earnings area is tapped.
     */
    interface ReferralEarningCallback {
        fun onPossibleLayoutClick()
    }
}
