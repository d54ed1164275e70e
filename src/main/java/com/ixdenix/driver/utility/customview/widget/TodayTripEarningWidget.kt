/*
 * Displays today's income and trip count under a currency symbol and passes taps on the trip
 * history row to a registered listener. The layout is inflated into this view when it is built.
 * setData fills the text fields and can be called more than once. setWidgetCallback decides who
 * receives the taps.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.AppSettings
import driver.core.data.api.model.earning.DailyEarningSummary
import kotlinx.android.synthetic.main.widget_today_trip_earnig.*

class TodayTripEarningWidget(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), View.OnClickListener {

    // Stays null until setWidgetCallback is called, and taps are ignored until then.
    private var widgetCallback: TripHistoryListener? = null

    init {
        // Passing true attaches the inflated children directly to this view, so the synthetic view
        // references used below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.widget_today_trip_earnig, this, true)

        findViewById<RelativeLayout>(R.id.rlTripHistoryLayout).setOnClickListener(this)
    }

    override fun onClick(v: View) {

        when (v.id) {

            rlTripHistoryLayout.id -> {
                if (widgetCallback != null) {
                    widgetCallback!!.onTripHistoryClick()
                }
            }

        }
    }

    interface TripHistoryListener {
        fun onTripHistoryClick()
    }


    fun setData(d: DailyEarningSummary?) {

        tvCurrency.text = AppSettings.CurrencyConfig.getCurrencySymbol()

        // With a null summary, only the currency symbol is refreshed and the previous income and
        // trip values stay on screen.
        if (d != null) {

            tvIncomeValue.text = d.income
            tvTripsValue.text = d.trips

        }

    }

    fun setWidgetCallback(widgetCallback: TripHistoryListener?) {
        this.widgetCallback = widgetCallback
    }
}
