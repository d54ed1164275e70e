/*
 * Shows one food order's details to the driver, with a map of restaurant and drop-off, a fare
 * breakdown, the ordered items and report or reconciliation banners. onCreate inflates the layout,
 * builds the presenter through the Dagger component and asks it to load the order named by the
 * "order_id" extra, but only when location is enabled; otherwise a settings dialog is shown. The
 * presenter answers through showOrderDetails, which stores the order in orderDetail, binds every
 * view and fades the content in. Clicks turn into presenter calls or launch the reconciliation
 * review screen, whose returned status flows back into showReconciliationCount.
 */
package com.ixdenix.driver.ui.foods.orderdetails.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityFoodOrderDetailsBinding
import com.ixdenix.driver.databinding.SuspiciousActivityLayoutBinding
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.foods.orderdetails.FoodDetailsContract
import com.ixdenix.driver.ui.foods.orderdetails.di.DaggerFoodOrderDetailsComponent
import com.ixdenix.driver.ui.foods.orderplace.view.OrderedFoodItemAdapter
import com.ixdenix.driver.ui.foods.reportissue.reportlist.view.FoodReportIssuesListActivity
import com.ixdenix.driver.ui.rides.reconciliationreview.view.ReconciliationReviewActivity
import com.ixdenix.driver.ui.rides.tripdetails.view.DynamicBreakdownReceiptCardAdapter
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.InAppUrls
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.fadeInView
import com.ixdenix.driver.utility.formatRate
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.loadImage

class FoodOrderDetailsActivity : NotificationBaseActivity(),
    FoodDetailsContract.FoodDetailsView,
    View.OnClickListener,
    MapCallBack.MapReadyCallBack {

    companion object {
        /**
         * Stores the order id under "order_id", the same key onCreate reads, so both must change
         * together.
         */
        fun createIntent(activity: Activity, orderId: String): Intent =
            Intent(activity, FoodOrderDetailsActivity::class.java).apply {
                putExtra("order_id", orderId)
            }
    }

    private lateinit var binding: ActivityFoodOrderDetailsBinding
    private lateinit var mPresenter: FoodDetailsContract.FoodDetailsPresenter
    private lateinit var customMapFragment: CustomMapFragment
    /**
     * Stays null until the presenter delivers an order, and every reader guards it with a safe
     * call or an early return.
     */
    private var orderDetail: FoodOrderDetail? = null
    /**
     * Assigned in onMapReady before the map-loaded callback is registered, and read inside that
     * callback.
     */
    private var originLatLng: LatLng? = null
    private var destinationLatLng: LatLng? = null
    /**
     * Points at the included suspicious-activity layout; onCreate assigns it before
     * setupClickListeners attaches a listener to it, and the reverse order would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var bindingSuspiciousLayout: SuspiciousActivityLayoutBinding

    /**
     * Must run before any presenter use, including loadOrderDetails in onCreate and the
     * eventTracker calls in the catch blocks.
     */
    private fun initPresenter() {
        val component = DaggerFoodOrderDetailsComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
        mPresenter = component.getPresenter()
        mPresenter.attachView(this)
    }

    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // A value of -1 means totalScrollRange has not yet been read, and isShow records
            // whether the collapsed title is showing, so the title changes only when that state
            // flips.
            private var scrollRange = -1
            private var isShow = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed), so
                // a sum of zero means fully collapsed, e.g. range 300 and offset -300. The title is
                // set once on collapsing, not on every layout (setting it lays the toolbar out
                // again, which calls this again).
                if (scrollRange + verticalOffset == 0) {
                    if (!isShow) supportActionBar?.title = getString(R.string.driver_details)
                    isShow = true
                } else if (isShow) {
                    // Uses the same single-space title that setupToolbar sets at start, so an
                    // expanded bar looks as it did on first display.
                    supportActionBar?.title = " "
                    isShow = false
                }
            }
        })
    }

    /**
     * CASH_ON_DELIVERY gives dark orange, and any other payment mode gives the primary colour.
     */
    private fun getPaymentColorRes(orderDetail: FoodOrderDetail): Int =
        if (orderDetail.paymentMode == "CASH_ON_DELIVERY") R.color.colorDarkOrange
        else R.color.colorPrimary

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = " "
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Also looks up the map fragment by R.id.map, which has to happen before bindOrderDetail and
     * onMapReady use customMapFragment.
     */
    private fun setupClickListeners() {
        customMapFragment = (supportFragmentManager.findFragmentById(
            R.id.map
        ) as CustomMapFragment)
        binding.actionContainer.setOnClickListener(this)
        binding.feedbackContainer.setOnClickListener(this)
        binding.taxText.setOnClickListener(this)
        bindingSuspiciousLayout.messageLayout.setOnClickListener(this)
        setupAppBarListener()
    }

    /**
     * When orderDetail or its items are null the adapter is set to null and the list shows
     * nothing; any exception is recorded through the presenter's tracker instead of crashing the
     * screen.
     */
    private fun setupItemsList() {
        try {
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.foodItemsList.layoutManager = layoutManager
            binding.foodItemsList.setHasFixedSize(true)
            val itemAdapter = orderDetail?.items?.let { OrderedFoodItemAdapter(this, it) }
            binding.foodItemsList.adapter = itemAdapter
        } catch (exc: Exception) {
            mPresenter.eventTracker.recordException(exc)
        }
    }

    /**
     * Disabling the banner stops its clicks from reaching onClick, so the review screen can no
     * longer be opened from it.
     */
    private fun showFlaggedState() {
        bindingSuspiciousLayout.messageLayout.visibility = View.VISIBLE
        bindingSuspiciousLayout.titleText.text = getString(R.string.under_review)
        bindingSuspiciousLayout.titleText.setTextColor(
            getColorCompat(
                this,
                R.color.colorGrey100
            )
        )
        bindingSuspiciousLayout.messageLayout.isEnabled = false
    }

    /**
     * Changes only visibility and text, so a banner already disabled by showFlaggedState stays
     * disabled.
     */
    private fun showSuspiciousMessage(actionTextRes: Int, bodyTextRes: Int) {
        bindingSuspiciousLayout.messageLayout.visibility = View.VISIBLE
        bindingSuspiciousLayout.actionText.setText(actionTextRes)
        bindingSuspiciousLayout.bodyText.setText(bodyTextRes)
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrderDetail() {
        val detail = orderDetail ?: return
        // The map callback is registered only once an order exists, and onMapReady still returns
        // early if orderDetail is null.
        customMapFragment.setMapReadyCallBack(this)
        binding.refundText.text = CommonTasks.formatIsoDate(detail.createdAt)
        // A canceled order shows the refunded label instead of the driver's cut, yet its colour
        // still comes from the payment mode.
        if (detail.status.contentEquals("CANCELED")) {
            binding.itemsCountText.text = getString(R.string.amount_refunded)
        } else {
            binding.itemsCountText.text = formatRate(detail.driversCut)
        }
        binding.itemsCountText.setTextColor(
            ContextCompat.getColor(
                this,
                getPaymentColorRes(detail)
            )
        )
        val breakdownAdapter =
            DynamicBreakdownReceiptCardAdapter(detail.receiptBreakdown, true)
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(this@FoodOrderDetailsActivity)
            isNestedScrollingEnabled = false
            adapter = breakdownAdapter
        }
        binding.feedbackRatingText.text = detail.trackingId
        binding.paymentText.text = getString(R.string.food_order_id)
        // Only an explicit false enables reporting; both true and null take the else branch, which
        // disables taxText so its clicks never reach onClick.
        if (orderDetail?.isReportedByDriver == false) {
            binding.taxText.text = getString(R.string.report_issue)
            binding.taxText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.fedorDriverMaterialRed
                )
            )
        } else {
            binding.taxText.text = getString(R.string.issue_reported)
            binding.taxText.setTextColor(ContextCompat.getColor(this, R.color.colorDeclineDark))
            binding.taxText.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorNoticeTextBackground
                )
            )
            binding.taxText.isEnabled = false
        }
        detail.apply {
            binding.addressText.text = restaurant.name
            binding.dropOffAddressText.text = address
            binding.deliveryFeeText.text = "# $trackingId"
            binding.orderIdText.text = foodUser.name
            loadImage(
                binding.customerImageView,
                InAppUrls.toAbsoluteUrl(foodUser.profilePicture ?: ""),
                R.drawable.ic_profile
            )
            // The nullable flag picks one of three states: true shows the tips-given icon, false
            // the no-tips icon, and null hides the icon.
            isRatedByDriver?.let { isTipsGiven ->
                binding.mapIcon.visibility = View.VISIBLE
                binding.discountText.text = resources.getString(R.string.tip_price_info)
                if (isTipsGiven) {
                    binding.mapIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FoodOrderDetailsActivity,
                            R.drawable.ic_tips_given
                        )
                    )
                } else {
                    binding.mapIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FoodOrderDetailsActivity,
                            R.drawable.ic_no_tips
                        )
                    )
                }
            } ?: run { binding.mapIcon.visibility = View.GONE }
            // Locale "bn" selects the Bangla text, "ne" the Nepali text, and any other locale the
            // English text; a null flaggedText leaves the body empty.
            if (isFlagged) {
                bindingSuspiciousLayout.iconLayout.visibility = View.VISIBLE
                val locale = CommonTasks.getLocale()
                if (locale == "bn") {
                    bindingSuspiciousLayout.bodyText.text = flaggedText?.bangla
                } else if (locale == "ne") {
                    bindingSuspiciousLayout.bodyText.text = flaggedText?.nepali
                } else {
                    bindingSuspiciousLayout.bodyText.text = flaggedText?.english
                }
            }
            // Nothing in this method hides the batched label again, so once shown it stays visible
            // across later rebinds.
            if (orderBatched) {
                binding.restaurantNameText.visibility = View.VISIBLE
            }
        }
    }

    override fun hideContent() {
        // Copies the tracking id to the clipboard when an order is loaded and does nothing
        // otherwise.
        orderDetail?.let { CommonTasks.copyOtpToClipboard(this, it.trackingId) }
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showOrderDetails(foodOrderDetail: FoodOrderDetail) {
        orderDetail = foodOrderDetail
        bindOrderDetail()
        // Fading in only from GONE means later deliveries rebind the views without replaying the
        // animation.
        if (binding.coordinatorRoot.visibility == View.GONE) {
            fadeInView(binding.coordinatorRoot)
        }
        setupItemsList()
    }

    override fun showReconciliationCount(actionTaken: Int) {
        // Code 0 shows the banner only when remote config enables reconciliation, codes 1 and 3
        // set different messages, code 2 hides the icon, code 4 locks the banner as under review,
        // and any other value changes nothing.
        when (actionTaken) {
            0 -> {
                if (CommonTasks.getRemoteConfigService().isReconciliationEnabled) {
                    bindingSuspiciousLayout.messageLayout.visibility = View.VISIBLE
                }
            }

            1 -> showSuspiciousMessage(
                R.string.update_reported_order,
                R.string.here_are_your_details
            )

            2 -> bindingSuspiciousLayout.iconLayout.visibility = View.GONE

            3 -> showSuspiciousMessage(R.string.key_msg_resolve_now, R.string.how_to_resolve_issue)

            4 -> showFlaggedState()
        }
    }

    override fun onMapReady() {
        try {
            val currentOrder = orderDetail ?: return
            // Turns off map gestures.
            customMapFragment.disableUiGestures()
            originLatLng = LatLng(
                currentOrder.restaurant.latitude,
                currentOrder.restaurant.longitude
            )
            destinationLatLng = LatLng(
                currentOrder.dropOffLat,
                currentOrder.dropOffLon
            )
            val padTop =
                resources.getDimensionPixelSize(
                    R.dimen
                        .map_top_padding
                )
            // The horizontal margin serves as both the left and right map padding.
            val padting =
                resources.getDimensionPixelSize(
                    R.dimen
                        .activity_horizontal_margin
                )
            // The bottom value uses getDimensionPixelOffset, which truncates, while the top uses
            // getDimensionPixelSize, which rounds and keeps any nonzero size at least one pixel.
            val padBottom = resources.getDimensionPixelOffset(
                R.dimen
                    .map_bottom_padding_with_action
            )
            customMapFragment.setPadding(padting, padTop, padting, padBottom)
            // The camera move and the restaurant marker wait for the map to finish loading,
            // whereas the customer marker below is added at once.
            customMapFragment.setOnMapLoadedCallback {
                customMapFragment.animateCameraToPointsWithPadding(
                    originLatLng,
                    destinationLatLng,
                    96
                )
                customMapFragment.addMarker(
                    MarkerOptions().position(originLatLng!!).title(getString(R.string.restaurant))
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                CommonTasks.scaleBitmapByFactor(
                                    this,
                                    R.drawable.ic_map_pickup_marker,
                                    0.45
                                )
                            )
                        ).anchor(
                            0.5f,
                            0.5f
                        )
                )
            }
            customMapFragment.addMarker(
                MarkerOptions().position(destinationLatLng!!).title(getString(R.string.customer))
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            CommonTasks.scaleBitmapByFactor(
                                this,
                                R.drawable.ic_map_destination_marker_dark,
                                0.3
                            )
                        )
                    ).anchor(
                        0.5f,
                        0.5f
                    )
            )
            customMapFragment.setOnMapClickListener { }
        } catch (exc: Exception) {
            // Any failure while setting up the map is recorded, and the rest of the screen keeps
            // working.
            mPresenter.eventTracker.recordException(exc)
        }
    }

    override fun onClick(view: View) {
        // Each branch compares the clicked view's id with ids read from the bindings at runtime; a
        // view with no matching branch does nothing.
        when (view.id) {
            binding.feedbackContainer.id -> {
                mPresenter.showDetailsError()
                CommonTasks.getCoreEventService().trackOrderDetailsView(orderDetail?.trackingId)
            }

            binding.taxText.id -> {
                // The report click is tracked before the location check, so it counts even when
                // the settings dialog appears instead.
                CommonTasks.getCoreEventService().trackReportClick(orderDetail?.id)
                if (isLocationEnabled()) {
                    // The answer comes back through showReportEligibility or showNotEligible.
                    orderDetail?.id?.let { mPresenter.checkReportEligibility(it) }
                } else {
                    CommonDialog.showSettingsRedirectDialog(this)
                }
            }

            // Opens the review screen with the order id, which may be null, and the value 2; its
            // result reaches resultLauncher.
            bindingSuspiciousLayout.messageLayout.id -> resultLauncher.launch(
                ReconciliationReviewActivity.createIntent(
                    this,
                    orderDetail?.id,
                    2
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoodOrderDetailsBinding.inflate(layoutInflater)
        bindingSuspiciousLayout = binding.suspiciousActivityBinding
        setContentView(binding.root)
        initPresenter()
        setupClickListeners()
        setupToolbar()
        // A missing extra becomes an empty order id when passed to the presenter.
        val orderId = intent.getStringExtra("order_id")
        if (isLocationEnabled()) {
            mPresenter.loadOrderDetails(orderId ?: "")
        } else {
            CommonDialog.showSettingsRedirectDialog(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * An eligible order gets the report label in light orange; otherwise the issue-reported label
     * is shown and actionContainer is disabled.
     */
    override fun showReportEligibility(isEligible: Boolean) {
        if (isEligible) {
            binding.totalText.text = getString(R.string.report_issue)
            binding.totalText.setTextColor(
                ContextCompat.getColor(this, R.color.colorLightOrange)
            )
            binding.shareIcon.visibility = View.VISIBLE
        } else {
            binding.totalText.text = getString(R.string.issue_reported)
            binding.totalText.setTextColor(
                ContextCompat.getColor(this, R.color.colorNoticeText)
            )
            binding.shareIcon.visibility = View.VISIBLE
            binding.actionContainer.isEnabled = false
        }
    }

    override fun showNotEligible() {
        // Opens the report-issues list with the whole order passed under "order_info"; nothing
        // happens if no order is loaded.
        orderDetail?.apply {
            val intent = Intent(this@FoodOrderDetailsActivity, FoodReportIssuesListActivity::class.java)
            intent.putExtra("order_info", this)
            startActivity(intent)
        }
    }

    /**
     * As a property initializer this runs during construction, so registration happens before the
     * activity reaches STARTED, which the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result that carries data is handled; a missing status defaults to 0,
            // which shows the banner again only when reconciliation is enabled.
            result.data?.let {
                val reconciliationStatus =
                    it.getIntExtra("reconciliation_status", 0)
                showReconciliationCount(reconciliationStatus)
            }
        }
    }
}
