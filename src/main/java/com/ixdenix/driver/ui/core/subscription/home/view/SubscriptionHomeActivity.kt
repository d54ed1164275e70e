/*
 * Shows the driver's latest subscription package and leads to the history, package-change,
 * learn-more, report-issue and help screens. onCreate inflates the binding, builds and attaches
 * the presenter, then asks it to load. The presenter calls back into showLatestPackage, which
 * caches the entity in latestPackageEntity and fills the card. Click handlers and canRenew read
 * that cached entity, so before the first successful load they see null. The package is reloaded
 * on resume, on a matching push notification, and when the packages or report-issue screens return
 * RESULT_OK.
 */
package com.ixdenix.driver.ui.core.subscription.home.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySubscriptionHomeBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.subscription.SubscriptionLatestPackageEntity
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.subscription.SubscriptionPackageStatus
import com.ixdenix.driver.ui.core.subscription.history.view.SubscriptionHistoryActivity
import com.ixdenix.driver.ui.core.subscription.home.SubscriptionHomeContract
import com.ixdenix.driver.ui.core.subscription.home.di.DaggerSubscriptionHomeComponent
import com.ixdenix.driver.ui.core.subscription.home.di.SubscriptionHomeComponent
import com.ixdenix.driver.ui.core.subscription.learnmore.view.SubscriptionLearnMoreActivity
import com.ixdenix.driver.ui.core.subscription.reportissue.view.SubscriptionReportIssueActivity
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view.SubscriptionPackagesActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.DateTimeUtils

class SubscriptionHomeActivity : NotificationBaseActivity(), SubscriptionHomeContract.SubscriptionHomeView,
    View.OnClickListener {

    private lateinit var binding: ActivitySubscriptionHomeBinding
    private lateinit var presenter: SubscriptionHomeContract.SubscriptionHomePresenter
    /**
     * Last package delivered by the presenter; null until the first successful load and replaced
     * on every later one.
     */
    private var latestPackageEntity: SubscriptionLatestPackageEntity? = null
    /**
     * Both launchers are registered in property initializers, that is at construction, which meets
     * the AndroidX rule that registration happen before the activity is started.
     */
    private val subscriptionPackagesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPackagesResult(
                result
            )
        }
    private val reportIssueLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onReportIssueResult(
                result
            )
        }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionHomeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        val toolbar =
            findViewById<Toolbar?>(R.id.toolbar)
        setupToolbar(
            toolbar,
            this.getString(R.string.subscription_package_toolbar_title)
        )

        // Order matters here: the presenter must be set before requestLatestPackage uses it,
        // because reading the lateinit field earlier would throw.
        initPresenter()
        setNoticeText()
        bindClickListeners()
        requestLatestPackage()

        // Back press reports RESULT_OK to the caller before finishing; the toolbar's navigate-up
        // path finishes without setting a result.
        this.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view attached in initPresenter.
        presenter.detachView()
    }

    override fun onNotificationEvent(notificationEvent: NotificationEvent) {
        // Only notifications whose title matches the subscription-check action trigger a reload;
        // every event still reaches the base handler afterwards.
        if (PushAction.matchesSubscriptionCheck(notificationEvent.title)) {
            requestLatestPackage()
        }

        super.onNotificationEvent(notificationEvent)
    }

    override fun onResume() {
        super.onResume()

        // The reload is skipped while the session is not initialized. Since onResume follows
        // onCreate, a fresh start requests the package twice, once from onCreate and once here.
        if (!CommonTasks.getSession().isInitialized) {
            return
        }

        CommonTasks.getSession().isRideControllerActive = false
        requestLatestPackage()
    }

    override fun showLatestPackage(latestPackageEntity: SubscriptionLatestPackageEntity) {
        // The entity is cached before binding so that click handlers and canRenew see the same
        // entity that is on screen.
        this.latestPackageEntity = latestPackageEntity
        // The package card is made visible only once a package arrives.
        binding.relativeLayout7.visibility = View.VISIBLE

        if (latestPackageEntity.status != null && latestPackageEntity.status == SubscriptionPackageStatus.activeStatus()) {
            bindInactivePackage(latestPackageEntity)
        } else {
            bindActivePackage(latestPackageEntity)
        }

        // The upcoming category is shown only while the latest response reports an upcoming
        // package.
        if (latestPackageEntity.upcomingPackageExists == true) {
            binding.upcomingCategory.visibility = View.VISIBLE
        } else {
            // A null flag reaches this branch as well as false, so a response without the flag
            // hides the category.
            binding.upcomingCategory.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        val id = view.id

        // Ids are checked in turn and each matching branch returns, so at most one action runs per
        // click.
        if (id == R.id.all_category) {
            openSubscriptionHistory(SubscriptionPackageStatus.activeStatus())
            return
        }

        if (id == R.id.upcoming_category) {
            openSubscriptionHistory(SubscriptionPackageStatus.pastStatus())
            return
        }

        if (id == R.id.change_package_txt) {
            val packageEntity = latestPackageEntity
            // Before the first successful load there is no entity and the tap does nothing; a null
            // status is sent as 0.
            if (packageEntity != null) {
                val packageId = packageEntity.packageId
                val status = packageEntity.status ?: 0
                subscriptionPackagesLauncher.launch(
                    SubscriptionPackagesActivity.createIntentWithPackage(
                        this,
                        packageId,
                        status,
                        canRenew()
                    )
                )
            }
            return
        }

        if (id == R.id.learn_more_btn) {
            // Unlike the change-package branch, this one launches even with no cached entity,
            // passing a null id and status 0, and it sends id rather than packageId.
            val packageId = latestPackageEntity?.id
            val status = latestPackageEntity?.status ?: 0
            startActivity(SubscriptionLearnMoreActivity.createIntent(this, packageId, status))
            return
        }

        if (id == R.id.name_txt) {
            // A null issueReported counts as false, so the report form opens; a RESULT_OK from it
            // triggers a reload through onReportIssueResult.
            if (latestPackageEntity?.issueReported == true) {
                openHelpCenter()
            } else {
                openReportIssue()
            }
        }
    }

    private fun initPresenter() {
        val component: SubscriptionHomeComponent = DaggerSubscriptionHomeComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
        presenter = component.presenter
        presenter.attachView(this)
        CommonTasks.getSession().isRideControllerActive = false
    }

    private fun formatPackageDate(isoDate: String?): String {
        // The pattern gives a two-digit day, the full month name and a four-digit year; handling
        // of null input is left to DateTimeUtils.
        return DateTimeUtils.formatIsoDate(isoDate, "dd MMMM, yyyy")
    }

    private fun buildNoticeHtml(): Spanned {
        val noticeHtml = getString(R.string.privacy_and_terms_link)
        // API 24 and above takes the overload with flags; older versions fall back to the
        // deprecated single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(noticeHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(noticeHtml)
        }
    }

    private fun requestLatestPackage() {
        presenter.loadLatestPackage()
    }

    private fun bindClickListeners() {
        binding.allCategory.setOnClickListener(this)
        binding.upcomingCategory.setOnClickListener(this)
        binding.changePackageTxt.setOnClickListener(this)
        binding.learnMoreBtn.setOnClickListener(this)
        binding.nameTxt.setOnClickListener(this)
        binding.privacyTermsNoticeText.setOnClickListener(this)
    }

    private fun setNoticeText() {
        binding.privacyTermsNoticeText.text = buildNoticeHtml()
    }

    private fun canRenew(): Boolean {
        // Returns true only when the cached package has the active status, purchasable is true and
        // upcomingPackageExists is exactly false. Example: active, purchasable true and upcoming
        // null gives false, because null == false is false in Kotlin; a missing entity or status
        // also gives false.
        val packageEntity = latestPackageEntity ?: return false
        val status = packageEntity.status ?: return false
        return status == SubscriptionPackageStatus.activeStatus() && packageEntity.purchasable == true && packageEntity.upcomingPackageExists == false
    }

    private fun openSubscriptionHistory(historyType: Int) {
        startActivity(
            SubscriptionHistoryActivity.createIntent(
                historyType,
                this
            )
        )
    }

    private fun openReportIssue() {
        val packageId = latestPackageEntity?.id
        reportIssueLauncher.launch(SubscriptionReportIssueActivity.createIntent(this, packageId))
    }

    /**
     * Picks a help URL by driver type, testing bike, car and bicycle in that order so the first
     * match wins; a build number that matches none falls back to the English rider page. For bike,
     * a rideCount of exactly 2 also opens the English rider page whatever the locale.
     */
    private fun openHelpCenter() {
        val buildNumber = CommonTasks.getSession().buildNumber
        if (DriverType.isBike(buildNumber)) {
            if (CommonTasks.getSession().rideCount == 2) {
                openBrowser("https://help.example/category/rider-captain-cyclist/rider/")
            } else {
                openLocalizedHelp(
                    "https://help.example/bn/category/rider-captain-cyclist-bn/rider-bn/",
                    "https://help.example/category/rider-captain-cyclist/rider/"
                )
            }
            return
        }

        if (DriverType.isCar(buildNumber)) {
            openLocalizedHelp(
                "https://help.example/bn/category/rider-captain-cyclist-bn/captains-bn/",
                "https://help.example/category/rider-captain-cyclist/captain/"
            )
            return
        }

        if (DriverType.isBicycle(buildNumber)) {
            openLocalizedHelp(
                "https://help.example/bn/category/rider-captain-cyclist-bn/cyclist-bn/",
                "https://help.example/category/rider-captain-cyclist/cyclist/"
            )
            return
        }

        openBrowser("https://help.example/category/rider-captain-cyclist/rider/")
    }

    private fun openLocalizedHelp(bengaliUrl: String, englishUrl: String) {
        // Only the exact locale code bn selects bengaliUrl; any other value gets englishUrl.
        openBrowser(if (CommonTasks.getLocale() == "bn") bengaliUrl else englishUrl)
    }

    private fun openBrowser(url: String) {
        IxdenixBrowserActivity.launch(this, getString(R.string.help_center), url)
    }

    /**
     * Fills the card in green with the commission rate and the expiry date under the standard date
     * string. It leaves textView5 untouched, so any text that bindInactivePackage set there stays
     * across reloads.
     */
    private fun bindActivePackage(latestPackageEntity: SubscriptionLatestPackageEntity) {
        binding.rbStatus.setBackgroundResource(R.drawable.active_status_stroke_bg)
        binding.commissionTxt.text = getString(
            R.string.current_commission_rate,
            latestPackageEntity.ixdenixCommissionRate.toString()
        )
        binding.activeStatusTxt.text = getString(R.string.active)
        binding.nameTxt.text = latestPackageEntity.name
        binding.nameTxt.setTextColor(ContextCompat.getColor(this, R.color.ixdenix_green))
        binding.remainingTxt.text = CommonTasks.formatWithString(
            getString(R.string.subscription_package_date_formatter),
            formatPackageDate(latestPackageEntity.expiredAt)
        )
        binding.remainingTxt.setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
    }

    /**
     * Fills the card in red with the not-active text and the expiry date under the expired string.
     * The textView5 label reads renew when purchasable is true, and purchase when it is false or
     * null.
     */
    private fun bindInactivePackage(latestPackageEntity: SubscriptionLatestPackageEntity) {
        binding.rbStatus.setBackgroundResource(R.drawable.inactive_status_stroke_bg)
        binding.commissionTxt.text = getString(R.string.not_active)
        binding.activeStatusTxt.text = getString(R.string.no_active_package_title)
        binding.nameTxt.text = latestPackageEntity.name
        binding.nameTxt.setTextColor(ContextCompat.getColor(this, R.color.red))
        binding.remainingTxt.text = CommonTasks.formatWithString(
            getString(R.string.subscription_package_date_formatter_expired),
            formatPackageDate(latestPackageEntity.expiredAt)
        )
        binding.remainingTxt.setTextColor(ContextCompat.getColor(this, R.color.pink))
        binding.textView5.text = getString(
            if (latestPackageEntity.purchasable == true) {
                R.string.renew
            } else {
                R.string.purchase
            }
        )
    }

    /**
     * Only RESULT_OK reloads; a cancelled packages screen leaves the cached entity as it is.
     */
    private fun onPackagesResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            requestLatestPackage()
        }
    }

    private fun onReportIssueResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            requestLatestPackage()
        }
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras, since the screen loads its own data.
         */
        fun createIntent(activity: Activity?): Intent {
            return Intent(activity, SubscriptionHomeActivity::class.java)
        }
    }
}
