/*
 * Shows one subscription's details. The id arrives as an intent extra, the Dagger-built presenter
 * fetches the details, and showDetails stores the entity and fills the layout. Every binding
 * helper and the click handler read the stored details field, so it must be set before they run.
 * One result launcher serves both the packages screen and the issue-report screen, and an OK
 * result from either reloads the details. The status picks the badge and the date shown, decides
 * whether amounts become placeholders, and controls whether the renew label appears.
 */
package com.ixdenix.driver.ui.core.subscription.details.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySubscriptionDetailsBinding
import com.ixdenix.driver.domain.entity.subscription.SubscriptionDetailsEntity
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.subscription.SubscriptionPackageStatus
import com.ixdenix.driver.ui.core.subscription.details.SubscriptionDetailsContract
import com.ixdenix.driver.ui.core.subscription.details.di.DaggerSubscriptionDetailsComponent
import com.ixdenix.driver.ui.core.subscription.reportissue.view.SubscriptionReportIssueActivity
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view.SubscriptionPackagesActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.DateTimeUtils
import com.ixdenix.driver.utility.NavigationUtil

class SubscriptionDetailsActivity : NotificationBaseActivity(), SubscriptionDetailsContract.SubscriptionDetailsView,
    View.OnClickListener {

    private lateinit var binding: ActivitySubscriptionDetailsBinding
    private lateinit var presenter: SubscriptionDetailsContract.SubscriptionDetailsPresenter
    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * activity starts, as the Activity Result API requires. The callback passes this activity to
     * onReportResult.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onReportResult(this, result)
        }

    /**
     * Stays null when the intent lacks the extra, and then no request is made.
     */
    private var subscriptionId: String? = null
    private var details: SubscriptionDetailsEntity? = null

    /**
     * Order matters here. The binding must be inflated before the toolbar and listeners are wired,
     * the presenter must be attached and subscriptionId read before loadDetails runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionDetailsBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.subscription_details_title))
        initPresenter()
        readIntentExtras()
        setupClickListeners()
        loadDetails()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in initPresenter.
        presenter.detachView()
    }

    override fun handleNavigateUp() {
        finish()
    }

    private fun initPresenter() {
        presenter = DaggerSubscriptionDetailsComponent.newBuilder()
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter
        presenter.attachView(this)
    }

    private fun readIntentExtras() {
        if (intent.hasExtra("subscriptionId")) {
            val extras = intent.extras
            subscriptionId = extras?.getString("subscriptionId")
        }
    }

    private fun loadDetails() {
        subscriptionId?.let(presenter::loadSubscriptionDetails)
    }

    private fun setupClickListeners() {
        binding.relativeLayout.setOnClickListener(this)
        binding.relativeLayout2.setOnClickListener(this)
    }

    override fun showDetails(detailsEntity: SubscriptionDetailsEntity) {
        // Stored first because isCancellable, bindDetails, bindAmounts and updateActionButton all
        // read the field, not the parameter.
        this.details = detailsEntity
        binding.linearLayout.visibility = View.VISIBLE
        // The second button is hidden for pending (statusNone) subscriptions and shown for every
        // other status.
        binding.relativeLayout2.visibility = if (isCancellable()) View.VISIBLE else View.GONE
        // Labels the second button by whether an issue was already reported. A null flag counts as
        // not reported.
        binding.textView8.text =
            getString(if (detailsEntity.issueReported == true) R.string.user_report_button_text else R.string.general_button_issue_report)
        bindDetails()
        bindAmounts()
        updateActionButton()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Does nothing until details have loaded. After that it opens the packages screen with
            // the current package, status and renewability, and the result comes back through
            // launcher.
            R.id.relativeLayout -> details?.let { entity ->
                launcher.launch(
                    SubscriptionPackagesActivity.createIntentWithPackage(
                        this,
                        details?.packageId,
                        entity.status,
                        isRenewable()
                    )
                )
            }

            R.id.relativeLayout2 -> {
                // Once an issue is reported, the button opens the support desk instead of the
                // report screen.
                if (details?.issueReported == true) NavigationUtil.openIxdenixDesk(this)
                else launchReportIssue()
            }
        }
    }

    private fun bindDetails() {
        val entity = details ?: return
        binding.textView3.text = entity.name
        binding.textView4.text = CurrencyUtils.formatWholeAmount(entity.price)
        // The plural label is used only when duration exceeds one: 30 gives days_text, while 1 or
        // null gives day_text.
        val duration = entity.duration
        binding.textView14.text = CommonTasks.formatWithLong(
            getString(if (duration != null && duration > 1) R.string.days_text else R.string.day_text),
            duration
        )
        binding.textView5.text = com.ixdenix.driver.utility.CommonTasks.formatWithString(
            getString(R.string.vehicle_details_hint),
            entity.paymentMethod
        )
        binding.textView6.text = com.ixdenix.driver.utility.CommonTasks.formatWithString(
            getString(R.string.date_purchase_title),
            formatDate(entity.purchasedAt)
        )
        binding.textView.text = com.ixdenix.driver.utility.CommonTasks.formatWithString(
            getStatusText(), formatDate(
                if (entity.status == SubscriptionPackageStatus.statusNone) entity.startedAt else entity.expiredAt
            )
        )
        // Statuses other than these three leave the badge unchanged.
        when (entity.status) {
            SubscriptionPackageStatus.statusNone -> setStatusBadge(
                "Pending",
                R.drawable.background_pending_subscription,
                R.color.black
            )

            SubscriptionPackageStatus.statusActive -> setStatusBadge(
                "Active",
                R.drawable.background_active_subscription,
                R.color.activeSubscriptionGreenTextColor
            )

            SubscriptionPackageStatus.statusExpired -> setStatusBadge(
                "Expired",
                R.drawable.background_expired_subscription,
                R.color.expiredSubscriptionRedTextColor
            )
        }
    }

    private fun setStatusBadge(text: String, backgroundRes: Int, colorRes: Int) {
        binding.textView10.text = text
        binding.textView10.setBackgroundResource(backgroundRes)
        binding.textView10.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    // Pending subscriptions show a placeholder instead of order counts and earnings.
    private fun bindAmounts() {
        val entity = details ?: return
        if (isPending()) {
            val pending = getString(R.string.amount_default_hint)
            binding.textView9.text = pending
            binding.textView13.text = pending
            binding.textView12.text = pending
            binding.textView2.text = pending
        } else {
            binding.textView9.text = entity.orderReceivedCount.toString()
            binding.textView13.text = entity.orderCompletedCount.toString()
            // A null earnings value leaves that field's previous text in place.
            entity.totalEarnings?.let { binding.textView12.text = formatAmount(it.toDouble()) }
            entity.extraEarnings?.let { binding.textView2.text = formatAmount(it.toDouble()) }
        }
    }

    private fun updateActionButton() {
        // Renew appears only when the package is both purchasable and expired. For example, an
        // active purchasable package still gets snooze_card_title.
        val actionText = if (isRenewable()) R.string.renew_text else R.string.snooze_card_title
        binding.textView7.text = getString(actionText)
    }

    private fun isRenewable(): Boolean {
        return details?.purchasable == true && details?.status == SubscriptionPackageStatus.statusExpired
    }

    private fun isPending(): Boolean {
        return details?.status == SubscriptionPackageStatus.statusNone
    }

    private fun isCancellable(): Boolean {
        // True for any status other than statusNone, including when details is null.
        return details?.status != SubscriptionPackageStatus.statusNone
    }

    private fun getStatusText(): String {
        // The else branch covers the active status as well as any other or null status.
        return when (details?.status) {
            SubscriptionPackageStatus.statusNone -> getString(R.string.start_date_title)
            SubscriptionPackageStatus.statusExpired -> getString(R.string.end_date_title)
            else -> getString(R.string.GeneralActiveAt)
        }
    }

    private fun launchReportIssue() {
        // Passes the stored subscription id. The report screen's result goes through the same
        // launcher, so an OK result reloads the details.
        launcher.launch(SubscriptionReportIssueActivity.createIntent(this, details?.id))
    }

    private fun formatAmount(amount: Double): String {
        return CurrencyUtils.formatWholeAmount(amount)
    }

    private fun formatDate(dateStr: String?): String {
        return DateTimeUtils.formatIsoDate(dateStr, "dd-MM-yyyy")
    }

    companion object {
        fun createIntent(activity: Activity?, subscriptionId: String?): Intent {
            val intent = Intent(activity, SubscriptionDetailsActivity::class.java)
            // Uses the same key that readIntentExtras reads. A null id leads to no request.
            intent.putExtra("subscriptionId", subscriptionId)
            return intent
        }

        /**
         * Kept in the companion and given the activity explicitly, yet it can still call the
         * private loadDetails. On RESULT_OK from either launched screen it refetches details and
         * sets the session's isRideControllerActive flag. Any other result code is ignored.
         */
        private fun onReportResult(activity: SubscriptionDetailsActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.loadDetails()
                CommonTasks.getSession().isRideControllerActive = true
            }
        }
    }
}
