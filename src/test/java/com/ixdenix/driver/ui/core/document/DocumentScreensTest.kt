package com.ixdenix.driver.ui.core.document

import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityVehicleDocBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.domain.entity.document.Document
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.domain.entity.document.profile.Vehicle
import com.ixdenix.driver.ui.core.document.home.view.DocHomeActivity
import com.ixdenix.driver.ui.core.document.vehicle.view.VehicleDocActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.customview.DocUploadFormView
import com.ixdenix.driver.utility.customview.imageupload.view.ImageUploadWidget
import com.ixdenix.inputfield.TextInputLayoutField
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.DocRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Documents: the upload screen sending its form to the stand-in, and a vehicle's documents. */
@RunWith(RobolectricTestRunner::class)
class DocumentScreensTest {

    private val backend = BackendStub()
    private lateinit var docs: DocRoutes

    private val licence = """{"id":"driving_license","name":"Driving licence","default":"smart","can_update":true,
        "options":[{"id":"smart","name":"Smart card","placeholder":{"url":""},"guidelines":["A clear photo"],
          "fields":[{"id":"number","name":"Licence number","type":"text","required":true,"editable":true,"rules":[]},
                    {"id":"front","name":"Front side","type":"image","required":true,"editable":true,"rules":[]}]}]}"""

    @Before
    fun start() {
        backend.start()
        docs = DocRoutes.register(backend)
        signIn(backend)
    }

    @After
    fun stop() = backend.stop()

    /** Opens the upload form from the guideline, fills the licence number and its photo and submits it. */
    private fun upload(home: Activity, photoBytes: Int = 200 * 1024) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tap(home.findViewById(R.id.docCard))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val form = home.findViewById<DocUploadFormView>(R.id.uploadForm)
        form.findViewWithTag<TextInputLayoutField>("number").editText.setText("DL-2024-77")
        // The form refuses photos under 100 KB.
        val photo = File.createTempFile("front", ".jpg").apply { writeBytes(ByteArray(photoBytes) { it.toByte() }) }
        form.findViewWithTag<ImageUploadWidget>("front").setImage(Uri.fromFile(photo))
        tap(home.findViewById(R.id.submitCard))
    }

    @Test
    fun theFilledFormUploadsItsImageAndBecomesTheDocumentsCurrentOption() {
        val stored = docs.addAccountDocument(backend.drivers.getValue(PHONE), licence)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        upload(Robolectric.buildActivity(
            DocHomeActivity::class.java, DocHomeActivity.newIntent(caller, Gson().fromJson(licence, Document::class.java))
        ).setup().get())
        waitFor { stored.has("current") }
        assertEquals("smart", stored.get("current").asString)

        val fields = stored.getAsJsonArray("options")[0].asJsonObject.getAsJsonArray("fields").map { it.asJsonObject }
        assertEquals("DL-2024-77", fields[0].get("value").asString)
        assertEquals(docs.files.keys.single(), fields[1].get("value").asString)
        assertEquals("front", docs.files.values.single())
    }

    @Test
    fun aDocumentWithoutPhotoFieldsIsSentWithItsTypedValues() {
        val numberOnly = licence.replace(""",
                    {"id":"front","name":"Front side","type":"image","required":true,"editable":true,"rules":[]}""", "")
        val stored = docs.addAccountDocument(backend.drivers.getValue(PHONE), numberOnly)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val home = Robolectric.buildActivity(
            DocHomeActivity::class.java, DocHomeActivity.newIntent(caller, Gson().fromJson(numberOnly, Document::class.java))
        ).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tap(home.findViewById(R.id.docCard))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        home.findViewById<DocUploadFormView>(R.id.uploadForm).findViewWithTag<TextInputLayoutField>("number").editText.setText("DL-2024-78")
        tap(home.findViewById(R.id.submitCard))
        waitFor { stored.has("current") }

        assertEquals("smart", stored.get("current").asString)
        assertEquals("DL-2024-78", stored.getAsJsonArray("options")[0].asJsonObject.getAsJsonArray("fields")[0].asJsonObject.get("value").asString)
    }

    @Test
    fun aPhotoUnder100KbKeepsTheFormFromBeingSent() {
        val stored = docs.addAccountDocument(backend.drivers.getValue(PHONE), licence)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val home = Robolectric.buildActivity(
            DocHomeActivity::class.java, DocHomeActivity.newIntent(caller, Gson().fromJson(licence, Document::class.java))
        ).setup().get()
        upload(home, 50 * 1024)

        val shown = ArrayList<View>()
        home.findViewById<View>(R.id.uploadForm).findViewsWithText(shown, home.getString(R.string.error_image_size_too_small), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.size)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, stored.has("current"))
    }

    @Test
    fun aVehicleDocumentTappedInTheListIsUploadedForThatVehicle() {
        val stored = docs.addVehicleDocument(42, licence)
        docs.addVehicleDocument(42, licence.replace("driving_license", "tax_token").replace("Driving licence", "Tax token"))
        val vehicle = Gson().fromJson("""{"id":42,"active":true,"model":{"company":"Honda","series":"CB Hornet","year":"2022"}}""", Vehicle::class.java)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(VehicleDocActivity::class.java, VehicleDocActivity.createIntent(caller, vehicle)).setup().get()
        val list = ActivityVehicleDocBinding.bind(screen.contentRoot()).recyclerView
        waitFor { list.adapter != null }
        assertEquals(2, list.adapter!!.itemCount)

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, row.top + row.height / 2f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, row.top + row.height / 2f, 0))
        upload(Robolectric.buildActivity(DocHomeActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get())
        waitFor { stored.has("current") }

        assertEquals("DL-2024-77", stored.getAsJsonArray("options")[0].asJsonObject.getAsJsonArray("fields")[0].asJsonObject.get("value").asString)
    }
}
