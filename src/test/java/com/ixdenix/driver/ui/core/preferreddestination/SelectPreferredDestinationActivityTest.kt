package com.ixdenix.driver.ui.core.preferreddestination

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonParser
import com.ixdenix.driver.databinding.ActivitySelectPreferredDestinationBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.preferreddestination.selection.view.SelectPreferredDestinationActivity
import com.ixdenix.driver.ui.core.signIn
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

/** Choosing a preferred destination zone: the screen lists the zones while choices are left, and the chosen one comes back. */
@RunWith(RobolectricTestRunner::class)
class SelectPreferredDestinationActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        HomeRoutes.destinationZones.clear()
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theChosenZoneIsSavedAndReturned() {
        signIn(backend)
        listOf("""{"zone":7,"name":"Gulshan"}""", """{"zone":9,"name":"Mirpur"}""")
            .forEach { HomeRoutes.destinationZones.add(JsonParser.parseString(it).asJsonObject) }
        // As the app's preferred-destination deep link opens it: the status is read first.
        val screen = Robolectric.buildActivity(SelectPreferredDestinationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SelectPreferredDestinationActivity::class.java)).setup().get()
        val views = ActivitySelectPreferredDestinationBinding.bind(screen.contentRoot())
        waitFor { views.primaryList.adapter?.itemCount == 2 }

        val adapter = views.primaryList.adapter!!
        val row = adapter.createViewHolder(views.primaryList, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        row.itemView.performClick()
        views.emptyText.performClick()
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Mirpur", shadowOf(screen).resultIntent.getStringExtra("zone_name"))
        val driver = backend.drivers[PHONE]!!
        assertEquals(9, driver.settings.get("destination_zone").asInt)
        assertEquals(2, driver.settings.get("destinations_left").asInt)
    }
}
