/*
 * Status card whose height, corner radius, text positions, opacity and colour all follow a slide
 * offset from 0 to 1. updateProgress is the single entry point for the offset, and it runs the
 * margin, size and colour updates in that order. driverStatus selects which colour family the card
 * and its subtitle use. All dp sizes are converted to pixels once at construction, so they reflect
 * the density at that time.
 */
package com.ixdenix.driver.ui.core.quickaction.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.WidgetDriverStatusBottomBinding
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat

class DriverStatusBottomWidget(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * Meant to hold DRIVER_INITIAL or DRIVER_ONLINE. updateCardColor treats any value other than
     * DRIVER_INITIAL as the second palette, while the other methods test only for DRIVER_ONLINE.
     */
    var driverStatus = DRIVER_INITIAL
    private val binding = WidgetDriverStatusBottomBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemClickListener: ItemClickListener<View>? = null
    private val horizontalMargin = context.dpToPxInt(16)

    private val topMarginStart = context.dpToPxInt(28)
    /**
     * Pixel distance per tenth of offset that the title's top margin shrinks by, held as a Double
     * for the margin arithmetic.
     */
    private val arrowMarginStep: Double = context.dpToPxInt(5.25).toDouble()
    private val arrowMarginFactor = context.dpToPxInt(8)
    private val collapsedHeight = context.dpToPxInt(92)
    private val expandedRadius = context.dpToPxInt(15)

    init {
        binding.root
        binding.cardView.setOnClickListener { itemClickListener?.onItemClick(it) }
    }

    private fun updateCardColor(slideOffset: Float) {
        // Above the peak, both channels rise with drop and clamp at 255. Color.argb takes alpha,
        // red, green, blue, so b feeds green and g feeds blue. For the initial status at offset
        // 0.5, drop is 0.3, giving g = 126 and b = 191, which produces (255, 191, 126). At drop 0
        // each formula equals its below-peak colour, so the change has no jump.
        if (slideOffset >= DRIVER_PEAK_POINT) {
            val drop = (slideOffset - DRIVER_PEAK_POINT)
            if (driverStatus == DRIVER_INITIAL) {
                // For the initial status, drop must reach about 0.607 before g clamps at 255.
                val gPath = (420 * drop).toInt()
                val g = if (gPath > 255) 255 else gPath
                val bPath = 128 + (210 * drop).toInt()
                val b = if (bPath > 255) 255 else bPath
                binding.cardView.setCardBackgroundColor(
                    Color.argb(0xff, 0xff, b, g)
                )
            } else {
                // The second palette starts at (255, 51, 48) and reaches white once both channels
                // clamp, near drop 0.6.
                val gPath = 48 + (345 * drop).toInt()
                val g = if (gPath > 255) 255 else gPath
                val bPath = 51 + (340 * drop).toInt()
                val b = if (bPath > 255) 255 else bPath
                binding.cardView.setCardBackgroundColor(
                    Color.argb(0xff, 0xff, b, g)
                )
            }
        } else {
            if (driverStatus == DRIVER_INITIAL) {
                binding.cardView.setCardBackgroundColor(Color.argb(0xff, 0xff, 0x80, 0))
            } else {
                binding.cardView.setCardBackgroundColor(Color.argb(0xff, 0xff, 51, 48))
            }
        }
    }

    private fun updateCardSize(slideOffset: Float) {
        // Past 0.2 the card shrinks by 45 dp per unit of offset. At offset 1 that is 36 dp,
        // leaving 56 dp of the 92 dp height.
        if (slideOffset >= DRIVER_PEAK_POINT) { //0.2
            binding.cardView.layoutParams.height =
                collapsedHeight - context.dpToPxInt((CARD_HEIGHT_REDUCTION) * (slideOffset - DRIVER_PEAK_POINT)) //0.2
        } else {
            binding.cardView.layoutParams.height = collapsedHeight
        }

        // The radius stays at 15 dp below 0.25, becomes 0 above 0.5, and between those shrinks by
        // 64 dp per unit. For example, offset 0.4 gives 15 − 9.6 = 5.4 dp.
        if (slideOffset < 0.25) binding.cardView.radius = expandedRadius.toFloat() else {
            if (slideOffset > 0.5)
                binding.cardView.radius = 0f
            else
                binding.cardView.radius = context.dpToPxInt(15 - (64 * (slideOffset - 0.25))).toFloat()
        }
    }

    private fun updateMargins(slideOffset: Float) {
        // All three alphas are 1 at offset 0.3. Subtitle and title fade to 0 at 0.7, and the
        // status text fades to 0 at about 0.6.
        binding.subtitleText.alpha = (1 - 2.5 * (slideOffset - 0.3)).toFloat()

        binding.statusText.alpha = (1 - 3.3 * (slideOffset - 0.3)).toFloat()

        binding.titleText.alpha = (1 - 2.5 * (slideOffset - 0.3)).toFloat()

        // From 0.3 the subtitle's top margin goes negative to pull it upward. At 0.5 it is −(8 dp
        // × 0.2 × 10), which is −16 dp worth of pixels. Reassigning layoutParams makes the view
        // request a new layout.
        binding.subtitleText.layoutParams = (binding.subtitleText.layoutParams as LayoutParams).also {
            it.setMargins(
                horizontalMargin,
                if (slideOffset >= 0.3) - ((arrowMarginFactor * (slideOffset - 0.3) * 10).toInt()) else 0,
                0,
                0
            )
        }
        // The title's top margin starts at 28 dp and falls from 0.35. At 0.55 it is 28 − 5.25 × 2
        // = 17.5 dp worth of pixels.
        binding.titleText.layoutParams = (binding.titleText.layoutParams as LayoutParams).also {
            it.setMargins(
                horizontalMargin,
                if (slideOffset >= 0.35) (topMarginStart - (arrowMarginStep * (slideOffset - 0.35) * 10)).toInt() else topMarginStart,
                0,
                0
            )
        }
    }

    fun setItemClickListener(clickListener: ItemClickListener<View>) {
        this.itemClickListener = clickListener
    }

    /**
     * Sets a fixed status colour. The next updateProgress call replaces it through
     * updateCardColor.
     */
    fun applyStatusColor() {
        binding.cardView.setCardBackgroundColor(context.getColorCompat(if (driverStatus == DRIVER_ONLINE) R.color.cornflower_blue else R.color.light_green))
    }

    fun updateStatusText() {
        binding.subtitleText.text = if (driverStatus == DRIVER_ONLINE) context.getString(R.string.driver_online_status) else context.getString(R.string.driver_offline_status)
    }

    /**
     * Each step depends only on slideOffset and driverStatus, and colour is applied last.
     */
    fun updateProgress(slideOffset:Float) {
        updateMargins(slideOffset)
        updateCardSize(slideOffset)
        updateCardColor(slideOffset)
    }

    companion object {
        private const val DRIVER_INITIAL = 1
        private const val DRIVER_ONLINE = 2
        /**
         * Offset at which the card starts shrinking and its colour starts lightening.
         */
        private const val DRIVER_PEAK_POINT = 0.2
        /**
         * Height reduction in dp for a full unit of offset beyond the peak point.
         */
        private const val CARD_HEIGHT_REDUCTION = 45
    }
}
