package com.ixdenix.driver.ui.foods.orderdetails

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import com.ixdenix.driver.databinding.ActivityFoodOrderDetailsBinding
import com.ixdenix.driver.databinding.ActivityFoodReportIssueDetailsBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.ui.foods.orderdetails.view.FoodOrderDetailsActivity
import com.ixdenix.driver.ui.foods.reportissue.reportlist.view.FoodReportIssuesListActivity
import com.ixdenix.driver.ui.foods.reportissue.reportlist.view.FoodReportIssuesListActivity.FoodReportIssueType
import com.ixdenix.driver.ui.foods.reportissue.submitreport.view.FoodReportIssueSubmitActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.FoodRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A past food order as the history and due statement open it: its details from the stand-in, then
 * reporting an issue on it through the issue list and the submit form.
 */
@RunWith(RobolectricTestRunner::class)
class FoodOrderDetailsActivityTest {

    private lateinit var backend: BackendStub
    private lateinit var food: FoodRoutes

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        food = FoodRoutes.register(backend)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun openDetails(status: String, reported: Boolean = false, payment: String = "CASH_ON_DELIVERY"): Pair<FoodOrderDetailsActivity, ActivityFoodOrderDetailsBinding> {
        signIn(backend)
        food.addOrder(backend.drivers.values.first(), "501", 450.0, 380.0).apply {
            addProperty("status", status)
            addProperty("reported_by_driver", reported)
            addProperty("payment_mode", payment)
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(FoodOrderDetailsActivity::class.java, FoodOrderDetailsActivity.createIntent(caller, "501")).setup().get()
        val views = ActivityFoodOrderDetailsBinding.bind(screen.contentRoot())
        waitFor { views.addressText.text.isNotEmpty() }
        return screen to views
    }

    /** From the details' report row through the issue list to the form of the issue at this flat list position, in this group. */
    private fun openForm(screen: FoodOrderDetailsActivity, views: ActivityFoodOrderDetailsBinding, group: Int, flatPosition: Int): Intent {
        tap(views.taxText)
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val list = shadowOf(screen).nextStartedActivity
        assertEquals(FoodReportIssuesListActivity::class.java.name, list.component!!.className)
        val issues = Robolectric.buildActivity(FoodReportIssuesListActivity::class.java, list).setup().get()
        val groups = issues.findViewById<ExpandableListView>(com.ixdenix.driver.R.id.expandableList)
        groups.expandGroup(group)
        groups.performItemClick(null, flatPosition, 0)
        val form = shadowOf(issues).nextStartedActivity
        assertEquals(FoodReportIssueSubmitActivity::class.java.name, form.component!!.className)
        return form
    }

    @Test
    fun aDeliveredOrderShowsItsDetailsAndAnIssueOnItIsReported() {
        val (screen, views) = openDetails("DELIVERED")
        assertEquals("Restaurant 501", views.addressText.text.toString())
        assertEquals("Customer 501", views.orderIdText.text.toString())
        assertEquals(2, views.foodItemsList.adapter!!.itemCount)

        // The first issue of the restaurant group opens the form with its tags.
        val form = openForm(screen, views, FoodReportIssueType.RESTAURANT, 1)
        assertEquals("RESTAURANT", form.getStringExtra("tag"))

        val submit = Robolectric.buildActivity(FoodReportIssueSubmitActivity::class.java, form).setup().get()
        val fields = ActivityFoodReportIssueDetailsBinding.bind(submit.contentRoot()).contentBinding
        // The details field is required.
        tap(fields.buttonThird)
        assertTrue(fields.textInputFirst.error != null)
        fields.textInputFirst.setText("The restaurant was closed")
        tap(fields.buttonThird)
        waitFor { submit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(submit).resultCode)
        assertTrue(food.orders["501"]!!.get("reported_by_driver").asBoolean)
        assertTrue(food.orders["501"]!!.get("issue_reason").asString.contains("The restaurant was closed"))
    }

    @Test
    fun aGpsIssueNeedsTheDevicesNameAndModelAndSendsTheProblemsPicked() {
        val (screen, views) = openDetails("DELIVERED")
        // The location group's second issue (flat position: restaurant group, location group, its two issues).
        val form = openForm(screen, views, FoodReportIssueType.LOCATION, 3)
        assertEquals("APP_GPS", form.getStringExtra("tag"))
        val submit = Robolectric.buildActivity(FoodReportIssueSubmitActivity::class.java, form).setup().get()
        val fields = ActivityFoodReportIssueDetailsBinding.bind(submit.contentRoot()).contentBinding
        waitFor { fields.recyclerView.childCount == 3 }
        tap(fields.recyclerView.getChildAt(0).findViewById<View>(com.ixdenix.driver.R.id.tv_text))
        fields.textInputFirst.setText("No fix")

        tap(fields.buttonThird)
        assertTrue(fields.textInputFourth.error != null)
        fields.textInputFourth.setText("Phone")
        tap(fields.buttonThird)
        assertTrue(fields.textInputThird.error != null)
        fields.textInputThird.setText("X1")
        tap(fields.buttonThird)
        waitFor { submit.isFinishing }
        val reason = food.orders["501"]!!.get("issue_reason").asString
        assertTrue(reason, reason.contains("GPS is off") && reason.contains("Device name: Phone") && reason.contains("Device Model: X1"))
    }

    @Test
    fun aDigitallyPaidOrderOffersAFraudIssueWhoseFormNeedsTheCustomerId() {
        val (screen, views) = openDetails("DELIVERED", payment = "ONLINE")
        // Only an order not paid in cash gets the eighth group, with its one issue.
        val form = openForm(screen, views, FoodReportIssueType.FAKE_PAYMENT, 8)
        assertEquals("DIGITAL PAYMENT", form.getStringExtra("tag"))
        val submit = Robolectric.buildActivity(FoodReportIssueSubmitActivity::class.java, form).setup().get()
        val fields = ActivityFoodReportIssueDetailsBinding.bind(submit.contentRoot()).contentBinding
        fields.textInputFirst.setText("Paid twice")
        tap(fields.buttonThird)
        assertTrue(fields.textInputLayoutSecond.error != null)
        assertFalse(submit.isFinishing)

        fields.textInputLayoutSecond.editText!!.setText("C-77")
        tap(fields.buttonThird)
        waitFor { submit.isFinishing }
        assertTrue(food.orders["501"]!!.get("issue_reason").asString.contains("C-77"))
    }

    @Test
    fun anOrderStillRunningCantBeReportedAndTheServersReasonIsShown() {
        val (screen, views) = openDetails("ACCEPTED")
        tap(views.taxText)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Only a finished order can be reported", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(food.orders["501"]!!.get("reported_by_driver").asBoolean)
    }

    @Test
    fun anOrderAlreadyReportedIsNotReportedAgain() {
        val (screen, views) = openDetails("DELIVERED", reported = true)
        // The report row says the issue is reported and takes no taps.
        assertEquals(screen.getString(com.ixdenix.driver.R.string.issue_reported), views.taxText.text.toString())
        assertFalse(views.taxText.isEnabled)
    }
}
