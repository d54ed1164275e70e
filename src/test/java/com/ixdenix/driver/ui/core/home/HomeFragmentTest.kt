package com.ixdenix.driver.ui.core.home

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.DialogSurgeInfoBinding
import com.ixdenix.driver.databinding.FragmentHomeBinding
import com.ixdenix.driver.ui.core.home.homefragment.view.HomeFragment
import com.ixdenix.driver.ui.core.home.surgedialog.ui.SurgeInfoDialogFragment
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.preferreddestination.selection.view.SelectPreferredDestinationActivity
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home map page: its preferred-destination button and the chosen one's clear button, the active quests' progress, and the surge card a tapped area opens. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        HomeRoutes.places.clear()
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theDestinationButtonOpensThePreferredDestinationChoice() {
        val home = openHome(backend)
        val page = home.supportFragmentManager.fragments.first { it is HomeFragment }
        val views = FragmentHomeBinding.bind(page.requireView())
        // The button shows once the stand-in says destination choices are left today.
        waitFor { views.cardContainer.visibility == View.VISIBLE }

        tap(views.thirdButton)
        assertEquals(SelectPreferredDestinationActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun theClearButtonDropsTheChosenDestination() {
        HomeRoutes.destinationZones.add(JsonParser.parseString("""{"zone":7,"name":"Gulshan"}""").asJsonObject)
        backend.addDriver(PHONE, PASSWORD).settings.addProperty("destination_zone", 7)
        val home = openHome(backend)
        val views = FragmentHomeBinding.bind(home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView())
        waitFor { views.actionButton.isShown }

        tap(views.actionButton)
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { !backend.drivers[PHONE]!!.settings.has("destination_zone") }
        assertFalse(backend.drivers[PHONE]!!.settings.has("destination_zone"))
    }

    @Test
    fun homeShowsTheProgressOfTheActiveQuests() {
        backend.quests.addQuest("q-7", "food", "active", 4, 10, "Ten food orders")
        backend.quests.addQuest("q-8", "ride", "active", 1, 5, "Five rides")
        openHome(backend)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.can_not_deliver_reason) != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.can_not_deliver_reason).text.toString()
        assertTrue(message, message.contains("Ten food orders, Five rides"))
    }

    @Test
    fun theSurgeCardShowsTheAreasAddressAndPercent() {
        HomeRoutes.places.add(JsonParser.parseString("""{"address":"Banani 11, Dhaka","lat":23.79,"lon":90.40}""").asJsonObject)
        val home = openHome(backend)
        val page = home.supportFragmentManager.fragments.first { it is HomeFragment }
        // As a tap on a surge area opens it: the tapped point and that area's surge.
        val card = SurgeInfoDialogFragment.newInstance(LatLng(23.7901, 90.4001), 25).apply { show(page.childFragmentManager, tag) }
        waitFor { card.view?.let { DialogSurgeInfoBinding.bind(it).titleText.visibility == View.VISIBLE } == true }
        val views = DialogSurgeInfoBinding.bind(card.requireView())

        assertTrue(views.valueText.text.contains("Banani 11, Dhaka") && views.valueText.text.contains("25%"))
        assertTrue(backend.received.any { it.startsWith("GET v1/gmaps/geocode/23.7901/90.4001") })
        tap(views.titleText)
        waitFor { card.dialog == null || !card.dialog!!.isShowing }
        assertTrue(card.dialog == null || !card.dialog!!.isShowing)
    }
}
