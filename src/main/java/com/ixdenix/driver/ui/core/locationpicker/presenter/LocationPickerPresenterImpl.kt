/*
 * Drives the location picker: it reverse-geocodes map points, searches address suggestions and
 * saves addresses through the core API helper, and forwards each result to the view only while a
 * view is attached. Geocoding and searching each keep their own Disposable, so a new call disposes
 * the one still running and only the latest is expected to report back. Saving chooses between
 * create and update from the address id, and those requests go into the base class's shared
 * disposables instead. Every failure goes to the inherited handleError.
 */
package com.ixdenix.driver.ui.core.locationpicker.presenter

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressSuggestionRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.ui.core.locationpicker.LocationPickerContract
import com.ixdenix.driver.ui.core.locationpicker.model.SaveAddressRequest
import com.ixdenix.driver.ui.core.locationpicker.model.SaveAddressResponse
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class LocationPickerPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) :
    BaseMvpPresenter<LocationPickerContract.LocationPickerView>(compositeDisposable, session, appEventTracker),
    LocationPickerContract.LocationPickerPresenter {

    /**
     * Current reverse-geocode request, replaced on each call and null until the first.
     */
    private var geocodeDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    override fun reverseGeocode(latLng: LatLng) {
        // Disposing the running lookup first keeps an older, slower reply from being delivered
        // after a newer point was requested.
        if (geocodeDisposable != null && !geocodeDisposable!!.isDisposed) {
            geocodeDisposable!!.dispose()
        }
        geocodeDisposable =
            coreApiHelper.getGeoCodedAddress(
                latLng.latitude,
                latLng.longitude,
                object : ApiCallBack<GeoCode> {
                    override fun onSuccess(geoCode: GeoCode) {
                        activeView?.let {
                            it.showGeocodedAddress(geoCode)
                        }
                    }

                    // handleError runs only while a view is attached; with no view the failure is
                    // dropped.
                    override fun onError(t: Throwable) {
                        activeView?.let {
                            handleError(t)
                        }
                    }
                })
    }

    override fun saveAddress(
        selectedLatLng: LatLng, address: String?,
        addressType: Int,
        addressId: Int
    ) {
        // The coordinates come from the selected point, not from the session location that search
        // uses.
        val request = SaveAddressRequest(addressType, address, selectedLatLng.latitude, selectedLatLng.longitude)
        // -1 means a new address; any other id updates an existing one
        if (addressId == -1) createAddress(request)
        else updateAddress(request, addressId)
    }

    override fun searchAddress(keyword: String) {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
        }
        // The spinner shown here is hidden in both callbacks below, so each finished search clears
        // it.
        activeView?.showSuggestionsLoading()
        // Suggestions are requested around the session's stored location rather than a picked
        // point, with the keyword passed as typed.
        val info = session.locationInfo
        searchDisposable = coreApiHelper.getAddressSuggestions(info.latitude, info.longitude, keyword,
            object : ApiCallBack<AddressSuggestionRoot> {
                override fun onSuccess(addressSuggestionRoot: AddressSuggestionRoot) {
                    activeView?.let {
                        it.hideSuggestionsLoading()
                        it.showAddressSuggestions(addressSuggestionRoot)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.let {
                        it.hideSuggestionsLoading()
                        handleError(t)
                    }
                }
            })
    }


    /**
     * Each create is added to disposables and none is cancelled by a later one, so repeated saves
     * all run.
     */
    private fun createAddress(request: SaveAddressRequest) {
        // The dialog is hidden before the request, and the wheel progress is hidden on both
        // success and failure.
        activeView?.hideCustomDialog()
        disposables.add(
            coreApiHelper.saveAddress(
                request,
                object : ApiCallBack<SaveAddressResponse> {
                    override fun onSuccess(saveAddressResponse: SaveAddressResponse) {
                        activeView?.let {
                            it.hideWheelProgress()
                            it.onAddressSaved()
                        }
                    }

                    override fun onError(t: Throwable) {
                        activeView?.let {
                            it.hideWheelProgress()
                            handleError(t)
                        }
                    }
                })
        )
    }

    /**
     * Same flow as createAddress, but it calls the update endpoint with addressId, which
     * saveAddress passes only when the id is not -1.
     */
    private fun updateAddress(request: SaveAddressRequest, addressId: Int) {
        activeView?.hideCustomDialog()
        disposables.add(
            coreApiHelper.updateSavedAddress(
                addressId, request,
                object : ApiCallBack<SaveAddressResponse> {
                    override fun onSuccess(saveAddressResponse: SaveAddressResponse) {
                        activeView?.let {
                            it.hideWheelProgress()
                            it.onAddressSaved()
                        }
                    }

                    override fun onError(t: Throwable) {
                        activeView?.let {
                            it.hideWheelProgress()
                            handleError(t)
                        }
                    }
                })
        )
    }

}
