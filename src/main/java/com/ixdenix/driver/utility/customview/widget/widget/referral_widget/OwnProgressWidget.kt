/*
 * Shows a referrer's personal progress: a greeting built from an HTML string resource, an
 * incentive sentence, and an order count against a target with a matching progress bar. setValue
 * reads everything from OwnProgressRoot.data. The helpers scan its targets for entries with typeId
 * 1 and 2 and use the first incentive's value as the amount. Any exception along the way,
 * including a null data, targets or incentives list unwrapped with !!, is sent to
 * CommonTasks.eventTracker and leaves the views as far as they had been updated. The widget also
 * hides itself whenever that amount truncates to zero.
 */
package com.ixdenix.driver.utility.customview.widget.widget.referral_widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Incentive
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnProgressRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Target
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils

class OwnProgressWidget : RelativeLayout {
    private var titleView: TextView? = null
    private var countView: TextView? = null
    private var valueView: TextView? = null
    private var progressBar: ProgressBar? = null
    var mContext: Context

    /**
     * Both constructors store the context and inflate the layout, so the child view references
     * exist before setValue runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initViews(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mContext = context
        initViews(context)
    }

    private fun initViews(context: Context) {
        val layout = LayoutInflater.from(context).inflate(
            R.layout.own_progress_layout,
            this, true
        )

        titleView = layout.findViewById(R.id.tvTitle)
        valueView = layout.findViewById(R.id.tvAmount)
        countView = layout.findViewById(R.id.tvCount)
        progressBar = layout.findViewById(R.id.progressBar)
    }

    fun setValue(ownProgressRoot: OwnProgressRoot) {
        try {
            val data = ownProgressRoot.data
            val greetingFormat = mContext.getString(R.string.hi_referrer)
            // The resource serves as a format string with the referrer name as its argument. The
            // result is parsed as HTML so markup in the resource renders.
            val format = String.format(greetingFormat, data!!.referrerName)
            titleView!!.text = Html.fromHtml(format)
            valueView!!.text = buildIncentiveText(data.targets, data.incentives)
            // When no typeId 1 target exists this is 0, so the count text and progress bar keep
            // their previous values and no division by zero happens.
            val targetValue = getFirstTargetValue(data.targets)

            if (targetValue > 0) {
                val text = String.format("%s/%s", data.orderCount, targetValue)
                countView!!.text = text
                // Example: 3 orders against a target of 10 gives 3.0 / 10.0 * 100 = 30. 12 orders
                // against 10 gives 120, which ProgressBar clamps to its max.
                progressBar!!.progress = ((data.orderCount.toDouble() / targetValue.toDouble()) * 100).toInt()
            }
        } catch (exception: Exception) {
            CommonTasks.eventTracker.recordException(exception)
        }
    }


    /**
     * Returns the value of the first typeId 1 target in list order, or 0 when there is none. A
     * null list throws, and setValue catches it.
     */
    private fun getFirstTargetValue(targets: List<Target>?): Int {
        for (i in targets!!.indices) {
            val target = targets[i]
            if (target.typeId == 1) {
                return target.value
            }
        }
        return 0
    }

    /**
     * Unlike getFirstTargetValue, this keeps the last typeId 1 and last typeId 2 values, because
     * later matches overwrite earlier ones.
     */
    private fun buildIncentiveText(targets: List<Target>?, incentives: List<Incentive>?): String {
        val orderCountTarget = targets!!.size
        var firstTarget = -1
        var secondTarget = -1
        for (index in 0 until orderCountTarget) {
            val target = targets[index]
            if (target.typeId == 1) {
                firstTarget = target.value
            } else if (target.typeId == 2) {
                secondTarget = target.value
            }
        }
        // With an empty incentives list the amount stays 0.0. Only incentives[0] is ever read.
        var amount: Double? = 0.0
        if (incentives!!.isNotEmpty()) {
            amount = incentives[0].value
        }
        // The check truncates first, so an amount such as 0.5 becomes 0 and hides the whole
        // widget.
        if (amount!!.toInt() == 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
        // Both targets positive selects the two-target sentence: targets 5 and 2 fill the string
        // with 5 and 2. A positive typeId 1 alone gives the one-target sentence, and anything else
        // gives an empty text.
        if (!(firstTarget <= 0 || secondTarget <= 0)) {
            return buildTargetAmountText(firstTarget, secondTarget, amount)
        }
        return if (firstTarget > 0) buildSingleTargetText(firstTarget, amount) else ""
    }

    /**
     * The currency symbol goes in as a format argument, while the formatted amount is concatenated
     * after the whole resolved string.
     */
    private fun buildSingleTargetText(firstTarget: Int, amount: Double?): String {
        return mContext.getString(
            R.string.complete_x_orders_and_get_currency,
            firstTarget.toString(),
            CurrencyUtils.getSymbol()
        ) + CommonTasks.formatAmount(amount!!)
    }

    private fun buildTargetAmountText(firstTarget: Int, secondTarget: Int, amount: Double?): String {
        return mContext.getString(
            R.string.complete_x_orders_in_the_last_day_and_get_currency,
            firstTarget.toString(),
            secondTarget.toString(),
            CurrencyUtils.getSymbol()
        ) + CommonTasks.formatAmount(amount!!)
    }
}
