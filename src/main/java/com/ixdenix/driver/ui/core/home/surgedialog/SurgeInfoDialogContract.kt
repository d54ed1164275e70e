/*
 * Pairs the surge info dialog's view and presenter: the presenter geocodes a location and answers
 * with showGeoCode on success or showError on failure.
 */
package com.ixdenix.driver.ui.core.home.surgedialog

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode

interface SurgeInfoDialogContract {

    interface SurgeInfoView : MvpView {
        fun showError()
        fun showGeoCode(geoCode: GeoCode)
    }

    interface SurgeInfoPresenter : MvpPresenter<SurgeInfoView> {
        fun fetchGeoCode(latLng: LatLng)
    }
}
