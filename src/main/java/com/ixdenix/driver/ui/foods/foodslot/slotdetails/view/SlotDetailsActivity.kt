/*
 * Shows either one time slot's status card with its request counts and earnings, or a map of a
 * sub-zone outlined as a polygon with the device's position marked. The two companion factories
 * pick the mode by putting either a "slot_id" or a "sub_zone_id" extra, and loadSlotFromIntent
 * reads that extra after onCreate has built the binding and attached the presenter. The presenter
 * answers through showTimeSlotDetails and showSubZoneDetails. For the map, the sub-zone request
 * goes out only once the map fragment reports it is ready, and the marker then follows location
 * updates. Reporting an issue runs through an activity-result launcher that locks the report row
 * and offers a chat dialog.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolygonOptions
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySlotDetailsBinding
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.RequestModel
import com.ixdenix.driver.ui.base.LocationBaseActivity
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.FoodSlotDialogData
import com.ixdenix.driver.ui.foods.foodslot.reportissue.view.FoodSlottingReportIssueActivity
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.SlotDetailsContract
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.di.DaggerSlotDetailsComponent
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.SubZoneDetails
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.TimeSlotDetails
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.TimeSlotDetailsRoot
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getSerializableExtraCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import java.util.Locale

class SlotDetailsActivity : LocationBaseActivity(), SlotDetailsContract.SlotDetailsView {

    /**
     * Stays null until loadSubZoneMap creates a fragment, and each later call replaces it with a
     * new one.
     */
    private var mapFragment: CustomMapFragment? = null
    /**
     * Created once by updateMarker and then only moved, so one marker is kept per activity.
     */
    private var marker: Marker? = null
    private lateinit var viewBinding: ActivitySlotDetailsBinding
    private lateinit var presenter: SlotDetailsContract.SlotDetailsPresenter
    /**
     * Stays empty in sub-zone mode; in slot mode an empty value finishes the activity before any
     * request is made.
     */
    private var slotId: String = ""
    private var supportDesk: IxdenixSupportDesk? = null

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onIssueReportResult(result)
    }

    companion object {
        fun createSlotIntent(activity: Activity, slotId: String): Intent {
            return Intent(activity, SlotDetailsActivity::class.java).apply {
                putExtra("slot_id", slotId)
            }
        }

        fun createSubZoneIntent(activity: Activity, subZoneId: Int): Intent {
            return Intent(activity, SlotDetailsActivity::class.java).apply {
                putExtra("sub_zone_id", subZoneId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySlotDetailsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupToolbar(viewBinding.toolbar, getString(R.string.tool_bar_title_slot_details))

        // Must run before loadSlotFromIntent, which calls the presenter straight away.
        initPresenter()
        setupListeners()
        loadSlotFromIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here keeps late presenter callbacks from reaching a destroyed view.
        presenter.detachView()
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun showTimeSlotDetails(timeSlotDetails: TimeSlotDetailsRoot) {
        showSlotStatus(timeSlotDetails.timeSlotDetails)

        // Any status other than these three leaves only the status card from showSlotStatus
        // visible. Only a pending slot loads the sub-zone map.
        when (timeSlotDetails.timeSlotDetails.status) {
            "pending" -> {
                showPendingState()
                loadSubZoneMap(timeSlotDetails.timeSlotDetails.subZoneId)
            }

            "running" -> showRunningState(timeSlotDetails)
            "completed" -> showCompletedState(timeSlotDetails)
        }
    }

    override fun showSubZoneDetails(subZoneDetails: SubZoneDetails) {
        // Returns early when no map exists yet or it is not ready, so the polygon and camera calls
        // always act on a live GoogleMap.
        val mapFragment = mapFragment ?: return
        if (!mapFragment.isMapReady()) return

        val polygonPoints = mutableListOf<LatLng>()
        val builder = LatLngBounds.builder()

        subZoneDetails.polygonPoints.forEach { point ->
            val latLng = LatLng(point.latitude, point.longitude)
            polygonPoints.add(latLng)
            builder.include(latLng)
        }

        // build() throws IllegalStateException when no point was included, so the camera moves
        // only when the polygon list has points.
        if (polygonPoints.isNotEmpty()) {
            val bounds = builder.build()
            mapFragment.animateCameraToBounds(bounds)
        }

        // The same default_margin_20 pixel offset is applied as map padding on all four sides.
        val padding = resources.getDimensionPixelOffset(R.dimen.default_margin_20)
        mapFragment.getGoogleMap()?.setPadding(padding, padding, padding, padding)

        val polygonOptions = PolygonOptions()
            .addAll(polygonPoints)
            .strokeColor(getColorCompat(R.color.map_polygon_stroke))
            .fillColor(getColorCompat(R.color.map_polygon_fill))
            .strokeWidth(dpToPxInt(3).toFloat())

        // Adds a polygon even when the point list is empty, in which case the shape has no
        // vertices.
        mapFragment.addPolygon(polygonOptions)

        // Places the marker at the session's stored location so it appears before the next
        // location update arrives.
        val locationEntity = CommonTasks.session.locationInfo
        updateMarker(LatLng(locationEntity.latitude, locationEntity.longitude))
    }

    override fun onLocationUpdated(locationEntity: LocationEntity) {
        locationEntity?.let {
            // When mapFragment is null, updateMarker's safe call returns null, so the marker stays
            // unset and is added on a later update.
            if (mapFragment == null || mapFragment?.isMapReady() == true) {
                updateMarker(LatLng(it.latitude, it.longitude))
            }
        }
    }

    private fun initPresenter() {
        val component = DaggerSlotDetailsComponent.builder().driverAppComponent(CommonTasks.appComponent).build()
        presenter = component.presenter
        presenter.attachView(this)
    }

    private fun setupListeners() = with(viewBinding) {
        fabCurrentLocation.scaleType = ImageView.ScaleType.CENTER
        // Function references fit setOnClickListener because each handler takes a View and returns
        // Unit.
        dateRow.setOnClickListener(::openReportIssue)
        fabCurrentLocation.setOnClickListener(::onCurrentLocationClicked)
        headerContainer.setOnClickListener(::onHelpClicked)
    }

    private fun loadSlotFromIntent() {
        when {
            intent.hasExtra("slot_id") -> {
                slotId = intent.getStringExtra("slot_id") ?: ""
                // An extra that is present but null becomes "" through the elvis operator, so both
                // cases close the screen.
                if (slotId == "") {
                    finish()
                    return
                }
                presenter.loadTimeSlotDetails(slotId)
            }

            intent.hasExtra("sub_zone_id") -> {
                viewBinding.run {
                    // getIntExtra gives -1 only if the extra is not stored as an Int, because
                    // hasExtra has already confirmed the key exists.
                    val subZoneId = intent.getIntExtra("sub_zone_id", -1)

                    // Update the top margin of the map container
                    val params = locationRl.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 0

                    // Setup the toolbar and hide the locationText
                    setupToolbar(toolbar, getString(R.string.tool_bar_title_coverage_area))
                    hideView(locationText)

                    // Show current location button and load the subZone map
                    showView(fabCurrentLocation)
                    // In this mode no slot details are requested, so the status card and rows keep
                    // their layout defaults.
                    loadSubZoneMap(subZoneId)
                }
            }

            else -> finish()
        }
    }

    private fun loadSubZoneMap(subZoneId: Int) {
        showView(viewBinding.locationRl)
        val mapFragment = CustomMapFragment.newInstance()
        // commit() is asynchronous, so the fragment is not attached yet when the ready callback is
        // set just below.
        supportFragmentManager.beginTransaction().replace(R.id.mapFragment, mapFragment).commit()
        mapFragment.setMapReadyCallBack(object : MapCallBack.MapReadyCallBack {
            override fun onMapReady() {
                // The sub-zone request is delayed until this point so that showSubZoneDetails
                // finds the map ready and does not return early.
                presenter.loadSubZoneDetails(subZoneId)
            }
        })
        // Assigned last; until this point showSubZoneDetails and the marker methods still see the
        // previous fragment or null.
        this.mapFragment = mapFragment
    }

    private fun openReportIssue(view: View) {
        // Passes the current slotId to the report-issue screen. The row that triggers this is
        // visible only in the completed state.
        resultLauncher.launch(FoodSlottingReportIssueActivity.createIntent(this, slotId))
    }

    private fun onIssueReportResult(result: ActivityResult) {
        // Any result other than RESULT_OK, including a back press, leaves the row and icon
        // unchanged.
        if (result.resultCode == RESULT_OK) {
            setActionEnabled(true)
            val model =
                result.data?.let { getSerializableExtraCompat(it, "issue_model", RequestModel::class.java) }
            showIssueSubmittedSuccessDialog(model)
        }
    }

    /**
     * true means the slot is already reported: the row shows the reported text and stops taking
     * clicks. false switches to the pink text and refresh icon and makes the row clickable again.
     */
    private fun setActionEnabled(isEnabled: Boolean) {
        viewBinding.run {
            if (isEnabled) {
                infoText6.text = getString(R.string.slot_booking_reported)
                infoText6.setTextColor(getColorCompat(R.color.color_AEAEAE))
                slotIcon.setImageResource(R.drawable.ic_slotting_report)
                dateRow.run {
                    isClickable = false
                    isLongClickable = false
                }
            } else {
                infoText6.setTextColor(ContextCompat.getColor(this@SlotDetailsActivity, R.color.text_pink))
                slotIcon.setImageResource(R.drawable.ic_slotting_refresh)
                dateRow.isClickable = true
            }
        }
    }

    private fun showIssueSubmittedSuccessDialog(model: RequestModel?) {
        supportDesk = CommonTasks.supportDesk
        CommonDialog.showFoodSlotDialog(
            this, FoodSlotDialogData(
                titleText = getString(R.string.issue_submitted),
                messageText = getString(R.string.issue_submitted_msg),
                primaryButtonText = getString(R.string.go_for_chat).uppercase(Locale.getDefault()),
                secondaryButtonText = getString(R.string.support_cancel),
                dialogIconRes = R.drawable.ic_bs_dialog_chat,
                isShowSecondaryButton = true
            ),
            object : CommonDialog.DialogTwoButtonListener {
                override fun onPrimaryAction() {
                    val requestId = model?.requestId
                    // Shows the error toast only when the result had no model or the model's
                    // requestId is null or empty.
                    if (requestId.isNullOrEmpty()) {
                        showToast(getString(R.string.something_went_wrong))
                    }
                }

                override fun onSecondaryAction() {}
            }
        )
    }

    /**
     * Runs for every status, before the status-specific when branch, so the card is filled even
     * for an unrecognised status.
     */
    private fun showSlotStatus(timeSlotDetails: TimeSlotDetails) {
        viewBinding.run {
            infoText4.text = timeSlotDetails.getFormattedStartAt()
            infoText19.text = timeSlotDetails.getTimeRange()
            infoText18.text = timeSlotDetails.getZoneAndSubZoneName()
            showView(cvSlotStatus)
        }
    }

    private fun showRunningState(timeSlotDetails: TimeSlotDetailsRoot) {
        viewBinding.run {
            infoText17.text = getString(R.string.label_running)
            infoText17.setTextColor(ContextCompat.getColor(this@SlotDetailsActivity, R.color.status_green))
            infoText17.setBackgroundResource(R.drawable.bg_status_green)
            bindSlotDetails(timeSlotDetails)
            dateRow.visibility = View.GONE
            divider.visibility = View.VISIBLE
            footerRow.visibility = View.VISIBLE
            actionRow.visibility = View.VISIBLE
            timeRow.visibility = View.VISIBLE
            // Opens this same activity again in sub-zone mode for the slot's subZoneId, then logs
            // the map-opened event.
            footerRow.setOnClickListener { view -> onStartSlotClicked(timeSlotDetails, view) }
        }
    }

    /**
     * Completed slots show the report row, and isReported decides through setActionEnabled whether
     * that row can still be clicked.
     */
    private fun showCompletedState(timeSlotDetails: TimeSlotDetailsRoot) {
        viewBinding.run {
            infoText17.text = getString(R.string.label_completed)
            infoText17.setTextColor(ContextCompat.getColor(this@SlotDetailsActivity, R.color.status_completed))
            infoText17.setBackgroundResource(R.drawable.bg_status_completed)
            bindSlotDetails(timeSlotDetails)
            divider.visibility = View.GONE
            footerRow.visibility = View.GONE
            actionRow.visibility = View.VISIBLE
            timeRow.visibility = View.VISIBLE
            dateRow.visibility = View.VISIBLE
            setActionEnabled(timeSlotDetails.timeSlotDetails.isReported)
        }
    }

    /**
     * Hides every detail row, so a pending slot shows only the status label, the card and the map.
     */
    private fun showPendingState() {
        viewBinding.run {
            infoText17.text = getString(R.string.label_pending)
            infoText17.setTextColor(ContextCompat.getColor(this@SlotDetailsActivity, R.color.status_pending))
            infoText17.setBackgroundResource(R.drawable.bg_status_pending)
            divider.visibility = View.GONE
            footerRow.visibility = View.GONE
            actionRow.visibility = View.GONE
            timeRow.visibility = View.GONE
            dateRow.visibility = View.GONE
        }
    }

    private fun bindSlotDetails(timeSlotDetails: TimeSlotDetailsRoot) {
        viewBinding.run {
            timeSlotDetails.timeSlotDetails.run {
                infoText14.text = requestReceived.toString()
                infoText8.text = requestAccepted.toString()
                infoText12.text = requestCompleted.toString()
                infoText10.text = requestCancelled.toString()
                infoText16.text = requestSkipped.toString()
                infoText20.text = totalEarning.toString()
                // Appends the label_percentage_sign string to the rate; a completionRate of 85
                // becomes "85" followed by that string.
                infoText3.text = ("$completionRate${getString(R.string.label_percentage_sign)}")
            }
        }
    }

    private fun onHelpClicked(view: View?) = CommonDialog.showGenericDialog(this)

    private fun onCurrentLocationClicked(view: View?) {
        moveCameraToMarker()
    }

    private fun onStartSlotClicked(timeSlotDetails: TimeSlotDetailsRoot, view: View?) {
        // Only the sub-zone id is forwarded, so the new screen opens in map mode with no slot id.
        startActivity(createSubZoneIntent(this, timeSlotDetails.timeSlotDetails.subZoneId))
        CommonTasks.foodEventHelper.logSubZoneMapOpened()
    }

    private fun updateMarker(latLng: LatLng) {
        // The first call adds the marker; later calls only set its position, so no extra markers
        // pile up.
        if (marker == null) {
            marker = mapFragment?.addCurrentLocationMarker(latLng)
        } else {
            marker?.position = latLng
        }
    }

    private fun moveCameraToMarker() {
        // Does nothing until both a marker and a map fragment exist, for example before the first
        // location fix.
        val marker = marker ?: return
        val mapFragment = mapFragment ?: return
        // Animates to zoom level 14 on the marker. Only a finished animation switches the button
        // to the active icon; a cancelled one leaves the icon unchanged.
        mapFragment.animateCameraWithCallback(
            marker.position,
            14,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    viewBinding.fabCurrentLocation.setImageResource(R.drawable.ic_location_active)
                }

                override fun onCancel() {}
            }
        )
    }
}
