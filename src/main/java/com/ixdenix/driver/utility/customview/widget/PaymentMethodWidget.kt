/*
 * Shows either a payout method card or an add-payment prompt for an account. Both constructors
 * call setupBinding, which inflates the binding, caches its views in lateinit fields and wires the
 * root click to an optional PayoutMethodListener. setPayoutMethodData then switches between the
 * two states.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.driver.databinding.WidgetPaymentMethodBinding
import com.ixdenix.driver.domain.entity.profilev2.Account
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView

class PaymentMethodWidget : RelativeLayout {
    private lateinit var binding: WidgetPaymentMethodBinding
    /**
     * Stays null until setListener is called, so root clicks before then do nothing.
     */
    private var payoutListener: PayoutMethodListener? = null

    private lateinit var nameTv: TextView
    private lateinit var detailsTv: TextView
    private lateinit var addPaymentTv: TextView
    private lateinit var payoutInfoRl: RelativeLayout

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setupBinding(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        setupBinding(context)
    }

    /**
     * Must run before any other method, because the lateinit fields read in setPayoutMethodData
     * are assigned only here.
     */
    private fun setupBinding(context: Context) {
        binding = WidgetPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
        detailsTv = binding.secondaryText
        nameTv = binding.primaryText
        addPaymentTv = binding.amountText
        payoutInfoRl = binding.container

        binding.root.setOnClickListener {
            payoutListener?.onPayoutMethodSelected()
        }
    }

    fun setListener(listener: PayoutMethodListener) {
        this.payoutListener = listener
    }

    fun setPayoutMethodData(account: Account) {
        // isNullOrEmpty treats null and "" alike: both pass the add-payment text to showView and
        // the container to hideView. Any earlier primary and secondary text is left untouched.
        if (account.accountNumber.isNullOrEmpty()) {
            showView(addPaymentTv)
            hideView(payoutInfoRl)
        } else {
            // nameTv and detailsTv are the same views as primaryText and secondaryText. For
            // example, when a number is present, the type and then the number are written, and the
            // prompt is swapped for the container.
            binding.primaryText.text = account.accountType
            binding.secondaryText.text = account.accountNumber
            hideView(addPaymentTv)
            showView(payoutInfoRl)
        }
    }

    interface PayoutMethodListener {
        fun onPayoutMethodSelected()
    }
}
