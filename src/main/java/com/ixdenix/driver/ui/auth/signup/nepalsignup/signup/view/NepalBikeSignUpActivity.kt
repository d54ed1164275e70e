/*
 * Collects a bike or car driver's sign-up form and serves it to a presenter, which reads the
 * fields through the getters here and reports problems through the show...Error and dialog
 * methods. Phone number, city and driver type come from the launching intent, and driver type 2
 * switches the title and registration hint to car wording. A profile photo comes from the camera
 * or the gallery, after runtime permission checks. The result arrives in onActivityResult, is
 * decoded to a bitmap, compressed by the picker helper and kept in photoBytes for the presenter.
 * The confirmation dialog's OK button clears the session and restarts at login.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.signup.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import com.android.camera.CropImageIntentBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.auth.signup.nepalsignup.signup.NepalBikeSignUpPresenter
import com.ixdenix.driver.ui.auth.signup.nepalsignup.signup.NepalBikeSignUpView
import com.ixdenix.driver.ui.auth.signup.nepalsignup.signup.di.NepalBikeSignUpComponent
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.AppUtils
import com.ixdenix.driver.utility.ImageUtils
import com.ixdenix.driver.utility.customview.AlertDialogBuilder
import com.ixdenix.driver.utility.customview.CircularImageView
import com.ixdenix.driver.utility.customview.DatePickerDialogFragment
import com.ixdenix.driver.utility.imagepicker.PermissionCallback
import com.ixdenix.driver.utility.imagepicker.PermissionHelper
import java.io.File
import java.io.FileNotFoundException

class NepalBikeSignUpActivity : BaseActivity(), NepalBikeSignUpView, View.OnClickListener, PermissionCallback {
    private lateinit var presenter: NepalBikeSignUpPresenter

    /**
     * Shared by the pick, camera and gallery paths and by handleImageResult, which reads its
     * imagePath after a camera capture.
     */
    private val photoPicker = PermissionHelper(this, this)
    /**
     * Set when a gallery image is sent for cropping, and read back when the cropped result with
     * code 999 arrives.
     */
    private var photoFile: File? = null
    private var phoneNumber: String? = null
    /**
     * Filled in init from intent extras. getIntExtra yields -1 when an extra is missing, so city
     * and driverType are non-null after init even though they are typed Int?.
     */
    private var city: Int? = null
    private var driverType: Int? = null

    /**
     * The compressed photo the presenter reads through getPhotoBytes. It stays null until
     * showPhoto first stores a picture.
     */
    private var photoBytes: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nepal_bike_sign_up)

        // init must run first, because initViews and setupToolbar read driverType and the screen
        // log reads city.
        init()
        initViews()
        setupToolbar()

        AppUtils.logScreenView(city, "Bike", 2)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbarTitle(toolbar, if (driverType == 2) R.string.sign_up_for_car else R.string.sign_up_for_bike)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    private fun requestPermissionsFor(permissionType: Int) {
        // Code 33 opens the camera and any other code opens the gallery. Callers pass 33 or 34
        // only once the needed permissions are already held.
        if (permissionType == 33) photoPicker.openCamera() else photoPicker.openGallery()
    }

    override fun getBikeRegistrationNumber(): String {
        return findViewById<TextInputEditText>(R.id.etBikeRegistrationNumber).text.toString()
    }

    override fun showFullNameError(res: Int) {
        findViewById<TextInputEditText>(R.id.etFullName).error = getString(res)
        findViewById<TextInputEditText>(R.id.etFullName).requestFocus()
    }

    override fun showToast(message: String) {
        AppUtils.showToast(this, message)
    }

    override fun getLicenseNumber(): String {
        return findViewById<TextInputEditText>(R.id.etLicense).text.toString()
    }

    override fun showEmailError(res: Int) {
        findViewById<TextInputEditText>(R.id.etEmail).error = getString(res)
        findViewById<TextInputEditText>(R.id.etEmail).requestFocus()
    }

    override fun getPanNumber(): String {
        return findViewById<TextInputEditText>(R.id.etPanNumber).text.toString()
    }

    override fun getGender(): String {
        // Spinner positions start at 0, so the first entry is sent as "1" and the second as "2".
        return (findViewById<Spinner>(R.id.spGender).selectedItemPosition + 1).toString()
    }

    override fun getPhoneNumber(): String? {
        return phoneNumber
    }

    override fun requestPermissionsForType(permissionType: Int) {
        // Type 1 asks for camera plus write-storage access, and any other type asks for
        // read-storage access only.
        if (permissionType == 1)
            requestCameraPermissions()
        else
            requestStoragePermission()
    }

    /**
     * It holds no state, so one shared object serves every error dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun showErrorDialog(message: String?) {
        val builder = AlertDialogBuilder(this)
        builder.setCancelable(true)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok), DismissClickListener)
        val dialog = builder.create()
        dialog.show()
    }

    override fun showConfirmationDialog() {
        val builder = AlertDialogBuilder(this)
        // The dialog cannot be cancelled, so the only way out is OK, which leads to login.
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.rider_signup))
        builder.setMessage(getString(R.string.signup_confirmation))
        builder.setPositiveButton(getString(R.string.ok),
                DialogInterface.OnClickListener { dialog, _ -> goToLogin() })
        val dialog = builder.create()
        dialog.show()
    }

    private fun goToLogin() {
        // The session is cleared before login opens. NEW_TASK with CLEAR_TASK empties the task, so
        // back cannot return to this form.
        AppUtils.getSessionManager().clearSession()
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
        startActivity(intent)
    }

    override fun getFullName(): String {
        return findViewById<TextInputEditText>(R.id.etFullName).text.toString()
    }

    override fun showCitizenIdError(res: Int) {
        findViewById<TextInputEditText>(R.id.etCitizenIdNumber).error = getString(res)
        findViewById<TextInputEditText>(R.id.etCitizenIdNumber).requestFocus()
    }

    override fun getReferral(): String {
        return findViewById<TextInputEditText>(R.id.etReferral).text.toString()
    }

    override fun getCitizenIdNumber(): String {
        return findViewById<TextInputEditText>(R.id.etCitizenIdNumber).text.toString()
    }

    override fun getPhotoBytes(): ByteArray? {
        return photoBytes
    }

    override fun showLicenseError(res: Int) {
        findViewById<TextInputEditText>(R.id.etLicense).error = getString(res)
        findViewById<TextInputEditText>(R.id.etLicense).requestFocus()
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                requestPermissionsFor(34)
                return
            }

            // The explanation appears only when the system reports an earlier denial. The request
            // is made either way, and its answer reaches onRequestPermissionsResult with code 2.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showErrorMessage(R.string.need_storage_permission)
            }
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 2)
        }
    }

    /**
     * Returns null when the URI cannot be opened or the stream does not decode. use closes the
     * stream in both cases.
     */
    private fun decodeBitmapFromUri(uri: Uri): Bitmap? {
        try {
            val inputStream = contentResolver.openInputStream(uri)
            return inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            presenter.getErrorLogger().recordException(e)
        }
        return null
    }

    private fun requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

            if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                requestPermissionsFor(33)
                return
            }

            // The message appears only when a rationale applies to both permissions.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showErrorMessage(R.string.this_apps_need_camera_permission)
            }
            // The answer comes back with code 1, and onRequestPermissionsResult checks both grants
            // in this array order.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1)
        }
    }

    private fun init() {
        presenter = NepalBikeSignUpComponent.builder()
                .setDependencies(DriverApplication.getInstance()?.appComponent)
                .build().presenter
        presenter.attachView(this)

        phoneNumber = intent.getStringExtra("phone_number")
        city = intent.getIntExtra("city", -1)
        driverType = intent.getIntExtra("driver_type", -1)
    }

    private fun initViews() {
        findViewById<Button>(R.id.btnSignUp).setOnClickListener(this)
        findViewById<CircularImageView>(R.id.ivPickImage).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTermsAndCondition).setOnClickListener(this)
        findViewById<TextInputEditText>(R.id.etDob).setOnClickListener(this)

        // Only the hint changes for car drivers. The same field and getBikeRegistrationNumber
        // serve both types.
        if (driverType != null && driverType == 2) {
            val tilRegistrationNumber = findViewById<TextInputLayout>(R.id.tilRegistrationNumber)
            tilRegistrationNumber.hint = getString(R.string.car_registration_number)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped here, so handleImageResult only ever sees
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) handleImageResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        // Each branch compares, by identity, the clicked view with the view bound in initViews.
        if (view === findViewById<TextInputEditText>(R.id.etDob)) {
            showDatePicker()
        } else if (view === findViewById<CircularImageView>(R.id.ivPickImage)) {
            photoPicker.pickImage()
        } else if (view === findViewById<Button>(R.id.btnSignUp)) {
            presenter.submit()
            // Tracking runs right after submit returns, whatever the presenter decided about the
            // form.
            AppUtils.getSessionManager().trackSignUp(1, city, "Bike")
        } else if (view === findViewById<TextView>(R.id.tvTermsAndCondition)) {
            try {
                // Wrapped because no installed app may handle the view intent. A failure is only
                // logged.
                startActivity(Intent(Intent.ACTION_VIEW, AppUtils.getTermsUri()))
            } catch (e: Exception) {
                presenter.getErrorLogger().recordException(e)
            }
        }
    }

    private fun showDatePicker() {
        val date = DatePickerDialogFragment()
        date.show(supportFragmentManager, "date_picker")
        date.setOnDateSetListener(object : DatePickerDialogFragment.OnDateSetListener {
            override fun onDateSet(year: Int, month: Int, date: Int) {
                (findViewById<TextInputEditText>(R.id.etDob)).setText(date.toString() + "-" + (month + 1) + "-" + year)
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Code 2 is the read-storage request and code 1 the write-storage plus camera request. On
        // a grant the matching picker opens directly, and on a denial nothing happens.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            photoPicker.openGallery()
        } else if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            photoPicker.openCamera()
        }
    }

    // Request codes: 2 gallery pick to be cropped, 999 cropped photo, 1 camera capture, 3 gallery pick without crop
    private fun handleImageResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (requestCode == 2) {
                if (data == null) return

                // The crop output goes to one fixed file in app-private storage, so each crop
                // overwrites the last. photoFile keeps the path for the 999 result.
                photoFile = File(filesDir, "temp_photo.jpg")
                val uri = Uri.fromFile(photoFile)

                // The cropper is asked for a 200 by 200 image, written to the URI of that file.
                val builder = CropImageIntentBuilder(200, 200, uri)
                builder.setOutlineColor(-0xfc560c)
                builder.setSourceImage(data.data)

                // The cropped image comes back through onActivityResult with code 999.
                startActivityForResult(builder.getIntent(this), 999)
            } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
                val filePath = photoFile?.absolutePath
                // decodeFile returns null for a missing or unreadable file, which leads to the
                // error message.
                val bitmap = BitmapFactory.decodeFile(filePath)
                if (bitmap != null) {
                    val bytes = toByteArray(bitmap)
                    showPhoto(bitmap, (bytes ?: "") as ByteArray)
                }
                else
                    showErrorMessage(R.string.photo_processing_error)

            } else if (requestCode == 1) {
                // The camera writes to the path the picker chose, so that path is read back here.
                val file = File(photoPicker.imagePath)

                if (file.exists()) {
                    // The sampled decode keeps large camera images from being loaded at full size.
                    val bitmap = ImageUtils.decodeSampledBitmap(photoPicker.imagePath)
                    Log.d("response", "response " + bitmap?.width + bitmap?.height)
                    if (bitmap != null) {
                        val bytes = toByteArray(bitmap)
                        showPhoto(bitmap, (bytes ?: "") as ByteArray)
                    }
                    else
                        showErrorMessage(R.string.photo_processing_error)

                    // The capture file is deleted after each attempt, whether decoding succeeded
                    // or not. If the file was never written, nothing is shown and no error
                    // appears.
                    file.delete()
                }

            } else if (requestCode == 3) {
                if (data == null) {
                    showErrorMessage(R.string.error_taking_image)
                    return
                }

                // A result without extras is read from its data URI, and one with extras from its
                // "data" bitmap. A result that has neither a URI nor extras ends with no message.
                val extras = data.extras
                if (extras == null) {
                    val uri = data.data ?: return
                    val bitmap = decodeBitmapFromUri(uri)
                    if (bitmap != null) {
                        val bytes = toByteArray(bitmap)
                        showPhoto(bitmap, (bytes ?: "") as ByteArray)
                    }
                    else
                        showErrorMessage(R.string.photo_processing_error)
                    return
                }

                val bitmap = extras.getParcelable<Bitmap>("data")
                if (bitmap != null) {
                    val bytes = toByteArray(bitmap)
                    showPhoto(bitmap, (bytes ?: "") as ByteArray)
                }
                else
                    showErrorMessage(R.string.photo_processing_error)
            }
        } catch (e: Exception) {
            // Any failure is logged and reported, and photoBytes keeps its previous value.
            AppUtils.logError(e.message)
            showErrorMessage(R.string.photo_processing_error)
        }

    }

    /**
     * Returns whatever compressBitmap gives, typed as Any?, so each caller casts the result to
     * ByteArray.
     */
    private fun toByteArray(bm: Bitmap): Any? {
        return photoPicker.compressBitmap(bm)
    }


    private fun showPhoto(bm: Bitmap, bytes: ByteArray) {
        // The bytes and the displayed bitmap are set together, so the picture on screen matches
        // what getPhotoBytes returns.
        photoBytes = bytes

        (findViewById<CircularImageView>(R.id.ivPickImage)).setImageBitmap(bm)
    }

    override fun getDob(): String {
        return findViewById<TextInputEditText>(R.id.etDob).text.toString()
    }

    /**
     * The value is -1 when the launching intent had no "driver_type" extra.
     */
    override fun getDriverType(): Int? {
        return driverType
    }

    override fun getEmail(): String {
        return findViewById<TextInputEditText>(R.id.etEmail).text.toString()
    }

    /**
     * The value is -1 when the launching intent had no "city" extra.
     */
    override fun getCity(): Int? {
        return city
    }

    override fun showBikeRegistrationError(res: Int) {
        // The error text shows on the registration field, which then takes focus so the user lands
        // on it.
        findViewById<TextInputEditText>(R.id.etBikeRegistrationNumber).error = getString(res)
        findViewById<TextInputEditText>(R.id.etBikeRegistrationNumber).requestFocus()
    }

}
