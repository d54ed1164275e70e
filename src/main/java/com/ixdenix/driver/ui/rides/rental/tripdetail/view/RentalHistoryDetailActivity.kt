/*
 * Shows the detail screen for one past rental ride. onCreate reads a trip id from the launching
 * intent or a deep-link query, builds a presenter through a Dagger component, sets up the toolbar
 * and views, then calls presenter.onResume. When showRideDetail, part of the view contract,
 * receives a RentalRideDetail, it stores it and populateDetails fills the timeline, receipt,
 * summary, rider and distance views; the map route is drawn only after the map fragment reports
 * ready. Two activity-result launchers pass their results to showStatus and showReconciledState,
 * and the root coordinator layout stays hidden until the first full populate fades it in.
 */
package com.ixdenix.driver.ui.rides.rental.tripdetail.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.appbar.AppBarLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityRentalTripDetailBinding
import com.ixdenix.driver.databinding.SuspiciousActivityLayoutBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.rides.reconciliationreview.view.ReconciliationReviewActivity
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideAddress
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail
import com.ixdenix.driver.ui.rides.rental.tripdetail.RentalTripDetailContract
import com.ixdenix.driver.ui.rides.rental.tripdetail.di.DaggerRentalTripDetailComponent
import com.ixdenix.driver.ui.rides.reportissue.view.RideJsonBasedReportIssueActivity
import com.ixdenix.driver.ui.rides.tripdetails.view.DynamicBreakdownReceiptCardAdapter
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.InAppUrls
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.formatNullableCents
import com.ixdenix.driver.utility.formatAmountText
import com.ixdenix.driver.utility.fadeInView
import com.ixdenix.driver.utility.formatDurationHrMin
import java.util.Locale

/**
 * Acts as the presenter's view, the map-ready callback and the click listener for its own views;
 * binding, suspiciousBinding, presenter and customMapFragment are lateinit and are all set during
 * onCreate before any other method reads them.
 */
class RentalHistoryDetailActivity : BaseActivity(),
    RentalTripDetailContract.RentalTripDetailView, MapCallBack.MapReadyCallBack,
    View.OnClickListener {
    /**
     * Built in initPresenter, attached to this activity in onCreate and detached in onDestroy.
     */
    private lateinit var presenter: RentalTripDetailContract.RentalTripDetailPresenter
    /**
     * Stays null when the intent has neither the extra nor data; getRideId turns null into an
     * empty string.
     */
    private var tripId: String? = null
    /**
     * Assigned in setupViews by fragment id; the cast throws if the map fragment is not a
     * CustomMapFragment.
     */
    private lateinit var customMapFragment: CustomMapFragment
    /**
     * Null until showRideDetail runs; populateDetails, onMapReady, onClick and finishScreen all
     * return early or do nothing while it is null.
     */
    private var rentalRideDetail: RentalRideDetail? = null
    /**
     * Registered as a field initialiser so registration happens before the activity starts, which
     * the activity-result API requires; the lambda passes this activity to a companion function.
     */
    private val reconciliationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onReconciliationResult(this, result) }
    /**
     * Same pattern as the reconciliation launcher; only a RESULT_OK result changes the screen,
     * through showReconciledState.
     */
    private val reportIssueLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onReportIssueResult(this, result) }
    private lateinit var binding: ActivityRentalTripDetailBinding
    /**
     * Points at the layout included inside binding, so it is assigned in onCreate right after
     * inflation and before setupViews uses it.
     */
    private lateinit var suspiciousBinding: SuspiciousActivityLayoutBinding
    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var isCollapsed = false
            // -1 marks the range as not yet read; it is read on the first offset callback rather
            // than when the listener is added.
            private var totalScrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 down to -totalScrollRange, so the sum is zero only
                // when fully collapsed (range 300, offset -300). The isCollapsed flag means each
                // title is set once, on collapsing or on expanding, not on every layout (setting
                // it lays the toolbar out again, which calls this listener again).
                if (totalScrollRange + verticalOffset == 0) {
                    if (!isCollapsed) supportActionBar?.title = getString(R.string.trip_details)
                    isCollapsed = true
                } else if (isCollapsed) {
                    // A single space matches the blank title set in setupToolbar, so the expanded
                    // header shows no title text.
                    supportActionBar?.title = " "
                    isCollapsed = false
                }
            }
        })
    }

    /** Fills the location timeline views from [detail]. */
    private fun bindRideDetail(detail: RentalRideDetail) {
        // The optional address lines may be null or empty; each is shown only when it has text.
        val pickUpLocation: String = detail.pickupAddressInfo.address
        val pickUpAddress = detail.pickupAddressInfo.optionalAddress
        val dropOffLocation: String = detail.dropoffAddressInfo.address
        val dropOffAddress = detail.dropoffAddressInfo.optionalAddress
        // Times arrive in seconds and are multiplied by 1000 into milliseconds for formatting, so
        // 90 becomes 90000.
        val startTime = CommonTasks.formatDateLong(detail.pickupAtTimeInSec * 1000)
        val endTime = CommonTasks.formatDateLong(detail.getReturnAtTimeInSec() * 1000)
        val timeline = binding.timelineBinding
        timeline.labelText6.text = startTime
        timeline.labelText4.text = pickUpLocation
        timeline.tvRentalPickupAdditional.text = pickUpAddress
        timeline.tvRentalPickupAdditional.visibility = if (pickUpAddress.isNullOrEmpty()) GONE else VISIBLE
        timeline.labelText1.text = dropOffLocation
        timeline.tvRentalDestinationAdditional.text = dropOffAddress
        timeline.tvRentalDestinationAdditional.visibility = if (dropOffAddress.isNullOrEmpty()) GONE else VISIBLE
        // The return leg runs in reverse, starting at the drop-off address and ending at the
        // pickup address.
        val showReturn = detail.isRoundTrip()
        timeline.tvRentalReturnPickupDateTime.visibility = if (showReturn) VISIBLE else GONE
        timeline.tvRentalReturnPickupDateTime.text = endTime
        timeline.labelText11.text = dropOffLocation
        timeline.tvRentalReturnPickupAdditional.text = dropOffAddress
        timeline.tvRentalReturnPickupAdditional.visibility =
            if (showReturn && !dropOffAddress.isNullOrEmpty()) VISIBLE else GONE
        timeline.labelText8.text = pickUpLocation
        timeline.tvRentalReturnDestinationAdditional.text = pickUpAddress
        timeline.tvRentalReturnDestinationAdditional.visibility = if (pickUpAddress.isNullOrEmpty()) GONE else VISIBLE
        // Hiding this group hides the whole return leg for one-way rides, whatever visibility the
        // single return views were given above.
        timeline.rentalReturnTimelineGroup.visibility = if (showReturn) VISIBLE else GONE
    }

    /**
     * Looks up the remote config for the session's country and this ride type, takes the name for
     * the current locale and appends " Rental".
     */
    private fun getTripTitle(rideType: Int): String {
        val configInfo = CommonTasks.remoteConfigService.getConfig(
            CommonTasks.session.countryId, rideType
        )
        return configInfo.name.forLocale(CommonTasks.getLocale()) + " Rental"
    }

    private fun readTripIdFromIntent() {
        // The "trip_id" extra from createIntent wins; a deep-link URI is read only when that extra
        // is absent, taking its "ride_id" query parameter.
        if (intent.hasExtra("trip_id")) {
            tripId = intent.getStringExtra("trip_id")
        } else if (intent.data != null) {
            tripId = intent.data?.getQueryParameter("ride_id")
        }
    }

    private fun showRippleDots() {
        // Skip ripple dots for cancelled rides
        if (rentalRideDetail?.status == "CANCELED") return
        // A null detail counts as not a round trip, so the two return-leg dots are hidden.
        val isRoundTrip = rentalRideDetail?.isRoundTrip() == true
        val timeline = binding.timelineBinding
        // Every dot is sized to 10 dp with a 4 dp start margin; sizeRippleDot converts both to
        // pixels.
        sizeRippleDot(timeline.ivRentalPickupRippleDot, 10, 4)
        timeline.ivRentalPickupRippleDot.visibility = VISIBLE
        timeline.ivRentalPickupRippleDot.setImageResource(R.drawable.ripple_animation)
        sizeRippleDot(timeline.ivRentalDestinationRippleDot, 10, 4)
        timeline.ivRentalDestinationRippleDot.visibility = VISIBLE
        timeline.ivRentalDestinationRippleDot.setImageResource(R.drawable.ripple_animation)
        sizeRippleDot(timeline.ivRentalReturnPickupRippleDot, 10, 4)
        timeline.ivRentalReturnPickupRippleDot.visibility = if (isRoundTrip) VISIBLE else GONE
        timeline.ivRentalReturnPickupRippleDot.setImageResource(R.drawable.ripple_animation)
        sizeRippleDot(timeline.ivRentalReturnDestinationRippleDot, 10, 4)
        timeline.ivRentalReturnDestinationRippleDot.visibility = if (isRoundTrip) VISIBLE else GONE
        timeline.ivRentalReturnDestinationRippleDot.setImageResource(R.drawable.ripple_animation)
    }

    private fun setupToolbar() {
        // Needs setContentView to have run first, since the toolbar is found in the inflated
        // layout.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            // Starts blank; the app bar listener swaps in the trip-details title once the bar
            // fully collapses.
            title = " "
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    private fun setupViews() {
        // Must run after setContentView, because the fragment is looked up from the inflated
        // layout.
        customMapFragment = supportFragmentManager.findFragmentById(R.id.map) as CustomMapFragment
        binding.footerLayout.setOnClickListener(this)
        binding.summaryCard.setOnClickListener(this)
        suspiciousBinding.messageLayout.setOnClickListener(this)
        // The content stays hidden until populateDetails fades it in.
        binding.coordinatorLayout.visibility = GONE
        setupAppBarListener()
    }

    /** Restyles the summary title and disables the summary card. */
    private fun showReconciledState() {
        binding.summaryTitle.text = getString(R.string.title_view_report)
        binding.summaryTitle.setTextColor(
            ContextCompat.getColor(this, R.color.newTextInputHintColor)
        )
        binding.summaryTitle.setCompoundDrawablesWithIntrinsicBounds(
            getDrawableCompat(this, R.drawable.ic_dash_more_report), null, null, null
        )
        // Disabling the card stops its clicks reaching onClick.
        binding.summaryCard.isEnabled = false
    }

    /** Resizes a ripple dot and sets its start margin, both given in dp. */
    private fun sizeRippleDot(view: View, size: Int, marginStart: Int) {
        // The cast assumes the dot's parent is a ConstraintLayout; any other parent throws here.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.width = dpToPxInt(this, size)
        params.height = dpToPxInt(this, size)
        params.marginStart = dpToPxInt(this, marginStart)
        view.layoutParams = params
    }

    /** Shows the suspicious-activity message view in a disabled state. */
    private fun showSuspiciousLocked() {
        suspiciousBinding.messageLayout.visibility = VISIBLE
        suspiciousBinding.titleText.text = getString(R.string.suspicious_activity)
        suspiciousBinding.titleText.setTextColor(getColorCompat(this, R.color.purple))
        suspiciousBinding.messageLayout.isEnabled = false
    }

    /** Hides the message view and shows the given title and body texts. */
    private fun showReconciliationMessage(title: Int, body: Int) {
        suspiciousBinding.messageLayout.visibility = GONE
        suspiciousBinding.actionText.setText(title)
        suspiciousBinding.bodyText.setText(body)
    }

    /**
     * Any exception is printed and recorded through the presenter's event tracker; views filled
     * before the throw keep their values, and on a first populate the content stays hidden because
     * the fade-in is the last step.
     */
    private fun populateDetails() {
        try {
            val detail = rentalRideDetail ?: return

            bindRideDetail(detail)
            showRippleDots()

            // Creation time is in seconds and is turned into milliseconds, like the timeline
            // times.
            binding.extrasTitle.text = CommonTasks.formatDateLong(detail.createdAtTimeInSec * 1000)

            // A null breakdown or earning leaves the status text null.
            binding.statusText.text = detail.breakdown?.rentalTripEarningInCent
                ?.let { formatNullableCents(it) }

            // Cancelled rides hide the receipt widgets; others get the full receipt
            if (detail.status == "CANCELED") {
                binding.noteLayout.visibility = GONE
                binding.itemList.visibility = GONE
                binding.fareLayout.visibility = GONE
                binding.ratingImage.visibility = GONE
                binding.paymentTotal.visibility = GONE
            } else {
                populateReceipt(detail)
            }

            binding.tvTripDetailsRoundTrip.visibility = if (detail.isRoundTrip()) VISIBLE else GONE
            binding.footerText.text = detail.orderId
            // Uses the remote-config name for the ride type, for example a config name "Sedan"
            // gives "Sedan Rental".
            binding.summaryText.text = getTripTitle(detail.rideType)

            // A requested review locks and hides the summary card
            if (detail.reviewRequested == "1") {
                showReconciledState()
                binding.summaryCard.visibility = GONE
            } else {
                binding.summaryTitle.setTextColor(
                    ContextCompat.getColor(this, R.color.colorPrimary)
                )
                binding.summaryTitle.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawableCompat(
                        this, R.drawable.ic_chevron_forward_gray_24dp
                    ), null, null, null
                )
            }

            // Metres are divided by 1000 and formatted to two decimals in the English locale, so
            // the separator is always a dot: 12340 m becomes "12.34 KM".
            val distance = String.format(
                Locale.ENGLISH, "%.2f", detail.direction.distanceInMeter.toDouble() / 1000
            )
            binding.vehicleLabel.text = "$distance KM"
            binding.vehicleText.text = formatDurationHrMin(detail.direction.durationInSecond)
            binding.driverName.text = detail.tripRider.name
            loadImage(
                binding.customerImageView,
                InAppUrls.toAbsoluteUrl(detail.tripRider.profilePic ?: ""),
                R.drawable.ic_avatar_placeholder
            )

            // For any payment type other than 1 the earning turns green and the driver card is
            // shown; for type 1 the card keeps the visibility set in the layout.
            if (1 != detail.paymentInfo.paymentTypeInt) {
                binding.statusText.setTextColor(
                    ContextCompat.getColor(this, R.color.green_500)
                )
                binding.driverCard.visibility = VISIBLE
            }

            // Only the first successful populate fades the content in; later calls find it visible
            // and skip the animation.
            if (binding.coordinatorLayout.visibility == GONE) {
                fadeInView(binding.coordinatorLayout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            presenter.eventTracker.recordException(e)
        }
    }

    /**
     * Every address widens the camera bounds; type 1 gets a pickup marker, type 3 a destination
     * marker, and any other type only widens the bounds.
     */
    private fun drawRoute(list: ArrayList<RentalRideAddress>) {
        val boundsBuilder = LatLngBounds.Builder()
        for (latLng in list) {
            boundsBuilder.include(LatLng(latLng.lat, latLng.lon))
            when (latLng.addressType) {
                1 -> customMapFragment.addPickUpMarker(
                    LatLng(
                        latLng.lat, latLng.lon
                    )
                )
                3 -> customMapFragment.addDestinationMarker(
                    LatLng(
                        latLng.lat, latLng.lon
                    )
                )
            }
            // Runs inside the loop, so the camera animates once per address and ends on bounds
            // covering all of them; an empty list never moves the camera.
            customMapFragment.animateCameraToBuilderBounds(boundsBuilder)
        }
    }

    private fun populateReceipt(detail: RentalRideDetail) {
        // With no receipt list the adapter is never set and the list stays empty.
        detail.rideReceipt?.let { receipts ->
            val adapter = DynamicBreakdownReceiptCardAdapter(receipts, true)
            binding.itemList.layoutManager = LinearLayoutManager(this)
            // Turned off so the list scrolls with the outer layout instead of on its own.
            binding.itemList.isNestedScrollingEnabled = false
            binding.itemList.adapter = adapter
        }
        /*
         * Commission sign decides the fare row:
         *   negative — shown as a positive amount to be received
         *   zero     — the fare row is hidden
         *   positive — shown as an amount to be deducted
         */
        var commissionInCent = detail.breakdown?.ixdenixCommissionAmountCent
        // Kept as a var so a negative commission can be flipped before printing, for example -250
        // cents is printed as 250 with the received label.
        commissionInCent?.let {
            when {
                it < 0 -> {
                    commissionInCent = it * -1
                    binding.fareText.text = getString(R.string.fare_will_be_received)
                    binding.fareImage.setImageResource(R.drawable.ic_arrow_surplus)
                }
                // Only an exact 0 hides the fare row; any nonzero value keeps it and is printed
                // by the label below.
                it == 0L -> binding.fareLayout.visibility = GONE
                else -> {
                    binding.fareText.text = getString(R.string.title_fare_will_be_deducted)
                    binding.fareImage.setImageResource(R.drawable.ic_arrow_due)
                }
            }
        }
        // Set for every sign, and left null when there is no commission; for zero the formatted
        // amount goes into a row that is already hidden.
        binding.pickupLabel.text = commissionInCent?.let { formatAmountText(it) }

        // Flag info is acted on only when isFlagCleared returns true; its message fills the body
        // text, and a null message becomes an empty string.
        detail.flagInfo?.takeIf { it.isFlagCleared() }?.let { flagInfo ->
            suspiciousBinding.iconLayout.visibility = VISIBLE
            suspiciousBinding.bodyText.text = flagInfo.message ?: ""
            if (detail.isAppealable()) {
                presenter.cancelTrip(detail.orderId)
            } else {
                suspiciousBinding.messageLayout.visibility = GONE
            }
        }

        // Rating present: show the matching thumbs icon; absent: hide the rating and total rows
        detail.driverRatingToUser?.let {
            // A rating of 1 shows the grey thumbs-up; any other value shows the thumbs-down.
            val rating = it.toInt()
            binding.ratingImage.visibility = VISIBLE
            binding.ratingImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (rating == 1) R.drawable.ic_thumps_up_grey else R.drawable.ic_thumps_down
                )
            )
        } ?: run {
            // INVISIBLE keeps the space these views take, unlike GONE.
            binding.ratingImage.visibility = INVISIBLE
            binding.paymentTotal.visibility = INVISIBLE
        }
    }

    /**
     * The detail must be stored before populateDetails, which returns at once while it is null.
     */
    override fun showRideDetail(rentalRideDetail: RentalRideDetail) {
        customMapFragment.setMapReadyCallBack(this@RentalHistoryDetailActivity)
        this.rentalRideDetail = rentalRideDetail
        populateDetails()
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showLoading() {
        showMessageRes(R.string.msg_loading)
        finish()
    }

    /**
     * An empty string stands in when neither the extra nor the deep link gave an id.
     */
    override fun getRideId(): String = tripId ?: ""

    override fun hideLoading() {
        showReconciledState()
    }

    override fun getRideStatus(): String = rentalRideDetail?.orderId ?: ""

    /**
     * Disables map gestures and sets padding as soon as the map is ready, then registers a second
     * callback that draws the route, so the route is drawn only when that callback fires.
     */
    override fun onMapReady() {
        try {
            val detail = rentalRideDetail ?: return
            customMapFragment.disableUiGestures()
            // Padding for Google maps
            val topPadding =
                resources.getDimensionPixelSize(R.dimen.map_top_padding)
            val horizontalPadding =
                resources.getDimensionPixelSize(R.dimen.map_padding_horizontal)
            // getDimensionPixelOffset truncates to whole pixels while the other two paddings use
            // getDimensionPixelSize, which rounds and is never below 1 pixel for a non-zero size.
            val bottomPadding =
                resources.getDimensionPixelOffset(R.dimen.map_bottom_padding)
            customMapFragment.setPadding(
                horizontalPadding, topPadding, horizontalPadding, bottomPadding
            )
            customMapFragment.setMapReadyCallBack(object : MapCallBack.MapReadyCallBack {
                override fun onMapReady() {
                    drawRoute(detail.getAllAddresses())
                }
            })
        } catch (e: Exception) {
            presenter.eventTracker.recordException(e)
        }
    }

    override fun showStatus(status: Int) {
        // Codes 0 to 4 change the suspicious-activity views; any other value leaves them as they
        // are.
        when (status) {
            0 -> {
                // Code 0 shows the message view only while the remote config service reports it is
                // enabled.
                if (CommonTasks.remoteConfigService.isEnabled) {
                    suspiciousBinding.messageLayout.visibility = VISIBLE
                }
            }
            1 -> showReconciliationMessage(
                R.string.title_info_requested, R.string.description_additional_info_requested
            )
            2 -> suspiciousBinding.iconLayout.visibility =
                GONE
            3 -> showReconciliationMessage(
                R.string.title_understood, R.string.description_understood
            )
            4 -> showSuspiciousLocked()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.message_layout -> {
                // Needs a loaded detail; without one the click does nothing.
                val orderId = rentalRideDetail?.orderId ?: return
                presenter.loadTripDetail(orderId)
            }
            // Starts the reconciliation screen with the order id, which may be null, and a fixed
            // type of 1; its result comes back through onReconciliationResult.
            R.id.panalty_notify_LL -> reconciliationLauncher.launch(
                ReconciliationReviewActivity.createIntent(
                    this, rentalRideDetail?.orderId,
                    1
                )
            )
            R.id.TV_SignIn -> presenter.onDestroy()
        }
    }

    override fun finishScreen() {
        // With no detail loaded nothing is launched; otherwise the report-issue screen opens with
        // the ride's type, city and country, and its result comes back through
        // onReportIssueResult.
        rentalRideDetail?.run {
            reportIssueLauncher.launch(
                RideJsonBasedReportIssueActivity.createIntent(
                    this@RentalHistoryDetailActivity,
                    orderId,
                    rideType,
                    orderId,
                    cityId.toString(),
                    cityName,
                    countryId,
                    true
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView so that suspiciousBinding and the toolbar
        // lookup see the same views.
        binding = ActivityRentalTripDetailBinding.inflate(layoutInflater)
        suspiciousBinding = binding.suspiciousBinding
        setContentView(binding.root)
        // The presenter is created and attached before anything else calls it.
        initPresenter()
        // Getting reference about ride id
        readTripIdFromIntent()
        setupToolbar()
        setupViews()
        // Runs last, after the trip id is read and the views are wired, so any calls into this
        // view find them ready.
        presenter.onResume()
        // The back-press callback is enabled from the start and simply closes the screen.
        onBackPressedDispatcher.addCallback(object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun initPresenter() {
        presenter = DaggerRentalTripDetailComponent.builder()
            .driverAppComponent(CommonTasks.appComponent)
            .build()
            .getPresenter()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super keeps the presenter from holding this destroyed activity.
        presenter.detachView()
    }

    companion object {
        /**
         * The extra key matches the one readTripIdFromIntent checks first.
         */
        fun createIntent(activity: Activity, orderId: String): Intent {
            val intent = Intent(activity, RentalHistoryDetailActivity::class.java)
            intent.putExtra("trip_id", orderId)
            return intent
        }

        private fun onReconciliationResult(
            activity: RentalHistoryDetailActivity, result: ActivityResult
        ) {
            // Only RESULT_OK with data is handled; a missing "reconciliation_status" extra
            // defaults to 0, which showStatus treats as code 0.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    activity.showStatus(
                        data.getIntExtra(
                            "reconciliation_status",
                            0
                        )
                    )
                }
            }
        }

        private fun onReportIssueResult(
            activity: RentalHistoryDetailActivity, result: ActivityResult
        ) {
            // Any other result code leaves the summary card as it was.
            if (result.resultCode == Activity.RESULT_OK) activity.showReconciledState()
        }
    }
}
