package com.ixdenix.driver.ui.core.preferreddestination

import android.app.Application
import com.google.gson.Gson
import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.PreDestinationRoot
import com.ixdenix.driver.data.network.model.ZoneUpdateRoot
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.eventservice.CoreEventService
import com.ixdenix.driver.ui.core.preferreddestination.selection.PreferredDestinationContract
import com.ixdenix.driver.ui.core.preferreddestination.selection.di.PrefDestModule
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.PdSelectionRequest
import com.ixdenix.driver.ui.core.preferreddestination.selection.model.ZonePoint
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Choosing a preferred destination, through the presenter its module builds: a saved address goes
 * out as a named point, and the preference counts as active only when the back end says it is on
 * everywhere and the driver may use it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferredDestinationPresenterTest {

    private val shown = ArrayList<String>()
    private val sent = ArrayList<Any?>()
    private var answer: Any? = null

    private val coreApiHelper = recorder(CoreApiHelper::class.java, ArrayList()) { _, args ->
        sent += args.firstOrNull()
        @Suppress("UNCHECKED_CAST")
        (args.last() as ApiCallBack<Any>).onSuccess(answer!!)
        Disposable.empty()
    }

    private val preference = PreferredDestinationPreference.getOrCreate(RuntimeEnvironment.getApplication())

    private val presenter = PrefDestModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            coreApiHelper,
            preference,
            recorder(AppEventTracker::class.java, ArrayList()),
            recorder(CoreEventService::class.java, ArrayList())
        )
        .also { it.attachView(recorder(PreferredDestinationContract.PreferredDestinationView::class.java, shown)) }

    @Test
    fun aSavedAddressIsSentAsANamedPointAndReportedWithItsType() {
        val saved = ZoneUpdateRoot()
        answer = saved
        val address = AddressListModel(7, 2).apply { this.address = "Gulshan 2"; latitude = 23.79; longitude = 90.41 }

        presenter.selectAddress(address)

        val request = sent.single() as PdSelectionRequest
        assertEquals(1, request.zoneId)
        assertEquals("Gulshan 2", request.zoneName)
        assertEquals(ZonePoint(23.79, 90.41), request.zonePoint)
        assertEquals("showZoneUpdated($saved,2)", shown.last())
    }

    @Test
    fun thePreferenceIsActiveOnlyWhenOnEverywhereAndEligible() {
        answer = Gson().fromJson("""{"data":{"global":true,"eligibility":true,"limit":3,"remaining":2}}""", PreDestinationRoot::class.java)
        presenter.loadPreferredStatus()
        assertEquals(true, preference.isPdActive())

        answer = Gson().fromJson("""{"data":{"global":true,"eligibility":false}}""", PreDestinationRoot::class.java)
        presenter.loadPreferredStatus()
        assertEquals(false, preference.isPdActive())
        assertEquals("showStatus", shown.last().substringBefore('('))
    }
}
