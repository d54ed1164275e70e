/*
 * Shows one ride's details. It reads a trip id from an extra or a deep-link query, builds a
 * presenter through Dagger, and calls presenter.onStart only after the views exist. The overridden
 * view methods are how the presenter updates the screen: showDetails stores the ride, binds the
 * text, receipt, flag notice and rating, and registers this activity with the map. onMapReady then
 * pads the map and draws pickup, stop and destination markers. Two result launchers open the
 * reconciliation and report-issue screens, and their results update the flag notice or the payment
 * row; rideDetails is null until showDetails runs, so handlers check it first.
 */
package com.ixdenix.driver.ui.rides.tripdetails.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.appbar.AppBarLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityRideDetailsBinding
import com.ixdenix.driver.databinding.SuspiciousActivityLayoutBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.ride.RideDestination
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.rides.reconciliationreview.view.ReconciliationReviewActivity
import com.ixdenix.driver.ui.rides.reportissue.view.RideJsonBasedReportIssueActivity
import com.ixdenix.driver.ui.rides.reportissuelist.view.RideReportIssueActivity
import com.ixdenix.driver.ui.rides.tripdetails.RideDetailsContract
import com.ixdenix.driver.ui.rides.tripdetails.di.DaggerRideDetailsComponent
import com.ixdenix.driver.ui.rides.tripdetails.model.RideDetailsEntity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.InAppUrls
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.fadeInView
import com.ixdenix.driver.utility.formatAmountFromLong
import com.ixdenix.driver.utility.formatAmountPlain
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.loadImage
import java.util.Locale

/**
 * Acts as the presenter's view, as the click listener for the cancel row, summary card and flag
 * message, and as the first map-ready callback.
 */
class RideDetailsActivity : BaseActivity(), RideDetailsContract.RideDetailsView, View.OnClickListener, MapCallBack.MapReadyCallBack {

    /**
     * Assigned and attached in initPresenter, and detached in onDestroy.
     */
    private lateinit var presenter: RideDetailsContract.RideDetailsPresenter
    /**
     * Found in setupViews. showDetails uses it, so setupViews must run before the presenter can
     * deliver details.
     */
    private lateinit var customMapFragment: CustomMapFragment
    /**
     * Stays null when the intent has neither the extra nor a ride_id query; getRideId then returns
     * an empty string.
     */
    private var tripId: String? = null
    /**
     * Set only by showDetails; read by the click, map, report and note paths.
     */
    private var rideDetails: RideDetailsEntity? = null
    private lateinit var binding: ActivityRideDetailsBinding
    /**
     * Taken from the included layout inside binding in onCreate, not inflated separately.
     */
    private lateinit var suspiciousLayoutBinding: SuspiciousActivityLayoutBinding

    /**
     * Started by a tap on the summary card. An OK result with data passes reconciliation_status to
     * showStatus, and a missing extra counts as 0. For example, 3 shows the rejected message. A
     * cancelled result or a result without data changes nothing.
     */
    private val reconciliationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val isFlagged = it.getIntExtra("reconciliation_status", 0)
                    showStatus(isFlagged)
                }
            }
        }

    /**
     * Started by showError. An OK result switches the payment row to the report state and disables
     * the summary card.
     */
    private val reportIssueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                this.showUnpaidState()
            }
        }

    private fun initPresenter() {
        // The component is built from the app component. attachView runs here, before
        // presenter.onStart in onCreate.
        val component = DaggerRideDetailsComponent.builder().driverAppComponent(CommonTasks.getAppComponent()).build()
        presenter =  component.presenter
        presenter.attachView(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Both fields belong to this one listener instance and persist across scroll
            // callbacks.
            private var isCollapsed = false
            // -1 means not read yet. The range is cached on the first callback and not read again.
            private var totalScrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.totalScrollRange
                }

                // verticalOffset runs from 0 when fully expanded down to -totalScrollRange when
                // fully collapsed, so the sum is 0 only at full collapse. For example, a range of
                // 300 and an offset of -300 give 0. The title is set once on collapsing, not on
                // every layout (setting it lays the toolbar out again, which calls this again).
                if (totalScrollRange + verticalOffset == 0) {
                    if (!isCollapsed) supportActionBar?.title = getString(R.string.lbl_ride_note)
                    isCollapsed = true
                } else if (isCollapsed) {
                    // Goes back to the same blank title that setupToolbar sets, so the expanded
                    // bar looks as it did at start.
                    supportActionBar?.title = " "
                    isCollapsed = false
                }
            }
        })
    }

    override fun handleNavigateUp() {
        // Up navigation just closes the screen. There is no parent activity to return to.
        finish()
    }

    override fun showDetails(rideDetails: RideDetailsEntity) {
        // The callback is registered before the ride is stored. onMapReady reads the field and
        // returns early while it is null.
        customMapFragment.setMapReadyCallBack(this)
        this.rideDetails = rideDetails
        bindRideDetails()
    }

    override fun hideLoading() {
        // The presenter's hideLoading shows a generic failure message and closes the screen.
        showMessageRes(R.string.msg_something_went_wrong)
        finish()
    }

    private fun readTripId() {
        // The extra takes priority. The deep-link query is read only when the extra is absent, and
        // an extra holding null still leaves tripId null.
        if (intent.hasExtra(KEY_TRIP_ID)) {
            tripId = intent.getStringExtra(KEY_TRIP_ID)
        } else if (intent.data != null) {
            intent.data?.let {
                tripId = it.getQueryParameter("ride_id")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        // The toolbar is looked up in the content view, so setContentView must already have run,
        // as it does in onCreate.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            // The title starts blank and is set only when the app bar collapses.
            it.title = " "
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupViews() {
        // The cast throws if the fragment is missing or of another type.
        customMapFragment = (supportFragmentManager.findFragmentById(R.id.customMapFragment) as CustomMapFragment)
        binding.cancelLayout.setOnClickListener(this)
        binding.summaryCard.setOnClickListener(this)
        // All three clicks go to onClick, which picks the action by view id.
        suspiciousLayoutBinding.messageLayout.setOnClickListener(this)
        // The content stays hidden until bindRideDetails fades it in.
        binding.coordinatorRoot.setVisibility(View.GONE)

        setupAppBarListener()
    }

    override fun getRideId() = tripId.orEmpty()

    override fun showLoading() {
        // The loading callback applies the same report-issue payment state that a successful
        // report produces.
        this.showUnpaidState()
    }

    /**
     * Opens a report-issue screen for the ride. It does nothing without details or when a review
     * was already requested ("1"). Rides that are neither bike nor auto always get the JSON-based
     * screen. Bike and auto rides get the list screen unless they are cancelled.
     */
    override fun showError() {
        rideDetails?.let { trip ->
            if (trip.reviewRequested == "1") {
                return
            }

            val rideType = trip.rideType
            if (!DriverType.isBike(rideType) && !DriverType.isAuto(rideType)) {
                reportIssueLauncher.launch(
                    RideJsonBasedReportIssueActivity.createIntent(
                        this,
                        trip.rideId.orEmpty(),
                        trip.rideType,
                        trip.hashedId.orEmpty(),
                        trip.cityId.toString() ,
                        trip.cityName,
                        trip.countryId
                    )
                )
            } else {
                // For a cancelled bike or auto ride, the JSON screen opens only when both rideId
                // and hashedId are non-empty. Otherwise nothing opens, and the list screen is
                // never used.
                if (trip.status == "CANCELED") {
                    if (!TextUtils.isEmpty(trip.rideId) && !TextUtils.isEmpty(trip.hashedId)) {
                        reportIssueLauncher.launch(
                            RideJsonBasedReportIssueActivity.createIntent(
                                this,
                                trip.rideId.orEmpty(),
                                trip.rideType, trip.hashedId.orEmpty(),
                                trip.cityId.toString() ,
                                trip.cityName,
                                trip.countryId
                            )
                        )
                    }
                    return
                }
                // Only the list screen also receives paymentType.
                reportIssueLauncher.launch(RideReportIssueActivity.createIntent(this, trip.rideId.orEmpty(), trip.hashedId.orEmpty(), trip.rideType, trip.paymentType, trip.cityId.toString(), trip.cityName, trip.countryId))
            }
        }
    }

    /**
     * Returns the ride's hashedId, or an empty string before details arrive.
     */
    override fun getDriverNote() = rideDetails?.hashedId.orEmpty()

    /**
     * The first map-ready call turns off gestures and applies padding. It then swaps in a second
     * callback that draws the destinations when the map next reports ready. Any exception goes to
     * the presenter's eventTracker instead of propagating.
     */
    override fun onMapReady() {
        try {
            // The local val is captured by the inner callback, so the markers come from the ride
            // as it was at this point.
            val rideDetails = rideDetails ?: return
            customMapFragment.disableUiGestures()

            val topPadding = resources.getDimensionPixelSize(R.dimen.dp_40)
            val sidePadding = resources.getDimensionPixelSize(R.dimen.dp_24)
            // This side uses getDimensionPixelOffset, which truncates, while the other two sides
            // use getDimensionPixelSize, which rounds.
            val bottomPadding = resources.getDimensionPixelOffset(R.dimen.dp_120)
            customMapFragment.setPadding(sidePadding, topPadding, sidePadding, bottomPadding)

            customMapFragment.setMapReadyCallBack(object : MapCallBack.MapReadyCallBack {
                override fun onMapReady() {
                    drawDestinations(rideDetails.getDestinations())
                }
            })
        } catch (ex: Exception) {
            presenter.eventTracker.recordException(ex)
        }
    }

    /**
     * Adds every point to the bounds builder and places one marker per point by addressType. Any
     * other type only widens the bounds. An empty list adds nothing and moves no camera.
     */
    private fun drawDestinations(destinations: ArrayList<RideDestination>) {
        val lb = LatLngBounds.Builder()

        destinations.forEach { destination ->
            lb.include(
                LatLng(
                    destination.lat,
                    destination.lon
                )
            )
            // 1: pickup, 2: stop, 3: destination
            when (destination.addressType) {
                1 -> {
                    customMapFragment.addPickUpMarker(
                        LatLng(
                            destination.lat,
                            destination.lon
                        )
                    )
                }
                2 -> {
                    // The stop label fills the lbl_stop_d template with stoppageNumber as text.
                    val stopTitle = String.format(
                        Locale.ENGLISH,
                        getString(R.string.lbl_stop_d), destination.stoppageNumber.toString()
                    )
                    customMapFragment.addStopMarker(
                        LatLng(
                            destination.lat,
                            destination.lon
                        ), stopTitle
                    )
                }
                3 -> {
                    customMapFragment.addDestinationMarker(
                        LatLng(
                            destination.lat,
                            destination.lon
                        )
                    )
                }
            }

            // Called inside the loop, so the camera is animated after each point. The last call
            // covers the bounds of all points.
            customMapFragment.animateCameraToBuilderBounds(lb)
        }
    }

    /**
     * Applies a flag status code coming from the presenter or from the reconciliation result. 0
     * shows the message only when remote config enables appeals. 1 and 3 swap in action and body
     * texts. 2 hides the icon. 4 shows the appealed state. Other values change nothing.
     */
    override fun showStatus(status: Int) {
        when (status) {
            0 -> if (CommonTasks.getRemoteConfigService()
                    .isAppealEnabled()
            ) suspiciousLayoutBinding.messageLayout.setVisibility(
                View.VISIBLE
            )
            1 -> showSuspiciousMessage(
                R.string.lbl_cancel_button_title,
                R.string.lbl_mistse_count_message
            )
            2 -> suspiciousLayoutBinding.iconLayout.setVisibility(
                View.GONE
            )
            3 -> showSuspiciousMessage(
                R.string.lbl_close_button_title,
                R.string.lbl_mistse_rejected_message
            )
            4 -> this.showSuspiciousState()
        }
    }

    private fun showSuspiciousMessage(@StringRes messageType1: Int, @StringRes messageType2: Int) {
        // The message row is hidden here, so the new action and body texts show without the
        // tappable message.
        suspiciousLayoutBinding.messageLayout.setVisibility(View.GONE)
        suspiciousLayoutBinding.actionText.setText(messageType1)
        suspiciousLayoutBinding.bodyText.setText(messageType2)
    }

    // =============================================================================================
    // Payment Text
    // =============================================================================================
    private fun showUnpaidState() {
        // The report state uses warning text, a warning colour and an exclamation icon. Disabling
        // the summary card stops taps from opening reconciliation.
        binding.paymentText.setText(R.string.lbl_report_an_issue_title)
        binding.paymentText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_warning
            )
        )
        binding.paymentText.setCompoundDrawablesWithIntrinsicBounds(
            getDrawableCompat(
                this,
                R.drawable.ic_exclamation_mark
            ), null, null, null
        )
        binding.summaryCard.setEnabled(false)
    }

    private fun showSuspiciousState() {
        // The appealed state shows the message row, then disables it so a tap no longer reloads
        // the trip.
        suspiciousLayoutBinding.messageLayout.setVisibility(View.VISIBLE)
        suspiciousLayoutBinding.titleText.setText(R.string.title_mistse_appealed)
        suspiciousLayoutBinding.titleText.setTextColor(
            getColorCompat(
                this,
                R.color.color_dark_blue
            )
        )
        suspiciousLayoutBinding.messageLayout.setEnabled(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.error_btn -> {
                presenter.retry()
            }
            R.id.summary_card -> {
                // The ride id may be null here, and the second argument is always 1.
                reconciliationLauncher.launch(
                    ReconciliationReviewActivity.createIntent(
                        this,
                        rideDetails?.rideId,
                        1
                    )
                )
            }
            R.id.message_layout -> {
                // Reloads through the presenter, and only when a ride id is known.
                rideDetails?.rideId?.let { presenter.loadTripDetails(it) }
            }
        }
    }

    private fun bindRideDetails() {
        // The whole bind runs in one try. An exception is printed and recorded, and views after
        // the failing line stay as they were.
        try {
            rideDetails?.let { rideDetails ->
                binding.routeList.setAdapter(RideHistoryDestinationAdapter(rideDetails.getDestinations()))

                // createdAt is multiplied by 1000, turning seconds into milliseconds, before
                // formatting. A null value sets the text to null.
                binding.timeText.setText(rideDetails.createdAt?.let { CommonTasks.formatDateTime(it * 1000) })
                binding.cancelText.setText(rideDetails.driverCutCent?.let { formatAmountFromLong(it) })
                // A cancelled ride hides the feedback, status and rating views and skips
                // bindBreakdown, so no receipt, flag notice or rating is bound for it.
                if (rideDetails.status == "CANCELED") {
                    binding.feedbackLayout.setVisibility(View.GONE)
                    binding.feedbackList.setVisibility(View.GONE)
                    binding.statusLayout.setVisibility(View.GONE)
                    binding.statusIcon.setVisibility(View.GONE)
                    binding.reasonValueText.setVisibility(View.GONE)
                } else {
                    bindBreakdown(rideDetails)
                }
                binding.noteValueText.setText(rideDetails.hashedId)
                // The label comes from remote config, looked up by rideType.
                binding.paymentAmountText.setText(getStatusLabel(rideDetails.rideType))
                // A requested review gives the report state. Otherwise the row gets the receipt
                // icon and the summary card is made visible.
                if (rideDetails.reviewRequested == "1") {
                    showUnpaidState()
                } else {
                    binding.paymentText.setTextColor(ContextCompat.getColor(this, R.color.rider_edge_color))
                    binding.paymentText.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawableCompat(this, R.drawable.ic_receipt), null, null, null
                    )
                    binding.summaryCard.setVisibility(View.VISIBLE)
                }
                // rideDistance is parsed as metres and divided by 1000 to two decimals, so "5000"
                // gives "5.00 KM". Null or empty gives "0 KM". A non-numeric value throws, and the
                // outer catch handles it.
                val distance = if (TextUtils.isEmpty(rideDetails.rideDistance)) "0" else String.format(
                    Locale.ENGLISH, "%.2f", rideDetails.rideDistance?.let { it.toDouble() / 1000 }
                )
                binding.pickupText.setText("$distance KM")

                // With no duration, dropText keeps whatever text it already had.
                if (!TextUtils.isEmpty(rideDetails.rideDuration)) {
                    binding.dropText.setText(rideDetails.rideDuration?.let { CommonTasks.formatMinutesDuration(it.toLong()) })
                }

                binding.fareText.setText(rideDetails.rider?.getName())
                loadImage(
                    binding.customerImageView,
                    InAppUrls.toAbsoluteUrl(rideDetails.rider?.getProfilePic().orEmpty()),
                    R.drawable.ic_profile_placeholder
                )

                // Any paymentType other than 1 turns the amount red and shows the header.
                if (1 != rideDetails.paymentType) {
                    binding.cancelText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.text_red
                        )
                    )
                    binding.headerLayout.setVisibility(View.VISIBLE)
                }
                // The fade runs only while the root is still gone, so a second bind does not fade
                // again.
                if (binding.coordinatorRoot.getVisibility() == View.GONE) {
                    fadeInView(binding.coordinatorRoot)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            presenter.eventTracker.recordException(ex)
        }
    }

    /**
     * Fills the receipt list, the commission row, the flag notice and the rider rating for a ride
     * that is not cancelled.
     */
    private fun bindBreakdown(rideDetails: RideDetailsEntity) {
        rideDetails.fareReceipt?.let { items ->
            val adapter = DynamicBreakdownReceiptCardAdapter(items, true)
            binding.feedbackList.setLayoutManager(LinearLayoutManager(this))
            // Nested scrolling is off so the list scrolls with its parent instead of on its own.
            binding.feedbackList.setNestedScrollingEnabled(false)
            binding.feedbackList.setAdapter(adapter)
        }

        // The sign of ixdenixCommissionAmount picks the label. Negative is shown as its absolute
        // value with the commission hint (-25.5 shows 25.5), zero hides the row, and positive uses
        // the bonus hint.
        var amount: Double? = rideDetails.breakdown?.ixdenixCommissionAmount
        if (amount != null) {
            if (amount < 0.0) {
                amount *= -1
                binding.statusText.setText(R.string.lbl_driver_commission_hint)
                binding.pickupIcon.setImageResource(R.drawable.ic_driver_commission)
            } else if (amount == 0.0) {
                binding.statusLayout.setVisibility(View.GONE)
            } else {
                binding.statusText.setText(R.string.lbl_driver_bonus_hint)
                binding.pickupIcon.setImageResource(R.drawable.ic_driver_bonus)
            }
        }

        // Shows the amount after the sign change, or null text when the breakdown or amount is
        // missing. A zero amount is still formatted even though its row is hidden.
        binding.titleText.setText(amount?.let { formatAmountPlain(it) })

        //Check is mistse
        if (rideDetails.isFlagged) {
            // The body text follows the app locale: Bengali for "bn", Nepali for "ne", and the
            // default text for anything else.
            suspiciousLayoutBinding.iconLayout.setVisibility(View.VISIBLE)
            when (CommonTasks.getLocale()) {
                "bn" -> suspiciousLayoutBinding.bodyText.setText(
                    rideDetails.flaggedTextBn
                )
                "ne" -> suspiciousLayoutBinding.bodyText.setText(
                    rideDetails.flaggedTextNp
                )
                else -> suspiciousLayoutBinding.bodyText.setText(
                    rideDetails.flaggedText
                )
            }

            if (rideDetails.isCanAppeal) {
                // When an appeal is allowed, the presenter's submitRating is called with the ride
                // id. Otherwise the message row is hidden.
                rideDetails.rideId?.let { presenter.submitRating(it) }
            } else {
                suspiciousLayoutBinding.messageLayout.setVisibility(View.GONE)
            }
        }
        // "1" and "5" pick the one- and five-star images. Any other non-empty value shows the icon
        // with its current drawable. An empty rating makes the icon and reason invisible but keeps
        // their space.
        if (!TextUtils.isEmpty(rideDetails.riderRating)) {
            binding.statusIcon.setVisibility(View.VISIBLE)
            if (rideDetails.riderRating == "1") {
                binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_one_star_big
                    )
                )
            } else if (rideDetails.riderRating == "5") {
                binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_five_star_big
                    )
                )
            }
        } else {
            binding.statusIcon.setVisibility(View.INVISIBLE)
            binding.reasonValueText.setVisibility(View.INVISIBLE)
        }
    }

    private fun getStatusLabel(status: Int): String {
        // Looks up the config by the session's country and the given code, then takes its name for
        // the app locale. bindRideDetails passes rideType.
        val remoteConfigService = CommonTasks.getRemoteConfigService()
        val rideStatusConfigEntity = remoteConfigService.getRideStatusConfig(
            CommonTasks.getSession().countryId,
            status
        )
        return rideStatusConfigEntity.name.forLocale(CommonTasks.getLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideDetailsBinding.inflate(layoutInflater)
        suspiciousLayoutBinding = binding.suspiciousActivity

        setContentView(binding.root)

        // The order matters. The presenter must exist and tripId must be read before onStart.
        // setupViews also has to find the map fragment before the presenter can call showDetails.
        initPresenter()
        readTripId()
        setupToolbar()
        setupViews()

        presenter.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached after super.onDestroy, so the presenter stops holding this
        // activity.
        presenter.detachView()
    }

    companion object {
        private const val KEY_TRIP_ID = "trip_id"

        /**
         * Stores the trip id under the extra key, which readTripId prefers over any deep-link
         * query.
         */
        fun createIntent(activity: Activity, tripId: String): Intent {
            val intent = Intent(activity, RideDetailsActivity::class.java)
            intent.putExtra(KEY_TRIP_ID, tripId)
            return intent
        }
    }
}
