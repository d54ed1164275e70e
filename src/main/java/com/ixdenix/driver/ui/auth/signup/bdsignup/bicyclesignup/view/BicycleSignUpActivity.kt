/*
 * Collects a bicycle rider's sign-up form and hands it to a presenter. The presenter is built and
 * attached in onCreate before anything else. When submit is pressed, it reads the form back
 * through the view getters. It answers through the show...Error methods or through navigateToNext,
 * which leads to the login screen. The profile photo passes through a chain of result launchers:
 * camera or gallery, then the crop screen, then a size and orientation check before its path is
 * kept for the endpoint getter. Permission requests use code 1 for the camera path and 2 for
 * storage, and the reference relation is chosen from a popup list.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.ListPopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityBicycleSignUpBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.BicycleSignupContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.di.DaggerBiCycleSignUpComponent
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.model.DataSelectionEntity
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.camera.activity.CropActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ExifUtil
import com.ixdenix.driver.utility.FileUtils
import com.ixdenix.driver.utility.ItemClickListener
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.imagepicker.IPermissionCheck
import com.ixdenix.driver.utility.imagepicker.SetImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements the presenter's view contract, the click listener for its own widgets, and the
 * permission-check callback used by SetImage.
 */
class BicycleSignUpActivity : BaseActivity(), BicycleSignupContract.BicycleSignUpView,
    View.OnClickListener,
    IPermissionCheck {

    /**
     * Set in onCreate before any other view access; every field getter reads through it.
     */
    private lateinit var binding: ActivityBicycleSignUpBinding
    /**
     * Built by Dagger and attached in initIntentData, then detached in onDestroy.
     */
    private lateinit var presenter: BicycleSignupContract.BicycleSignUpPresenter
    /**
     * Holds the intent's city extra, which is -1 when the caller supplied none, so it is not null
     * after onCreate.
     */
    private var city: Int? = null
    private var phoneNumber: String? = null
    /**
     * Millisecond time of the chosen birth date; null until the user picks one, which makes the
     * picker open fifteen years back.
     */
    private var birthDateMillis: Long? = null
    /**
     * Either "nid" or "passport"; starts as "nid" to match spinner position 0.
     */
    private var idType: String? = null
    /**
     * Path of the cropped photo, set only after it passes the size check and orientation
     * correction; exposed to the presenter as endpoint.
     */
    private var photoPath: String? = null
    private var wantToTakeFood: Boolean = false
    private var wantToTakeParcel: Boolean = false
    override var driverType: Int? = null
    /**
     * Server value of the chosen relation, such as "Father"; stays empty until an item is picked
     * in the popup.
     */
    private var referenceRelation: String = ""
    /**
     * Created at construction with this activity as both context and permission callback, so it
     * does not depend on the binding.
     */
    private val imageSetter: SetImage = SetImage(this, this)

    /**
     * The three launchers are field initializers because registerForActivityResult must run before
     * the activity is started; camera and gallery results both feed into this crop launcher.
     */
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCropResult(result) }

    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCameraResult(result) }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onGalleryResult(result) }

    /**
     * Order matters: initIntentData must run before the toolbar title and the city event, since it
     * fills city and attaches the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBicycleSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initIntentData()
        val name = intent.getStringExtra("name")
        val title = String.format(getString(R.string.titleThanks), name)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), title)
        setupHints()
        setClickListeners()
        // Reports the opening of this screen with the city id, which is -1 when the intent had no
        // city.
        CommonTasks.sendCityEvent(city, "By-Cycle", 1)
    }

    /**
     * Detaches the presenter, then clears the pictures directory through FileUtils once the screen
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        FileUtils.clearPicturesDir()
    }

    /**
     * Besides copying extras, this builds and attaches the presenter, so it has to come before any
     * click can reach presenter.submit.
     */
    private fun initIntentData() {
        presenter = DaggerBiCycleSignUpComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()
        presenter.attachView(this)
        city = intent.getIntExtra("city", -1)
        phoneNumber = intent.getStringExtra("phone_number")
        wantToTakeFood = intent.getBooleanExtra("want_to_take_food", false)
        wantToTakeParcel = intent.getBooleanExtra("want_to_take_parcel", false)
        // A missing driver_type becomes -1, not null.
        driverType = intent.getIntExtra("driver_type", -1)
        idType = "nid"
    }

    /**
     * Also installs the ID type spinner listener; the reference-relation label gets its own
     * listener in setupHints.
     */
    private fun setClickListeners() {
        setupIdTypeSpinner()
        binding.footerText.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.firstInput.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
    }

    /**
     * Each hint gets a red asterisk through buildRequiredLabel to mark the field as required.
     */
    private fun setupHints() {
        binding.firstInputLayout.hint = buildRequiredLabel(getString(R.string.caption_dob))
        binding.firstInput.hint = buildRequiredLabel(getString(R.string.price_hint))
        binding.secondInputLayout.hint = buildRequiredLabel(getString(R.string.caption_reference_mobile))
        binding.thirdInputLayout.hint = buildRequiredLabel(getString(R.string.emergency_contact_name))
        setupReferenceRelationDropDown()
    }

    private fun setupReferenceRelationDropDown() {
        val spinnerList = ArrayList<DataSelectionEntity>()
        spinnerList.add(DataSelectionEntity(getString(R.string.title_father), "Father"))
        spinnerList.add(DataSelectionEntity(getString(R.string.title_mother), "Mother"))
        spinnerList.add(DataSelectionEntity(getString(R.string.title_spouse), "Spouse"))
        spinnerList.add(DataSelectionEntity(getString(R.string.title_brother), "Brother"))
        spinnerList.add(DataSelectionEntity(getString(R.string.hint_sister), "Sister"))

        // The tag holds whether the arrow currently points up. It must start as false, because
        // toggleDropDownIcon casts it to Boolean.
        binding.secondLabel.tag = false
        binding.secondLabel.text = buildRequiredLabel(getString(R.string.emergency_contact_relation))
        binding.secondLabel.setOnClickListener { showReferenceRelationPopup(spinnerList, it) }
    }

    /**
     * Opens the relation list under the label. The label stays unclickable while the popup is
     * visible, so a second tap cannot open another popup.
     */
    private fun showReferenceRelationPopup(
        spinnerList: ArrayList<DataSelectionEntity>,
        anchor: View
    ) {
        binding.secondLabel.isClickable = false
        toggleDropDownIcon()
        val popupWindow = ListPopupWindow(this)
        popupWindow.setAdapter(
            SignupDataSelectionAdapter(
                spinnerList,
                object : ItemClickListener<DataSelectionEntity> {
                    // Picking an item stores its server value for referenceRelationship and shows
                    // its display text on the label; dismissing the popup then triggers
                    // onPopupDismissed.
                    override fun onItemClick(any: DataSelectionEntity) {
                        popupWindow.dismiss()
                        referenceRelation = any.serverText
                        binding.secondLabel.text = any.displayText
                    }
                })
        )
        popupWindow.setAnchorView(binding.secondLabel)
        popupWindow.setOnDismissListener { onPopupDismissed() }
        popupWindow.show()
    }

    /**
     * Flips the arrow back. The 10 ms delay re-enables the label only after the current touch
     * event has been handled, so the tap that closes the popup does not also reopen it.
     */
    private fun onPopupDismissed() {
        Handler(mainLooper).postDelayed({ enableReferenceRelationClick() }, 10)
        toggleDropDownIcon()
    }

    private fun enableReferenceRelationClick() {
        binding.secondLabel.isClickable = true
    }

    /**
     * Runs once on show and once on dismiss, so the arrow alternates. A false tag shows the up
     * arrow and stores true; a true tag shows the down arrow and stores false.
     */
    private fun toggleDropDownIcon() {
        val isShowing = binding.secondLabel.tag as Boolean
        binding.secondLabel.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isShowing) R.drawable.ic_down_arrow else R.drawable.ic_up_arrow,
            0
        )
        binding.secondLabel.tag = !isShowing
    }

    /**
     * Callback from SetImage through IPermissionCheck: option 1 takes the camera path with its
     * permission checks, and any other value takes the storage path.
     */
    override fun onOptionSelected(option: Int) {
        if (option == 1) checkCameraPermissionAndPick() else requestStoragePermission()
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Opens at the last chosen date, or fifteen years before today when none was picked. The
     * dialog cannot be cancelled, and its title shows today's date as dd/MM/yyyy.
     */
    private fun showDatePicker() {
        val calender = Calendar.getInstance()
        val previousDate = birthDateMillis
        if (previousDate != null) {
            calender.timeInMillis = previousDate
        } else {
            // Default to 15 years ago
            calender.add(Calendar.YEAR, -15)
        }
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val datePickerDialog = IxdenixDatePickerDialog(
            this,
            object : IDatePickerDialog.DatePickerCallback {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    val calendar = Calendar.getInstance()
                    // Calls Calendar.set(year, month, day, hour, minute), so the time is midnight
                    // while seconds and milliseconds keep their current values. Month is
                    // zero-based, so year 2000, month 0, day 5 shows 2000-01-05 in the field
                    // below.
                    calendar[year, month, dayOfMonth, 0] = 0
                    birthDateMillis = calendar.timeInMillis
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    binding.firstInput.text = formatter.format(birthDateMillis)
                }

                override fun onCancel() {}
            }, calender[Calendar.YEAR], calender[Calendar.MONTH], calender[Calendar.DAY_OF_MONTH]
        )
        val title = dateFormatter.format(Calendar.getInstance().timeInMillis)
        datePickerDialog.setTitle(title)
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    /**
     * A null or empty path is ignored. The file must pass CommonTasks.isUnderFiveMb on its byte
     * length, and then ExifUtil.correctOrientation turns the decoded bitmap into a URI. Only a
     * non-null URI sets photoPath and the avatar; each failure shows its own message.
     */
    private fun setPhotoFromPath(path: String?) {
        if (path != null && path.isNotEmpty()) {
            val options = BitmapFactory.Options()
            val bitmap = BitmapFactory.decodeFile(path, options)
            if (CommonTasks.isUnderFiveMb(File(path).length())) {
                val myUri = ExifUtil.correctOrientation(this, path, bitmap!!)
                if (myUri != null) {
                    photoPath = path
                    binding.avatarImage.setImageURI(myUri)
                } else {
                    showMessageRes(R.string.error_not_found)
                }
            } else {
                showMessageRes(R.string.error_image_large)
            }
        }
    }

    /**
     * Switching type clears the number and its error, so text typed for one document is not kept
     * for the other. NID takes digits only, up to 17 characters; passport takes text without
     * suggestions, up to 9.
     */
    private fun setupIdentityField(isNid: Boolean) {
        binding.fourthInputLayout.hint = buildRequiredLabel(getString(if (isNid) R.string.hint_nid else R.string.hint_passport))
        binding.thirdInput.setText("")
        binding.thirdInput.inputType =
            if (isNid) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.thirdInput.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(if (isNid) 17 else 9))
        binding.thirdInput.error = null
    }

    private fun setupIdTypeSpinner() {
        // Position 0 is NID and every other position is passport.
        binding.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                val isNid = position == 0
                idType = if (isNid) "nid" else "passport"
                setupIdentityField(isNid)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                /* no-op */
            }
        }
    }

    /**
     * Below API 23 this returns without opening the picker. With the permission granted the
     * gallery opens at once. Otherwise the rationale message is shown when Android asks for one,
     * and the request goes out with code 2, answered in onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        // The exact storage permission comes from CommonTasks.
        val storagePermission = CommonTasks.getStoragePermission()
        if (ContextCompat.checkSelfPermission(this, storagePermission) == PackageManager.PERMISSION_GRANTED) {
            launchImagePicker(34)
        } else {
            if (shouldShowRequestPermissionRationale(storagePermission)) {
                showMessageRes(R.string.error_storage_permission)
            }
            requestPermissions(arrayOf(storagePermission), 2)
        }
    }



    /**
     * Asks for one permission at a time: first CAMERA with code 1, then, once that is granted,
     * WRITE_EXTERNAL_STORAGE on API 28 and below, also with code 1. Each grant re-enters this
     * method through onRequestPermissionsResult until both permissions are held and the camera
     * opens.
     */
    private fun checkCameraPermissionAndPick() {
        if (!hasPermission(Manifest.permission.CAMERA)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.CAMERA
                )
            ) {
                CommonTasks.showToast(this, getString(R.string.error_camera_permission))
            }
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), 1
            )
        } else {
            // Camera permission granted — check write permission for Android ≤ Pie
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // When Android wants a rationale for storage, only the toast is shown and no
                    // request is made on this pass.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        CommonTasks.showToast(this, getString(R.string.error_storage_permission))
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            1
                        )
                    }
                    return
                }
            }
            // 33 selects the camera in launchImagePicker.
            launchImagePicker(33)
        }
    }

    /**
     * Only 33 opens the camera; any other code, such as 34 from the storage path, opens the
     * gallery.
     */
    private fun launchImagePicker(requestCode: Int) {
        if (requestCode == 33) {
            imageSetter.launchCamera(this, cameraLauncher)
        } else {
            imageSetter.pickImage(galleryLauncher)
        }
    }

    /**
     * Code 2 with a grant opens the gallery directly; a denial or an empty result array does
     * nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imageSetter.pickImage(galleryLauncher)
        } else if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Code 1 re-runs the whole camera check when granted. After CAMERA is granted, this
            // asks next for WRITE_EXTERNAL_STORAGE on API 28 and below, one permission per
            // request, and then opens the camera.
            checkCameraPermissionAndPick()
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * showMessageRes comes from BaseActivity.
     */
    override fun showRequiredFieldError(@StringRes stringResId: Int) {
        this.showMessageRes(stringResId)
    }

    /**
     * A cancellable dialog whose OK button only dismisses it.
     */
    override fun showErrorMessage(msg: String) {
        val builder = CustomDialogFontFamily(this)
        builder.setCancelable(true)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.button_ok))
        { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Focus moves first, so the error popup appears on the field that needs fixing.
     */
    override fun showNidError(@StringRes stringResId: Int) {
        binding.thirdInput.requestFocus()
        binding.thirdInput.error = getString(stringResId)
    }

    override fun showReferenceNidError(@StringRes stringResId: Int) {
        binding.fifthInput.requestFocus()
        binding.fifthInput.error = getString(stringResId)
    }

    /**
     * The dialog is not cancellable, so OK is the only way out, and it leads to the login screen.
     */
    override fun navigateToNext() {
        val builder = CustomDialogFontFamily(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.titleRiderSignUpComplete))
        builder.setMessage(getString(R.string.labelOtpSignUpComplete))
        builder.setPositiveButton(getString(R.string.button_ok))
        { _: DialogInterface, _: Int ->
            navigateToLogin()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * CLEAR_TASK with NEW_TASK starts login in a fresh task, which removes this sign-up screen and
     * everything below it from the back stack.
     */
    fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        finish()
        startActivity(intent)
    }

    /**
     * Avatar and submit both need a network connection and show a settings dialog otherwise; the
     * terms link and the date field work offline.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // SetImage passes the chosen option straight to launchImagePicker, which treats 33 as
            // camera and any other value as gallery.
            binding.avatarImage.id -> if (CommonTasks.isNetworkConnected(this)) {
                imageSetter.showOptionsDialog(object :
                    SetImage.UserImageOptionSelectionCallBack {
                    override fun onOptionSelected(option: Int) {
                        launchImagePicker(option)
                    }
                })
            } else {
                CommonDialog.showSettingsRedirectDialog(this)
            }
            binding.submitButton.id -> if (CommonTasks.isNetworkConnected(this)) {
                presenter.submit()
            } else {
                CommonDialog.showAppSettingsDialog(this)
            }
            binding.footerText.id -> {
                try {
                    // startActivity throws, for example, when no app can open the terms URI; the
                    // exception is recorded by the presenter's tracker instead of ending the app.
                    val intent = Intent(Intent.ACTION_VIEW, CommonTasks.getTermsUri())
                    startActivity(intent)
                } catch (ex: Exception) {
                    presenter.eventTracker.recordException(ex)
                }
            }
            binding.firstInput.id -> showDatePicker()
            else -> {
                /* no-op */
            }
        }
    }

    /**
     * The getters below form the view contract the presenter reads; text fields are read fresh on
     * each call.
     */
    override val isWantToTakeFood: Boolean get() {
        return wantToTakeFood
    }

    override val isWantToTakeParcel: Boolean get() {
        return wantToTakeParcel
    }

    override val cityId: Int? get() {
        return city
    }

    /**
     * Returns the text shown, not birthDateMillis, so it is empty until a date is picked and
     * yyyy-MM-dd afterwards.
     */
    override val dateOfBirth: String get() {
        return binding.firstInput.text.toString()
    }

    /**
     * Position 0 maps to an empty string; any other position is sent as its index, so position 2
     * gives "2".
     */
    override val gender: String get() {
        return if (binding.firstSpinner.selectedItemPosition == 0) ""
        else binding.firstSpinner.selectedItemPosition.toString()
    }

    override val number: String? get() {
        return phoneNumber
    }

    /**
     * Trimming with it <= ' ' strips spaces and control characters at both ends, so " abc\n"
     * becomes "abc".
     */
    override val name: String get() {
        return binding.secondInput.text.toString().trim { it <= ' ' }
    }

    override val nid: String get() {
        return binding.thirdInput.text.toString().trim { it <= ' ' }
    }

    override val docType: String? get() {
        return idType
    }

    /**
     * Null until a photo passes setPhotoFromPath.
     */
    override val endpoint: String? get() {
        return photoPath
    }

    override val referralCode: String get() {
        return binding.sixthInput.text.toString().trim { it <= ' ' }
    }

    override val referenceNid: String get() {
        return binding.fifthInput.text.toString().trim { it <= ' ' }
    }

    override val referenceContact: String get() {
        return binding.fourthInput.text.toString()
    }

    override val referenceRelationship: String get() {
        return referenceRelation
    }

    override fun showPassportError(@StringRes stringResId: Int) {
        binding.thirdInput.requestFocus()
        binding.thirdInput.error = getString(stringResId)
    }

    override fun showContactError(@StringRes stringResId: Int) {
        binding.fourthInput.requestFocus()
        binding.fourthInput.error = getString(stringResId)
    }

    override fun showNameError(@StringRes stringResId: Int) {
        binding.secondInput.requestFocus()
        binding.secondInput.error = getString(stringResId)
    }

    /**
     * A gallery pick arrives as a content URI string and is passed on to the crop screen; a cancel
     * or an empty result ends the flow.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val imagePath = result.data?.data?.toString()
            if (!imagePath.isNullOrEmpty()) {
                cropLauncher.launch(CropActivity.createIntent(this, imagePath))
            }
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera screen returns its image location under the key_uri extra rather than in
            // the result's data URI.
            val imagePath = result.data?.getStringExtra("key_uri")
            if (imagePath != null) {
                cropLauncher.launch(CropActivity.createIntent(this, imagePath))
            }
        }
    }

    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The crop screen also answers with key_uri. toFile turns the URI into a file path and
            // requires a file-scheme URI.
            val uri: Uri = Uri.parse(result.data?.getStringExtra("key_uri"))
            setPhotoFromPath(uri.toFile().toString())
        }
    }

    /**
     * Builds grey text, a space and a red asterisk, so "Name" becomes "Name *" with only the
     * asterisk in red.
     */
    private fun buildRequiredLabel(text: String): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append(text, ForegroundColorSpan(getColorCompat(R.color.grey_49)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(" ")
            .append("*", ForegroundColorSpan(getColorCompat(R.color.cancel_red)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {

        /**
         * Puts every argument under the extra keys that initIntentData and onCreate read back;
         * name feeds the toolbar title.
         */
        fun createIntent(
            activity: Activity, city: Int, phoneNumber: String,
            driverType: Int, isTakeFood: Boolean, isTakeParcel: Boolean, name: String?
        ): Intent {
            return Intent(activity, BicycleSignUpActivity::class.java).apply {
                putExtra("city", city)
                putExtra("phone_number", phoneNumber)
                putExtra("driver_type", driverType)
                putExtra("want_to_take_food", isTakeFood)
                putExtra("want_to_take_parcel", isTakeParcel)
                putExtra("name", name)
            }
        }
    }
}
