/*
 * Runs the driver help screen in one of two modes, chosen by the intent's view-type extra: a FAQ
 * list with a link to an external help page, or a report-an-issue card for the driver's last ride.
 * onCreate inflates the bindings, builds the presenter through Dagger and attaches this view, then
 * setupView asks the presenter for either the FAQs or the last ride. The presenter's callbacks
 * fill the shared FAQ list, or store the ride and bind its card. Tapping the card's button calls
 * submitRideReport. showReportSubmitted opens a report screen, and an OK result from that screen
 * marks the button as submitted.
 */
package com.ixdenix.driver.ui.core.support.helphome.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityHelpNewBinding
import com.ixdenix.driver.databinding.ContentHelpNewBinding
import com.ixdenix.driver.databinding.ItemRidesHistoryBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.oldentity.faq.Faq
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.faq.view.DynamicFaqAdapter
import com.ixdenix.driver.ui.core.faq.view.FaqDetailsActivity
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity
import com.ixdenix.driver.ui.core.support.helphome.HelpHomeContract
import com.ixdenix.driver.ui.core.support.helphome.di.DaggerHelpHomeComponent
import com.ixdenix.driver.ui.rides.reportissue.view.RideJsonBasedReportIssueActivity
import com.ixdenix.driver.ui.rides.reportissuelist.view.RideReportIssueActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.RecyclerItemClickListener
import com.ixdenix.driver.utility.customview.ItemOffsetDecoration
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.showView
import java.util.Locale

/**
 * support activity... contains all issue reports and faqs
 */

class HelpActivity : NotificationBaseActivity(), View.OnClickListener,
    HelpHomeContract.HelpHomeView {

    /**
     * Assigned and attached in initPresenter and detached in onDestroy, so it must not be used
     * before onCreate has run initPresenter.
     */
    private lateinit var mPresenter: HelpHomeContract.HelpHomePresenter
    private lateinit var binding: ActivityHelpNewBinding
    private lateinit var bindingContent: ContentHelpNewBinding
    /**
     * Refers to the same nested binding as bindingContent.itemRidesHistoryBinding and is kept as a
     * shortcut for the ride card's views.
     */
    private lateinit var bindingRideHistory: ItemRidesHistoryBinding
    /**
     * Set once in onCreate and defaults to "content_help"; only the exact value
     * "content_report_issue" selects report mode.
     */
    private lateinit var viewType: String
    /**
     * Replaced in setupRecyclerView by the list handed to the adapter, and mutated in place
     * afterwards so the adapter and the click handler always read the same instance.
     */
    private var faqList: ArrayList<Faq> = ArrayList()
    private var faqAdapter: DynamicFaqAdapter? = null
    /**
     * Null until showLastRide stores a ride; the report flow and the rideId property both read it.
     */
    private var rideHistoryEntity: RideHistoryEntity? = null


    /**
     * handling alternative back navigation
     */
    override fun handleNavigateUp() {
        finish()
    }

    /**
     * HelpHomePresenterImpl calls showProgressBar as its request starts and hideProgressBar when it
     * ends, the other way from the presenters that BaseActivity's pair follows.
     */
    override fun showProgressBar() = super.hideProgressBar()

    override fun hideProgressBar() = super.showProgressBar()

    /**
     * Clears and refills the list in place rather than reassigning it, because the adapter holds
     * this exact list. In report mode there is no adapter, so only the list changes.
     */
    override fun showFaqs(faqArrayList: List<Faq>) {
        faqList.clear()
        faqList.addAll(faqArrayList)
        faqAdapter?.notifyDataSetChanged()
    }

    /**
     * Exposes the stored ride's id through the view contract; it is null until showLastRide has
     * run.
     */
    override val rideId: String?
        get() = rideHistoryEntity?.rideId

    /**
     * The entity is stored before binding because bindRideDetails reads the field, not the
     * parameter.
     */
    override fun showLastRide(rideHistoryEntity: RideHistoryEntity) {
        bindingContent.itemRidesHistoryBinding.root.showView()
        this.rideHistoryEntity = rideHistoryEntity
        bindRideDetails()
    }

    /**
     * Swaps the whole scrolling content for the empty-state layout.
     */
    override fun showNoRides() {
        binding.contentScrollView.hideView()
        binding.layoutReportIssueEmptyState.showView()
    }

    /**
     * Puts the button into the same disabled "submitted" state used after a successful report.
     */
    override fun showRetryView() {
        showIssueReported()
    }

    /**
     * Does nothing when no ride is stored. If the ride already has reviewRequested equal to 1, it
     * only disables the button. Otherwise it opens a report screen through resultLauncher, so an
     * OK result comes back and disables the button.
     */
    override fun showReportSubmitted() {
        if (rideHistoryEntity != null) {
            if (rideHistoryEntity?.reviewRequested != null && rideHistoryEntity?.reviewRequested == 1L) {
                showIssueReported()
            } else {

                // Bike and auto rides use the list-based report screen, which also takes the
                // payment type. Every other ride type uses the JSON-based screen, which
                // dereferences hashedId with !!.
                if (DriverType.isBike(rideHistoryEntity!!.rideType)
                    || DriverType.isAuto(rideHistoryEntity!!.rideType)
                ) {
                    resultLauncher.launch(
                        RideReportIssueActivity.createIntent(
                            this@HelpActivity,
                            rideHistoryEntity!!.rideId ?: "",
                            rideHistoryEntity!!.hashedId ?: "",
                            rideHistoryEntity!!.rideType,
                            rideHistoryEntity!!.paymentType,
                            rideHistoryEntity!!.getCityId().toString(),
                            rideHistoryEntity!!.getCityName(),
                            rideHistoryEntity!!.getCountryId(),
                        )
                    )
                } else {
                    resultLauncher.launch(
                        RideJsonBasedReportIssueActivity.createIntent(
                            this@HelpActivity,
                            rideHistoryEntity!!.rideId ?: "",
                            rideHistoryEntity!!.rideType,
                            rideHistoryEntity!!.hashedId!!,
                            rideHistoryEntity!!.getCityId().toString(),
                            rideHistoryEntity!!.getCityName(),
                            rideHistoryEntity!!.getCountryId()
                        )
                    )
                }
            }
        }
    }

    /**
     * injecting HelpHomePresenter to this view
     */
    private fun initPresenter() {
        // Builds the component from the application component and takes its presenter. attachView
        // must follow so that callbacks have a view to reach.
        mPresenter = DaggerHelpHomeComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter
        mPresenter.attachView(this)
    }

    /**
     * setup recycler view with layout manager and add listeners
     */
    private fun setupRecyclerView() {
        // Creates a fresh list and passes it to the adapter; showFaqs relies on sharing that
        // instance.
        faqList = ArrayList()
        faqAdapter = DynamicFaqAdapter(faqList)


        val linearLayoutManager = LinearLayoutManager(this)
        bindingContent.recyclerView.apply {
            layoutManager = linearLayoutManager
            // Nested scrolling is disabled so the list scrolls with the surrounding scroll view
            // instead of on its own.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            adapter = faqAdapter
            addItemDecoration(ItemOffsetDecoration(this@HelpActivity, R.dimen.grid_spacing))
            addOnItemTouchListener(RecyclerItemClickListener(
                this@HelpActivity,
                this,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Reads faqList at tap time, so the position indexes the list the adapter
                        // is currently showing.
                        val faq = faqList[position]
                        if (faq.subFaqs.isNotEmpty()) {
                            // An entry with sub-FAQs opens a details screen with a copied
                            // ArrayList of them. An entry without sub-FAQs toggles in place, and
                            // only that row is redrawn.
                            val intent = Intent(this@HelpActivity, FaqDetailsActivity::class.java)
                            intent.putExtra("data", 1)
                            intent.putExtra(
                                "data2",
                                ArrayList(faq.subFaqs)
                            )
                            startActivity(intent)
                        } else {
                            faq.isExpanded = !faq.isExpanded
                            faqAdapter?.notifyItemChanged(position)
                        }
                    }

                    override fun onItemLongClick(view: View, position: Int) {

                    }

                }
            ))
        }
    }


    /**
     * setting up the views based on @viewType received from intent
     */
    private fun setupView() {
        // The toolbar title follows the same viewType test as the branch below.
        setupToolbarTitleRes(
            findViewById<View>(R.id.toolbar) as Toolbar, when (viewType) {
                "content_report_issue" -> R.string.ride_report_issue
                else -> R.string.ride_help
            }
        )

        // Report mode wires the card's button and loads the last ride. Help mode shows the help
        // layout, builds the list and then loads FAQs, so the adapter exists before showFaqs can
        // fill it.
        if (viewType == "content_report_issue") {
            bindingRideHistory.textView4.setOnClickListener(this)
            mPresenter.loadLastRide()
        } else {
            bindingContent.layoutHelp.showView()
            bindingContent.relativeLayout.setOnClickListener(this)
            bindingContent.textView.setOnClickListener(this)
            setupRecyclerView()
            mPresenter.loadFaqs()
        }
    }

    private fun openBrowser(url: String) {
        IxdenixBrowserActivity.launch(
            this,
            getString(R.string.help_v2_page_title),
            url
        )
    }

    /**
     * Picks the page from the session's build number via DriverType. For bikes, a rideCount of
     * exactly 2 always opens the English rider page. The other bike cases, cars and bicycles use
     * the locale-dependent pair, and any other type falls back to the English rider page.
     */
    private fun openHelpPage() {
        val session = mPresenter.session
        val buildNumber = session.buildNumber
        if (DriverType.isBike(buildNumber)) {
            if (session.rideCount == 2) {
                openBrowser("https://help.example/category/rider-captain-cyclist/rider/")
            } else {
                openLocalizedHelp(
                    "https://help.example/bn/category/rider-captain-cyclist-bn/rider-bn/",
                    "https://help.example/category/rider-captain-cyclist/rider/"
                )
            }
        } else if (DriverType.isCar(buildNumber)) {
            openLocalizedHelp(
                "https://help.example/bn/category/rider-captain-cyclist-bn/captains-bn/",
                "https://help.example/category/rider-captain-cyclist/captain/"
            )
        } else if (DriverType.isBicycle(buildNumber)) {
            openLocalizedHelp(
                "https://help.example/bn/category/rider-captain-cyclist-bn/cyclist-bn/",
                "https://help.example/category/rider-captain-cyclist/cyclist/ "
            )
        } else {
            openBrowser("https://help.example/category/rider-captain-cyclist/rider/")
        }
    }

    /**
     * Relabels, recolours and disables the card's button, so it cannot be tapped to report again.
     */
    private fun showIssueReported() {
        bindingRideHistory.textView4.text = getString(R.string.button_issue_submitted)
        bindingRideHistory.textView4.setTextColor(
            getColorCompat(
                this@HelpActivity,
                R.color.color_green
            )
        )
        bindingRideHistory.textView4.isEnabled = false
    }

    private fun bindRideDetails() {
        try {
            rideHistoryEntity?.let { entity ->
                bindingRideHistory.textView9.text = entity.pickupAddress
                bindingRideHistory.textView6.text = entity.dropoffAddress
                bindingRideHistory.textView3.text = entity.hashedId

                // Uses the actual distance when present, otherwise the estimate, divides by 1000
                // and formats with two decimals. For example, "12345" becomes "12.35 KM".
                val builder1 = StringBuilder().apply {
                    append(
                        if (TextUtils.isEmpty(entity.rideDistance)) {
                            String.format(
                                Locale.ENGLISH,
                                "%.2f",
                                entity.estimatedRideDistance?.toDouble()
                                    ?.div(1000)
                            )
                        } else {
                            String.format(
                                Locale.ENGLISH,
                                "%.2f",
                                entity.rideDistance?.toDouble()
                                    ?.div(1000)
                            )
                        }
                    )
                    append(" KM")
                }

                // Divides the duration by 60 and shows whole hours if there is at least one,
                // otherwise minutes. For example, "5400" gives 90, then 1, shown as "1 hr ".
                // "1500" gives "25 min ", and "30" gives "0 min ". The result is appended after a
                // slash, as in "12.35 KM/25 min ".
                if (!TextUtils.isEmpty(entity.rideDuration)) {
                    val builder2 = StringBuilder()
                    val rideFinalTotalMinutes =
                        (entity.rideDuration?.toInt()
                            ?: 0) / 60
                    if (rideFinalTotalMinutes > 0) {
                        val hrs = rideFinalTotalMinutes / 60
                        if (hrs > 0) {
                            builder2.append(hrs).append(" hr ")
                        } else {
                            builder2.append(rideFinalTotalMinutes).append(" min ")
                        }
                    } else {
                        builder2.append(0).append(" min ")
                    }

                    builder1.append("/").append(builder2.toString())
                }
                bindingRideHistory.textView7.text = builder1.toString()

                bindingRideHistory.textView5.text = entity.driverCutCent?.formatCentsAmount()
                bindingRideHistory.textView8.text = entity.rider?.name

                // The avatar is loaded only when getInAppUrl returns a non-null URL; otherwise the
                // image view is left as it is.
                val inAppUrl = CommonTasks.getInAppUrl(entity.rider?.profilePic)

                inAppUrl?.let {
                    bindingRideHistory.userImageView.loadImage(it, R.drawable.default_avatar)
                }

                // createdAt is multiplied by 1000 before formatting; when it is null, the text is
                // set to null.
                bindingRideHistory.textView2.text =
                    entity.createdAt?.times(1000)
                        ?.let { CommonTasks.formatDateTime(it) }

                // A rating equal to 1.0 shows a thumb up and any other non-null rating a thumb
                // down. With no rating, the icon is removed from the layout.
                if (entity.riderRating != null) {
                    bindingRideHistory.imageView.visibility = View.VISIBLE
                    bindingRideHistory.imageView.setImageDrawable(
                        if (entity.riderRating?.toDouble() == 1.0) {

                            getDrawableCompat(this, R.drawable.ic_thumb_up)
                        } else {

                            getDrawableCompat(this, R.drawable.ic_thumb_down)
                        }
                    )
                } else {
                    bindingRideHistory.imageView.visibility = View.GONE
                }


                // Reveals the card body and its header only if they are still hidden.
                if (bindingRideHistory.contentLayout.visibility == View.GONE) {
                    bindingRideHistory.contentLayout.visibility = View.VISIBLE
                    bindingRideHistory.textView1.visibility = View.VISIBLE
                }

                if (entity.reviewRequested != null && entity.reviewRequested == 1L) {
                    showIssueReported()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openLocalizedHelp(bnLink: String, enLink: String) {
        // A locale string of exactly "bn" picks the first link; any other locale gets the English
        // one.
        openBrowser(if (CommonTasks.getLocale() == "bn") bnLink else enLink)
    }

    /**
     * Only these two ids have a branch. Any other registered view, such as relativeLayout, falls
     * through the when and does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.textView -> {
                openHelpPage()
            }

            R.id.textView4 -> {
                mPresenter.submitRideReport()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All bindings are inflated before setContentView, and initPresenter runs before setupView
        // because setupView calls the presenter at once.
        binding = ActivityHelpNewBinding.inflate(layoutInflater)
        bindingContent = binding.contentHelp
        bindingRideHistory = bindingContent.itemRidesHistoryBinding
        setContentView(binding.root)

        viewType = intent.getStringExtra("extra_view_type")
            ?: "content_help"
        initPresenter()
        setupView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after the base teardown so the presenter stops calling back into the destroyed
        // view.
        mPresenter.detachView()
    }


    /**
     * Registered while the activity is constructed, because the Activity Result API requires
     * registration before the activity starts. Only RESULT_OK disables the button; a cancelled
     * report leaves it enabled.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            showIssueReported()
        }
    }

    companion object
}
