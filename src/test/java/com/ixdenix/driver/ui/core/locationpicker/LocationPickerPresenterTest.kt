package com.ixdenix.driver.ui.core.locationpicker

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.ui.core.locationpicker.di.LocationPickerModule
import com.ixdenix.driver.ui.core.locationpicker.model.SaveAddressRequest
import com.ixdenix.driver.ui.core.locationpicker.model.SaveAddressResponse
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Picking an address on the map, through the presenter its module builds: a new address is
 * created and a known one updated under its id, and a newer search cancels the one still running.
 */
class LocationPickerPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private val requests = ArrayList<Disposable>()

    private val coreApiHelper = recorder(CoreApiHelper::class.java, apiCalls) { name, args ->
        if (name == "saveAddress" || name == "updateSavedAddress") {
            @Suppress("UNCHECKED_CAST")
            (args.last() as ApiCallBack<SaveAddressResponse>)
                .onSuccess(Gson().fromJson("""{"data":{}}""", SaveAddressResponse::class.java))
        }
        Disposable.empty().also { requests += it }
    }

    private val session = recorder(Session::class.java, ArrayList()) { name, _ ->
        if (name == "getLocationInfo") LocationInfo(23.78, 90.40, false) else null
    }

    private val presenter = LocationPickerModule()
        .providePresenter(CompositeDisposable(), session, recorder(AppEventTracker::class.java, ArrayList()), coreApiHelper)
        .also { it.attachView(recorder(LocationPickerContract.LocationPickerView::class.java, shown)) }

    @Test
    fun aNewAddressIsCreatedAndAKnownOneUpdatedUnderItsId() {
        val point = LatLng(23.79, 90.41)
        presenter.saveAddress(point, "Road 11, Banani", 1, -1)
        presenter.saveAddress(point, "Road 11, Banani", 1, 42)

        val body = SaveAddressRequest(1, "Road 11, Banani", 23.79, 90.41)
        assertEquals(listOf("saveAddress($body)", "updateSavedAddress(42,$body)"), apiCalls)
        assertEquals(2, shown.count { it == "onAddressSaved()" })
    }

    @Test
    fun aNewerSearchCancelsTheOneStillRunning() {
        presenter.searchAddress("Gul")
        presenter.searchAddress("Gulshan")

        assertEquals(listOf("getAddressSuggestions(23.78,90.4,Gul)", "getAddressSuggestions(23.78,90.4,Gulshan)"), apiCalls)
        assertTrue(requests[0].isDisposed)
        assertEquals(false, requests[1].isDisposed)
    }
}
