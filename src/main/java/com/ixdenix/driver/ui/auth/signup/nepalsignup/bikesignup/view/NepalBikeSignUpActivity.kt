/*
 * Collects a driver sign-up form and acts as the view that SignUpPresenter reads field values from
 * and reports errors to. onCreate reads the phone number, city and driver type from the intent,
 * attaches the presenter, and adapts the title, hints and tracking label to the driver type.
 * Choosing a photo is a chain: a permission check, which may go through
 * onRequestPermissionsResult, then the camera or gallery launcher, then cropLauncher, then
 * setPhotoImage, which keeps the path only if the size check and processing succeed. Submit is
 * delegated to presenter.submit(), and the OK button of the confirmation dialog clears the task
 * and opens login.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.ixdenix.datepicker.DatePickerCallbacks
import com.ixdenix.datepicker.DatePickerDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.base.BaseActivity
import com.theartofdev.edmodo.cropper.CropImage
import cc.NepalBikeSignUpBinding
import bx.PermissionHelper
import bx.SignUpScreen
import nw.AppHelper
import nw.ImageFileResolver
import nw.ImageProcessor
import qf.SignUpFormView
import qf.SignUpPresenter
import rf.SignUpComponent
import rw.AlertDialogBuilder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NepalBikeSignUpActivity : BaseActivity(), SignUpFormView, View.OnClickListener,
    SignUpScreen {

    private lateinit var binding: NepalBikeSignUpBinding
    /**
     * init reads it with a default of -1, so it is -1 rather than null when the launching intent
     * has no "city" extra.
     */
    private var city: Int? = null
    private var driverType: Int? = null
    private var phoneNumber: String? = null
    /**
     * Set only by setPhotoImage, after a cropped photo passes the size check and processing. It
     * stays null until then, and getImagePath hands it to the presenter as is.
     */
    private var imagePath: String? = null
    /**
     * The picked birth date with hour and minute set to zero. It is null until a date is chosen,
     * which makes the picker open 15 years before today.
     */
    private var birthDateMillis: Long? = null
    private val permissionHelper = PermissionHelper(this, this)

    /**
     * cropLauncher is declared further down, but this callback reads it only when a result
     * arrives, which is after construction. A cancelled capture is ignored.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            cropLauncher.launch(permissionHelper.buildCropIntent(this, permissionHelper.createImageFile()))
        }
    }

    /**
     * If the picked URI cannot be resolved to a non-empty file path, nothing is cropped and the
     * photo stays unchanged, with no message.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val filePath = ImageFileResolver.resolvePath(data?.data, this)
            if (!filePath.isNullOrEmpty()) {
                cropLauncher.launch(permissionHelper.buildCropIntent(this, permissionHelper.resolveSourceUri(this, data?.data, filePath)))
            }
        }
    }

    /**
     * Assigned in init(). onDestroy calls detachView on it, so init must have run first.
     */
    private lateinit var presenter: SignUpPresenter

    /**
     * This is the last step of the photo chain: the path of the cropped image's URI goes to
     * setPhotoImage.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val croppedUri = CropImage.getActivityResult(result.data).uri
            setPhotoImage(croppedUri.path)
        }
    }

    /**
     * This must run after init(). Until then driverType is null, which would fall to the bike
     * title.
     */
    private fun updateToolbarTitle() {
        // Driver types: 2 = car, 6 = tuktuk, anything else = bike
        val titleRes = when (driverType) {
            2 -> R.string.sign_up_for_car
            6 -> R.string.sign_up_for_tuktuk
            else -> R.string.sign_up_for_bike
        }
        j6(findViewById<Toolbar>(R.id.toolbar), titleRes)
    }

    /**
     * The picker opens on the stored birth date, or otherwise on today's day and month 15 years
     * back.
     */
    private fun showDatePicker() {
        val selected = Calendar.getInstance()
        val maxDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        if (birthDateMillis == null) {
            selected.add(Calendar.YEAR, -15)
        } else {
            selected.timeInMillis = birthDateMillis!!
        }

        val dialog = DatePickerDialog(this, object : DatePickerCallbacks.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                val cal = Calendar.getInstance()
                cal.set(year, month, dayOfMonth, 0, 0)
                birthDateMillis = cal.timeInMillis
                // getDateOfBirth returns this text, not birthDateMillis, so yyyy-MM-dd is the
                // format the presenter receives.
                binding.dateOfBirthInput.setText(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthDateMillis))
            }

            override fun onCancel() {}
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH))

        // The maximum is today's date passed as a dd/MM/yyyy string, a different format from the
        // one written into the field.
        dialog.setMaxDate(maxDateFormat.format(Calendar.getInstance().timeInMillis))
        // onCancel is empty, so leaving the dialog keeps whatever date the field already shows.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Each show*Error method sets the message on its field and moves focus there, so when several
     * are called, the field from the last call gets the focus.
     */
    override fun showPasswordError(message: Int) {
        binding.passwordInput.error = getString(message)
        binding.passwordInput.requestFocus()
    }

    override fun showEmailError(message: Int) {
        binding.emailInput.error = getString(message)
        binding.emailInput.requestFocus()
    }

    /**
     * init must come before initViews and updateToolbarTitle, because both read the driverType
     * that it loads from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NepalBikeSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initViews()
        updateToolbarTitle()
        // Uses the same codes as the title: 6 gives "TukTuk", 2 gives "Car", and -1 or any other
        // value gives "Bike".
        val vehicleType = if (driverType == 6) "TukTuk" else if (driverType == 2) "Car" else "Bike"
        AppHelper.trackSignUpScreen(city, vehicleType, 2)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        ImageFileResolver.clearCache()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Each request asks for one permission, so only the first result is checked. A denial does
        // nothing, and the user has to tap the photo again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request codes: 2 = storage, 1 = camera
        when (requestCode) {
            2 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionHelper.launchGallery(galleryLauncher)
            }
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionHelper.launchCamera(cameraLauncher)
            }
        }
    }

    /**
     * Missing city or driver_type extras become -1. For example, driver_type -1 selects the bike
     * title, hint and tracking label.
     */
    private fun init() {
        presenter = SignUpComponent.builder().appComponent(AppHelper.getAppComponent()).build().presenter
        presenter.attachView(this)
        phoneNumber = intent.getStringExtra("phone_number")
        city = intent.getIntExtra("city", -1)
        driverType = intent.getIntExtra("driver_type", -1)
    }

    /**
     * This activity is the listener for all four views, and onClick tells them apart by identity.
     */
    private fun initViews() {
        binding.submitButton.setOnClickListener(this)
        binding.photoImage.setOnClickListener(this)
        binding.helpLink.setOnClickListener(this)
        binding.dateOfBirthInput.setOnClickListener(this)
        if (driverType == 2) {
            findViewById<TextInputLayout>(R.id.tilRegistrationNumber).hint = getString(R.string.car_registration_number)
        }
        // For example, driverType 6 shows the tuktuk hint, and -1 shows the bike hint.
        binding.registrationNumberLayout.setHint(
            when (driverType) {
                2 -> R.string.car_registration_number
                6 -> R.string.tuktuk_registration_number
                else -> R.string.bike_registration_number
            }
        )
    }

    override fun showLicenseNumberError(message: Int) {
        binding.licenseNumberInput.error = getString(message)
        binding.licenseNumberInput.requestFocus()
    }

    /**
     * The text getters return the raw field text without trimming, so an empty field gives an
     * empty string.
     */
    override fun getFullName(): String {
        return binding.fullNameInput.text.toString()
    }

    override fun getLastName(): String {
        return binding.lastNameInput.text.toString()
    }

    override fun getAddress(): String {
        return binding.addressInput.text.toString()
    }

    override fun getLicenseNumber(): String {
        return binding.licenseNumberInput.text.toString()
    }

    override fun getCity(): Int? {
        return city
    }

    override fun getDriverType(): Int? {
        return driverType
    }

    override fun getDateOfBirth(): String {
        return binding.dateOfBirthInput.text.toString()
    }

    /**
     * Spinner positions start at 0, but the ids sent start at 1: position 0 gives "1" and position
     * 2 gives "3".
     */
    override fun getSelectedOptionId(): String {
        return (binding.optionSpinner.selectedItemPosition + 1).toString()
    }

    override fun getPhoneNumber(): String? {
        return phoneNumber
    }

    override fun getPassword(): String {
        return binding.passwordInput.text.toString()
    }

    override fun getFirstName(): String {
        return binding.firstNameInput.text.toString()
    }

    override fun showFirstNameError(message: Int) {
        binding.firstNameInput.error = getString(message)
        binding.firstNameInput.requestFocus()
    }

    override fun getEmail(): String {
        return binding.emailInput.text.toString()
    }

    override fun getImagePath(): String? {
        return imagePath
    }

    override fun showLastNameError(message: Int) {
        binding.lastNameInput.error = getString(message)
        binding.lastNameInput.requestFocus()
    }

    override fun showToast(message: String) {
        AppHelper.showToast(this, message)
    }

    /**
     * The dialog can be cancelled, and its OK button only dismisses it.
     */
    override fun showMessageDialog(message: String) {
        val builder = AlertDialogBuilder(this)
        builder.setCancelable(true)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        builder.create().show()
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK leads to login.
     */
    override fun showSignupConfirmation() {
        val builder = AlertDialogBuilder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.rider_signup))
        builder.setMessage(getString(R.string.signup_confirmation))
        builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, _ -> navigateToLogin() })
        builder.create().show()
    }

    /**
     * Errors from opening the help link, such as having no app that can view it, are passed to the
     * presenter's errorLogger instead of being thrown.
     */
    override fun onClick(view: View) {
        when {
            view === binding.dateOfBirthInput -> showDatePicker()
            view === binding.photoImage -> {
                permissionHelper.showImageSourceDialog(object : PermissionHelper.ImageSourceListener {
                    override fun onSourceSelected(source: Int) {
                        launchForRequest(source)
                    }
                })
            }
            view === binding.submitButton -> presenter.submit()
            view === binding.helpLink -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, AppHelper.getHelpUrl()))
                } catch (e: Exception) {
                    presenter.errorLogger.logError(e)
                }
            }
        }
    }

    /**
     * These codes differ from those of launchForRequest: here 1 means camera, while
     * launchForRequest expects 33.
     */
    override fun requestPermissionFor(source: Int) {
        // 1 = camera, anything else = storage
        if (source == 1) {
            requestCameraPermission()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the sign-up screens from the back stack, so
     * pressing Back on login does not return to this form.
     */
    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
        startActivity(intent)
    }

    /**
     * If the permission is already granted, the camera opens directly. Otherwise the rationale
     * string is passed to y5 when the platform asks for one, and request code 1 sends the answer
     * to the camera branch of onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
                launchForRequest(33)
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    y5(R.string.this_apps_need_camera_permission)
                }
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            }
        }
    }

    // 33 launches the camera, anything else the gallery
    private fun launchForRequest(source: Int) {
        if (source == 33) {
            permissionHelper.launchCamera(cameraLauncher)
        } else {
            permissionHelper.launchGallery(galleryLauncher)
        }
    }

    /**
     * The permission name comes from AppHelper. Request code 2 matches the storage branch of
     * onRequestPermissionsResult, and 34, like any value other than 33, opens the gallery.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
            val permission = AppHelper.getStoragePermission()
        if (ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED) {
            launchForRequest(34)
        } else {
            if (shouldShowRequestPermissionRationale(permission)) {
                y5(R.string.need_storage_permission)
            }
            requestPermissions(arrayOf(permission), 2)
        }
    }

    /**
     * The size check uses the file length in bytes. If the check or processing fails, a message
     * goes to y5 and imagePath keeps its earlier value. On success, the stored path is the cropped
     * file, while the preview shows the processed URI.
     */
    private fun setPhotoImage(imagePath: String?) {
        if (imagePath.isNullOrEmpty()) return
        val srcBitmap = BitmapFactory.decodeFile(imagePath, BitmapFactory.Options())
        val isSizeOkay = AppHelper.isWithinSizeLimit(File(imagePath).length())
        if (isSizeOkay) {
            val processedUri = ImageProcessor.processImage(this, imagePath, srcBitmap)
            if (processedUri != null) {
                this.imagePath = imagePath
                binding.photoImage.setImageURI(processedUri)
            } else {
                y5(R.string.photo_processing_error)
            }
        } else {
            y5(R.string.image_size_is_too_big)
        }
    }
}
