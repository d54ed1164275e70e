/*
 * Lists the active referral campaigns in a vertical RecyclerView with dividers, and opens
 * HowItWorksActivity for a tapped scheme. The list is configured once during construction.
 * setValue only swaps in a new ActiveReferralRvAdapter and registers this widget as its click
 * listener. The campaign root is kept so a click position can be mapped back to its scheme.
 */
package com.ixdenix.driver.utility.customview.widget.widget.referral_widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.referralui.howitworks.HowItWorksActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ActiveCampaignRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.view.ActiveReferralRvAdapter

class ReferralCampaignWidget : RelativeLayout, ActiveReferralRvAdapter.OnSchemeClick {
    private var recyclerView: RecyclerView? = null
    private var campaignData: ActiveCampaignRoot? = null
    private var mContext: Context

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initRecyclerView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mContext = context
        initRecyclerView(context)
    }

    private fun initRecyclerView(context: Context) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.referral_campaign_ui,
            this, true
        )
        recyclerView = view.findViewById(R.id.rv_active_cam_radio)
        // Turned off so the list does not take part in nested scrolling with a scrolling parent.
        recyclerView?.isNestedScrollingEnabled = false
        val linearLayoutManager = LinearLayoutManager(context)
        // The divider follows the manager's orientation, which is vertical by default.
        val itemDecoration = DividerItemDecoration(
            context,
            linearLayoutManager.orientation
        )
        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.layoutManager = linearLayoutManager
    }

    fun setValue(data: ActiveCampaignRoot?) {
        campaignData = data
        // data must be non-null. A null throws NullPointerException here, after campaignData has
        // already been replaced.
        val rvAdapter = ActiveReferralRvAdapter(data!!)
        rvAdapter.setSchemeClickListener(this)
        recyclerView!!.adapter = rvAdapter
    }

    override fun onSchemeClick(position: Int) {
        if (campaignData == null) {
            return
        }
        val i = Intent(mContext, HowItWorksActivity::class.java)
        val bundle = Bundle()
        // The position indexes data.schemes directly, so it must fall inside that list. The scheme
        // travels as a Serializable under the key "scheme", inside a Bundle stored as the "bundle"
        // extra.
        bundle.putSerializable("scheme", campaignData!!.data!!.schemes!![position])
        i.putExtra("bundle", bundle)
        mContext.startActivity(i)
    }
}
