package com.ixdenix.driver.ui.parcels.parcelcontroller

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdenix.driver.databinding.ActivityParcelDeliveryInfoBinding
import com.ixdenix.driver.databinding.FragmentAcceptParcelsBinding
import com.ixdenix.driver.databinding.FragmentOngoingParcelsRequestBinding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.parcels.deliveryinfo.view.ParcelDeliveryInfoActivity
import com.ixdenix.driver.ui.parcels.parcelcontroller.acceptparcel.view.AcceptParcelFragment
import com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.view.ParcelCancellationBottomSheet
import com.ixdenix.driver.ui.parcels.parcelcontroller.ongoingparcel.view.OngoingParcelFragment
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.view.ParcelHomeActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The parcel screen the app opens for a driver holding a parcel (NavigationUtil, a parcel push):
 * the offer and its accept, the steps of an accepted parcel, its delivery info and its cancellation.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelHomeActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun status() = backend.rides.parcels["88"]!!.getAsJsonObject("parcel").get("parcel_status").asString

    /** Signs in, gives the driver parcel 88 in the given status and opens the parcel screen. */
    private fun open(status: String, intent: Intent? = null, more: JsonObject.() -> Unit = {}): ParcelHomeActivity {
        signIn(backend)
        backend.rides.addParcel(backend.drivers[PHONE]!!, 88L, 120.0).apply { addProperty("parcel_status", status); more() }
        return Robolectric.buildActivity(ParcelHomeActivity::class.java, intent).setup().get()
    }

    private fun ParcelHomeActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun anOfferedParcelIsAcceptedAndPickedUp() {
        val activity = open("ASSIGNED")
        waitFor { activity.shown() is AcceptParcelFragment }
        tap(FragmentAcceptParcelsBinding.bind(activity.shown()!!.requireView()).acceptButton)
        waitFor { activity.shown() is OngoingParcelFragment }
        assertEquals("ACCEPTED", status())
        // The stand-in's parcel is paid by its receiver.
        val sheet = activity.shown()!!.requireView()
        assertEquals(activity.getString(R.string.receiver_will_pay), sheet.findViewById<TextView>(R.id.tv_bottom_sheet_payer).text.toString())

        // The one step button names its step.
        val step = FragmentOngoingParcelsRequestBinding.bind(sheet).btnCancel
        assertEquals(activity.getString(R.string.parcel_step_pickup), step.text.toString())
        tap(step)
        waitFor { status() == "PICKED" && step.text == activity.getString(R.string.parcel_step_start) }
        assertEquals(activity.getString(R.string.parcel_step_start), step.text.toString())
    }

    @Test
    fun anAcceptedParcelShowsItsDeliveryInfoAndIsCancelledWithAReason() {
        val activity = open("ACCEPTED") {
            add("category", JsonParser.parseString("""{"name":"Gifts","description":"Wrapped"}"""))
            add("breakdown", JsonParser.parseString("""{"charge":120.0,"discount":20.0,"charge_after_discount":100.0}"""))
            addProperty("will_pay", "sender")
        }
        waitFor { activity.shown() is OngoingParcelFragment }
        val sheet = activity.shown()!!.requireView()
        assertEquals(activity.getString(R.string.sender_will_pay), sheet.findViewById<TextView>(R.id.tv_bottom_sheet_payer).text.toString())

        tap(sheet.findViewById<View>(R.id.sheet_payer_info_block_layout))
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(ParcelDeliveryInfoActivity::class.java.name, info.component!!.className)
        val infoViews = ActivityParcelDeliveryInfoBinding.bind(Robolectric.buildActivity(ParcelDeliveryInfoActivity::class.java, info).setup().get().contentRoot())
        assertEquals("Gifts", infoViews.titleText.text.toString())
        assertEquals(CommonTasks.formatMoney(100.0), infoViews.detailText5.text.toString())
        assertEquals(activity.getString(R.string.parcel_detail_title_pickup), infoViews.paymentTypeText.text.toString())

        tap(sheet.findViewById<View>(R.id.tv_bottom_sheet_cancel_button))
        val reasons = { activity.supportFragmentManager.fragments.filterIsInstance<ParcelCancellationBottomSheet>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView_072e) }
        waitFor { (reasons()?.childCount ?: 0) > 0 }
        tap(reasons()!!.getChildAt(0))
        waitFor { activity.isFinishing }
        assertEquals("CANCELLED", status())
    }

    @Test
    fun anOfferIsRejectedOnlyOnceTheDriverConfirms() {
        val activity = open("ASSIGNED")
        waitFor { activity.shown() is AcceptParcelFragment }
        val offer = FragmentAcceptParcelsBinding.bind(activity.shown()!!.requireView())
        tap(offer.firstRow)
        tap(dialogView(R.id.btn_no)!!)
        assertEquals("ASSIGNED", status())

        tap(offer.firstRow)
        tap(dialogView(R.id.btn_yes)!!)
        waitFor { activity.isFinishing }
        assertEquals("CANCELLED", status())
    }

    @Test
    fun aCancelTheServerRefusesShowsItsReason() {
        val activity = open("ACCEPTED")
        waitFor { activity.shown() is OngoingParcelFragment }
        // Meanwhile the parcel moved on at the back end, where a started parcel can't be cancelled.
        backend.rides.parcels["88"]!!.getAsJsonObject("parcel").addProperty("parcel_status", "STARTED")
        tap(activity.shown()!!.requireView().findViewById<View>(R.id.tv_bottom_sheet_cancel_button))
        val reasons = { activity.supportFragmentManager.fragments.filterIsInstance<ParcelCancellationBottomSheet>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView_072e) }
        waitFor { (reasons()?.childCount ?: 0) > 0 }
        tap(reasons()!!.getChildAt(0))
        waitFor { dialogView(R.id.tv_reject_dialog_msg) != null }
        assertEquals("A parcel in STARTED can't move to CANCELLED", (dialogView(R.id.tv_reject_dialog_msg) as TextView).text.toString())
        assertEquals("STARTED", status())
    }

    @Test
    fun anOfferTappedInItsNotificationIsAcceptedAtOnce() {
        // The intent the parcel offer's notification opens (MagicNotification.createOrderActivityIntent).
        val tapped = Intent(ApplicationProvider.getApplicationContext(), ParcelHomeActivity::class.java)
            .putExtra("come_from_over_lay", true).putExtra("order_id", "88")
        val activity = open("ASSIGNED", tapped)
        waitFor { activity.shown() is OngoingParcelFragment }
        assertEquals("ACCEPTED", status())
    }

    @Test
    fun theReceiverIsCalledOnlyOnceTheParcelIsOnItsWay() {
        val activity = open("PICKED") { addProperty("receiver_phone_number", "01811111111") }
        waitFor { activity.shown() is OngoingParcelFragment }
        val call = activity.shown()!!.requireView().findViewById<View>(R.id.iv_call_to_receiver)
        tap(call)
        assertEquals(activity.getString(R.string.call_disabled_alert_message), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        val ongoing = FragmentOngoingParcelsRequestBinding.bind(activity.shown()!!.requireView())
        tap(ongoing.btnCancel)
        waitFor { ongoing.tvStatey.text.toString() == "STARTED" }
        tap(call)
        assertEquals("tel:01811111111", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
