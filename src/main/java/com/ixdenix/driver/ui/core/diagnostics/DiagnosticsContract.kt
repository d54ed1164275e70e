/*
 * Pairs the diagnostics presenter and view: the presenter starts address lookup, server time,
 * notification and preference requests, and reports each outcome through a matching view method,
 * e.g. showServerTime or showServerTimeError.
 */
package com.ixdenix.driver.ui.core.diagnostics

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode

interface DiagnosticsContract {

    interface DiagnosticsPresenter : MvpPresenter<DiagnosticsView> {

        fun reverseGeocode(lat: Double, lng: Double)

        fun hasInternet(): Boolean

        fun updatePreferences()

        fun fetchServerTime()

        fun checkNotification()
    }

    interface DiagnosticsView : MvpView {

        fun setLoading(loading: Boolean)

        fun onNotificationChecked()

        fun onPreferenceUpdated()

        fun showError()

        fun showGeoCode(geoCode: GeoCode)

        fun showServerTimeError()

        fun showNotificationError()

        fun showServerTime(timeMillis: Long)
    }
}
