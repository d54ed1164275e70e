/*
 * Shows the stored details of one parcel: the activity reads a parcel id from its launch intent,
 * asks the presenter to load it, and fills the views when the presenter calls back with
 * showParcelDetails. The loaded ParcelEntity is kept in entity and read by the map drawing, the
 * report-issue launch and parcelHashId, so all of them do nothing or return defaults until details
 * arrive. The map is drawn only after the custom map fragment reports it is ready, with markers at
 * the actual coordinates or, failing those, the estimated ones. When the presenter reports success
 * through showActionSuccess, a report-issue screen opens, and an OK result from it marks the card
 * as cancelled.
 */
package com.ixdenix.driver.ui.parcels.parcelhistorydetails.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityParcelDetailsBinding
import com.ixdenix.driver.domain.entity.parcel.Parcel
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.parcels.cancelledreportissue.view.CancelledParcelReportIssueActivity
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.ParcelDetailsContract
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.di.DaggerParcelDetailsComponent
import com.ixdenix.driver.ui.parcels.reportissue.model.ParcelReportIssueModel
import com.ixdenix.driver.ui.parcels.reportissue.view.ParcelReportIssueActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.loadImage
import com.ixdenix.driver.utility.showWithAnimation
import java.util.Locale

class ParcelDetailsActivity : NotificationBaseActivity(),
    View.OnClickListener,
    ParcelDetailsContract.ParcelDetailsView,
    MapCallBack.MapReadyCallBack {

    /**
     * Inflated in onCreate before anything else touches it; every view method relies on it being
     * set.
     */
    private lateinit var binding: ActivityParcelDetailsBinding
    private lateinit var presenter: ParcelDetailsContract.ParcelDetailsPresenter
    /**
     * Null when the intent has no "parcel_id" extra; callers then pass an empty string to the
     * presenter through orEmpty.
     */
    private var parcelId: String? = null
    private lateinit var customMapFragment: CustomMapFragment
    /**
     * Null until showParcelDetails runs; every reader checks the entity or its parcel for null
     * first.
     */
    private var entity: ParcelEntity? = null
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Both report-issue screens launch through it, and
     * only RESULT_OK changes the view; any other result is ignored.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                showCancelledStatus()
            }
        }

    companion object {
        /**
         * The "parcel_id" key must match the one read in initPresenter. No "is_cancelled" flag is
         * added here, so with this intent alone showActionSuccess takes its non-cancelled branch.
         */
        fun createIntent(activity: Activity, parcelId: String): Intent {
            return with(Intent(activity, ParcelDetailsActivity::class.java)) {
                putExtra("parcel_id", parcelId)
                this
            }
        }
    }

    private fun initPresenter() {
        // The !! throws if the component returns no presenter. attachView must run before
        // loadParcelDetails in onCreate so that the presenter has a view to call back.
        presenter = DaggerParcelDetailsComponent.builder().setDriverAppComponent(CommonTasks.getAppComponent()).build().getPresenter()!!
        presenter.attachView(this)
        parcelId = intent.getStringExtra("parcel_id")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            // A single space leaves the title blank while the app bar is expanded; the offset
            // listener swaps in the parcel title only when it collapses.
            setTitle(" ")
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupViews() {
        // Needs setContentView to have run, and throws ClassCastException if the layout's fragment
        // is not a CustomMapFragment.
        customMapFragment = supportFragmentManager.findFragmentById(R.id.fragmentCustomMap) as CustomMapFragment
        binding.relativeLayout3.setOnClickListener(this)
        binding.relativeLayout6.setOnClickListener(this)
        binding.cardView2.setOnClickListener(this)
        binding.textView19.text = getString(R.string.sender_instructions)
        binding.setupAppBarListener()
    }

    private fun ActivityParcelDetailsBinding.setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            var isShow = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 down to minus totalScrollRange, so the sum is 0 only
                // when the app bar is fully collapsed. scrollRange is cached from the first
                // callback. isShow makes each title go out once, on entering or leaving the
                // collapsed state, not on every offset change (setting it lays the toolbar out
                // again, which calls this again).
                when (scrollRange + verticalOffset) {
                    0 -> {
                        if (!isShow) supportActionBar?.title = getString(R.string.parcel)
                        isShow = true
                    }
                    else -> {
                        if (isShow) {
                            supportActionBar?.title = " "
                            isShow = false
                        }
                    }
                }
            }
        })
    }

    /**
     * Chooses the report screen from the "is_cancelled" intent extra; missing extras compare
     * unequal to true and take the else branch. Nothing opens when no parcel has been loaded yet.
     */
    override fun showActionSuccess() {
        if (intent.extras?.getBoolean("is_cancelled") == true) {
            entity?.parcel?.let {
                launcher.launch(
                    CancelledParcelReportIssueActivity.createIntent(
                        activity = this,
                        rideId = it.id,
                        rideType = it.rider?.type ?: "",
                        orderHashedId = it.orderId ?: ""
                    )
                )
            }
        } else {
            entity?.parcel?.let {
                // Rider fields are copied into the report model; when rider or city is null,
                // reason becomes the string "null", because toString is called on the nullable id.
                val parcelReportIssueModel = ParcelReportIssueModel().apply {
                    parcelId = it.id
                    title = it.rider?.name
                    reason = it.rider?.city?.id.toString()
                    subReason = it.rider?.city?.name
                    detail = it.rider?.type
                    category = it.orderId
                    // Support is offered only when the session status equals 1 and the parcel is
                    // not cash paid; for example, status 1 with a cash payment gives false.
                    supportAvailable = presenter.session.getSupportStatus() == 1 && !it.isCashPayment()
                }
                launcher.launch(ParcelReportIssueActivity.createIntent(this@ParcelDetailsActivity, parcelReportIssueModel))
            }
        }
    }

    /**
     * Reached both from an OK report result and from bindParcel when a driver review was
     * requested; disabling cardView2 stops further taps on it.
     */
    private fun showCancelledStatus() {
        binding.textView15.text = getString(R.string.cancelled)
        binding.textView15.setTextColor(ContextCompat.getColor(this@ParcelDetailsActivity, R.color.custom_color_27))
        binding.cardView2.isEnabled = false
    }

    /**
     * The entity is stored before the map callback is registered, so onMapReady always finds it
     * set once details have arrived.
     */
    override fun showParcelDetails(parcelEntity: ParcelEntity) {
        entity = parcelEntity
        customMapFragment.setMapReadyCallBack(this)
        with(binding) {
            bindParcel(parcelEntity)
        }
    }

    /**
     * Returns early, with nothing changed, when the entity has no parcel. Any exception thrown
     * midway is recorded, and views already set keep their new values while the rest keep their
     * old ones.
     */
    private fun ActivityParcelDetailsBinding.bindParcel(entity: ParcelEntity) {
        try {
            val parcel = entity.parcel ?: return

            // createdAt is multiplied by 1000, so it is read as seconds and passed on as
            // milliseconds.
            textView21.text = CommonTasks.formatDateTime(parcel.createdAt * 1000)
            textView18.text = CurrencyUtils.formatWithSymbol(CommonTasks.formatAmount(parcel.driverCut))
            orderIdTextView.text = parcel.orderId

            // Cancelled parcels hide earnings, payment and rating views instead of binding fares,
            // so bindFare runs only for parcels that were not cancelled.
            if (parcel.parcelStatus == "CANCELLED") {
                tripEarningCardView.hideView()
                totalEarningCv.hideView()
                ixdenixPayCv.hideView()
                ratingImageView.hideView()
                yourRatingText.hideView()
            } else {
                bindFare(parcel)
            }

            // A requested review shows the cancelled look; otherwise the colour is reset and the
            // card shown, which matters when a recycled view was left in the cancelled state.
            if (parcel.isReviewRequestedDriver) {
                showCancelledStatus()
            } else {
                textView15.setTextColor(ContextCompat.getColor(this@ParcelDetailsActivity, R.color.custom_text_color_3))
                cardView2.visibility = View.VISIBLE
            }
            textView14.text = parcel.pickupAddressText
            textView5.text = parcel.receiverAddressText
            textView12.text = parcel.category?.name
            textView24.text =
                if (parcel.isWillPaySender()) getString(R.string.willPaySender) else getString(R.string.willPayReceiver)

            // Cash parcels get the cash icon and "paid" text; only non-cash parcels reveal
            // relativeLayout1 and use the pickup-instruction text.
            if (parcel.isCashPayment()) {
                imageView2.setBackgroundResource(R.drawable.ic_cash_dark)
                textView2.text = getString(R.string.paid)
                textView18.setTextColor(getColorCompat(this@ParcelDetailsActivity, R.color.custom_colors_10))
            } else {
                imageView2.setBackgroundResource(R.drawable.ic_ppay_unicolor)
                relativeLayout1.visibility = View.VISIBLE
                textView2.text = getString(R.string.pickup_instruction)
                textView18.setTextColor(getColorCompat(this@ParcelDetailsActivity, R.color.custom_text_color_13))
            }

            textView4.text = parcel.sender.name
            CommonTasks.getInAppUrl(parcel.sender.profilePicture)?.let {
                customerImageView.loadImage(it, R.drawable.ic_user_dummy)
            }

            // Checked apart from the earlier cancelled branch; bindFare may already have changed
            // the image's drawable by this point.
            if (parcel.parcelStatus != "CANCELLED") ratingImageView.visibility = View.VISIBLE

            parcel.breakdown?.let {
                // Divided by 1000 and printed with two decimals in the English locale, so the
                // decimal separator is a dot whatever the device locale.
                val distance = String.format(Locale.ENGLISH, "%.2f", (it.distance / 1000))
                textView8.text = "$distance KM"
                it.duration?.let { duration ->
                    textView9.text = CommonTasks.formatMinutesDuration(duration.toLong())
                }
            }
            // Animates in only on the first successful bind; later binds find the layout visible
            // and skip the animation.
            if (coordinatorLayout.visibility == View.GONE) {
                coordinatorLayout.showWithAnimation()
            }
        } catch (exception: Exception) {
            CommonTasks.getEventTracker().recordException(exception)
        }
    }

    /**
     *  due > 0 --> shown as due,
     *  due == 0 --> pay card hidden,
     *  due < 0 --> shown as reconcile.
     **/
    private fun ActivityParcelDetailsBinding.bindFare(parcel: Parcel) {
        val due = parcel.due
        // Stays empty when due is exactly 0.0, so textView3 is cleared while the pay card is
        // hidden.
        val stringBuilder = StringBuilder()
        when {
            due > 0.0 -> {
                stringBuilder.append(CurrencyUtils.formatWithSymbol(CommonTasks.formatAmount(due)))
                textView13.text = getString(R.string.due)
            }
            due == 0.0 -> {
                ixdenixPayCv.visibility = View.GONE
            }
            else -> {
                // Negative dues are negated before formatting; a due of -12.5 is shown as the
                // formatted 12.5 under the reconcile label.
                stringBuilder.append(CurrencyUtils.formatWithSymbol(CommonTasks.formatAmount(-1 * due)))
                textView13.text = getString(R.string.reconcile)
            }
        }
        textView3.text = stringBuilder
        textView17.text = CurrencyUtils.formatWithSymbol(CommonTasks.formatAmount(parcel.driverCut))

        parcel.breakdown?.let {
            // The discount row appears only for a positive discount, prefixed with a minus sign; a
            // zero discount leaves both views as the layout set them.
            if (it.discount > 0.0) {
                textView6.visibility = View.VISIBLE
                textView7.visibility = View.VISIBLE
                textView7.text = StringBuilder("-").append(it.discount.formatCommonAmount())
            }
            textView1.text = CurrencyUtils.formatWithSymbol(CommonTasks.formatAmount(it.chargeAfterDiscount))
            textView22.text = CurrencyUtils.formatWithSymbol(CommonTasks.formatAmount(it.charge))
        }

        // Only ratings 1 and 5 change the icon (dislike and thumb up); any other value keeps the
        // drawable from the layout.
        parcel.mRatingToUser?.let {
            if (it == 1) {
                ratingImageView.setImageDrawable(ContextCompat.getDrawable(this@ParcelDetailsActivity, R.drawable.ic_star_dislike))
            } else if (it == 5) {
                ratingImageView.setImageDrawable(ContextCompat.getDrawable(this@ParcelDetailsActivity, R.drawable.ic_thumb_up_dark))
            }
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * First ready signal, registered in showParcelDetails: it reads the stored parcel, turns off
     * gestures, sets padding and then registers the inner callback, which does the marker drawing
     * when the fragment invokes it.
     */
    override fun onMapReady() {
        try {
            val entity: ParcelEntity? = this.entity

            if (entity?.parcel == null) {
                return
            }

            val parcel: Parcel = entity.parcel!!

            customMapFragment.disableUiGestures()

            var pickupAddress: LatLng? = null

            if (!parcel.pickupAddressLatitude.isNullOrEmpty()) {
                parcel.pickupAddressLatitude?.let { lat ->
                    parcel.pickupAddressLongitude?.let { lng ->
                        pickupAddress = LatLng(lat.toDouble(), lng.toDouble())
                    }
                }
            } else {
                parcel.estimatedPickupAddressLatitude?.let { lat ->
                    parcel.estimatedPickupAddressLongitude?.let { lng ->
                        pickupAddress = LatLng(lat.toDouble(), lng.toDouble())
                    }
                }
            }

            var destinationAddress: LatLng? = null

            // Same choice for the receiver point: actual latitude if non-empty, else the estimated
            // pair.
            if (!parcel.receiverAddressLatitude.isNullOrEmpty()) {
                parcel.receiverAddressLatitude?.let { lat ->
                    parcel.receiverAddressLongitude?.let { lng ->
                        destinationAddress = LatLng(lat.toDouble(), lng.toDouble())
                    }
                }
            } else {
                parcel.estimatedReceiverAddressLatitude?.let { lat ->
                    parcel.estimatedReceiverAddressLongitude?.let { lng ->
                        destinationAddress = LatLng(lat.toDouble(), lng.toDouble())
                    }
                }
            }

            val topPadding = resources.getDimensionPixelSize(R.dimen.fab_margin)
            val basePadding = resources.getDimensionPixelSize(R.dimen.base_margin)

            customMapFragment.setPadding(basePadding, basePadding, basePadding, topPadding)

            customMapFragment.setMapReadyCallBack(object : MapCallBack.MapReadyCallBack {
                override fun onMapReady() {
                    // Markers and camera move only when both points resolved; if either stays
                    // null, the map is left without markers.
                    if (pickupAddress != null && destinationAddress != null) {
                        // The scale factors differ per drawable (0.3 here, 0.12 for the red
                        // marker); an anchor of 0.5, 0.5 centres each icon on its coordinate.
                        customMapFragment.addMarker(
                            MarkerOptions()
                                .position(pickupAddress!!)
                                .title(getString(R.string.pickup_location))
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        CommonTasks.scaleBitmapByFactor(
                                            this@ParcelDetailsActivity,
                                            R.drawable.ic_green_marker,
                                            0.3
                                        )
                                    )
                                )
                                .anchor(0.5f, 0.5f)
                        )

                        customMapFragment.addMarker(
                            MarkerOptions()
                                .position(destinationAddress!!)
                                .title(getString(R.string.receiver_location))
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        CommonTasks.scaleBitmapByFactor(
                                            this@ParcelDetailsActivity,
                                            R.drawable.ic_red_marker,
                                            0.12
                                        )
                                    )
                                )
                                .anchor(0.5f, 0.5f)
                        )

                        // Fits the camera so that both markers are in view, with 96 as the padding
                        // argument.
                        customMapFragment.animateCameraToPointsWithPadding(
                            pickupAddress!!,
                            destinationAddress!!,
                            96
                        )
                    }
                }
            })

            // Map clicks are ignored
            customMapFragment.setOnMapClickListener { }
        } catch (exception: Exception) {
            exception.printStackTrace()
            CommonTasks.getEventTracker().recordException(exception)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.relativeLayout3 -> {
                // Confirms only when the binding holds relativeLayout2; a missing parcel id is
                // sent as an empty string.
                if (binding.relativeLayout2 != null) {
                    presenter.confirmParcel(parcelId.orEmpty())
                }
            }
            // Copy is delegated entirely to the presenter, which can read the id through
            // parcelHashId.
            R.id.relativeLayout6 -> {
                presenter.copyParcelId()
            }
        }
    }

    /**
     * The order matters: binding before views, presenter and parcelId before loading, and
     * setupViews before loading so the map fragment is found before showParcelDetails uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParcelDetailsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initPresenter()
        setupToolbar()
        setupViews()
        presenter.loadParcelDetails(parcelId.orEmpty())
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from calling back into a view that
        // is being destroyed.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The parcel's orderId, or an empty string while nothing is loaded.
     */
    override val parcelHashId: String
        get() = entity?.parcel?.orderId ?: ""
}
