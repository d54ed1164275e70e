/*
 * Collects a bike driver's sign-up form and photo, and hands submission to a presenter built from
 * a Dagger component, which reads the values back through the view getters and reports problems or
 * success through the override callbacks. A photo goes from a camera or gallery launcher to the
 * crop launcher, and the cropped file is then checked for size and orientation before its path is
 * kept. Permission requests re-enter the check methods from onRequestPermissionsResult, so each
 * permission is asked in turn. onCreate registers the result launchers, reads intent extras and
 * then wires the views. A confirmed success clears the task and opens the login screen.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityBikeSignupBinding
import com.ixdenix.driver.databinding.ContentBikeSignupBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.BikeSignUpContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.di.DaggerBikeSignupComponent
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.camera.activity.CropActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ExifUtil
import com.ixdenix.driver.utility.FileUtils
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.imagepicker.IPermissionCheck
import com.ixdenix.driver.utility.imagepicker.SetImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Besides the view contract, it is the click listener for three views and an IPermissionCheck,
 * whose onOptionSelected routes to the camera or gallery permission checks.
 */
class BikeSignUpActivity : BaseActivity(), BikeSignUpContract.BikeSignUpView, View.OnClickListener, IPermissionCheck {
    private lateinit var activityBinding: ActivityBikeSignupBinding
    private lateinit var contentBinding: ContentBikeSignupBinding
    private lateinit var presenter: BikeSignUpContract.BikeSignUpPresenter
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    /**
     * Set to "nid" for spinner position 0 and "passport" for any other position; getDocType
     * returns it as is.
     */
    private var idType: String = "nid"
    private var cityId: Int? = null
    private var phoneNumber: String? = null
    private var photoPath: String? = null
    /**
     * Stays null until a date is picked; after that the picker reopens on that date instead of the
     * 15-year default.
     */
    private var dateOfBirthMillis: Long? = null
    /**
     * Replaced by a new instance on each photo click, so later permission results use whichever
     * instance was created last.
     */
    private var imageSetter: SetImage = SetImage(this, this)
    /**
     * -1 marks a missing "driver_type" extra, which makes initData finish the activity.
     */
    private var driverType: Int = -1

    override fun getDocType(): String = idType

    override fun getCityId(): Int? = cityId

    /**
     * Returns the trimmed text of nidInput, not a dedicated referral field.
     */
    override fun getReferralCode(): String = contentBinding.nidInput.text.toString().trim()

    /**
     * Returns photoPath, the file path of the last cropped image that passed the checks in
     * setPhotoFromPath, or null if none has.
     */
    override fun getVerificationToken(): String? = photoPath

    override fun getName(): String? = contentBinding.phoneInput.text.toString().trim()

    override fun getDrivingLicense(): String? = contentBinding.emailInput.text.toString().trim()

    override fun getNumber(): String? = phoneNumber

    /**
     * Zero-based spinner position plus one, so the first entry gives "1" and the third gives "3".
     */
    override fun getGender(): String = (contentBinding.brandSpinner.selectedItemPosition + 1).toString()

    /**
     * Reads addressInput, whose hint, input type and length limit follow the ID type chosen in
     * colorSpinner.
     */
    override fun getNid(): String = contentBinding.addressInput.text.toString().trim()

    override fun getRegistrationCode(): String {
        val selectedText = contentBinding.vehicleTypeSpinner.selectedItem.toString()
        return selectedText
    }

    override fun getRegistrationSerial(): String = contentBinding.cityInput.text.toString().trim()

    /**
     * Text written by showDatePicker in yyyy-MM-dd form, or empty if no date was picked.
     */
    override fun getDateOfBirth(): String = contentBinding.nameInput.text.toString()

    override fun getRegistrationYear(): String = contentBinding.plateNumberLayout.plateNumber.toString().trim()

    override fun getDriverType(): Int? {
        return driverType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityBikeSignupBinding.inflate(layoutInflater)
        contentBinding = activityBinding.contentBinding
        setContentView(activityBinding.root)
        // Launchers must be registered before the activity is started, so this runs first in
        // onCreate.
        initCallbacks()
        initData()
        val toolbar = findViewById<Toolbar>(2131364287)
        val title = String.format(getString(2131953165), intent.getStringExtra("name"))
        setupToolbar(toolbar, title)
        setupViews()
        // Relies on cityId having been set by initData above.
        CommonTasks.sendCityEvent(getCityId(), "Bike", 1)
    }

    private fun initData() {
        presenter = DaggerBikeSignupComponent
            .builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
        idType = "nid"
        // Defaults to 0 when the extra is absent, so cityId is never null after this line.
        cityId = intent.getIntExtra("city", 0)
        phoneNumber = intent.getStringExtra("phone_number")
        driverType = intent.getIntExtra("driver_type", -1)
        // finish() does not stop onCreate, so the toolbar and views are still set up for an
        // activity that is closing.
        if (driverType == -1) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // Runs after the presenter is detached, on every destruction of this activity.
        FileUtils.clearPicturesDir()
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun initCallbacks() {
        // The camera result carries its image as a "key_uri" string extra rather than as the
        // intent's data URI.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val cameraImageUri = result.data?.getStringExtra("key_uri")
                if (cameraImageUri != null) {
                    val intent = CropActivity.createIntent(this, cameraImageUri)
                    cropLauncher.launch(intent)
                }
            }
        }

        // A gallery result uses the returned data URI; a null or empty value is ignored and no
        // crop starts.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val galleryImageUri = result.data?.data?.toString()
                if (!galleryImageUri.isNullOrEmpty()) {
                    val intent = CropActivity.createIntent(this, galleryImageUri)
                    cropLauncher.launch(intent)
                }
            }
        }

        // The crop result must hold a file-scheme URI in "key_uri", because toFile rejects any
        // other scheme.
        cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val croppedImageUri = Uri.parse(result.data?.getStringExtra("key_uri"))
                setPhotoFromPath(croppedImageUri.toFile().toString())
            }
        }
    }

    /**
     * Opens on the stored birth date or, when none exists, on today's day and month 15 years
     * earlier.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val dateState = dateOfBirthMillis
        if (dateState != null) {
            calendar.timeInMillis = dateState
        } else {
            // By default show 15 years back calendar from current date
            calendar.add(Calendar.YEAR, -15)
        }
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val picker = IxdenixDatePickerDialog(this, object : IDatePickerDialog.DatePickerCallback {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                val c = Calendar.getInstance()
                // month is the picker's zero-based value; hour and minute are set to 0, while
                // seconds and milliseconds keep the current time's values.
                c.set(year, month, day, 0, 0)
                dateOfBirthMillis = c.timeInMillis
                contentBinding.nameInput.setText(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateOfBirthMillis))
            }

            override fun onCancel() {}
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        // The title shows today's date in dd/MM/yyyy, not the selected date.
        picker.setTitle(dateFormatter.format(Calendar.getInstance().timeInMillis))
        // Not cancellable, so the dialog closes only through its own buttons, and onCancel does
        // nothing.
        picker.setCancelable(false)
        picker.show()
    }

    /**
     * Checks run in order: empty path, size limit through CommonTasks, then orientation
     * correction. photoPath and the preview change only when all three pass, so a rejected image
     * leaves the earlier photo in place.
     */
    private fun setPhotoFromPath(path: String?) {
        if (path == null || path.isEmpty()) return

        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
        val file = File(path)
        if (!CommonTasks.isUnderFiveMb(file.length())) {
            showMessageRes(2131952378)
            return
        }
        val correctedBitmapUri = ExifUtil.correctOrientation(this, path, bitmap!!)
        if (correctedBitmapUri == null) {
            showMessageRes(2131952819)
            return
        }
        // Keeps the cropped file's path; the corrected URI is used only for the preview.
        photoPath = path
        contentBinding.photoImage.setImageURI(correctedBitmapUri)
    }

    override fun showErrorMessage(message: String) {
        val alert = CustomDialogFontFamily(this)
        alert.setCancelable(true)
        alert.setMessage(message)
        alert.setPositiveButton(getString(2131952706)) { dialog, _ -> dialog.dismiss() }
        alert.create().show()
    }

    /**
     * NID allows digits only, up to 17 characters; passport allows text without suggestions, up to
     * 9. Text and error are cleared so a value typed for one type is not kept under the other.
     */
    private fun updateIdFields(isNid: Boolean) {
        contentBinding.inputLayout.hint = getString(if (isNid) 2131952633 else 2131951764)
        contentBinding.addressInput.setText("")
        contentBinding.addressInput.inputType = if (isNid) InputType.TYPE_CLASS_NUMBER
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        val max = if (isNid) 17 else 9
        // Assigning the array replaces any filters set before, so only this length limit applies.
        contentBinding.addressInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
        contentBinding.addressInput.error = null
    }

    private fun setupViews() {
        contentBinding.submitButton.setOnClickListener(this)
        contentBinding.photoImage.setOnClickListener(this)
        contentBinding.titleText.setOnClickListener(this)
        contentBinding.inputLayout.hint = resources.getString(2131952633)
        contentBinding.addressInput.inputType = InputType.TYPE_CLASS_NUMBER

        // Item order decides the ID type: position 0 means NID and every other position means
        // passport.
        val adapter = ArrayAdapter.createFromResource(this, 2130903046, 2131558782)
        contentBinding.colorSpinner.adapter = adapter
        contentBinding.colorSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val isNid = position == 0
                idType = if (isNid) "nid" else "passport"
                updateIdFields(isNid)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val cities = resources.getStringArray(2130903042)
        contentBinding.cityInput.setAdapter(ArrayAdapter(this, 2131558536, cities))
        // Suggestions appear after one typed character.
        contentBinding.cityInput.threshold = 1
        // Any editor action moves focus to the plate number fields; returning true consumes the
        // action.
        contentBinding.cityInput.setOnEditorActionListener { _, _, _ ->
            contentBinding.plateNumberLayout.focusFirstField()
            true
        }
        contentBinding.nameInput.setOnClickListener { showDatePicker() }
    }

    private fun launchImagePicker(flag: Int) {
        // Only flag 33 opens the camera; every other value opens the gallery.
        if (flag == 33) {
            imageSetter.launchCamera(this, cameraLauncher)
        } else {
            imageSetter.pickImage(galleryLauncher)
        }
    }

     /**
      * Camera permission is checked first, then storage on API 28 and below; each branch returns
      * after one request and the result handler re-enters here on a grant, so the two permissions
      * are asked in turn.
      */
     private fun checkCameraPermission() {
        // When a rationale is due, only a toast is shown and no request is made, so nothing opens
        // until the user starts the flow again.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                CommonTasks.showToast(this, getString(2131953263))
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            }
            return
        }
        // Storage write permission is needed only on API 28 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CommonTasks.showToast(this, getString(2131952618))
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            }
            return
        }
        // Reached only when every permission this API level needs is granted.
        launchImagePicker(33)
    }

    private fun requestGalleryPermission() {
        // CommonTasks chooses which storage permission to ask for. Below API 23 this method does
        // nothing.
        val permission = CommonTasks.getStoragePermission()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                launchImagePicker(34)
            } else {
                // The rationale message is shown in addition to the request, not instead of it.
                if (shouldShowRequestPermissionRationale(permission)) {
                    showMessageRes(2131952618)
                }
                requestPermissions(arrayOf(permission), 2)
            }
        }
    }

    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // Clearing the task makes login the only screen left, so back cannot return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        finish()
        startActivity(intent)
    }

    override fun navigateToNextStep() {
        val alert = CustomDialogFontFamily(this)
        // Not cancellable, so the positive button is the only way out, and it always leads to
        // login.
        alert.setCancelable(false)
        alert.setTitle(getString(2131953070))
        alert.setMessage(getString(2131953171))
        alert.setPositiveButton(getString(2131952706)) { _, _ -> navigateToLogin() }
        alert.create().show()
    }

    override fun showRequiredField(messageRes: Int) {
        // Whatever message the presenter passes is shown on phoneInput.
        contentBinding.phoneInput.requestFocus()
        contentBinding.phoneInput.error = getString(messageRes)
    }

    override fun showDocumentTypeMissing() {
        // The document-type error is placed on emailInput.
        contentBinding.emailInput.requestFocus()
        contentBinding.emailInput.error = getString(2131952180)
    }

    override fun showInvalidDocument(messageRes: Int) {
        // Invalid-document errors go to addressInput, the field updateIdFields configures.
        contentBinding.addressInput.requestFocus()
        contentBinding.addressInput.error = getString(messageRes)
    }

    override fun onOptionSelected(flag: Int) {
        // Flag 1 takes the camera permission path; any other value takes the gallery path.
        if (flag == 1) {
            checkCameraPermission()
        } else {
            requestGalleryPermission()
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            contentBinding.photoImage.id -> {
                // The option chosen in this dialog goes straight to launchImagePicker.
                imageSetter = SetImage(this, this)
                imageSetter.showOptionsDialog(object : SetImage.UserImageOptionSelectionCallBack {
                    override fun onOptionSelected(option: Int) {
                        launchImagePicker(option)
                    }
                })
            }
            contentBinding.submitButton.id -> {
                // Submission proceeds only when location is enabled; otherwise the app settings
                // dialog is shown.
                if (isLocationEnabled()) {
                    presenter.submitSignUp()
                } else {
                    CommonDialog.showAppSettingsDialog(this)
                }
            }
            // Failures to open the terms link, such as no app handling the view intent, are
            // recorded by the presenter's eventTracker instead of crashing.
            contentBinding.titleText.id -> try {
                val internetIntent = Intent(Intent.ACTION_VIEW, CommonTasks.getTermsUri())
                startActivity(internetIntent)
            } catch (e: Exception) {
                presenter.eventTracker.recordException(e)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which happens when the request is interrupted, is ignored.
        if (grantResults.isEmpty()) return
        // Code 2 opens the gallery on a grant. Code 1 re-runs checkCameraPermission, which asks
        // for the next permission or opens the camera. A denial does nothing.
        if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imageSetter.pickImage(galleryLauncher)
        } else if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission()
        }
    }
}
