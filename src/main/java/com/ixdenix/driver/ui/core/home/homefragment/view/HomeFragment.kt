/*
 * Runs the driver home screen: a map with the driver's location marker, surge hexes, fences and
 * percentage markers, a food-slot zone polygon, a subscription card, app cards and a floating
 * button that follows preferred-destination status. A Dagger-built presenter sends its results
 * back through the HomeFragmentView callbacks. Two activity-scoped view models push subscription
 * and food-slot status through LiveData. Surge data arrives asynchronously: fetchSurgeData starts
 * SurgeDataProcessorService, the outcome comes back as an EventBus event, and each event posts the
 * next fetch on a main-looper Handler, which is deferred through pendingSurgeRefresh while the
 * screen is not visible. Dialogs that must not overlap are queued on the host activity's
 * tooltipHandler, and views are touched only while binding is set, from onCreateView until
 * onDestroyView.
 */
package com.ixdenix.driver.ui.core.home.homefragment.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.ViewModelProvider
import com.facebook.FacebookSdk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.model.PreferDestinationStatus
import com.ixdenix.driver.data.network.model.QuestCompletionStatus
import com.ixdenix.driver.databinding.FragmentHomeBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.ServerTimeResponse
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.foodslotting.status.CurrentSlot
import com.ixdenix.driver.domain.entity.hotzone.SurgeFence
import com.ixdenix.driver.domain.entity.hotzone.SurgeHex
import com.ixdenix.driver.domain.entity.hotzone.SurgeMarker
import com.ixdenix.driver.domain.entity.hotzone.SurgeRoot
import com.ixdenix.driver.domain.entity.locationping.BatchLocationPing
import com.ixdenix.driver.domain.entity.subscription.status.ActivePackage
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.service.surgedataprocess.SurgeDataProcessorService
import com.ixdenix.driver.service.surgedataprocess.busentity.SurgeErrorEvent
import com.ixdenix.driver.service.surgedataprocess.busentity.SurgeSuccessEvent
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.core.home.homefragment.HomeFragmentContract
import com.ixdenix.driver.ui.core.home.homefragment.di.DaggerHomeFragmentComponent
import com.ixdenix.driver.ui.core.home.homefragment.di.HomeFragmentModule
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModel
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.SubscriptionViewModel
import com.ixdenix.driver.ui.core.home.surgedialog.ui.SurgeInfoDialogFragment
import com.ixdenix.driver.ui.core.preferreddestination.selection.view.SelectPreferredDestinationActivity
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.view.BookNewSlotActivity
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.FoodSlotDialogData
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.view.SlotDetailsActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.SingleShotLocationProvider
import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.customview.tooltip.SimpleTooltip
import com.ixdenix.driver.utility.customview.widget.appcard.AppCardWidget
import com.ixdenix.driver.domain.entity.onscreencard.Card
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.isHidden
import com.ixdenix.driver.utility.setThrottledClickListener
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.showWithAnimation
import com.ixdenix.driver.utility.smooth.PolygonPoint
import com.ixdenix.driver.utility.smooth.SmoothLayer
import com.ixdenix.driver.utility.smooth.SmoothMarkerOption
import com.ixdenix.driver.utility.smooth.SmoothPolygonOptions
import com.ixdenix.driver.utility.startActivityOf
import com.ixdenix.driver.utility.tintDrawable
import com.ixdenix.sdk.wallet.customer.ui.landing.WalletLandingActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The host activity must implement OnHomeFragmentInteraction, or onAttach throws. It is also cast
 * to HomeMainActivity on first use of homeActivity and in bindViews.
 */
class HomeFragment : BaseFragment(), HomeFragmentContract.HomeFragmentView, View.OnClickListener,
    MapCallBack.MapReadyCallBack {

    /**
     * Assigned in initDependencies, which runs at the start of onCreateView, so presenter calls
     * are only valid once a view has been created.
     */
    private lateinit var presenter: HomeFragmentContract.HomeFragmentPresenter
    /**
     * Taken from the host activity's containerLayout in bindViews.
     */
    private var headerLayout: RelativeLayout? = null
    /**
     * Non-null from onCreateView until the end of onDestroyView. Callbacks that may outlive the
     * view check it before using homeBinding.
     */
    private var binding: FragmentHomeBinding? = null
    private var interactionListener: OnHomeFragmentInteraction? = null
    /**
     * Latest status from the presenter. A non-null value means initial data has loaded, which
     * gates the refresh work in onResume and the replay in onAttach.
     */
    private var driverStatus: DriverStatus? = null
    /**
     * Latest preferred-destination status. It drives the third button, the action-button
     * confirmation dialog and the ride count handed to destination selection.
     */
    private var preferDestinationStatus: PreferDestinationStatus? = null
    /**
     * Created by the first updateDriverLocation call; later updates only move it.
     */
    private var driverMarker: Marker? = null
    /**
     * A new instance is created on every setupCustomMap call, and isMapReady and all map drawing
     * read it.
     */
    private lateinit var mapFragment: CustomMapFragment

    /**
     * Driver type picked in the type dialog. It is kept only when DriverType.isAuto accepts it;
     * null means the session's driver type is used. It is sent to the surge service.
     */
    private var selectedDriverType: Int? = null
    private var subscriptionViewModel: SubscriptionViewModel? = null

    /**
     * Wall-clock start time, in milliseconds, of the last location fallback; -1 means none has run
     * yet, which skips the two-minute throttle.
     */
    private var lastLocationFallbackTime: Long = -1

    /**
     * The cast runs on first access and the result is cached for the fragment's lifetime; a host
     * of any other type throws ClassCastException at that point.
     */
    private val homeActivity: HomeMainActivity by lazy {
        activity as HomeMainActivity
    }

    private var eventTracker: AppEventTracker? = null
    /**
     * True from the start of a single-shot location request until its callback, so overlapping
     * requests are refused.
     */
    private var isLocationFallbackRunning = false
    /**
     * Built in onMapReady once a GoogleMap exists. Until then the null-safe surge drawing calls do
     * nothing.
     */
    private var smoothLayer: SmoothLayer? = null
    /**
     * Mirrors the value last passed to setUserVisibleHint. It gates the onResume work and the
     * popup shown after popups load.
     */
    private var isUserVisibleFlag = false
    /**
     * Set when a scheduled surge refresh fires while the screen is hidden or paused.
     * fetchSurgeData clears it, and setUserVisibleHint and onResume run a fetch when it is set and
     * the map is ready.
     */
    private var pendingSurgeRefresh: Boolean = false
    /**
     * Pending 15 ms camera-idle redraw. It is disposed when the camera starts moving and in
     * onDestroyView.
     */
    private var surgeDisposable: Disposable? = null
    /**
     * Last successful surge payload. Its hash goes to the service with the next fetch. Map clicks
     * are ignored while it is null, and a changed error response resets it to null.
     */
    private var surgeRoot: SurgeRoot? = null
    /**
     * Scoped to the activity, so the same instance and its status are shared with the host and
     * anything else using that scope.
     */
    private lateinit var foodSlottingViewModel: FoodSlottingViewModel
    /**
     * Polygon for the current food slot. It is removed before each redraw and when the status has
     * no current slot.
     */
    private var slotPolygon: Polygon? = null
    /**
     * Once set by markFoodSlotFull, the third button shows the ride-limit message built from
     * status.limit instead of opening destination selection.
     */
    private var isFoodSlotFull: Boolean = false

    /**
     * Maps surge hex id to its percentage. It is rebuilt on every successful surge load and read
     * by showPickupMarker.
     */
    private var hexValueMap: MutableMap<String?, Long?>? = null

    /**
     * Its visibility is set on every visible onResume from the remote config's app-update check.
     */
    private lateinit var appUpdateCard: CardView
    /**
     * Replaced by a new Handler on every scheduleSurgeRefresh call. cancelSurgeRefresh removes the
     * stored runnable from this latest handler.
     */
    private var surgeHandler: Handler? = null
    private var surgeRefreshRunnable: Runnable? = null
    /**
     * True between onPause and onResume. Together with userVisibleHint it decides whether a due
     * surge refresh runs now or is deferred.
     */
    private var isPaused: Boolean = false
    private lateinit var appCardWidget: AppCardWidget
    /**
     * Set when the device clock is out of tolerance. The next onResume clears it and calls
     * presenter.setOnline(true).
     */
    private var pendingDestinationRefresh = false
    /**
     * Holds the id of the last slot whose outside-zone dialog was queued, so that dialog is queued
     * once per slot rather than on every location update.
     */
    private var lastSlotZoneName = ""

    /**
     * Non-null view of binding. It throws if read before inflation or after onDestroyView.
     */
    private val homeBinding: FragmentHomeBinding
        get() = binding!!


    /**
     * The status is stored before it is forwarded, so onAttach can replay it to a later host. When
     * food slotting is enabled in the session, each new status also triggers a slot-status fetch.
     */
    override fun showDriverStatus(driverStatus: DriverStatus) {
        this.driverStatus = driverStatus
        interactionListener?.onDriverStatusChanged(driverStatus)
        if (CommonTasks.getSession().isFoodManSlottingEnabled()) {
            this.foodSlottingViewModel.fetchSlotStatus()
        }
    }

    /**
     * Compares the device clock with the server timestamp in whole seconds. Example: device at
     * 1000 s and server at 990 s give a difference of 10; with an allowed difference of 5, the
     * date-settings dialog is queued. If the remote config returns no allowed difference, nothing
     * is checked.
     */
    override fun showServerTime(serverTimeResponse: ServerTimeResponse) {
        val accepted = CommonTasks.getRemoteConfigService().getAllowedTimeDifference()
        accepted?.let { allowedDifference ->
            // current time and server time, both in seconds
            val diff =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - serverTimeResponse.timestamp
            // The absolute value makes a device clock that is behind the server count the same as
            // one that is ahead.
            if (Math.abs(diff) > allowedDifference) {
                this.pendingDestinationRefresh = true

                // Queuing through tooltipHandler makes the dialog wait behind other queued
                // dialogs. The listener handed to it lets the dialog tell the queue when it is
                // done.
                homeActivity
                    .tooltipHandler
                    .enqueue { listener ->
                        CommonDialog.showDateSettingsDialog(requireActivity(), listener)
                    }
            }
        }

    }

    /*
    * Life cycle methods
    * */
    override fun onAttach(context: Context) {
        // If a status is already loaded, it is replayed at once so a newly attached host shows the
        // current state without waiting for the presenter.
        super.onAttach(context)
        if (context is OnHomeFragmentInteraction) {
            interactionListener = context
            if (driverStatus != null && isAdded) {
                interactionListener!!.onDriverStatusChanged(driverStatus!!)
            }
        } else {
            // Fails fast, because the status, close and open callbacks have nowhere else to go.
            throw RuntimeException("Fragment Listener is not implemented")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that presenter callbacks arriving after detach reach no host through the
        // null-safe calls.
        interactionListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation on every onCreateView, so each new view gets a fresh presenter
        // attached to it and an empty hexValueMap.
        initDependencies()
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    private fun initDependencies() {
        // The module receives the current activity, or null if the fragment is not attached to
        // one.
        DaggerHomeFragmentComponent
            .builder()
            .module(activity?.let {
                HomeFragmentModule(it)
            })
            .driverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
            .also { this.presenter = it }.attachView(this)

        eventTracker = CommonTasks.getEventTracker()

        hexValueMap = HashMap()

        // Activity scope lets this fragment see slot status fetched by the host, and the host see
        // status fetched here.
        foodSlottingViewModel = ViewModelProvider(requireActivity()).get(FoodSlottingViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run before setClickListeners, which uses appUpdateCard. setupCustomMap
        // must run before anything that calls isMapReady.
        bindViews(view)
        setImageScaleTypes()
        setupCustomMap()
        setClickListeners()

        // A restored fragment always reloads. A fresh one loads now only if it is already visible
        // and has no status yet; otherwise setUserVisibleHint and onResume pick up the work later.
        if (savedInstanceState != null) {
            loadInitialData()
        } else if (isUserVisibleFlag && driverStatus == null) {
            loadInitialData()
        }
        observeSubscription()
        observeFoodSlotting()
        // Registration lets onSurgeData and onSurgeError receive service results; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this)

        initDakPeonSdk()
        setupFloatingButton()
    }

    /**
     * Once popups have loaded, the "home"/"map" popup is shown only while the screen is visible,
     * no trip is active, no rides are pending and the session's isGpsEnabled() returns false.
     */
    private fun initDakPeonSdk() {
        DakPeonSdk.getInstance().loadPopups(object : DakPeonSdk.DakPeonInitialDataLoadCallBack {
            override fun onLoaded() {
                val session = CommonTasks.getSession()
                if (!isUserVisibleFlag || session.isTripActive() || session.hasPendingRides() || session.isGpsEnabled()) {
                    return
                }

                DakPeonSdk.getInstance().showPopup(activity, "home", "map")
            }
        })
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created. On RESULT_OK it reads "zone_name" and "address_type" (-1
     * when missing), shows the status dialog, hides the card container and calls
     * presenter.onScreenHidden(). Any other result is ignored.
     */
    private val destinationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedAddress = result.data?.getStringExtra("zone_name")
                val destinationType = result.data?.getIntExtra(
                    "address_type",
                    -1
                )
                CommonDialog.showStatusDialog(requireActivity(), selectedAddress, destinationType)
                showMap()
                presenter.onScreenHidden()

            }
        }


    /**
     * The view model comes from the activity scope. The observer is bound to viewLifecycleOwner,
     * so updates stop when the view is destroyed.
     */
    private fun observeSubscription() {
        val factory = ViewModelProvider(requireActivity())
        subscriptionViewModel = factory.get(SubscriptionViewModel::class.java)

        subscriptionViewModel?.subscriptionLiveData?.observe(viewLifecycleOwner) { status ->
            updateSubscriptionUi(status)
        }
    }

    /**
     * May be called before the view exists. The work below runs only when the fragment becomes
     * visible and has a view, which also guarantees presenter is initialized.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisibleFlag = isVisibleToUser
        if (isVisibleToUser && view != null) {
            DakPeonSdk.getInstance().showPopup(activity, "home", "map")

            startLocationIfPermitted()
            refreshDataIfPermitted()
            redirectToLoginIfNeeded()

            presenter.onViewReady()

            // A surge fetch runs here only to catch up on a refresh that came due while the screen
            // was hidden.
            if (isMapReady() && pendingSurgeRefresh) {
                fetchSurgeData()
            }

            CommonTasks.getRemoteConfigService().refresh()
            // Slot status is refetched only if one has already loaded and slotting is enabled.
            if (foodSlottingViewModel.currentStatus != null && CommonTasks.getSession().isFoodManSlottingEnabled()) {
                foodSlottingViewModel.fetchSlotStatus()
            }
        }
    }

    /**
     * Stops app-card scrolling. Setting isPaused makes any surge refresh that comes due while
     * paused defer itself.
     */
    override fun onPause() {
        super.onPause()
        pauseAppCard()
        isPaused = true
    }

    /**
     * Work needing location runs only once driverStatus is known. If location is off, the settings
     * dialog is shown instead.
     */
    override fun onResume() {
        super.onResume()
        if (isUserVisibleFlag) {
            if (driverStatus != null) {
                if (isLocationEnabled) {
                    startLocationIfPermitted()
                    presenter.refreshHome()
                    presenter.onScreenHidden()
                    redirectToLoginIfNeeded()

                } else {
                    CommonDialog.showSettingsRedirectDialog(activity)
                }
            }
            if (isMapReady() && pendingSurgeRefresh) {
                fetchSurgeData()
            }

            // A one-shot request stored in settings. It is cleared before running, so the fallback
            // fetch and location restart happen once per request.
            if (CommonTasks.getSettingsPreference().shouldRefreshLocation()) {
                CommonTasks.getSettingsPreference().setShouldRefreshLocation(false)
                requestFallbackLocation()
                homeActivity.startLocationUpdates()
                homeActivity.checkLocationSettings()
            }
            CommonTasks.getRemoteConfigService().refresh()
            appUpdateCard.visibility =
                if (CommonTasks.getRemoteConfigService().shouldShowAppUpdate(requireContext())) View.VISIBLE else View.GONE

            resumeAppCard()
        }
        // Cleared even when not visible, so scheduled refreshes can run again once the screen is
        // visible.
        isPaused = false

        // One-shot session flag: the slot status is refetched once and the flag is reset.
        if (CommonTasks.getSession().isFoodManSlotDataUpdateRequired()) {
            foodSlottingViewModel.fetchSlotStatus()
            CommonTasks.getSession().setFoodManSlotDataUpdateRequired(false)
        }

        // Consumes the flag set by showServerTime.
        if (pendingDestinationRefresh) {
            pendingDestinationRefresh = false
            presenter.setOnline(true)
        }
    }

    /**
     * On first load, presenter.setOnline receives false; the clock-skew path in onResume passes
     * true instead. Without location enabled, only the settings dialog is shown.
     */
    private fun loadInitialData() {
        if (isLocationEnabled) {
            refreshDataIfPermitted()
            presenter.refreshHome()
            presenter.onScreenHidden()
            presenter.setOnline(false)
            presenter.onViewReady()
        } else {
            CommonDialog.showSettingsRedirectDialog(activity)
        }
    }

    /**
     * When the presenter's session is not logged in, it logs out and starts LoginActivity with
     * NEW_TASK and CLEAR_TASK, so the existing back stack is discarded.
     */
    private fun redirectToLoginIfNeeded() {
        if (!presenter.session.isLoggedIn()) {
            AuthUtil.logout(requireActivity())
            val intent = Intent(FacebookSdk.getApplicationContext(), LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Reads the lateinit mapFragment, so it needs setupCustomMap to have run.
     */
    private fun isMapReady(): Boolean = mapFragment.isMapReady()

    /*
     * UI Show-hide etc
     * */

    override fun hideAppCards() {
        appCardWidget.hideView()
        appCardWidget.detachAutoScroll()
    }

    override fun openWalletLanding() {
        NavigationUtil.openPayUserScreen(activity, presenter.session, WalletLandingActivity::class.java)
    }

    /**
     * Keeps only Card elements; a null list becomes empty. The widget is made visible even if
     * nothing remains.
     */
    override fun showTripHistory(arrayList: ArrayList<*>?) {
        appCardWidget.showView()
        appCardWidget.setData(ArrayList(arrayList.orEmpty().filterIsInstance<Card>()))
    }

    /**
     * Skipped when the fragment is not added or has no activity, since the dialog needs one.
     */
    override fun showQuestCompletion(questStatus: QuestCompletionStatus) {
        if (isAdded && activity != null) {
            val locale = CommonTasks.getLocale()
            CommonDialog.showQuestDialog(activity, questStatus, locale)
        }
    }

    /**
     * The count is formatted into a string resource and shown as an HTML dialog, only while added.
     */
    override fun showBadgeCount(count: Int) {
        if (isAdded) {
            val message = getString(2131952436, count.toString())
            CommonDialog.showMessageHtmlDialog(activity, message)
        }
    }

    /**
     * Applies the offline toggle style, which hides the destination bar, then notifies the
     * presenter.
     */
    override fun showSurgeInfo() {
        showOfflineToggle()
        presenter.onScreenHidden()
    }


    override fun showEmptyState() {
        interactionListener?.onCloseRequested()
    }

    override fun showOffline() {
        interactionListener?.onOpenRequested()
    }

    /**
     * Same tint, icon and size as showOfflineToggle, but leaves the destination bar's visibility
     * unchanged.
     */
    private fun showDefaultFabState() {
        homeBinding.thirdButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), 2131100818))
        homeBinding.thirdButton.setImageResource(2131231604)
        setFabSize(2131165354)
    }

    private fun showOfflineToggle() {
        homeBinding.linearLayout.visibility = View.GONE
        homeBinding.thirdButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), 2131100818))
        homeBinding.thirdButton.setImageResource(2131231604)
        setFabSize(2131165354)
    }

    /**
     * Used when rides are used up: a different tint, icon and size resource, with the destination
     * bar hidden.
     */
    private fun showUnavailableButton() {
        homeBinding.linearLayout.visibility = View.GONE
        homeBinding.thirdButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), 2131100646))
        homeBinding.thirdButton.setImageResource(2131231387)
        setFabSize(2131165357)
    }

    /**
     * Containment is tested against the LatLngBounds rectangle enclosing the slot's points, not
     * the polygon itself. Only a position outside that rectangle queues the dialog. With no
     * points, build() throws, which the try in updateDriverLocation catches and records.
     */
    private fun checkFoodSlotBounds(locationEntity: LocationEntity) {
        val entity = foodSlottingViewModel.currentStatus?.foodManSlotData?.current ?: return
        // After the dialog for a slot id is queued, further checks are skipped until the current
        // slot id changes. While the driver stays inside, the check repeats on every update.
        if (lastSlotZoneName == entity.id) return
        val latLngBounds = entity.polygonPoints

        val boundsBuilder = LatLngBounds.builder()

        for (latLng in latLngBounds) {
            boundsBuilder.include(LatLng(latLng.latitude, latLng.longitude))
        }

        val currentLocation = LatLng(locationEntity.latitude, locationEntity.longitude)

        if (!boundsBuilder.build().contains(currentLocation)) {
            lastSlotZoneName = entity.id
            this@HomeFragment.homeActivity
                .tooltipHandler
                .enqueue {
                    showOutSideSlotSubZoneDialog(it)
                }
        }
    }

    /**
     * If the map is not ready, nothing is drawn; the polygon appears on the next status emission
     * after the map loads.
     */
    private fun drawFoodSlotPolygon(currentSlot: CurrentSlot) {
        if (!mapFragment.isMapReady()) return

        // Removes the previous slot's polygon so only one is ever on the map.
        slotPolygon?.remove()

        val latLngList = mutableListOf<LatLng>()
        val builder = LatLngBounds.Builder()

        currentSlot.polygonPoints.forEach { point ->
            val latLng = LatLng(point.latitude, point.longitude)
            latLngList.add(latLng)
            builder.include(latLng)
        }

        val polygonOptions = PolygonOptions()
            .addAll(latLngList)
            .strokeColor(requireContext().getColorCompat(2131099922))
            .fillColor(requireContext().getColorCompat(2131099921))
            .strokeWidth(resources.getDimension(2131165352))

        slotPolygon = mapFragment.addPolygon(polygonOptions)

    }

    /**
     * The add button is shown only for car-prime or car-max driver types. Its tooltip is offered
     * under the same condition.
     */
    private fun setupFloatingButton() {

        val isCarPrime = DriverType.isCarPrime(CommonTasks.getSession().getDriverType())
        val isCarMax = DriverType.isCarMax(CommonTasks.getSession().getDriverType())
        val showHutZoneButton = isCarPrime || isCarMax
        binding?.addButton?.visibility = if (showHutZoneButton.not()) View.GONE else View.VISIBLE

        showHotZoneTooltip(showHutZoneButton)

        // The dialog lists the type names from remote config for the session's city and driver
        // type, translated to the current locale. It preselects selectedDriverType, or the session
        // type when none is chosen.
        binding?.addButton?.setThrottledClickListener {
            val driverType = selectedDriverType ?: CommonTasks.getSession().getDriverType()
            CommonTasks.getRemoteConfigService()
                .getDriverTypeConfig(CommonTasks.getSession().getCityId(), CommonTasks.getSession().getDriverType())
                .name
                .forLocale(
                    CommonTasks.getLocale()
                ).let { driverTypes ->
                    CommonDialog.showDriverTypeDialog(
                        context,
                        driverTypes,
                        driverType
                    ) {
                        // Only an auto type is kept as an override; any other choice goes back to
                        // the session type. Either way, surge data is refetched for the new
                        // choice.
                        selectedDriverType =
                            if (DriverType.isAuto(it.toInt())
                            ) it.toInt() else null
                        fetchSurgeData()
                    }
                }
        }
    }

    /**
     * Both buttons finish the queued task so the next dialog can show. The secondary button also
     * opens slot booking and logs the click.
     */
    private fun showNoSlotBookingDialog(listener: TooltipHandler.TaskListener) {
        val dialogData = FoodSlotDialogData(
            getString(2131952667),
            getString(2131953991),
            getString(2131951772),
            getString(2131951900),
            2131231398,
            true
        )

        CommonDialog.showFoodSlotDialog(requireActivity(), dialogData, object : CommonDialog.DialogTwoButtonListener {
            override fun onPrimaryAction() {
                listener.onTaskFinished()
            }
            override fun onSecondaryAction() {
                listener.onTaskFinished()
                startActivityOf(requireActivity(), BookNewSlotActivity::class.java)
                CommonTasks.getFoodSlotEventLogger().logBookNowClicked()
            }
        })
    }

    /**
     * The primary action opens slot details for the current slot's subzone, finishes the queued
     * task and logs, all only while a current slot still exists. The secondary action finishes the
     * task and logs the end-shift click.
     */
    private fun showOutSideSlotSubZoneDialog(listener: TooltipHandler.TaskListener) {
        val dialogData = FoodSlotDialogData(
            getString(2131952736),
            getString(2131953943),
            getString(2131953488),
            getString(2131953544),
            2131231403,
            true
        )
        CommonDialog.showFoodSlotDialog(requireActivity(), dialogData, object :
            CommonDialog.DialogTwoButtonListener {
            override fun onPrimaryAction() {
                foodSlottingViewModel.currentStatus?.foodManSlotData?.current
                    ?.also {
                        this@HomeFragment.startActivity(
                            SlotDetailsActivity.createSubZoneIntent(
                                requireActivity(),
                                it.subzoneId
                            )
                        )
                        listener.onTaskFinished()
                        CommonTasks.getFoodSlotEventLogger().logSeeSlotDetailsClicked()
                    }
            }

            override fun onSecondaryAction() {
                listener.onTaskFinished()
                CommonTasks.getFoodSlotEventLogger().logEndShiftClicked()
            }

        })
    }

    /**
     * The tooltip counts as shown only when dismissed, so it reappears on the next view creation
     * until the driver dismisses it once.
     */
    private fun showHotZoneTooltip(isAllowOnlistHutHotZone: Boolean) {
        if (isAllowOnlistHutHotZone && CommonTasks.getSettingsPreference().isHotZoneTooltipShowed.not()) {
            binding?.let {
                SimpleTooltip.Builder(context)
                    .anchorView(it.addButton)
                    .gravity(Gravity.START)
                    .backgroundColor(requireContext().getColorCompat(2131099787))
                    .contentView(2131558545)
                    .arrowDirection(1)
                    .arrowHeight(resources.getDimension(2131165352))
                    .margin(resources.getDimension(2131165309))
                    .arrowWidth(resources.getDimension(2131165312))
                    .padding(resources.getDimension(2131165312))
                    .onDismissListener(object : SimpleTooltip.OnDismissListener {
                        override fun onDismiss(tooltip: SimpleTooltip?) {
                            CommonTasks.getSettingsPreference().setHotZoneTooltipShowed(true)
                        }
                    })
                    .dismissOnOutsideTouch(true)
                    .build()
                    .show()
            }
        }
    }

    /*
    * Private helper methods.
    *
    * */

    private fun setImageScaleTypes() {
        val scaleType = ImageView.ScaleType.CENTER
        homeBinding.thirdButton.scaleType = scaleType
        homeBinding.firstImageView.scaleType = scaleType
        homeBinding.addButton.scaleType = scaleType
    }

    /**
     * The first block draws the current slot polygon, or removes the old one when there is no
     * current slot. The second block queues the no-booking dialog only for a successful status
     * with slotting enabled and neither a current nor an upcoming slot.
     */
    private fun observeFoodSlotting() {
        foodSlottingViewModel.statusLiveData
            .observe(viewLifecycleOwner) { status ->
                if (status != null && CommonTasks.getSession().isFoodManSlottingEnabled()) {
                    status.foodManSlotData?.current?.also { currentSlot ->
                        drawFoodSlotPolygon(currentSlot)
                    } ?: slotPolygon?.remove()
                }

                if (status == null
                    || status.success.not()
                    || status.foodManSlotData?.current != null
                    || status.foodManSlotData?.upcoming != null
                    || CommonTasks.getSession().isFoodManSlottingEnabled().not()) return@observe

                this@HomeFragment.homeActivity
                    .tooltipHandler
                    .enqueue { listenr ->
                        showNoSlotBookingDialog(listenr)
                    }
            }
    }

    /**
     * All of these route to onClick; the add button has its own throttled listener set in
     * setupFloatingButton.
     */
    private fun setClickListeners() {
        homeBinding.firstImageView.setOnClickListener(this)
        homeBinding.thirdButton.setOnClickListener(this)
        homeBinding.actionButton.setOnClickListener(this)
        homeBinding.linearLayout.setOnClickListener(this)
        homeBinding.subscriptionStatusCv.setOnClickListener(this)
        appUpdateCard.setOnClickListener(this)
    }

    /**
     * Each view creation puts a new CustomMapFragment into the container. commitAllowingStateLoss
     * avoids an exception when state is already saved. An IllegalArgumentException is recorded
     * rather than crashing the screen.
     */
    private fun setupCustomMap() {
        try {
            val fragmentManager = childFragmentManager
            mapFragment = CustomMapFragment.newInstance()
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, mapFragment).commitAllowingStateLoss()
            mapFragment.setMapReadyCallBack(this)
        } catch (ex: IllegalArgumentException) {
            eventTracker?.recordException(RuntimeException("Map Render error"))
        }
    }

    /**
     * Delivered on the main thread. It hides the spinner, redraws the map from the new payload and
     * schedules the next fetch after the payload's refresh interval.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSurgeData(surgeEvent: SurgeSuccessEvent) {
        hideLoadingIndicator()
        applySurgeData(surgeEvent.surgeRoot)
        scheduleSurgeRefresh(surgeEvent.surgeRoot.getRefreshMillis())
    }

    /**
     * Keeps the drawn data when the service reports it unchanged; otherwise it clears it. It then
     * schedules a retry after the service-given delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSurgeError(surgeErrorEvent: SurgeErrorEvent) {
        hideLoadingIndicator()
        clearSurgeData(surgeErrorEvent.dataRemainedSame)
        scheduleSurgeRefresh(surgeErrorEvent.dataRefreshTime)
    }

    /**
     * Non-global statuses just hide the card container. For an eligible global status, e.g.
     * remaining 2 of limit 3, it shows the destination toggle; remaining 0 marks the rides as used
     * up. Remaining 5 of limit 3, or not eligible, hides the container. A remaining count equal to
     * a non-zero limit, like 3 of 3, already passes the first test.
     */
    override fun showPreferDestination(preferDestinationStatus: PreferDestinationStatus) {
        this.preferDestinationStatus = preferDestinationStatus

        with(this.preferDestinationStatus!!) {
            if (isGlobal) {
                val rides = this.remaining
                val limit = this.limit
                val eligible = this.isEligibility
                if (eligible && rides != 0 && rides <= limit) {
                    this@HomeFragment.updateDriverTypeState(this.zoneId)
                } else if (eligible && (rides == 0 || rides == limit && limit != 0)) {
                    markFoodSlotFull()
                } else {
                    showMap()
                }
            } else {
                showMap()
            }
        }
    }

    private fun markFoodSlotFull() {
        showCardContainer()
        isFoodSlotFull = true
        showUnavailableButton()
    }

    /**
     * A null or non-zero zone id shows the destination bar with the online style; zone id 0 shows
     * the offline style.
     */
    private fun updateDriverTypeState(zoneId: Int?) {
        resetFabState()
        showCardContainer()

        if (zoneId == null || zoneId != 0)
            showOnlineToggle()
        else
            showOfflineToggle()
    }

    /**
     * Shows the destination bar with its label, then sets its own tint, icon and size resource.
     */
    private fun showOnlineToggle() {
        homeBinding.linearLayout.visibility = View.VISIBLE
        homeBinding.destinationText.setText(2131951695)
        homeBinding.thirdButton.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(2131100740))
        homeBinding.thirdButton.setImageResource(2131231465)
        setFabSize(2131165357)

    }

    private fun resetFabState() {
        showDefaultFabState()
    }

    private fun showCardContainer() {
        homeBinding.cardContainer.visibility = View.VISIBLE
    }

    override fun showMessage(message: String?) {
        if (isAdded) {
            CommonDialog.showMessageHtmlDialog(activity, message)
        }
    }

    /**
     * Shows the surge info dialog only for a hex whose percentage was recorded in the last
     * successful surge load. An unknown or null hex shows nothing.
     */
    override fun showPickupMarker(hex: String?, point: LatLng) {
        val percent = hexValueMap?.get(hex)
        percent?.let {
            SurgeInfoDialogFragment.newInstance(point, percent).apply {
                show(childFragmentManager, tag)
            }
        }
    }

    /**
     * Any camera movement cancels a pending redraw and clears the overlay. A user gesture also
     * switches the locate-me icon, and the camera becoming idle schedules a marker redraw. The
     * smooth layer needs the GoogleMap, so it is built here before the first surge fetch.
     */
    override fun onMapReady() {
        mapFragment.setPadding(0, 0, 0, requireContext().dpToPxInt(8))

        mapFragment.setCameraListener(object : MapCallBack.MapCameraListener {
            override fun onCameraMoveCanceled() {
            }

            override fun onCameraIdle() {
                this@HomeFragment.subscribeCameraIdle()
            }

            override fun onCameraMoveStarted(reason: Int) {
                surgeDisposable?.dispose()
                smoothLayer?.clearOverlay()
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    homeBinding.firstImageView.setImageResource(2131231772)
                }

            }

            override fun onCameraMove() {
            }
        })

        smoothLayer = mapFragment.getGoogleMap()?.let {
            SmoothLayer.Builder(
                    homeBinding.homeFragmentMapContainer,
                    it,
                    CommonTasks.getAppComponent().scheduleProvider()
                )
                .build()
        }

        mapFragment.setOnMapClickListener { onMapLatLngClicked(it) }
        mapFragment.setOnMarkerClickListener { onMarkerClicked(it) }

        fetchSurgeData()
    }

    // Redraws the surge markers shortly after the camera settles
    private fun subscribeCameraIdle() {
        // After a 15 ms delay on the main thread, only markers are rebuilt for the new zoom; hexes
        // and fences stay. Example: at zoom 16, one marker per hex is drawn and the layer
        // refreshes in mode 1; at zoom 12, zoom-level markers are drawn with mode 2.
        surgeDisposable = Observable.timer(15, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ignored ->
                if (smoothLayer != null && surgeRoot != null) {
                    val zoom = mapFragment.getCameraZoom()
                    smoothLayer?.clearMarkers()
                    updateSurgeOverlay(surgeRoot, zoom)
                    smoothLayer?.refresh(if (zoom > 14.0f) 1 else 2)
                }
            }
    }

    /**
     * Clicks do nothing until surge data has loaded; otherwise the presenter receives the clicked
     * point.
     */
    private fun onMapLatLngClicked(latLng: LatLng) {
        if (surgeRoot == null) return
        presenter.onMapLocationChanged(latLng)
    }

    /**
     * Returning true consumes the event, so Google Maps' default marker behaviour is skipped and
     * the click is handled like a map click at the marker position.
     */
    private fun onMarkerClicked(marker: Marker): Boolean {
        onMapLatLngClicked(marker.position)
        return true
    }

    /**
     * Hides only the card container; the map view itself is always present.
     */
    override fun showMap() {
        homeBinding.cardContainer.visibility = View.GONE
    }

    /**
     * Hexes become primary shapes and fences secondary shapes. Markers follow the current zoom,
     * then a single refresh redraws everything, using mode 1 above zoom 14 and mode 2 otherwise.
     */
    private fun refreshSurgeMap(surgeRoot: SurgeRoot?) {
        val zoom = mapFragment.getCameraZoom()
        drawSurgeHexes(surgeRoot?.hex)
        surgeRoot?.fence?.let { addSurgeFences(it) }
        updateSurgeOverlay(surgeRoot, zoom)
        smoothLayer?.refresh(if (zoom > 14.0f) 1 else 2)
    }

    /**
     * Hex points are read as [latitude, longitude]. Fill colours come from this.surgeRoot, so
     * applySurgeData stores the root before drawing.
     */
    private fun drawSurgeHexes(surgeHexList: List<SurgeHex?>?) {
        for (hex in surgeHexList!!) {
            val polygonPoints: MutableList<PolygonPoint> = ArrayList()
            for (i in hex!!.points!!.indices) {
                val point = hex.points!![i]
                polygonPoints.add(PolygonPoint(LatLng(point[0], point[1])))
            }
            val polygonBuilder = SmoothPolygonOptions()
                .setFillColor(Color.parseColor(surgeRoot!!.getColorName(hex.color)))
                .addPoints(polygonPoints)
                .setStrokeEnabled(true)
            smoothLayer!!.addPrimaryShape(polygonBuilder.build())
        }
    }

    private fun addSurgeFences(surgeFenceList: List<SurgeFence>) {
        for (fence in surgeFenceList) {
            val polygonBuilder = SmoothPolygonOptions()
                .setFillColor(Color.parseColor(surgeRoot!!.getColorName(fence.color)))
            // Fence and hole points are read the other way round: index 1 is latitude and index 0
            // is longitude.
            for (point in fence.polygon?.geofence!!) {
                polygonBuilder.addPoint(PolygonPoint(LatLng(point[1], point[0])))
            }
            if (fence.polygon!!.holes != null) {
                for (holes in fence.polygon!!.holes!!) {
                    val holePoints: ArrayList<PolygonPoint> = ArrayList()
                    for (pt in holes) {
                        holePoints.add(PolygonPoint(LatLng(pt[1], pt[0])))
                    }
                    polygonBuilder.addHole(holePoints)
                }
            }
            smoothLayer?.addSecondaryShape(polygonBuilder.build())
        }
    }

    /**
     * The anchor mode is 1 from zoom 14 upward, else 2. Above 15.2, each hex gets a marker at its
     * centre showing its percentage; otherwise the root supplies precomputed markers for the zoom.
     * At exactly 14.0 the anchor is 1 while callers refresh with mode 2.
     */
    private fun updateSurgeOverlay(surgeRoot: SurgeRoot?, zoom: Float) {
        val anchor =
            if (zoom >= 14.0f) 1 else 2
        if (zoom > 15.2) {
            for (hex in surgeRoot!!.hex!!) {
                val center = LatLng(hex!!.centerPoint!![0], hex.centerPoint!![1])
                val markerOption = SmoothMarkerOption(center)
                    .setInfoText("${hex.percentage}%")
                    .setAnchorMode(anchor)
                    .build()
                smoothLayer!!.addMarker(markerOption)
            }
        } else {
            drawSurgeMarkers(surgeRoot?.getMarkerForZoom(zoom), anchor)
        }
    }

    /**
     * No marker set means nothing is drawn. Each label is the item's id followed by "%".
     */
    private fun drawSurgeMarkers(marker: SurgeMarker?, anchor: Int) {
        if (marker == null) return
        for (markerItem in marker.data.orEmpty()) {
            val position = LatLng(markerItem.point!![0], markerItem.point!![1])
            val markerOption = SmoothMarkerOption(position)
                .setInfoText(markerItem.id.toString() + "%")
                .setAnchorMode(anchor)
                .build()
            smoothLayer?.addMarker(markerOption)
        }
    }

    /**
     * Public so the host can move the bottom container; it does nothing when no view exists.
     */
    fun updateBottomMargin(bottomMargin: Int) {
        if (binding != null) {
            val params = homeBinding.bottomContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottomMargin
            homeBinding.bottomContainer.layoutParams = params
        }
    }

    /**
     * Decides whether a due surge refresh runs at once or waits for visibility.
     */
    private fun isVisibleToUser(): Boolean {
        return userVisibleHint && !isPaused
    }


    /**
     * Only motorized driver types get surge data, and only while attached. Clearing the schedule
     * and pending flag first leaves a single refresh chain. The last payload's hash, or null, and
     * the chosen type go to the service; the spinner is shown only if the service started.
     */
    private fun fetchSurgeData() {

        if (!DriverType.isMotorized(CommonTasks.getSession().getDriverType()) || !isAdded || activity == null) {
            return
        }

        cancelSurgeRefresh()
        pendingSurgeRefresh = false

        try {
            val intent = Intent(requireActivity(), SurgeDataProcessorService::class.java)
            intent.putExtra("surge_hash", surgeRoot?.hash)
            intent.putExtra("driver_type", selectedDriverType)
            requireActivity().startService(intent)
            showLoadingIndicator()
        } catch (ex: Exception) {
            CommonTasks.getEventTracker().recordException(ex)
        }

    }

    private fun showLoadingIndicator() {
        homeBinding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoadingIndicator() {
        homeBinding.progressBar.visibility = View.GONE
    }

    private fun cancelSurgeRefresh() {
        surgeRefreshRunnable?.let {
            surgeHandler?.removeCallbacks(it)
        }
    }



    /**
     * When the service reports the data unchanged, the drawn shapes, stored root and hex map are
     * kept.
     */
    private fun clearSurgeData(ignoreClear: Boolean) {
        if (ignoreClear) return
        smoothLayer?.clearAll()
        surgeRoot = null
        hexValueMap?.clear()
    }


    /**
     * The old shapes are cleared and the root is stored before drawing, since drawing reads its
     * colour table. Hex percentages are then rebuilt for showPickupMarker.
     */
    private fun applySurgeData(surgeRoot: SurgeRoot) {
        smoothLayer?.clearAll()
        this.surgeRoot = surgeRoot
        refreshSurgeMap(surgeRoot)
        hexValueMap?.clear()
        surgeRoot.hex?.forEach { surgeHex ->
            hexValueMap?.set(surgeHex!!.id, surgeHex.percentage)
        }
    }


    /**
     * Whether to fetch is decided when the runnable fires, not when it is scheduled. Example: a
     * 60000 ms delay during which the screen becomes hidden leaves pendingSurgeRefresh set for the
     * next visible moment.
     */
    private fun scheduleSurgeRefresh(delayMillis: Long) {
        surgeRefreshRunnable = Runnable {
            if (isVisibleToUser()) {
                fetchSurgeData()
            } else {
                pendingSurgeRefresh = true
            }
        }

        surgeHandler = Handler(Looper.getMainLooper())
        surgeHandler!!.postDelayed(surgeRefreshRunnable!!, delayMillis)
    }



    /**
     * Driver status is loaded only with fine-location permission; without it, nothing happens.
     */
    private fun refreshDataIfPermitted() {
        if (hasLocationPermission()) {
            presenter.loadDriverStatus()
        }
    }

    private fun startLocationIfPermitted() {
        if (hasLocationPermission()) {
            presenter.onLocationPermissionGranted()
        }
    }

    /**
     * Returns false when detached. Only the fine-location permission is checked.
     */
    private fun hasLocationPermission(): Boolean {
        val activity = activity ?: return false
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Delegates to the isLocationEnabled() function; the JvmName gives the getter a different JVM
     * name so it doesn't clash with that function's signature.
     */
    @get:JvmName("locationEnabled")
    private val isLocationEnabled: Boolean
        get() = isLocationEnabled()

    /**
     * Public entry for location updates; ignored until the fragment is added and the map is ready.
     * The first update creates the marker, animates to zoom 13 and enables the locate-me button.
     * Later updates only move the marker. Every accepted update is checked against the slot
     * bounds, and any exception is recorded.
     */
    fun updateDriverLocation(locationEntity: LocationEntity) {
        try {
            if (!isAdded || !isMapReady()) return

            val latLng = LatLng(locationEntity.latitude, locationEntity.longitude)
            val marker = driverMarker
            if (marker == null) {
                driverMarker = mapFragment.addCurrentLocationMarker(latLng)
                mapFragment.animateCameraWithCallback(driverMarker?.position, 13, object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        // The animation may finish after the view is gone, so binding is checked
                        // before touching it.
                        if (isAdded && !isRemoving && binding != null) {
                            homeBinding.firstImageView.setImageResource(2131231771)
                        }
                    }

                    override fun onCancel() {
                    }
                })
                homeBinding.firstImageView.isEnabled = true
            } else {
                marker.position = LatLng(locationEntity.latitude, locationEntity.longitude)
            }
            checkFoodSlotBounds(locationEntity)
        } catch (ex: Exception) {
            eventTracker?.recordException(ex)
        }
    }

    /**
     * Does nothing before the first location update has created the marker.
     */
    private fun focusDriverMarker() {
        if (driverMarker != null) {
            mapFragment.animateCameraWithCallback(driverMarker?.position, 13, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    homeBinding.firstImageView.setImageResource(2131231771)
                }

                override fun onCancel() {
                }
            })
        }
    }

    /**
     * Throttled: skipped while a request is running or if the last one started under two whole
     * minutes ago. With integer division, 119 s gives 1 minute and is skipped; 120 s gives 2 and
     * proceeds. It restarts the location service and asks for a single fix.
     */
    private fun requestFallbackLocation() {
        try {
            if (isLocationFallbackRunning) return

            if (lastLocationFallbackTime != -1L) {
                val minutes =
                    (Calendar.getInstance().getTimeInMillis() - lastLocationFallbackTime) / (1000 * 60)
                if (minutes < 2) {
                    return
                }
            }
            isLocationFallbackRunning = true
            lastLocationFallbackTime = Calendar.getInstance().getTimeInMillis()

            CommonTasks.getEventTracker().logEvent(HomeFragment::class.java.getSimpleName(), "locationFallBack")
            CommonTasks.startLocationService(requireActivity())

            SingleShotLocationProvider.requestSingleLocation(
                activity,
                object : SingleShotLocationProvider.LocationCallback {
                    override fun onLocationReceived(location: Location?) {
                        // The flag is cleared first, so a null or late result still allows the
                        // next request.
                        isLocationFallbackRunning = false
                        if (location != null && isAdded) {
                            val lastLocation = presenter.session.locationInfo
                            val oldLatLng = LatLng(lastLocation.latitude, lastLocation.longitude)
                            val latLng = LatLng(location.latitude, location.longitude)

                            val distance: Double = SphericalUtil.computeDistanceBetween(
                                oldLatLng,
                                latLng
                            )

                            // Only a fix more than 10 metres from the session's stored location is
                            // cached, sent as a ping and applied to the marker.
                            if (distance > 10) {

                                // Location.isMock exists from API 31 (S); older versions use
                                // isFromMockProvider.
                                val isMockFromMockProvider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    location.isMock
                                } else {
                                    location.isFromMockProvider
                                }
                                CommonTasks.setCachedLocation(location, isMockFromMockProvider)

                                // The fix's age is the absolute gap between the current
                                // elapsed-realtime clock and the fix's elapsed-realtime stamp,
                                // converted from nanoseconds to milliseconds.
                                val batch = BatchLocationPing(
                                    (location.accuracy).toString(),
                                    location.bearing.toString(),
                                    location.altitude,
                                    location.latitude,
                                    location.longitude,
                                    System.currentTimeMillis(),
                                    TimeUnit.NANOSECONDS.toMillis(
                                        Math.abs(
                                            SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos
                                        )
                                    ),
                                    location.time,
                                    isMockFromMockProvider,
                                    (location.speed).toString()
                                )

                                //send location
                                presenter.sendLocationPing(
                                    CommonTasks.buildLocationPingRequest(
                                        requireContext(),
                                        if (CommonTasks.getSession().isOnline()) "ONLINE" else "OFFLINE",
                                        arrayListOf(batch)
                                    )
                                )

                                driverMarker?.position = latLng
                            }
                        }
                    }
                }
            )
        } catch (ex: Exception) {
            eventTracker?.recordException(ex)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The Play Store opens only if Google Play is available; otherwise the click does
            // nothing.
            R.id.app_card_view -> {
                if (CommonTasks.isGooglePlayAvailable(requireContext()))
                    CommonTasks.openPlayStore(homeActivity)
            }

            // Recentres on the marker and also tries a fresh fix, subject to the two-minute
            // throttle.
            homeBinding.firstImageView.id -> {
                focusDriverMarker()
                requestFallbackLocation()
            }

            homeBinding.actionButton.id -> {
                CommonDialog.showYesNoOkDialog(
                    requireActivity(),
                    preferDestinationStatus?.zoneName,
                    object : CommonDialog.DialogOkButtonListener {
                        // On confirmation, the current status is sent with the session's last
                        // stored coordinates.
                        override fun onOkClicked() {
                            val loc = presenter.session.locationInfo
                            this@HomeFragment.preferDestinationStatus?.also {
                                presenter.updatePreferDestination(it, loc.latitude, loc.longitude)
                            }
                        }
                    }
                )
            }

            homeBinding.thirdButton.id -> {
                // Ignored until a status has loaded. Remaining 0 shows the limit message.
                // Remaining 1 with one or more rides used also shows it. Remaining 1 with 0 used,
                // or remaining 2, opens selection. The click is logged in every case past the null
                // check.
                val status = preferDestinationStatus ?: return
                val rides = status.remaining
                val limit = status.limit
                val used = status.rides
                if (isFoodSlotFull) {
                    val displayMessage = getString(2131953955, limit)
                    CommonDialog.showRideLimitDialog(requireActivity(), displayMessage)
                } else if (rides != 0 && (rides != 1 || used < 1)) {
                    openPreferredDestination()
                } else {
                    val displayMessage = getString(2131953959)
                    CommonDialog.showRideLimitDialog(requireActivity(), displayMessage)
                }
                CommonTasks.getEventLogger().logPreferredDestinationClicked()
            }

            homeBinding.subscriptionStatusCv.id -> {
                NavigationUtil.openSubscriptionScreen(activity, subscriptionViewModel?.subscriptionStatus)
            }
        }
    }


    /**
     * Passes the rides still available: remaining 0 stays 0; if any rides have been used, one less
     * is passed; otherwise remaining is passed as is. Example: remaining 3 with 1 used passes 2.
     */
    private fun openPreferredDestination() {
        preferDestinationStatus?.also {
            val rides = it.remaining
            val remainingRides = when {
                rides == 0 -> 0
                it.rides > 0 -> rides - 1
                else -> rides
            }
            destinationLauncher.launch(
                SelectPreferredDestinationActivity.createIntent(requireActivity(), remainingRides)
            )
        }
    }

    /**
     * Public so the host can stop the app-card auto-scroll; onPause also calls it.
     */
    fun pauseAppCard() {
        appCardWidget.stopAutoScroll()
    }

    fun resumeAppCard() {
        appCardWidget.startAutoScroll()
    }

    /**
     * The card is hidden while loading, while showing cached data, or when there is no active
     * package and packages are reported unavailable. Missing data counts as no package and shows
     * the no-package state. It animates in only if it was hidden.
     */
    private fun updateSubscriptionUi(subscriptionStatus: SubscriptionStatus) {
        val activePackage = subscriptionStatus.data?.activePackage

        if (subscriptionStatus.isLoading || subscriptionStatus.isCached
            || (activePackage == null && subscriptionStatus.data?.isPackageAvailable == false)) {
            homeBinding.subscriptionStatusCv.hideView()
            return
        }
        if (activePackage == null) {
            showNoPackage()
        } else {
            showActivePackage(activePackage)
        }

        if (homeBinding.subscriptionStatusCv.isHidden()) homeBinding.subscriptionStatusCv.showWithAnimation()
    }

    private fun showNoPackage() {
        homeBinding.secondImageView.setImageDrawable(requireActivity().getDrawableCompat(2131231738))
        homeBinding.thirdImageView.setImageDrawable(requireActivity().getDrawableCompat(2131231739))
        homeBinding.firstTextView.setText(2131953062)
        homeBinding.firstTextView.setTextColor(requireActivity().getColorCompat(2131100709))
    }

    /**
     * Tints both icons and shows expiry text formatted from expireIn, with 0 when it is missing,
     * and the commission rate.
     */
    private fun showActivePackage(ap: ActivePackage) {
        with(homeBinding.secondImageView) {
            setImageDrawable(
                CommonTasks.setDrawableColor(
                    activity,
                    2131231738,
                    2131100708
                )
            )
        }
        homeBinding.thirdImageView.setImageDrawable(
            CommonTasks.setDrawableColor(
                activity,
                2131231739,
                2131100711
            )
        )
        with(homeBinding.firstTextView) {
            setText(CommonTasks.getFormattedExpiryText(requireContext(), ap.expireIn ?: 0L, ap.ixdenixCommissionRate))
            setTextColor(requireActivity().getColorCompat(2131100708))
        }
    }

    /**
     * Width and height get the same pixel size, keeping the button square.
     */
    private fun setFabSize(@DimenRes resId: Int) {
        val layoutParams = homeBinding.thirdButton.layoutParams
        layoutParams.height = resources.getDimensionPixelOffset(resId)
        layoutParams.width = resources.getDimensionPixelOffset(resId)
        homeBinding.thirdButton.layoutParams = layoutParams
    }

    /**
     * The progress bar's indeterminate drawable is tinted with SRC_IN, so the given colour
     * replaces its own.
     */
    private fun bindViews(view: View) {
        headerLayout = (activity as HomeMainActivity).containerLayout
        appUpdateCard = view.findViewById(R.id.app_card_view)
        tintDrawable(homeBinding.progressBar.indeterminateDrawable, requireActivity(), 2131100714, BlendModeCompat.SRC_IN)
        appCardWidget = view.findViewById(R.id.app_card_widget)
    }

    /**
     * Teardown undoes onViewCreated and onMapReady: events stop, the scheduled fetch and camera
     * timer are cancelled, and the presenter is detached. binding is cleared last, because the
     * steps above still reach views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        cancelSurgeRefresh()
        surgeDisposable?.let {
            if (it.isDisposed.not()) {
                it.dispose()
            }
        }
        smoothLayer?.cancelRefresh()
        presenter.detachView()
        subscriptionViewModel?.subscriptionLiveData?.removeObservers(this)
        appCardWidget.detachAutoScroll()
        binding = null
    }

    /**
     * Callbacks the host activity must implement: onDriverStatusChanged receives each new status,
     * and showEmptyState and showOffline forward to onCloseRequested and onOpenRequested.
     */
    interface OnHomeFragmentInteraction {
        fun onDriverStatusChanged(driverStatus: DriverStatus)
        fun onCloseRequested()
        fun onOpenRequested()
    }


    companion object {

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


}
