package com.ixdenix.driver.ui.auth.signup

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ixdenix.driver.R
import android.os.Looper
import android.widget.ListView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.databinding.ActivityAutoSignupBinding
import com.ixdenix.driver.databinding.ActivityBicycleDeliveryOptionSelectBinding
import com.ixdenix.driver.databinding.ActivityBicycleSignUpBinding
import com.ixdenix.driver.databinding.ActivityBikeSignupBinding
import com.ixdenix.driver.databinding.ActivityCarSignupBinding
import com.ixdenix.driver.databinding.ActivityNepalBikeSignUpBinding
import com.ixdenix.driver.databinding.FragmentVehicleTypeBottomSheetBinding
import com.ixdenix.driver.domain.entity.LocalisedText
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.view.AutoSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.view.BicycleSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view.CarSignUpActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view.VehicleTypeBottomSheetFragment
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.DriverTypeInfo
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.view.NepalVehicleSignUpActivity
import com.ixdenix.driver.ui.auth.signup.signupoptions.deliveryoption.view.BicycleDeliveryOptionSelectActivity
import com.ixdenix.stub.backend.CarRoutes
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.view.BikeSignUpActivity
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.AuthRoutes
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The sign-up forms the vehicle list opens: each sends the application to the back end and returns to login. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoder::class])
class SignUpFormsTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
        AuthRoutes.signUps.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun stopBackend() = backend.stop()

    /** The form as the vehicle list starts it: the vehicle's name, the city, the phone number and the driver type. */
    private fun <A : Activity> open(form: Class<A>, driverType: Int, extras: Intent.() -> Unit = {}): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), form).putExtra("name", "Bike").putExtra("city", 1)
            .putExtra("phone_number", PHONE).putExtra("driver_type", driverType).apply(extras)
        return Robolectric.buildActivity(form, intent).setup().get()
    }

    /** The driver's photo, picked from the gallery through the photo view and cropped. */
    private fun Activity.pickPhoto(photoView: View) {
        tap(photoView)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.textview_gallery))
        val file = File(filesDir, "face.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val screen = shadowOf(this)
        screen.receiveResult(screen.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        screen.receiveResult(screen.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("key_uri", Uri.fromFile(file).toString()))
    }

    /** Waits for the application to reach the stand-in, confirms the dialog and checks that login opens. */
    private fun Activity.submittedThenLogin(): Map<String, String> {
        waitFor { AuthRoutes.signUps.isNotEmpty() && (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(backend.received.toString(), 1, AuthRoutes.signUps.size)
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        assertTrue(isFinishing)
        return AuthRoutes.signUps.single()
    }

    /** Picks an item of a list the screen acts on when the choice changes. */
    private fun Spinner.choose(position: Int) {
        setSelection(position)
        measure(0, 0)
        layout(0, 0, 500, 100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun EditText.plate() = listOf(R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth, R.id.sixth)
        .forEachIndexed { i, id -> (parent as View).findViewById<EditText>(id).setText("${i + 1}") }

    private fun ActivityBikeSignupBinding.fillBike(nid: String) = contentBinding.apply {
        phoneInput.setText("Rahim Uddin")
        emailInput.setText("DK0123456")
        addressInput.setText(nid)
        nameInput.setText("1990-01-01")
        cityInput.setText("Ka")
        listOf(R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth, R.id.sixth).forEachIndexed { i, id ->
            plateNumberLayout.findViewById<EditText>(id).setText("${i + 1}")
        }
    }

    @Test
    fun bikeSignUpSendsTheApplication() {
        val form = open(BikeSignUpActivity::class.java, 1)
        val views = ActivityBikeSignupBinding.bind(form.contentRoot())
        form.pickPhoto(views.contentBinding.photoImage)
        views.fillBike("1234567890")
        tap(views.contentBinding.submitButton)

        val sent = form.submittedThenLogin()
        assertEquals(listOf("Rahim Uddin", PHONE, "1", "1"), listOf(sent["name"], sent["number"], sent["driver_type"], sent["city_id"]))
        assertTrue(sent["registration"]!!.endsWith("-Ka-123456"))
    }

    @Test
    fun theBirthDatePickerOpensFifteenYearsBackAndConfirmFillsTheDate() {
        val form = open(BikeSignUpActivity::class.java, 1)
        val views = ActivityBikeSignupBinding.bind(form.contentRoot())
        tap(views.contentBinding.nameInput)
        waitFor { form.supportFragmentManager.fragments.any { it is IDatePickerDialog && it.view != null } }
        val picker = form.supportFragmentManager.fragments.filterIsInstance<IDatePickerDialog>().single()
        tap(picker.requireView().findViewById(R.id.c))

        val expected = Calendar.getInstance().apply { add(Calendar.YEAR, -15) }
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(expected.time), views.contentBinding.nameInput.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.supportFragmentManager.fragments.none { it is IDatePickerDialog })
    }

    @Test
    fun bikeFormRefusesAMissingPhotoNameOrAWrongNid() {
        val form = open(BikeSignUpActivity::class.java, 1)
        val views = ActivityBikeSignupBinding.bind(form.contentRoot())
        views.fillBike("1234567890")
        tap(views.contentBinding.submitButton)
        form.pickPhoto(views.contentBinding.photoImage)
        views.contentBinding.phoneInput.setText("")
        tap(views.contentBinding.submitButton)
        assertNotNull(views.contentBinding.phoneInput.error)
        views.fillBike("12345")
        tap(views.contentBinding.submitButton)
        assertNotNull(views.contentBinding.addressInput.error)

        assertTrue(backend.received.none { it.contains("signup") })
    }

    @Test
    fun carSignUpReadsTheMakesModelsAndYearsAndSendsTheApplication() {
        CarRoutes.register(backend).addModel("toyota", "Toyota", "Axio", "2016", "2017")
        val classes = arrayListOf(DriverTypeInfo(2, LocalisedText("Car Plus", null, null), null), DriverTypeInfo(5, LocalisedText("Car Lite", null, null), null))
        val form = open(CarSignUpActivity::class.java, 2) { putParcelableArrayListExtra("driver_types_list", classes) }
        val views = ActivityCarSignupBinding.bind(form.contentRoot()).contentBinding
        waitFor { views.yearSpinner.adapter.count == 2 }
        views.yearSpinner.choose(1)
        waitFor { views.fuelSpinner.adapter.count == 2 }
        views.fuelSpinner.choose(1)
        waitFor { views.bodyTypeSpinner.adapter.count == 3 }
        views.bodyTypeSpinner.choose(2)
        tap(views.headerText)
        waitFor { form.supportFragmentManager.fragments.any { it is VehicleTypeBottomSheetFragment && it.view != null } }
        val sheet = form.supportFragmentManager.fragments.filterIsInstance<VehicleTypeBottomSheetFragment>().single()
        FragmentVehicleTypeBottomSheetBinding.bind(sheet.requireView()).vehicleList.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        form.pickPhoto(views.photoImage)
        views.emailInput.setText("Karim Ali")
        views.registrationInput.setText("1234567890123")
        views.phoneInput.setText("1988-05-04")
        views.licenseInput.setText("DK7654321")
        views.modelInput.setText("Ga")
        views.plateNumberLayout.findViewById<EditText>(R.id.first).plate()
        tap(views.submitButton)

        val sent = form.submittedThenLogin()
        assertEquals(listOf("Karim Ali", "Toyota", "Axio", "2017", "5"), listOf(sent["name"], sent["car_company"], sent["car_models"], sent["year"], sent["driver_type"]))
        assertTrue(sent["registration"]!!.endsWith("-Ga-123456"))
    }

    @Test
    fun autoSignUpAsksForTheRoutePermitOfAPrivateAutoThenSendsTheApplication() {
        val form = open(AutoSignUpActivity::class.java, 6)
        val views = ActivityAutoSignupBinding.bind(form.contentRoot())
        form.pickPhoto(views.p)
        views.j.setText("Jamal Hossain")
        views.l.setText("1234567890")
        views.h.text = "1985-02-03"
        views.d.setText("Tha")
        views.e.findViewById<EditText>(R.id.first).plate()
        views.k.setText("DK1112223")
        tap(views.c)
        assertNotNull(views.n.error)
        assertTrue(AuthRoutes.signUps.isEmpty())

        views.n.setText("RP-77")
        tap(views.c)
        val sent = form.submittedThenLogin()
        assertEquals(listOf("Jamal Hossain", "2", "RP-77", "6"), listOf(sent["name"], sent["auto_type"], sent["route_permit"], sent["driver_type"]))
    }

    @Test
    fun bicycleDeliveryOptionThenSignUpSendsTheApplicationWithTheChosenDeliveries() {
        val option = Robolectric.buildActivity(
            BicycleDeliveryOptionSelectActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BicycleDeliveryOptionSelectActivity::class.java)
                .putExtra("name", "Bicycle").putExtra("city", 1).putExtra("phone_number", PHONE).putExtra("driver_type", 4)
        ).setup().get()
        val choice = ActivityBicycleDeliveryOptionSelectBinding.bind(option.contentRoot())
        assertFalse(choice.firstText.isEnabled)
        tap(choice.foodDeliveryCheckBox)
        tap(choice.firstText)
        val next = shadowOf(option).nextStartedActivity
        assertEquals(BicycleSignUpActivity::class.java.name, next.component!!.className)

        val form = Robolectric.buildActivity(BicycleSignUpActivity::class.java, next).setup().get()
        val views = ActivityBicycleSignUpBinding.bind(form.contentRoot())
        form.pickPhoto(views.avatarImage)
        views.secondInput.setText("Sumon Das")
        views.thirdInput.setText("1234567890")
        views.firstInput.text = "2001-07-08"
        views.firstSpinner.setSelection(1)
        views.fourthInput.setText("01812345678")
        tap(views.secondLabel)
        val relations = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        relations.adapter.getView(0, null, relations).performClick()
        views.fifthInput.setText("123")
        tap(views.submitButton)
        assertNotNull(views.fifthInput.error)

        views.fifthInput.setText("9876543210")
        tap(views.submitButton)
        val sent = form.submittedThenLogin()
        assertEquals(listOf("Sumon Das", "Father", "true", "false", "4"),
            listOf(sent["name"], sent["reference_relationship"], sent["want_to_take_food"], sent["want_to_take_parcel"], sent["driver_type"]))
    }

    @Test
    fun nepalSignUpChecksTheEmailThenSendsTheApplication() {
        val form = open(NepalVehicleSignUpActivity::class.java, 1) { putExtra("city", 4).putExtra("phone_number", "9812345678") }
        val views = ActivityNepalBikeSignUpBinding.bind(form.contentRoot())
        form.pickPhoto(views.photoView)
        views.licenseInput.setText("Hari Thapa")
        views.emailInput.setText("1995-09-10")
        views.vehicleInput.setText("NP-DL-5566")
        views.phoneInput.setText("27-01-77-12345")
        views.addressInput.setText("hari.example")
        views.lastNameInput.setText("Ba 2 Pa 3344")
        tap(views.signUpButton)
        assertNotNull(views.addressInput.error)

        views.addressInput.setText("hari@mail.example")
        tap(views.signUpButton)
        val sent = form.submittedThenLogin()
        assertEquals(listOf("Hari Thapa", "9812345678", "1995-09-10", "2", "4"),
            listOf(sent["name"], sent["number"], sent["date_of_birth"], sent["country_id"], sent["city_id"]))
    }
}
