/*
 * Hosts a RecyclerView of app cards, inflated and bound in the constructor. setData fills the list
 * and sends the deep link of a tapped card to DeepLinkHandler.
 */
package com.ixdenix.driver.utility.customview.widget.commission

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import appcard.AppCard
import cardadapter.AppCardAdapter
import com.ixdenix.driver.R
import java.util.ArrayList
import util.DeepLinkHandler
import util.OnItemClickListener

class AppCardWidget : RelativeLayout {

    private lateinit var appCardRv: RecyclerView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.widget_driver_app_card, this, true)
        bindViews()
    }

    /**
     * Each call replaces the adapter with a new one over the given list, so earlier cards are
     * dropped.
     */
    fun setData(cards: ArrayList<AppCard>) {
        appCardRv.adapter = AppCardAdapter(cards, object : OnItemClickListener<String> {
            override fun onItemClick(deepLink: String?) {
                deepLink?.let {
                    // Null or empty links are ignored.
                    if (deepLink.isNotEmpty()) {
                        // Requires the widget's context to be an Activity, because of this cast.
                        DeepLinkHandler.handle(context as Activity, deepLink, false)
                    }
                }
            }
        })
    }

    private fun bindViews() {
        // Runs in the constructor so appCardRv is set before setData can use it.
        appCardRv = findViewById(R.id.rvCommissionSlots)
    }
}
