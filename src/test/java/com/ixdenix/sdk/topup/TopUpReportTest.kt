package com.ixdenix.sdk.topup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpActivityHistoryDetailsBinding
import com.ixdenix.stub.backend.BackendStub
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** A top-up that did not arrive, reported from its details in the history screen's top-up tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TopUpReportTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun firstRow(list: RecyclerView): View {
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    @Test
    fun aTopUpThatDidNotArriveIsReportedFromItsDetails() {
        val driver = backend.addDriver(PHONE, PASSWORD).apply { settings.addProperty("topup_active", true) }
        backend.topUp.addOperator(1, "Grameen", 20, 1000, "017")
        backend.topUp.history[driver.id] = CopyOnWriteArrayList(listOf(JsonParser.parseString("""{"id": 5, "amount": 5000,
            "mobile_no": "01712345678", "operator_id": 1, "operator_type": 1, "offer_id": 0, "final_status": "processing",
            "payment_gateway": "wallet", "created_at": "2026-01-10T09:00:00", "updated_at": "2026-01-10T09:00:00",
            "is_offer_active": false, "is_refund_processed": false}""").asJsonObject))
        // Android creates the manifest's content providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
        openHome(backend)

        val history = Robolectric.buildActivity(HistoryHomeActivity::class.java).setup().get()
        val pager = history.findViewById<ViewPager>(com.ixdenix.driver.R.id.pager)
        pager.currentItem = pager.adapter!!.count - 1
        lateinit var list: RecyclerView
        waitFor { history.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.L1) }?.also { list = it } != null }
        waitFor { (0 until (list.adapter?.itemCount ?: 0)).any { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.M)?.isShown == true } }
        tap((0 until list.adapter!!.itemCount).firstNotNullOf { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.M)?.takeIf(View::isShown) })

        val details = open<FragmentActivity>(shadowOf(history).nextStartedActivity)
        val card = TopUpActivityHistoryDetailsBinding.bind(details.contentRoot()).summaryCard
        waitFor { card.isShown }
        tap(card)
        val issues = open<FragmentActivity>(shadowOf(details).nextStartedActivity)
        tap(firstRow(issues.findViewById(R.id.g1)).findViewById(R.id.c0))
        val formIntent = shadowOf(issues).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val formScreen = Robolectric.buildActivity(Class.forName(formIntent.component!!.className) as Class<FragmentActivity>, formIntent).setup()
        val form = formScreen.get()
        val formView = form.findViewById<View>(R.id.S)
        find(formView, EditText::class.java)!!.setText("The balance never came")
        tap(find(formView, Button::class.java)!!)

        waitFor { backend.topUp.history[driver.id]!!.single().has("zen_desk_issue_id") }
        val ticket = backend.quests.tickets.single()
        assertTrue(ticket.toString(), ticket.toString().contains("The balance never came"))
        // The ticket the back end made is kept on the top-up.
        assertEquals("1", backend.topUp.history[driver.id]!!.single().get("zen_desk_issue_id").asString)

        // Turned with the "submitted" sheet up: its texts and buttons' actions aren't kept, so it goes.
        waitFor { form.supportFragmentManager.findFragmentByTag("ReportSubmitted") != null }
        formScreen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(formScreen.get().supportFragmentManager.findFragmentByTag("ReportSubmitted"))
    }
}
