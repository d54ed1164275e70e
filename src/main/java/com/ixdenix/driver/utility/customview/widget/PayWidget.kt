/*
 * A pay card that inflates widget_pay into itself and forwards taps on the balance text and the
 * cash-out card to a PayWidgetListener. Both constructors inflate the layout, so the public view
 * fields are filled once the widget exists. Taps before a callback is set, or on any other view,
 * do nothing.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ixdenix.driver.R

class PayWidget : RelativeLayout, View.OnClickListener {

    var cvPayLayout: CardView? = null
    var cvCashOutViaBkash: CardView? = null
    var tvPayBalance: TextView? = null

    /**
     * Nullable and replaceable at any time through setWidgetCallback; passing null turns click
     * forwarding off.
     */
    private var widgetCallback: PayWidgetListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.widget_pay, this, true)

        /*
                Initialize Layout
                 */
        cvPayLayout = view.findViewById(R.id.cvPayLayout)
        cvCashOutViaBkash = view.findViewById(R.id.cvCashOutViaBkash)
        tvPayBalance = view.findViewById(R.id.tvPayBalance)
        // The balance text and the cash-out card are registered with this listener here.
        tvPayBalance?.setOnClickListener(this)
        cvCashOutViaBkash?.setOnClickListener(this)
    }

    fun setWidgetCallback(callback: PayWidgetListener?) {
        widgetCallback = callback
    }

    override fun onClick(v: View) {
        widgetCallback?.let {
            // Compares by identity against the stored views. cvPayLayout has no click listener, so
            // it never reaches this method.
            if (v === tvPayBalance) {
                it.onPayClicked()
            } else if (v === cvCashOutViaBkash) {
                it.onCashOutClicked()
            }
        }
    }

    /**
     * The host implements this to get onPayClicked for the balance text and onCashOutClicked for
     * the cash-out card.
     */
    interface PayWidgetListener {
        fun onPayClicked()
        fun onCashOutClicked()
    }
}
