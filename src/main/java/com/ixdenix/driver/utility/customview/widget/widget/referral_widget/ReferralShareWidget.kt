/*
 * Inflates the referral-share layout into this view, shows the referral code from the ReferrelRoot
 * given to setValue, and passes taps on the copy and share controls to referralShareCallback with
 * that same code. A tap does nothing until setValue has been called and a callback has been set.
 * Both constructors call initViews, so the child views are always looked up before setValue or
 * onClick can run.
 */
package com.ixdenix.driver.utility.customview.widget.widget.referral_widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.oldentity.ReferrelRoot

class ReferralShareWidget : RelativeLayout, View.OnClickListener {


    /**
     * Set by the host; while it is null, taps on copy and share are ignored.
     */
    var referralShareCallback: ReferralShareCallback? = null


    private var valueText: TextView? = null
    private var copyButton: TextView? = null
    var mContext: Context
    private var shareButton: LinearLayout? = null
    private var referralRoot: ReferrelRoot? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        initViews(context)
    }

    private fun initViews(context: Context) {
        // With attachToRoot set to true, the returned view is this widget, and findViewById
        // searches the inflated children.
        val view : View = LayoutInflater.from(context)
            .inflate(R.layout.widget_referral_share, this, true)

        valueText = view.findViewById(R.id.value)
        copyButton = view.findViewById(R.id.copy)
        shareButton = view.findViewById(R.id.shareButton)

        copyButton?.setOnClickListener(this)
        shareButton?.setOnClickListener(this)
    }

    /**
     * Stores the root so a later tap sends exactly the code shown in valueText.
     */
    fun setValue(referrelRoot: ReferrelRoot ) {
        this.referralRoot = referrelRoot
        valueText!!.text = referrelRoot.referrals.referral_code
    }

    override fun onClick(view: View) {
        // Compares the tapped view to the stored child views by identity; any other view is
        // ignored.
        if (view == shareButton) {
            referralShareCallback?.let { callback ->
                referralRoot?.let {
                    callback.onShareClicked(it.referrals.referral_code)
                }
            }
        } else if (view == copyButton) {
            referralShareCallback?.let { callback ->
                referralRoot?.let {
                    callback.onCopyClicked(it.referrals.referral_code)
                }
            }
        }
    }

    interface ReferralShareCallback {
        fun onShareClicked(code: String?)
        fun onCopyClicked(code: String?)
    }

}
