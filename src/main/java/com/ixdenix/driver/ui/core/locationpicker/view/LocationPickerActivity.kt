/*
 * Lets the user pick a location by panning a map under a fixed center marker or by searching in a
 * bottom sheet, then saves it through the presenter or returns it to the caller. onCreate takes
 * the current and selected points from the session, lets the passed address override the selected
 * one, then wires the map, search field and sheet. A camera move lifts the marker; when the camera
 * idles the marker lands and the presenter reverse-geocodes the center, answering through
 * showGeocodedAddress. The shared suppressCameraUpdates flag keeps a picked search result from
 * being replaced by the geocode of its own camera move.
 */
package com.ixdenix.driver.ui.core.locationpicker.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityLocationPickerBinding
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressResult
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressSuggestionRoot
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.ui.core.locationpicker.LocationPickerContract
import com.ixdenix.driver.ui.core.locationpicker.di.DaggerLocationPickerComponent
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.isGone
import com.ixdenix.driver.utility.isVisible
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.tintDrawable
import com.ixdenix.driver.utility.customap.CustomMapFragment
import com.ixdenix.driver.utility.customap.MapCallBack
import com.ixdenix.driver.utility.customview.MarkerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Implements the map-ready callback, so camera listeners attach only once the map exists, and the
 * presenter's view interface, so search, geocode and save results come back here.
 */
class LocationPickerActivity :
    BaseActivity(),
    MapCallBack.MapReadyCallBack,
    LocationPickerContract.LocationPickerView {
    
    companion object {
        private const val EXTRA_ADDRESS_MODEL = "address_model"
        private const val EXTRA_TOOLBAR_TITLE = "toolbar_title"
        /**
         * onCreate reads the model back with getSerializableExtra and a non-null cast, so without
         * this extra the cast throws.
         */
        fun newIntent(
            activity: Activity,
            toolbarTitle: String,
            addressListModel: AddressListModel,
        ): Intent =
            Intent(
                activity,
                LocationPickerActivity::class.java,
            ).apply {
                putExtra(EXTRA_TOOLBAR_TITLE, toolbarTitle)
                putExtra(EXTRA_ADDRESS_MODEL, addressListModel)
            }
    }
    
    private lateinit var binding: ActivityLocationPickerBinding
    private lateinit var presenter: LocationPickerContract.LocationPickerPresenter
    private lateinit var customMapFragment: CustomMapFragment
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var addressSearchResultFragment: AddressSearchResultFragment
    /**
     * Point being chosen: changes when the marker lands after a drag or when a search result is
     * picked, and is sent on save or return.
     */
    private lateinit var selectedLatLng: LatLng
    /**
     * Session location at startup; the fab recenters here, and it is the fallback when the camera
     * target is unavailable.
     */
    private lateinit var currentLatLng: LatLng
    // Set while the camera moves to a picked address, so the move does not overwrite it
    private var suppressCameraUpdates = false
    /**
     * Set only for address type 2094; gates showing the pdMessageCv card when the sheet drops
     * below the slide threshold or an address resolves.
     */
    private var showPdMessage = false
    /**
     * Last resolved address, replaced whole by showGeocodedAddress; the search stream compares its
     * text with this address so refilling the field with it starts no search.
     */
    private var geoCode = GeoCode()
    /**
     * Kept so onDestroy can end the text-change stream.
     */
    private var searchDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Both points start from the session, so currentLatLng keeps the device location even when
        // an existing address later overrides selectedLatLng.
        selectedLatLng =
            CommonTasks.getSession().locationInfo.run { LatLng(latitude, longitude) }
        currentLatLng = selectedLatLng
        
        // The presenter must exist before searches, geocoding or saving can be triggered by the
        // setup below.
        initPresenter()
        val addressModel =
            intent.getSerializableExtra(
                EXTRA_ADDRESS_MODEL,
            ) as AddressListModel
        loadAddress(addressModel)
        setupMap()
        val toolbarTitle = intent.getStringExtra(EXTRA_TOOLBAR_TITLE)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), toolbarTitle)
        // A missing cityId becomes 1, which takes the generic subtitle branch, since only values
        // above 1 use the business subtitle.
        setupViews(addressModel.addressType, addressModel.cityId ?: 1)
        setupSearchInput()
        // Must run before setupBottomSheetCallback, which registers on the bottomSheetBehavior
        // created here.
        setupBottomSheet(addressModel.addressType, addressModel.id)
        setupBottomSheetCallback()
        updateMarkerMode(addressModel.addressType)
        // Back collapses an expanded sheet first and closes the screen only from the collapsed
        // state.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                collapseOrFinish()
            }
        })
    }
    
    private fun initPresenter() {
        presenter =
            DaggerLocationPickerComponent
                .builder()
                .setDriverAppComponent(CommonTasks.getAppComponent())
                .build()
                .getPresenter()
        presenter.attachView(this)
    }
    
    /**
     * Only an id other than -1 moves the starting point, and only when a latitude is present;
     * prefilling geoCode.address lets onFragmentReady show the stored name before any geocode
     * returns.
     */
    private fun loadAddress(addressListModel: AddressListModel) {
        if (addressListModel.id != -1) {
            addressListModel.latitude?.let { latitude ->
                selectedLatLng =
                    LatLng(
                        latitude,
                        addressListModel.longitude ?: 0.0,
                    )
                geoCode.address = addressListModel.address
            }
        }
    }
    
    private fun setupSearchInput() {
        // The debounce selector picks the wait per change, 100 ms for an empty field and 300 ms
        // otherwise, and tints the search icon at once, before the wait ends; skip(1) drops the
        // first debounced value, which is the text already in the field when subscribing. Typing
        // "ab" quickly emits only "ab", 300 ms after the last key.
        searchDisposable = binding.searchEt
            .textChanges()
            .debounce {
                // Shorter wait when the field was cleared, longer while typing
                if (it.isEmpty()) {
                    setSearchLoading(false)
                    Observable.empty<CharSequence>().delay(100, TimeUnit.MILLISECONDS)
                } else {
                    setSearchLoading(true)
                    Observable.empty<CharSequence>().delay(300, TimeUnit.MILLISECONDS)
                }
            }.skip(1)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Old suggestions are cleared on every debounced value, even when no search
                // follows.
                addressSearchResultFragment.hideSuggestions()
                val query = it.toString()
                // No search for text equal to the resolved address, as when the STATE_EXPANDED
                // handler fills the field with it.
                if (query == geoCode.address) return@subscribe
                // A cleared field only hides suggestions and sends no request.
                if (query.isNotEmpty()) {
                    presenter.searchAddress(query)
                }
            }
    }
    
    /**
     * Tints with color_primary while a search is pending and text_hint otherwise; if the drawable
     * cannot be loaded, the icon background is set to null.
     */
    private fun setSearchLoading(show: Boolean) {
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_search_24)
        if (drawable != null) {
            tintDrawable(
                drawable,
                this,
                if (show) R.color.color_primary else R.color.text_hint,
                BlendModeCompat.SRC_IN,
            )
        }
        binding.icon.background = drawable
    }
    
    /**
     * Puts the map fragment in mapHolder and registers for onMapReady; an IllegalArgumentException
     * is only reported to the event tracker.
     */
    private fun setupMap() {
        try {
            customMapFragment = CustomMapFragment.newInstance()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.mapHolder, customMapFragment)
                .commitAllowingStateLoss()
            // Camera listeners are attached in onMapReady, so no reverse geocoding happens before
            // this callback fires.
            customMapFragment.setMapReadyCallBack(this)
        } catch (illegalException: IllegalArgumentException) {
            CommonTasks.getEventTracker().recordException(
                RuntimeException("Map Render error"),
            )
        }
    }
    
    private fun setupBottomSheetCallback() {
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // Every slide offset is forwarded so the sheet fragment can animate along with
                    // the drag.
                    addressSearchResultFragment.onSlide(slideOffset)
                    // Past 70% open, one callback reveals the search card and a later one hides
                    // the app bar and sets the content background to colorTransparentWhite, so the
                    // two changes land on successive frames; the pdMessageCv card hides either
                    // way.
                    if (slideOffset > 0.7) {
                        if (binding.searchCardView.isGone()) {
                            binding.searchCardView.visibility = View.VISIBLE
                        } else if (binding.appBar.isVisible()) {
                            binding.appBar.visibility = View.INVISIBLE
                            binding.contentLayout
                                .setBackgroundColor(getColorCompat(R.color.colorTransparentWhite))
                        }
                        binding.pdMessageCv.hideView()
                    } else {
                        // Below the threshold the same changes are undone, and the pdMessageCv
                        // card returns only when showPdMessage is set.
                        if (binding.appBar.visibility == View.INVISIBLE) {
                            binding.appBar.visibility = View.VISIBLE
                            
                            binding.contentLayout
                                .setBackgroundColor(getColorCompat(R.color.white))
                        }
                        if (binding.searchCardView.isVisible()) {
                            binding.searchCardView.visibility = View.GONE
                        }
                        if (showPdMessage) {
                            binding.pdMessageCv.showView()
                        }
                    }
                }
                
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Filling the field with the current address starts no search, because
                            // the subscriber ignores text equal to geoCode.address.
                            binding.searchEt.setText(geoCode.address)
                            binding.fab.visibility = View.GONE
                            binding.searchCardView.radius = 0f
                            binding.searchEt.requestFocus()
                            CommonTasks.showKeyboard(
                                this@LocationPickerActivity,
                                binding.searchEt,
                            )
                        }
                        
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Restores the rounded corners removed on expand and brings back the
                            // recenter button.
                            binding.searchCardView.radius = resources.getDimensionPixelSize(R.dimen.normal_padding).toFloat()
                            binding.fab.visibility = View.VISIBLE
                        }
                    }
                }
            },
        )
    }
    
    private fun setupBottomSheet(
        addressType: Int,
        id: Int,
    ) {
        addressSearchResultFragment =
            AddressSearchResultFragment.newInstance(
                addressType,
                object : AddressSearchResultFragment.BottomSheetCallBack {
                    override fun onAddressSelected(addressResult: AddressResult) {
                        // Set before the camera move, so the landing marker keeps newLatLng
                        // instead of reading the camera target, the idle callback skips reverse
                        // geocoding that would replace the chosen name, and the move start does
                        // not reset the sheet or shrink its peek.
                        suppressCameraUpdates = true
                        this@LocationPickerActivity.hideKeyboard()
                        val newLatLng = LatLng(addressResult.lat, addressResult.lon)
                        geoCode.address = addressResult.address
                        bottomSheetBehavior.state = STATE_COLLAPSED
                        moveMap(newLatLng, true)
                        if (showPdMessage) {
                            animateSearchCard(1f, 0f)
                        }
                        // Assigned after the animation starts; the flag stops the marker's onEnd
                        // from overwriting it.
                        selectedLatLng = newLatLng
                    }

                    override fun onMapClicked() {
                        bottomSheetBehavior.state = STATE_COLLAPSED
                    }

                    override fun onSetAddressClicked() {
                        // Type 2094 hands the point back to the caller instead of saving it
                        // through the presenter.
                        if (addressType == 2094) {
                            returnSelectedAddress()
                        } else {
                            presenter.saveAddress(selectedLatLng, geoCode.address, addressType, id)
                        }
                    }

                    override fun onFragmentReady() {
                        // Shows a preloaded address only once the fragment can display it, since
                        // showGeocodedAddress writes into the fragment.
                        if (geoCode.address != null) {
                            showGeocodedAddress(geoCode)
                        }
                    }

                    override fun onAddressNameClicked() {
                        bottomSheetBehavior.state = STATE_EXPANDED
                    }
                },
            )
        
        supportFragmentManager.beginTransaction().add(R.id.bottomLayout, addressSearchResultFragment).commitAllowingStateLoss()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomLayout)
        // Starts at the small top_padding peek, animated to sheet_peek_height when an address
        // resolves and back when the user moves the camera; since the sheet can be neither dragged
        // nor hidden, its state changes only from code such as onAddressNameClicked, the back
        // button and back handling.
        bottomSheetBehavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.top_padding)
        bottomSheetBehavior.isGestureInsetBottomIgnored = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.isHideable = false
    }
    
    /**
     * Builds a new model with fixed constructor values plus the current name and point, and
     * returns it under "selected_address" with RESULT_OK.
     */
    private fun returnSelectedAddress() {
        val addressListModel = AddressListModel(1, 2094)
        addressListModel.address = geoCode.address
        addressListModel.latitude = selectedLatLng.latitude
        addressListModel.longitude = selectedLatLng.longitude
        val intent = Intent()
        intent.putExtra("selected_address", addressListModel)
        setResult(RESULT_OK, intent)
        finish()
    }
    
    private fun setupViews(
        addressType: Int,
        cityId: Int,
    ) {
        binding.fab.scaleType = ImageView.ScaleType.CENTER
        binding.searchEt.hint =
            getString(
                if (addressType != 2094) {
                    R.string.look_for_address
                } else {
                    R.string.look_for_address_pd
                },
            )
        binding.fab.setOnClickListener {
            moveMap(currentLatLng, true)
        }
        // After each landing, selectedLatLng follows the camera center unless a search pick is in
        // progress; the flag is cleared here in both cases, so it covers exactly one landing.
        binding.markerView.setOnAnimationEndListener(object : MarkerView.OnAnimationEnd {
            override fun onEnd() {
                if (!suppressCameraUpdates) {
                    selectedLatLng = customMapFragment.getCameraTarget() ?: currentLatLng
                }
                suppressCameraUpdates = false
            }
        })
        binding.icon.setOnClickListener {
            // Clearing the field runs the empty-text path of the search stream: the icon is
            // untinted and suggestions are hidden, with no request.
            binding.searchEt.setText("")
        }
        binding.backButton.setOnClickListener {
            hideKeyboard()
            bottomSheetBehavior.state = STATE_COLLAPSED
        }
        // Only type 2094 shows the pdMessageCv card and subtitle; for example, cityId 5 is
        // formatted into business_pickup_address_sub_title, while 1 uses pickup_address_sub_title.
        if (addressType == 2094) {
            showPdMessage = true
            binding.pdMessageCv.visibility = View.VISIBLE
            if (cityId > 1) {
                @Suppress("DEPRECATION")
                binding.titleText.text =
                    Html.fromHtml(
                        getString(R.string.business_pickup_address_sub_title, cityId),
                    )
            } else {
                @Suppress("DEPRECATION")
                binding.titleText.text =
                Html.fromHtml(getString(R.string.pickup_address_sub_title))
            }
        }
    }
    
    /**
     * Type 1 gets the home icon, 2094 ic_pdpoint and any other type the destination marker; shadow
     * and back color are the same for all.
     */
    private fun updateMarkerMode(addressType: Int) {
        binding.markerView.setMarkerMode(
            MarkerView.MarkerMode(
                getDrawableCompat(
                    when (addressType) {
                        1 -> R.drawable.ic_home_marker
                        2094 -> R.drawable.ic_pdpoint
                        else -> R.drawable.ic_destination_marker
                    },
                ),
                getDrawableCompat(R.drawable.marker_shadow),
                getColorCompat(R.color.backview_color),
            ),
        )
    }
    
    override fun onMapReady() {
        customMapFragment.getGoogleMap()?.isBuildingsEnabled = true
        customMapFragment.addCurrentLocationMarker(currentLatLng)
        // The first positioning jumps without animation.
        moveMap(selectedLatLng, false)
        
        val markerVerticalPadding = resources.getDimensionPixelOffset(R.dimen.sheet_peek_height)
        // Equal top and bottom padding keep the camera target at the same vertical center as it
        // would have without padding.
        customMapFragment.setPadding(0, markerVerticalPadding, 0, markerVerticalPadding)
        
        customMapFragment.setCameraListener(
            object : MapCallBack.MapCameraListener {
                override fun onCameraIdle() {
                    // Each idle lands the marker, and its animation end updates selectedLatLng;
                    // geocoding is skipped during a search pick so the chosen name stays.
                    binding.markerView.land()
                    if (!suppressCameraUpdates) {
                        customMapFragment.getCameraTarget()?.let {
                            presenter.reverseGeocode(it)
                        }
                    }
                }
                
                override fun onCameraMove() {
                }
                
                override fun onCameraMoveCanceled() {
                }
                
                override fun onCameraMoveStarted(reason: Int) {
                    // Each move start lifts the marker and slides the pdMessageCv card up by its
                    // own height while fading it out; outside a search pick, the sheet shows its
                    // default location and the peek shrinks until the new address resolves.
                    binding.markerView.lift()
                    animateSearchCard(0f, -binding.pdMessageCv.height.toFloat())
                    if (!suppressCameraUpdates) {
                        addressSearchResultFragment.showDefaultLocation()
                        animatePeekHeight(R.dimen.top_padding)
                    }
                }
            },
        )
        // The recenter button is enabled only now, because its handler moves the map fragment's
        // camera.
        binding.fab.setEnabled(true)
    }
    
    /**
     * Both paths use zoom 16; only the animated one shows a gradual pan.
     */
    private fun moveMap(latLng: LatLng, animate: Boolean) {
        if (animate) {
            customMapFragment.animateCamera(latLng, 16)
        } else {
            customMapFragment.moveCamera(latLng, 16)
        }
    }
    
    /**
     * Called with alpha 1 and offset 0 to show the card in place, or alpha 0 and minus its height
     * to hide it above.
     */
    private fun animateSearchCard(
        alpha: Float,
        translationY: Float,
    ) {
        binding.pdMessageCv
            .animate()
            .translationY(translationY)
            .alpha(alpha)
            .setDuration(250L)
    }
    
    /**
     * ObjectAnimator sets peekHeight on the behavior by property name, going from the current
     * value to the dimension over 200 ms.
     */
    private fun animatePeekHeight(dimensionRes: Int) {
        ObjectAnimator
            .ofInt(
                bottomSheetBehavior,
                "peekHeight",
                resources.getDimensionPixelOffset(dimensionRes),
            ).apply {
                duration = 200
                start()
            }
    }
    
    override fun showAddressSuggestions(addressSuggestionRoot: AddressSuggestionRoot) {
        // Results that arrive after the sheet has collapsed are dropped.
        if (bottomSheetBehavior.state == STATE_EXPANDED) {
            addressSearchResultFragment.showSuggestions(addressSuggestionRoot.suggestions)
        }
    }
    
    override fun showGeocodedAddress(geoCode: GeoCode) {
        if (showPdMessage) {
            animateSearchCard(1f, 0f)
        }
        // Raises the peek so the resolved name is visible, undoing the shrink from
        // onCameraMoveStarted.
        animatePeekHeight(R.dimen.sheet_peek_height)
        addressSearchResultFragment.setLocationName(geoCode.address ?: "")
        // Stored after display, so later search-text comparisons and saves use this latest result.
        this.geoCode = geoCode
    }
    
    /**
     * A successful save finishes with RESULT_OK and no data, unlike the 2094 path, which attaches
     * the address.
     */
    override fun onAddressSaved() {
        setResult(RESULT_OK)
        finish()
    }
    
    override fun handleNavigateUp() {
        collapseOrFinish()
    }
    
    private fun collapseOrFinish() {
        if (bottomSheetBehavior.state == STATE_EXPANDED) {
            bottomSheetBehavior.state = STATE_COLLAPSED
        } else {
            finish()
        }
    }
    
    override fun showSuggestionsLoading() {
        addressSearchResultFragment.showLoader()
    }
    
    override fun hideSuggestionsLoading() {
        addressSearchResultFragment.hideLoader()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops debounced values that could still reach the presenter after it is
        // detached.
        searchDisposable?.dispose()
        presenter.detachView()
    }
}
