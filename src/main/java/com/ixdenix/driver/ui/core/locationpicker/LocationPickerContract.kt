/*
 * Pairs the location picker view with its presenter: the view asks to reverse-geocode, search or
 * save a point, and the presenter answers through the view callbacks.
 */
package com.ixdenix.driver.ui.core.locationpicker

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.domain.entity.saveadress.sugesstion.AddressSuggestionRoot
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode

interface LocationPickerContract {

    interface LocationPickerView:MvpView {
        fun showGeocodedAddress(geoCode: GeoCode)
        fun showAddressSuggestions(addressSuggestionRoot: AddressSuggestionRoot)
        /**
         * Paired with hideSuggestionsLoading, which the presenter calls on both success and
         * failure of a search.
         */
        fun showSuggestionsLoading()
        fun hideSuggestionsLoading()
        fun onAddressSaved()
    }

    interface LocationPickerPresenter:MvpPresenter<LocationPickerView> {
        fun reverseGeocode(latLng: LatLng)
        fun saveAddress(selectedLatLng: LatLng, address: String?, addressType: Int, addressId: Int)
        fun searchAddress(keyword: String)
    }
}
