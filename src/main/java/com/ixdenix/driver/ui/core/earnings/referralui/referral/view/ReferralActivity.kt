/*
 * Hosts the referral screen: onCreate inflates the binding, registers this activity as the
 * callback for the earning and share widgets and the content layout, attaches a Dagger-built
 * presenter, and then fires five loads. Each presenter result lands in one show method that fills
 * a widget, and two results are also kept in fields: the referred list for the referred-people
 * screen and the earning entity for the earning dialog. Share taps go back through the presenter,
 * which formats the message and calls showMessage to open a share chooser.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityReferralBinding
import com.ixdenix.driver.domain.entity.oldentity.ReferrelRoot
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.ReferralContract
import com.ixdenix.driver.ui.core.earnings.referralui.referral.di.DaggerReferralComponent
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ActiveCampaignRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.MyReferredListRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnEarningEntity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnEarningRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.OwnProgressRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.view.ReferredPeopleActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.widget.widget.referral_widget.ReferralEarningWidget
import com.ixdenix.driver.utility.customview.widget.widget.referral_widget.ReferralShareWidget
import com.ixdenix.driver.utility.showView

class ReferralActivity : NotificationBaseActivity(), ReferralContract.ReferralView, View.OnClickListener,
    ReferralEarningWidget.ReferralEarningCallback,
    ReferralShareWidget.ReferralShareCallback {
    private lateinit var binding: ActivityReferralBinding
    private var referredList: MyReferredListRoot? = null
    private lateinit var presenter: ReferralContract.ReferralPresenter
    private var earningEntity: OwnEarningEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindCallbacks()
        // The presenter must be attached before the load calls below, since its callbacks reach
        // the view through activeView.
        initPresenter()
        setupToolbar()
        // Each of these five requests reports to its own show method, so none waits on another and
        // they may fill the screen in any order.
        presenter.loadReferredList()
        presenter.loadOwnEarning()
        presenter.loadReferralInfo()
        presenter.loadReferralSummary()
        presenter.loadActiveCampaign()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, asking the popup SDK for any popup tied to these two keys.
        DakPeonSdk.getInstance().showPopup(this, "referral", "home")
    }

    private fun bindCallbacks() {
        binding.earningWidget.setWidgetCallback(this)
        binding.shareWidget.referralShareCallback = this
        binding.contentLayout.setOnClickListener(this)
    }

    private fun initPresenter() {
        presenter = DaggerReferralComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent()).build().presenter
        presenter.attachView(this)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_referral)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Opens a share chooser for plain text with message as subject and message plus a download
     * line as body; a failure to start it is recorded with the event tracker rather than crashing.
     */
    override fun showMessage(message: String, referralCode: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, message)
            shareIntent.putExtra(Intent.EXTRA_TEXT, "$message\n\nDownload http://app.example/download")
            val chooser = Intent.createChooser(shareIntent, "Share text to...")
            startActivityForResult(chooser, 1001)
        } catch (ex: Exception) {
            presenter.eventTracker.recordException(ex)
        }
    }

    override fun showReferredList(list: MyReferredListRoot) {
        referredList = list
        // The list is kept for onClick; the title shows the pagination total only when one is
        // present, otherwise it keeps its previous text.
        list.pagination?.total?.let { binding.titleText.text = it.toString() }
    }

    override fun showReferralInfo(referralRoot: ReferrelRoot) {
        binding.shareWidget.setValue(referralRoot)
    }

    override fun showOwnEarning(earningRoot: OwnEarningRoot) {
        earningEntity = earningRoot.data
        binding.earningWidget.setValue(earningRoot)
    }

    override fun showOwnProgress(ownProgressRoot: OwnProgressRoot) {
        binding.progressWidget.showView()
        binding.progressWidget.setValue(ownProgressRoot)
    }

    override fun showActiveCampaign(activeCampaignRoot: ActiveCampaignRoot) {
        // Counts 0 when data or schemes is null, else the scheme count; e.g. three schemes give 3
        // and show the widget, while none leaves it untouched, in whatever visibility the layout
        // gave it.
        val length = if (activeCampaignRoot.data == null) 0 else if (activeCampaignRoot.data!!
                .schemes == null
        ) 0 else activeCampaignRoot.data!!.schemes?.size
        if (length!! > 0) {
            binding.campaignWidget.showView()
            binding.campaignWidget.setValue(activeCampaignRoot)
        }
    }

    override fun onClick(v: View) {
        if (v === binding.contentLayout) {
            val intent = Intent(this, ReferredPeopleActivity::class.java)
            val bundle = Bundle()
            // referredList is null until showReferredList has run, and is put in the bundle as it
            // is.
            bundle.putSerializable("data", referredList)
            intent.putExtra("bundle", bundle)
            startActivity(intent)
        }
    }

    override fun onShareClicked(code: String?) {
        try {
            // A null or empty code is ignored; any exception from formatting the message is
            // recorded instead of thrown.
            if (!TextUtils.isEmpty(code)) presenter.submitReferralCode(
                getString(R.string.message_referral_text),
                code
            )
        } catch (ex: Exception) {
            presenter.eventTracker.recordException(ex)
        }
    }

    override fun onCopyClicked(code: String?) {
        CommonTasks.copyOtpToClipboard(this, code)
    }

    override fun onPossibleLayoutClick() {
        // Does nothing until showOwnEarning has stored an earning entity.
        earningEntity?.let { CommonDialog.showEarningDialog(this, it) }
    }

    override fun handleNavigateUp() {
        finish()
    }

}
