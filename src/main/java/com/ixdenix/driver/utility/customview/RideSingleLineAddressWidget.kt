/*
 * Shows a ride's long address on one line, optionally followed by a short address in parentheses.
 * setAddress cancels any pending width check, then takes either the long-only path or the pair
 * path. The pair path lays both texts side by side while they are hidden, then posts a check that
 * runs after layout and merges them into one view when they fit.
 */
package com.ixdenix.driver.utility.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.getColorCompat

class RideSingleLineAddressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private lateinit var longAddressTv: TextView
    private lateinit var shortAddressTv: TextView
    private lateinit var addressRl: RelativeLayout
    /**
     * Holds the pending post-layout width check so that setAddress can remove it before a stale
     * check overwrites newer text.
     */
    private var fitCheck: Runnable? = null

    init {
        initViews()
    }

    private fun showLongAddress(longAddress: String) {
        with(longAddressTv) {
            // With no short part there is nothing to fit, so the text shows at once. Leftover
            // short text and the START_OF anchor from the pair path are cleared first.
            ellipsize = TextUtils.TruncateAt.MIDDLE
            shortAddressTv.text = ""
            visibility = View.VISIBLE
            shortAddressTv.visibility = View.VISIBLE
            (layoutParams as RelativeLayout.LayoutParams).run {
                addRule(RelativeLayout.START_OF, 0)
            }
            text = longAddress
        }
    }

    private fun showAddressPair(longAddress: String, shortAddress: String) {
        with(longAddressTv) {
            text = "$longAddress, "
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.START_OF, shortAddressTv.id)
        }
        shortAddressTv.text = "($shortAddress)"

        longAddressTv.ellipsize = TextUtils.TruncateAt.END
        // INVISIBLE rather than GONE keeps both views in layout, so their widths are real when the
        // posted check runs, and the unmerged text never flashes on screen.
        shortAddressTv.visibility = View.INVISIBLE
        longAddressTv.visibility = View.INVISIBLE

        val check = Runnable {
            fitAddressesToWidth(this@RideSingleLineAddressWidget, longAddress, shortAddress)
        }
        fitCheck = check
        addressRl.post(check)
    }

    // Once laid out, merges both addresses into the long text view if they fit on one line
    private fun fitAddressesToWidth(widget: RideSingleLineAddressWidget, longAddress: String, shortAddress: String) {
        val shortTvWidth = widget.shortAddressTv.width
        val longTvWidth = widget.longAddressTv.width
        val addressRlWidth = widget.addressRl.width
        val combinedTvWidth = shortTvWidth + longTvWidth
        // Example: widths of 80 and 150 in a 300 row give 230 < 300, so both texts are merged; a
        // sum of 300 or more keeps the split layout.
        if (combinedTvWidth < addressRlWidth) {
            widget.shortAddressTv.text = ""
            widget.longAddressTv.text =
                "$longAddress, ($shortAddress)"
            (widget.longAddressTv
                .layoutParams as RelativeLayout.LayoutParams).run {
                addRule(RelativeLayout.START_OF, 0)
            }
        }
        // Both views are shown on either branch, which ends the hidden phase begun in
        // showAddressPair.
        widget.longAddressTv.visibility = View.VISIBLE
        widget.shortAddressTv.visibility = View.VISIBLE
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_single_ride_address_widget, this, true)
        longAddressTv = findViewById(R.id.longAddressTV)
        shortAddressTv = findViewById(R.id.shortAddressTV)
        addressRl = findViewById(R.id.addressRl)

    }

    fun setAddress(longAddress: String, shortAddress: String?) {
        fitCheck?.let { addressRl.removeCallbacks(it) }
        fitCheck = null
        if (shortAddress.isNullOrEmpty()) {
            showLongAddress(longAddress)
        } else {
            showAddressPair(longAddress, shortAddress)
        }
    }

    fun setTextColor(@ColorRes resId: Int) {
        // The color resource is resolved once and applied to both views, so the two parts always
        // match.
        val textColor = context.getColorCompat(resId)
        shortAddressTv.setTextColor(textColor)
        longAddressTv.setTextColor(textColor)
    }
}
