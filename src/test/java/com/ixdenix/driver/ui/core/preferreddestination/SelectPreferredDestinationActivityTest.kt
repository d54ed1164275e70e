package com.ixdenix.driver.ui.core.preferreddestination

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.ixdenix.driver.R
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.ActivityLocationPickerBinding
import com.ixdenix.driver.databinding.ActivityPdLocationSearchBinding
import com.ixdenix.driver.databinding.FragmentAddressSearchResultBinding
import com.ixdenix.driver.ui.core.locationpicker.view.AddressSearchResultFragment
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.ui.core.locationpicker.view.LocationPickerActivity
import com.ixdenix.driver.databinding.ActivitySelectPreferredDestinationBinding
import com.ixdenix.driver.ui.core.preferreddestination.search.view.PdLocationSearchActivity
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.model.AddressListModel
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.preferreddestination.selection.view.SelectPreferredDestinationActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Choosing a preferred destination: the screen lists the zones while choices are left and the
 * chosen one comes back; its search finds a place by the typed words, which is saved as the
 * destination and listed, marked, when the screen opens again, and so does its map picker.
 */
@RunWith(RobolectricTestRunner::class)
class SelectPreferredDestinationActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        HomeRoutes.destinationZones.clear()
        HomeRoutes.places.clear()
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun open(): SelectPreferredDestinationActivity {
        signIn(backend)
        return reopen()
    }

    // As the app's preferred-destination deep link opens it: the status is read first.
    private fun reopen() = Robolectric.buildActivity(SelectPreferredDestinationActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SelectPreferredDestinationActivity::class.java)).setup().get()

    /** Taps the row the list shows at a position, once the list has laid it out. */
    private fun RecyclerView.tapRow(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun theChosenZoneIsSavedAndReturned() {
        listOf("""{"zone":7,"name":"Gulshan"}""", """{"zone":9,"name":"Mirpur"}""")
            .forEach { HomeRoutes.destinationZones.add(JsonParser.parseString(it).asJsonObject) }
        val screen = open()
        val views = ActivitySelectPreferredDestinationBinding.bind(screen.contentRoot())
        waitFor { views.primaryList.adapter?.itemCount == 2 }

        views.primaryList.tapRow(1)
        tap(views.emptyText)
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Mirpur", shadowOf(screen).resultIntent.getStringExtra("zone_name"))
        val driver = backend.drivers[PHONE]!!
        assertEquals(9, driver.settings.get("destination_zone").asInt)
        assertEquals(2, driver.settings.get("destinations_left").asInt)
    }

    @Test
    fun theReopenedListHighlightsTheChosenZoneAndAnotherCanBeChosen() {
        listOf("""{"zone":7,"name":"Gulshan"}""", """{"zone":9,"name":"Mirpur"}""")
            .forEach { HomeRoutes.destinationZones.add(JsonParser.parseString(it).asJsonObject) }
        val first = open()
        ActivitySelectPreferredDestinationBinding.bind(first.contentRoot()).run { primaryList.tapRow(1); tap(emptyText) }
        waitFor { first.isFinishing }

        // Opened again, the chosen Mirpur moves to the top and its row is the highlighted one.
        val views = ActivitySelectPreferredDestinationBinding.bind(reopen().contentRoot())
        waitFor { views.primaryList.findViewHolderForAdapterPosition(0) != null }
        val row = views.primaryList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Mirpur", row.findViewById<TextView>(R.id.zoneTextView).text.toString())
        assertEquals(R.drawable.bg_night_card_active, shadowOf(row.findViewById<ImageView>(R.id.backgroundLayoutImageView).background).createdFromResId)

        // Gulshan, now second, is chosen and confirmed in its place.
        views.primaryList.tapRow(1)
        assertEquals(true, views.emptyText.isEnabled)
        tap(views.emptyText)
        waitFor { backend.drivers[PHONE]!!.settings.get("destinations_left").asInt == 1 }
        assertEquals(7, backend.drivers[PHONE]!!.settings.get("destination_zone").asInt)
    }

    @Test
    fun theSearchFindsAPlaceWhichIsSavedAsTheDestination() {
        listOf("""{"address":"Banani 11, Dhaka","lat":23.79,"lon":90.40}""", """{"address":"Uttara 7, Dhaka","lat":23.87,"lon":90.39}""")
            .forEach { HomeRoutes.places.add(JsonParser.parseString(it).asJsonObject) }
        val select = open()
        val list = ActivitySelectPreferredDestinationBinding.bind(select.contentRoot())
        waitFor { list.primaryList.adapter != null }
        tap(list.card)
        val searching = shadowOf(select).nextStartedActivity
        val search = Robolectric.buildActivity(PdLocationSearchActivity::class.java, searching).setup().get()
        val views = ActivityPdLocationSearchBinding.bind(search.contentRoot())

        // The driver types once the screen is up: its first (empty) text has settled and is skipped.
        Thread.sleep(300)
        views.searchEt.setText("banani")
        waitFor { views.recyclerView.adapter?.itemCount == 1 }
        views.recyclerView.tapRow(0)
        tap(views.emptyText)

        val chosen = shadowOf(search).resultIntent.getSerializableExtra("selected_address") as AddressListModel
        assertEquals("Banani 11, Dhaka", chosen.address)
        assertEquals(23.79, chosen.latitude!!, 1e-9)

        // The place is saved as the destination, under its own name.
        shadowOf(select).receiveResult(searching, Activity.RESULT_OK, shadowOf(search).resultIntent)
        waitFor { select.isFinishing }
        assertEquals("Banani 11, Dhaka", shadowOf(select).resultIntent.getStringExtra("zone_name"))
        assertEquals(2, backend.drivers[PHONE]!!.settings.get("destinations_left").asInt)

        // Opened again, the list shows the place, marked as the driver's choice.
        val again = ActivitySelectPreferredDestinationBinding.bind(reopen().contentRoot()).primaryList
        waitFor { again.findViewHolderForAdapterPosition(0) != null }
        val row = again.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Banani 11, Dhaka", row.findViewById<TextView>(R.id.zoneTextView).text.toString())
        assertEquals(R.drawable.bg_night_card_active, shadowOf(row.findViewById<ImageView>(R.id.backgroundLayoutImageView).background).createdFromResId)
    }

    @Test
    fun doneAfterANewSearchReturnsOnlyARowTappedInTheNewResults() {
        listOf("""{"address":"Banani 11, Dhaka","lat":23.79,"lon":90.40}""", """{"address":"Banani 12, Dhaka","lat":23.80,"lon":90.41}""")
            .forEach { HomeRoutes.places.add(JsonParser.parseString(it).asJsonObject) }
        val select = open()
        val list = ActivitySelectPreferredDestinationBinding.bind(select.contentRoot())
        waitFor { list.primaryList.adapter != null }
        tap(list.card)
        val search = Robolectric.buildActivity(PdLocationSearchActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        val views = ActivityPdLocationSearchBinding.bind(search.contentRoot())
        Thread.sleep(300)
        views.searchEt.setText("banani")
        waitFor { views.recyclerView.adapter?.itemCount == 2 }
        views.recyclerView.tapRow(1)

        // New words give a shorter list; the row tapped in the old one is no choice in it.
        views.searchEt.setText("banani 11")
        waitFor { views.recyclerView.adapter?.itemCount == 1 }
        tap(views.emptyText)
        assertEquals(false, search.isFinishing)

        views.recyclerView.tapRow(0)
        tap(views.emptyText)
        val chosen = shadowOf(search).resultIntent.getSerializableExtra("selected_address") as AddressListModel
        assertEquals("Banani 11, Dhaka", chosen.address)
    }

    @Test
    fun theMapPickerFindsAPlaceAndTheSearchReturnsIt() {
        HomeRoutes.places.add(JsonParser.parseString("""{"address":"Banani 11, Dhaka","lat":23.79,"lon":90.40}""").asJsonObject)
        val select = open()
        val list = ActivitySelectPreferredDestinationBinding.bind(select.contentRoot())
        waitFor { list.primaryList.adapter != null }
        tap(list.card)
        val search = Robolectric.buildActivity(PdLocationSearchActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        tap(ActivityPdLocationSearchBinding.bind(search.contentRoot()).resultCard)
        val pick = shadowOf(search).nextStartedActivity
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, pick).setup().get()
        // The map needs Play services and never loads here, so the address of the point it first
        // rests on, which raises the sheet to show Set address, is handed in as its geocoding does.
        picker.showGeocodedAddress(GeoCode().apply { address = "Gulshan 1, Dhaka" })
        val sheet = FragmentAddressSearchResultBinding.bind(
            picker.supportFragmentManager.fragments.first { it is AddressSearchResultFragment }.requireView())

        // The address card opens the sheet for searching; the driver types once it has settled.
        tap(sheet.addressNameCv)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(300)
        ActivityLocationPickerBinding.bind(picker.contentRoot()).searchEt.setText("banani")
        waitFor { sheet.recyclerView.adapter?.itemCount == 1 }
        sheet.recyclerView.tapRow(0)
        tap(sheet.setAddressTv)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // The search hands the picked place on to its caller.
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val chosen = shadowOf(search).resultIntent.getSerializableExtra("selected_address") as AddressListModel
        assertEquals("Banani 11, Dhaka", chosen.address)
        assertEquals(90.40, chosen.longitude!!, 1e-9)
    }
}
