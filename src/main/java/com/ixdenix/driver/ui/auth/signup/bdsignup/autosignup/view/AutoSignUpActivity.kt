/*
 * Collects an auto driver's sign-up form and hands it to a presenter. The presenter reads the form
 * through the overridden getters and calls back the error, success and navigation methods. A photo
 * travels from the options dialog to the camera or gallery launcher, then to the crop launcher,
 * then through applyImagePath, and is exposed as token only if it passes the checks. onCreate must
 * fill city from the intent in initPresenter before initViews and sendCityEvent use it. The
 * presenter is attached in onCreate and detached in onDestroy, which also clears the pictures
 * directory.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.view

import android.Manifest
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
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityAutoSignupBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.AutoSignupContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.di.DaggerAutoSignUpComponent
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

class AutoSignUpActivity : BaseActivity(),
  AutoSignupContract.AutoSignupView,
  View.OnClickListener,
  RadioGroup.OnCheckedChangeListener,
  IPermissionCheck {

  /**
   * Used by onClick, launchImagePicker and onRequestPermissionsResult, which pass it the launchers
   * declared below.
   */
  private val imagePicker: SetImage = SetImage(this, this)

  /**
   * Last step of both photo paths: the crop activity returns its output under "key_uri", which is
   * parsed, turned into a file path and checked by applyImagePath; a non-OK result leaves the
   * earlier photo unchanged.
   */
  private val cropLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        val uri = Uri.parse(result.data?.getStringExtra("key_uri"))
        applyImagePath(uri.toFile().toString())
      }
    }

  /**
   * The camera's result path is always sent to cropping rather than used directly; a missing
   * "key_uri" extra ends the flow silently.
   */
  private val cameraLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        result.data?.getStringExtra("key_uri")?.let { path ->
          cropLauncher.launch(CropActivity.createIntent(this, path))
        }
      }
    }

  /**
   * The gallery result carries a URI in its data, and its string form is what CropActivity
   * receives; a null or empty value stops the flow here.
   */
  private val galleryLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        val path = result.data?.data?.toString()
        if (!path.isNullOrEmpty()) {
          cropLauncher.launch(CropActivity.createIntent(this, path))
        }
      }
    }

  /**
   * Set in initPresenter, -1 when the intent has no "city" extra; exposed to the presenter as
   * cityId.
   */
  private var city: Int? = null
  private var phoneNumber: String? = null
  override var driverType: Int? = null
  private lateinit var binding: ActivityAutoSignupBinding
  private lateinit var presenter: AutoSignupContract.AutoSignUpPresenter
  /**
   * The default matches spinner position 0 and is rewritten on every spinner selection.
   */
  override var docType: String = "nid"
  /**
   * Stays null until a photo passes applyImagePath, so a rejected image never replaces an accepted
   * one.
   */
  private var imagePath: String? = null
  /**
   * Null until the first pick; it lets the picker reopen on the chosen date.
   */
  private var birthDateMillis: Long? = null

  /**
   * Rejects in order: an empty path, a file that fails isUnderFiveMb, then a null decode or a null
   * orientation result, each with its own message. Only when every check passes are imagePath and
   * the preview updated.
   */
  private fun applyImagePath(path: String?) {
    if (path.isNullOrEmpty()) return
    val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
    val file = File(path)
    if (!CommonTasks.isUnderFiveMb(file.length())) {
      showMessageRes(R.string.message_file_size_less_than_5mb)
      return
    }
    val corrected = bitmap?.let { ExifUtil.correctOrientation(this, path, it) }
    if (corrected == null) {
      showMessageRes(R.string.image_not_supported)
      return
    }
    imagePath = path
    binding.p.setImageURI(corrected)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAutoSignupBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Must come before initViews and sendCityEvent: city is still null until the intent is read
    // here.
    initPresenter()
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    val toolbarTitle =
      String.format(
        getString(R.string.message_hello_name),
        intent.getStringExtra("name")
      )
    setupToolbar(toolbar, toolbarTitle)
    initViews()
    CommonTasks.sendCityEvent(city, "CNG", 1)
  }

  private fun initPresenter() {
    // The presenter comes from a Dagger component built on the app component, and the view is
    // attached at once so the presenter can read the getters below.
    presenter = DaggerAutoSignUpComponent.builder().setDriverAppComponent(CommonTasks.appComponent).build().presenter
    presenter.attachView(this)
    city = intent.getIntExtra("city", -1)
    phoneNumber = intent.getStringExtra("phone_number")
    // Holds -1 when the intent has no "driver_type" extra.
    driverType = intent.getIntExtra("driver_type", -1)
  }

  private fun initViews() {
    binding.q.setOnCheckedChangeListener(this)

    val docTypeAdapter =
      ArrayAdapter.createFromResource(this, R.array.doc_list, R.layout.request_detail_item)
    binding.u.adapter = docTypeAdapter
    binding.u.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
      ) {
        // Position 0 gives "nid", numeric input and 17 characters. Any other position gives
        // "passport", text input and 9 characters.
        val isNid = position == 0
        docType = if (isNid) "nid" else "passport"
        updateIdInputForType(isNid)
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    binding.p.setOnClickListener(this)
    binding.y.setOnClickListener(this)
    binding.c.setOnClickListener(this)
    binding.h.setOnClickListener(this)

    // The editor action on d runs validate on e and returns true, so the action counts as handled.
    binding.d.setOnEditorActionListener { _, _, _ ->
      binding.e.validate()
      true
    }
  }

  /**
   * The text and the error are cleared so that a value typed under one document's rules is not
   * kept under the other's. The filters array is replaced as a whole.
   */
  private fun updateIdInputForType(isNid: Boolean) {
    binding.w.hint = getString(
      if (isNid) R.string.asignup_rationalcard_hint else R.string.asignup_passportnumber_hint
    )
    binding.l.setText("")
    binding.l.inputType =
      if (isNid) InputType.TYPE_CLASS_NUMBER
      else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    val maxLength = if (isNid) 17 else 9
    binding.l.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    binding.l.error = null
  }

  private fun showBirthDatePicker() {
    // With no saved date, the picker opens on the same day and month 15 years earlier.
    val cal = Calendar.getInstance()
    val savedMillis = birthDateMillis
    if (savedMillis != null) {
      cal.timeInMillis = savedMillis
    } else {
      // Default to 15 years back when no date has been picked yet
      cal.add(Calendar.YEAR, -15)
    }
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    val datePicker = IxdenixDatePickerDialog(
      this,
      object : IDatePickerDialog.DatePickerCallback {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
          val select = Calendar.getInstance()
          // Month is zero-based, as DatePicker reports it. Hour and minute are zeroed, but seconds
          // and milliseconds keep the current time's values.
          select.set(year, month, day, 0, 0)
          birthDateMillis = select.timeInMillis
          val sf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
          // This yyyy-MM-dd text is what dateOfBirth later returns to the presenter.
          binding.h.setText(sf.format(birthDateMillis))
        }

        override fun onCancel() {
        }
      },
      cal.get(Calendar.YEAR),
      cal.get(Calendar.MONTH),
      cal.get(Calendar.DAY_OF_MONTH)
    )
    // The title shows today's date in dd/MM/yyyy, not the chosen one.
    datePicker.setTitle(dateFormat.format(Calendar.getInstance().timeInMillis))
    datePicker.setCancelable(false)
    datePicker.show()
  }

  /**
   * Each show*Error method focuses its field before setting the message, so the user lands on the
   * first field the presenter reports.
   */
  override fun showDrivingLicenseError(@StringRes resId: Int) {
    binding.k.requestFocus()
    binding.k.error = getString(resId)
  }

  override fun showNidError(@StringRes resId: Int) {
    binding.l.requestFocus()
    binding.l.error = getString(resId)
  }

  override fun showNameError(@StringRes resId: Int) {
    binding.j.requestFocus()
    binding.j.error = getString(resId)
  }

  override fun showRoutePermitError(@StringRes resId: Int) {
    binding.n.requestFocus()
    binding.n.error = getString(resId)
  }

  /**
   * Trimming characters up to ' ' removes control characters as well as spaces.
   */
  override val name: String get() = binding.j.text.toString().trim { it <= ' ' }

  override val nid: String get() {
    return binding.l.text.toString().trim { it <= ' ' }
  }

  override val registrationCode: String get() = binding.f.selectedItem.toString()

  override val registrationNumber: String get() = binding.d.text.toString().trim { it <= ' ' }

  override val autoType: Int get() {
    val id = binding.q.checkedRadioButtonId
    // Returns 1 only when s is checked, and 2 for any other state, including no selection.
    return if (id == binding.s.id) 1 else 2
  }

  /**
   * Returns the accepted image path, or null if no photo has passed the checks.
   */
  override val token: String? get() {
    return imagePath
  }

  override val drivingLicense: String get() {
    return binding.k.text.toString().trim { it <= ' ' }
  }

  override val referralCode: String get() {
    return binding.m.text.toString().trim { it <= ' ' }
  }

  override val cityId: Int? get() {
    return city
  }

  override val registrationYear: String get() {
    return binding.e.plateNumber.toString().trim { it <= ' ' }
  }

  override val address: String get() {
    return binding.g.text.toString()
  }

  override val fitnessCertificate: String get() {
    return binding.o.text.toString()
  }

  override val gender: String get() {
    // Position 0 becomes "1", position 1 becomes "2".
    return (binding.t.selectedItemPosition + 1).toString()
  }

  override val taxToken: String get() {
    return binding.i.text.toString()
  }

  override val dateOfBirth: String get() {
    return binding.h.text.toString()
  }

  override val routePermit: String get() {
    return binding.n.text.toString()
  }

  override fun finishScreen() {
    val alertDialog = CustomDialogFontFamily(this)
    alertDialog.setCancelable(false)
    alertDialog.setTitle(getString(R.string.success))
    alertDialog.setMessage(getString(R.string.success_message_auto_signup))
    // The OK button is the path from this dialog to navigateToLogin.
    alertDialog.setPositiveButton(getString(R.string.ok)) { _, _ -> navigateToLogin() }
    alertDialog.create().show()
  }

  override fun handleNavigateUp() {
    finish()
  }

  private fun navigateToLogin() {
    val intent = Intent(this, LoginActivity::class.java)
    // NEW_TASK with CLEAR_TASK empties the task, so Back cannot return to the sign-up screens.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    finish()
    startActivity(intent)
  }

  override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
    // Choosing r clears d and unlocks it, and choosing s fills the fixed prefix. Any other id
    // changes nothing.
    when (checkedId) {
      binding.r.id -> {
        binding.v.visibility = View.VISIBLE
        binding.d.setText("")
        binding.d.isEnabled = true
      }
      binding.s.id -> {
        // Shared autos use the fixed "DA" registration prefix
        binding.v.visibility = View.GONE
        binding.d.setText("DA")
        binding.d.isEnabled = false
      }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      binding.y.id ->
        try {
          startActivity(Intent(Intent.ACTION_VIEW, CommonTasks.getTermsUri()))
        } catch (e: Exception) {
          presenter.eventTracker.recordException(e)
        }
      binding.c.id -> presenter.submitSignUp()
      binding.p.id ->
        if (!CommonTasks.isNetworkConnected(this)) {
          CommonDialog.showSettingsRedirectDialog(this)
        } else {
          // This callback goes straight to launchImagePicker and skips the permission checks in
          // the onOptionSelected override below.
          imagePicker.showOptionsDialog(object : SetImage.UserImageOptionSelectionCallBack {
            override fun onOptionSelected(requestCode: Int) {
              launchImagePicker(requestCode)
            }
          })
        }
      binding.h.id -> showBirthDatePicker()
      else -> {
      }
    }
  }

  // 33 opens the camera, anything else the gallery
  private fun launchImagePicker(requestCode: Int) {
    if (requestCode == 33)
      imagePicker.launchCamera(this, cameraLauncher)
    else
      imagePicker.pickImage(galleryLauncher)
  }

  private fun isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

  /**
   * Called through IPermissionCheck: 1 starts the camera permission path, and any other code
   * starts the storage path.
   */
  override fun onOptionSelected(requestCode: Int) {
    if (requestCode == 1) {
      requestCameraPermission()
    } else {
      requestStoragePermission()
    }
  }

  /**
   * Called again from onRequestPermissionsResult after each grant with code 1. It therefore checks
   * the camera permission first, then on API 28 and lower the storage permission, and launches the
   * camera with 33 only when both are held.
   */
  private fun requestCameraPermission() {
    if (!isPermissionGranted(Manifest.permission.CAMERA)) {
      // When a rationale is due, a toast explains it before the request is made again.
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
        CommonTasks.showToast(this, getString(R.string.permission_rationales_camera_and_storage))
      }
      ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.CAMERA),
        1
      )
      return
    }
    // Storage is checked only up to API 28. When a rationale is due, only a toast is shown and the
    // method returns without making a request.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
      !isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(
          this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
      ) {
        CommonTasks.showToast(this, getString(R.string.permission_rationale_storage))
      } else {
        ActivityCompat.requestPermissions(
          this,
          arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
          1
        )
      }
      return
    }
    launchImagePicker(33)
  }

  private fun requestStoragePermission() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return
    }
    // CommonTasks decides which storage permission is needed. Once it is granted, 34 sends
    // launchImagePicker to the gallery; otherwise request code 2 lets onRequestPermissionsResult
    // open the gallery on grant.
    val permission = CommonTasks.getStoragePermission()
    if (ContextCompat.checkSelfPermission(
        this,
        permission
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      launchImagePicker(34)
    } else {
      // As in the camera flow, the rationale is shown and the request is still made.
      if (shouldShowRequestPermissionRationale(permission)) {
        showMessageRes(R.string.permission_rationale_storage)
      }
      requestPermissions(arrayOf(permission), 2)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
    // The cropped and camera images left in the pictures directory are cleared when the screen is
    // destroyed.
    FileUtils.clearPicturesDir()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Code 2 opens the gallery only on grant. Code 1 re-enters the camera flow only on grant, and
    // other results are ignored.
    if (requestCode == 2 && grantResults.isNotEmpty() &&
      grantResults[0] == PackageManager.PERMISSION_GRANTED
    ) {
      imagePicker.pickImage(galleryLauncher)
    } else if (requestCode == 1 && grantResults.isNotEmpty() &&
      grantResults[0] == PackageManager.PERMISSION_GRANTED
    ) {
      requestCameraPermission()
    }
  }

  /**
   * An empty string stands in for a missing "phone_number" extra.
   */
  override val number: String get() = phoneNumber.orEmpty()

  override fun showServerError(message: String) {
    val alertDialog = CustomDialogFontFamily(this)
    // Unlike the success dialog this one can be cancelled, and OK only dismisses it, so the form
    // stays filled for another submit.
    alertDialog.setCancelable(true)
    alertDialog.setMessage(message)
    alertDialog.setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
    alertDialog.create().show()
  }
}
