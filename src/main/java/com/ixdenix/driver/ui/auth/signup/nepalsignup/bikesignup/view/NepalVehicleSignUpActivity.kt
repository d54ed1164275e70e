/*
 * Collects a driver's vehicle sign-up details on one screen and hands control to a presenter,
 * built from a Dagger component, when the sign-up button calls start(); the contract getters
 * expose the screen's values. Name, phone number, city and driver type come in as intent extras in
 * initDependencies. That call must run before setupViews, the toolbar title and the remote-config
 * lookup in onCreate, because they all read those fields. A profile photo goes from the camera or
 * gallery launcher into the crop launcher, then through loadProfileImage, which keeps the accepted
 * path in imagePath. Presenter callbacks put errors on particular inputs, and hideProgress ends
 * the flow with a dialog that leads to login.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityNepalBikeSignUpBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.NepalBikeSignUpContract
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.di.DaggerNpSignUpComponent
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.camera.activity.CropActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ExifUtil
import com.ixdenix.driver.utility.FileUtils
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.imagepicker.IPermissionCheck
import com.ixdenix.driver.utility.imagepicker.SetImage
import java.io.File
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the contract's view, as the click listener for its own widgets and as the option and
 * permission callback target for imagePicker.
 */
class NepalVehicleSignUpActivity : BaseActivity(), NepalBikeSignUpContract.NepalBikeSignUpView,
    View.OnClickListener,
    IPermissionCheck {

    /**
     * City and driverType hold -1 when their extras are missing, since getIntExtra never returns
     * null.
     */
    private var city: Int? = null
    private var name: String? = null
    private var driverType: Int? = null
    /**
     * Stays null until loadProfileImage accepts an image. A rejected image leaves the previous
     * value in place.
     */
    private var imagePath: String? = null
    /**
     * Stays null until a date is picked. Once set, it becomes the date the picker opens on.
     */
    private var birthDateMillis: Long? = null
    private lateinit var binding: ActivityNepalBikeSignUpBinding
    private lateinit var presenter: NepalBikeSignUpContract.NepalBikeSignUpPresenter
    /**
     * The activity is passed as both constructor arguments, and this field is set when the
     * activity is constructed.
     */
    private val imagePicker = SetImage(this, this)
    private var phoneNumber: String? = null


    private var cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
            if (data.resultCode == RESULT_OK) {
                // The crop result carries its output as a "key_uri" string extra. toFile only
                // accepts a file-scheme URI, so the crop activity must return one.
                val uri = Uri.parse(data.data?.getStringExtra("key_uri"))
                loadProfileImage(uri.toFile().toString())
            }

        }


    //cameraLauncher
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->

            if (data.resultCode == RESULT_OK) {
                // A missing "key_uri" extra means nothing is sent to cropping.
                val capturedImageUri: String? = data.data?.getStringExtra("key_uri")
                capturedImageUri?.let {
                    cropLauncher.launch(
                        CropActivity.createIntent(
                            this, it
                        )
                    )
                }
            }

        }



    //galleryLauncher
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
            if (data.resultCode == RESULT_OK) {
                // The gallery result's data URI is the picked image. A null or empty value skips
                // cropping.
                val capturedImageUri = data.data?.data?.toString()
                if (!capturedImageUri.isNullOrEmpty()) {
                    cropLauncher.launch(
                        CropActivity.createIntent(
                            this, capturedImageUri
                        )
                    )
                }
            }
        }


    /**
     * Only the city and driver type extras are guaranteed non-null after this call, with -1 when
     * absent. That is why the !! checks in onCreate depend on this running first.
     */
    private fun initDependencies() {
        presenter =
            DaggerNpSignUpComponent.builder().setDriverAppComponent(CommonTasks.getAppComponent()).build().getPresenter()
        presenter.attachView(this)
        name = intent.getStringExtra("name")
        phoneNumber = intent.getStringExtra("phone_number")
        city = intent.getIntExtra("city", -1)
        driverType = intent.getIntExtra("driver_type", -1)
    }


    // 33 opens the camera, anything else the gallery
    private fun openImageSource(option: Int) {
        if (option == 33) {
            imagePicker.launchCamera(this, cameraLauncher)

        } else {
            imagePicker.pickImage(galleryLauncher)
        }
    }

    /**
     * Asks for one permission per call: camera first, then storage on API 28 and lower. Each
     * granted answer comes back through request code 1 and re-enters this method, so the chain moves on
     * until both are held and the camera opens.
     */
    private fun requestCameraPermission() {
        if (!hasPermission(Manifest.permission.CAMERA)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA
                )
            ) {
                // When a rationale is due, only a toast appears and no request is made, so the
                // chain stops until the user picks the camera again.
                CommonTasks.showToast(this, getString(R.string.camera_permission_required))
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA), 1
                )
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                CommonTasks.showToast(
                    this, getString(R.string.storage_permission_rationale_required_text)
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }
        } else {
            openImageSource(33)
        }
    }

    private fun requestStoragePermission() {
        // Below API 23 this returns without opening the gallery.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val permission = CommonTasks.getStoragePermission()
        if (ContextCompat.checkSelfPermission(
                this, permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 34 is not 33, so openImageSource sends this to the gallery.
            openImageSource(34)
        } else {
            // Unlike the camera path, the rationale message here is followed by the request
            // anyway.
            if (shouldShowRequestPermissionRationale(permission)) {
                showMessageRes(R.string.storage_permission_rationale_required_text)
            }
            requestPermissions(
                arrayOf(permission),
                2
            )
        }
    }

    private fun navigateToLogin() {
        // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK makes login the only activity in the new task, so
        // back cannot return to sign-up.
        finish()
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun setToolbarTitle() {
        setupToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            String.format(getString(R.string.associating_as), name)
        )
    }

    private fun setupViews() {
        binding.signUpButton.setOnClickListener(this)
        binding.photoView.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.emailInput.setOnClickListener(this)
        // The date_of_birth string is formatted with the driver's name.
        binding.inputLayout.hint = getString(R.string.date_of_birth, name)
    }

    /**
     * Each getter reads a binding field whose name differs from the contract method. This pairing
     * is what the presenter gets, so renaming layout ids must keep it.
     */
    override fun getName() = binding.licenseInput.text.toString()

    override fun getAddress() = binding.firstNameInput.text.toString()

    /**
     * The zero-based spinner position plus one, as text: the first item gives "1".
     */
    override fun getEmail() = (binding.spinner.selectedItemPosition.plus(1)).toString()

    /**
     * The picked birth date is written into emailInput by onDateSet, not into addressInput, which
     * this reads.
     */
    override fun getDateOfBirth() = binding.addressInput.text.toString()

    /**
     * Returns the phone number passed in as an intent extra.
     */
    override fun getGender(): String? = phoneNumber

    override fun getCountryName() = binding.vehicleInput.text.toString()

    override fun getReferralCode() = binding.lastNameInput.text.toString()
    /**
     * Returns the accepted profile image path, or null if no image was loaded.
     */
    override fun getMobileNumber(): String? = imagePath
    override fun getRegistrationNumber(): String? = binding.referralInput.text.toString()

    override fun getPanNumber(): String = binding.plateInput.text.toString()

    override fun getDrivingLicense(): String = binding.phoneInput.text.toString()

    override fun getCitizenshipId(): String = binding.emailInput.text.toString()

    override fun getCityId() = city

    override fun getDriverType() = driverType

    /**
     * Puts the message as an error on lastNameInput and focuses it, instead of showing a toast.
     */
    override fun showToast(@StringRes message: Int) {
        binding.lastNameInput.error = getString(message)
        binding.lastNameInput.requestFocus()
    }

    override fun showToast(message: String) {
        CommonTasks.showToast(this, message)
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun showMessage(message: String) {
        val builder = CustomDialogFontFamily(this)
        builder.setCancelable(true)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    private fun showDatePicker() {
        // The picker opens on the last picked date, or on today minus 15 years if none was picked.
        val currentCalender = Calendar.getInstance()
        if (birthDateMillis != null) {
            currentCalender.timeInMillis = birthDateMillis!!
        } else {
            currentCalender.add(Calendar.YEAR, -15)
        }
        // Used only for the dialog title, which shows today's date as dd/MM/yyyy.
        val dateFormatter: Format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val picker = IxdenixDatePickerDialog(
            this,
            object : IDatePickerDialog.DatePickerCallback {

                override fun onDateSet(
                    datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int,
                ) {
                    val calendar = Calendar.getInstance()
                    // Sets year, zero-based month, day, hour 0 and minute 0. Seconds and
                    // milliseconds keep their current values. Month 0 and day 1 format as "-01-01"
                    // in the field.
                    calendar[year, month, dayOfMonth, 0] = 0
                    birthDateMillis = calendar.timeInMillis
                    binding.emailInput.setText(
                        SimpleDateFormat(
                            "yyyy-MM-dd", Locale.US
                        ).format(birthDateMillis)
                    )
                }

                override fun onCancel() {
                }
            },
            currentCalender[Calendar.YEAR],
            currentCalender[Calendar.MONTH],
            currentCalender[Calendar.DAY_OF_MONTH],
        )

        picker.setTitle(dateFormatter.format(Calendar.getInstance().timeInMillis))
        // Because the dialog cannot be cancelled, it is closed only through its own buttons.
        picker.setCancelable(false)
        picker.show()
    }


    /**
     * Each of these presenter callbacks marks a different input with the error and moves focus to
     * it.
     */
    override fun selectGender(@StringRes message: Int) {
        binding.phoneInput.error = getString(message)
        binding.phoneInput.requestFocus()
    }

    override fun selectDriverType(@StringRes message: Int) {
        binding.addressInput.error = getString(message)
        binding.addressInput.requestFocus()
    }

    override fun selectCity(@StringRes message: Int) {
        binding.licenseInput.error = getString(message)
        binding.licenseInput.requestFocus()
    }

    override fun showAlertMessage(@StringRes id: Int) {
        binding.vehicleInput.error = getString(id)
        binding.vehicleInput.requestFocus()
    }

    /**
     * Shows a non-cancellable under-review dialog whose OK button finishes this screen and opens
     * login.
     */
    override fun hideProgress() {
        CustomDialogFontFamily(this).apply {
            setCancelable(false)
            setTitle(getString(R.string.under_review_title))
            setMessage(getString(R.string.under_review_details))
            setPositiveButton(getString(R.string.ok)) { _: DialogInterface, _: Int ->
                navigateToLogin()
            }
            create().show()
        }
    }

    override fun onClick(view: View) {
        // Matches the clicked view against the binding's widgets. Unlisted views are ignored.
        when (view) {
            binding.emailInput -> {
                showDatePicker()
            }
            binding.photoView -> {
                imagePicker.showOptionsDialog(object :
                    SetImage.UserImageOptionSelectionCallBack {
                    override fun onOptionSelected(option: Int) {
                        openImageSource(option)
                    }
                })

            }
            binding.signUpButton -> {
                presenter.start()
            }
            binding.titleText -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, CommonTasks.getTermsUri()))
                } catch (e: Exception) {
                    // A failure to open the terms link is only recorded through the presenter's
                    // eventTracker. The user sees nothing.
                    presenter.eventTracker.recordException(e)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNepalBikeSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDependencies()

        setupViews()
        setToolbarTitle()

        val service = CommonTasks.getRemoteConfigService()
        // The driver type's localized name from remote config is sent with the city in a city
        // event. Missing extras reach getDriverType as -1.
        val driverName = service.getDriverType(city!!, driverType!!).name.forLocale(CommonTasks.getLocale())
        CommonTasks.sendCityEvent(city, driverName, 2)

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        FileUtils.clearPicturesDir()
    }


    /**
     * Accepts a cropped image only when it passes the size check and ExifUtil returns a corrected
     * URI. Each failure shows its own message and returns.
     */
    private fun loadProfileImage(iamgePath: String?) {

        if (!iamgePath.isNullOrEmpty()) {
            val bmOptions = BitmapFactory.Options()
            // The bitmap is decoded before the size check. A failed decode makes the !! below
            // throw.
            val originalImageBitmap = BitmapFactory.decodeFile(iamgePath, bmOptions)
            // The image is rejected when isUnderFiveMb is false for the file's length in bytes.
            if (!CommonTasks.isUnderFiveMb(File(iamgePath).length())) {
                showMessageRes(R.string.image_size_error)
                return
            }
            val extractedImageUri = ExifUtil.correctOrientation(
                this, iamgePath, originalImageBitmap!!
            ) ?: run {
                showMessageRes(R.string.unable_to_process_image)
                return
            }
            imagePath = iamgePath
            binding.photoView.setImageURI(extractedImageUri)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant for code 2 opens the gallery directly. A grant for code 1 re-enters the camera
        // chain. Denials and empty results do nothing.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imagePicker.pickImage(galleryLauncher)
        } else if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        }
    }

    override fun onOptionSelected(option: Int) {
        // Option 1 starts the camera permission chain. Any other value takes the storage path.
        if (option == 1) {
            requestCameraPermission()
        } else {
            requestStoragePermission()
        }
    }

    override fun handleNavigateUp() {
        // Up navigation closes this screen without a confirmation step.
        finish()
    }

}
