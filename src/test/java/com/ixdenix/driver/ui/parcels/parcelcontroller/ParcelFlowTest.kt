package com.ixdenix.driver.ui.parcels.parcelcontroller

import com.ixdenix.driver.common.di.module.BackendUrl
import com.ixdenix.driver.common.di.module.NetworkModule
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.ParcelHomeContract
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.di.ParcelsControllerModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import io.reactivex.rxjava3.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A parcel from assignment to delivery, through the presenter the parcel home module builds and the
 * app's parcel API against the back-end stand-in; the session keeps the active parcel meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelFlowTest {

    private lateinit var backend: BackendStub
    private val shown = ArrayList<String>()
    private val sessionCalls = ArrayList<String>()
    private var status = ""

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun anAssignedParcelIsAcceptedPickedStartedAndCompleted() {
        val driver = backend.addDriver("01712345678", "secret12")
        val token = backend.issueToken(driver)
        backend.rides.addParcel(driver, 88L, 120.0)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .addInterceptor(BackendUrl)
            .build()
        val network = NetworkModule()
        val session = recorder(Session::class.java, sessionCalls) { name, _ ->
            if (name == "getLocationInfo") LocationInfo(23.78, 90.41, false) else null
        }
        val presenter = ParcelsControllerModule().providePresenter(
            CompositeDisposable(),
            session,
            network.parcelApiHelper(network.parcelApiService(network.retrofit(client))),
            recorder(AppEventTracker::class.java, ArrayList())
        )
        presenter.attachView(recorder(ParcelHomeContract.ParcelHomeView::class.java, shown) { name, _ ->
            when (name) {
                "getParcelId" -> 88L
                "getParcelStatus" -> status
                else -> null
            }
        })

        presenter.refreshParcel()
        waitFor { shown.any { it.startsWith("showParcelDetails(") } }
        assertEquals(listOf("setGpsEnabled(true)", "setLastRideTime(88)"), sessionCalls.filter { it.startsWith("set") })

        for ((step, screen) in listOf("ACCEPTED" to "showParcelAccepted()", "PICKED" to "showParcelPicked()",
                "STARTED" to "showParcelStarted()", "COMPLETED" to "showParcelCompleted()")) {
            status = step
            presenter.updateParcelStatus()
            waitFor { shown.contains(screen) }
            assertEquals(step, backend.rides.parcels["88"]!!.getAsJsonObject("parcel").get("parcel_status").asString)
        }
        // Once delivered the session no longer holds an active parcel.
        assertEquals("setLastRideTime(-1)", sessionCalls.last { it.startsWith("setLastRideTime") })
    }
}
