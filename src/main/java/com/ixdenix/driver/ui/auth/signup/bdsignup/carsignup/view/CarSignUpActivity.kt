/*
 * Runs a car sign-up form that collects vehicle, identity, registration-date and photo details and
 * hands them to a presenter for submission. onCreate reads the city, phone number and driver types
 * from the launching intent, attaches the presenter, and setupViews asks it for manufacturers. The
 * presenter answers through showManufacturers, showModelInfo and showCarYear, which fill three
 * chained spinners; each selection clears the lists below it and asks for the next level. A photo
 * goes from camera or gallery through a crop screen into setPhoto. Submit gathers every field into
 * presenter.submitSignUp, and the presenter reports back through the error methods,
 * showErrorMessage or onSignUpSuccess.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityCarSignupBinding
import com.ixdenix.driver.databinding.ContentCarSignupBinding
import com.ixdenix.driver.domain.entity.carsignup.CarYear
import com.ixdenix.driver.domain.entity.carsignup.Manufacturer
import com.ixdenix.driver.domain.entity.carsignup.ModelInfo
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.CarSignUpContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.di.DaggerCarSignUpComponent
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.model.VehicleRvModel
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle.DriverTypeInfo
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

class CarSignUpActivity : BaseActivity(), View.OnClickListener, IPermissionCheck,
    CarSignUpContract.CarSignUpVIew, VehicleTypeBottomSheetFragment.OnVehicleTypeBottomSheetListener {
    private val imagePicker = SetImage(this, this)

    // ActivityResult launchers are registered during construction, before onCreate().
    private var cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The crop screen returns its output as a URI string under "key_uri"; toFile turns it
            // into a local path and accepts only file-scheme URIs.
            val uri = Uri.parse(result.data?.getStringExtra("key_uri"))
            setPhoto(uri.toFile().toString())
        }
    }

    /**
     * A successful capture goes straight to cropping; a result with no "key_uri" extra is dropped.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.getStringExtra("key_uri") ?: return@registerForActivityResult
            cropLauncher.launch(CropActivity.createIntent(this, uri))
        }
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The gallery returns its pick as the intent's data URI, and a null or empty one is
            // ignored rather than sent to the crop screen.
            val uri = result.data?.data?.toString()
            if (!uri.isNullOrEmpty()) {
                cropLauncher.launch(CropActivity.createIntent(this, uri))
            }
        }
    }
    private lateinit var presenter: CarSignUpContract.CarSignUpPresenter
    /**
     * Set only after setPhoto accepts an image, so submit sends null until a photo passes its
     * checks.
     */
    private var photoPath: String? = null
    private lateinit var activityBinding: ActivityCarSignupBinding
    private lateinit var bindingContent: ContentCarSignupBinding
    private var phoneNumber: String? = null
    private var manufacturerAdapter: ArrayAdapter<String?>? = null
    private var modelAdapter: ArrayAdapter<String?>? = null
    private var yearAdapter: ArrayAdapter<String?>? = null
    /**
     * Holds the last loaded year list; year-spinner position p maps to carYear.year[p - 1] because
     * position 0 is the placeholder.
     */
    private var carYear: CarYear? = null

    /**
     * Holds the last loaded model list for the model spinner, indexed the same way with the
     * placeholder at 0.
     */
    private var modelInfo: ModelInfo? = null
    private var modelName: String? = null
    private var manufacturerId: String? = null
    private var manufacturerName: String? = null
    /**
     * Manufacturer-spinner position p maps to manufacturers[p - 1]; for example, position 2 gives
     * the entry at index 1.
     */
    private var manufacturers: ArrayList<Manufacturer>? = null
    /**
     * These three lists are shared with their ArrayAdapters, so changing a list and calling
     * notifyDataSetChanged updates its spinner; index 0 is always the placeholder text.
     */
    private val manufacturerNames = ArrayList<String?>()
    private val modelNames = ArrayList<String?>()
    private val yearNames = ArrayList<String?>()
    private var year: String? = null
    private var cityId: Int? = null
    /**
     * Epoch millis of the picked registration date, reused to reopen the picker on that day; null
     * until a date is picked.
     */
    private var registrationDate: Long? = null
    /**
     * Starts as "nid" to match position 0 of the document spinner.
     */
    private var documentType = "nid"
    private var selectedVehicleModel: VehicleRvModel? = null
    private var driverTypes: ArrayList<DriverTypeInfo>? = null

    /**
     * The presenter comes from a Dagger component built on the app component; attachView lets it
     * call the view methods here, and onDestroy detaches it.
     */
    private fun initPresenter() {
        presenter =
            DaggerCarSignUpComponent.builder().setDriverAppComponent(CommonTasks.getAppComponent()).build().presenter
        presenter.attachView(this)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)

        // The toolbar title fills the "welcome" format string with the intent's "name" extra.
        val title = String.format(getString(R.string.welcome), getIntent().getStringExtra("name"))
        setupToolbar(toolbar, title)
    }

    /**
     * fuelSpinner holds the model list. Picking a model resets the year spinner to a fresh adapter
     * with only the placeholder before asking the presenter for years, so an old year list never
     * stays visible.
     */
    private fun setupModelSpinner() {
        bindingContent.fuelSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                year = ""
                yearNames.clear()
                yearNames.add(getString(R.string.select_year))
                yearAdapter = ArrayAdapter<String?>(this@CarSignUpActivity, R.layout.spinner_item, yearNames)
                bindingContent.bodyTypeSpinner.setAdapter(yearAdapter)
                bindingContent.fuelSpinner.setVisibility(View.VISIBLE)

                if (pos > 0) {
                    // Index 0 is the "select model" placeholder, so list position pos maps to
                    // model pos - 1; pos 3 gives modelInfo.models[2].
                    modelName = modelInfo?.models?.get(pos - 1) ?: ""
                    // Puts the year spinner back on its placeholder while the years for the new
                    // model load.
                    bindingContent.bodyTypeSpinner.setSelection(0)
                    presenter.loadCarYears(manufacturerId.orEmpty(), modelName.orEmpty())
                } else {
                    modelName = ""
                    bindingContent.bodyTypeSpinner.setVisibility(View.GONE)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }
        })
    }

    /**
     * yearSpinner holds the manufacturer list. Any change of make clears the model and year
     * choices and hides both lower spinners; they only reappear when the presenter returns new
     * data.
     */
    private fun setupManufacturerSpinner() {
        bindingContent.yearSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Reads the shown text, so position 0 briefly yields the placeholder label until
                // the else branch blanks it.
                manufacturerName = bindingContent.yearSpinner.getSelectedItem().toString()

                modelName = ""
                year = ""

                modelNames.clear()
                modelNames.add(getString(R.string.select_model))

                yearNames.clear()
                yearNames.add(getString(R.string.select_year))

                bindingContent.fuelSpinner.setVisibility(View.GONE)
                bindingContent.bodyTypeSpinner.setVisibility(View.GONE)

                modelAdapter = ArrayAdapter<String?>(this@CarSignUpActivity, R.layout.spinner_item, modelNames)
                bindingContent.fuelSpinner.setAdapter(modelAdapter)

                yearAdapter = ArrayAdapter<String?>(this@CarSignUpActivity, R.layout.spinner_item, yearNames)
                bindingContent.bodyTypeSpinner.setAdapter(yearAdapter)

                if (pos > 0) {
                    // Position 0 is the placeholder, so position 1 gives manufacturers[0].
                    manufacturerId = manufacturers?.get(pos - 1)?.id
                    bindingContent.fuelSpinner.setSelection(0)
                    bindingContent.bodyTypeSpinner.setSelection(0)
                    presenter.loadCarModels(manufacturerId.orEmpty())
                } else {
                    manufacturerId = ""
                    manufacturerName = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }
        })
    }

    /**
     * Checks the camera permission first and, on API 28 and lower, storage write access next. For
     * each missing one it either shows a rationale toast and stops, or requests it with code 1,
     * whose grant re-enters this method to check the next step.
     */
    private fun requestCameraPermission() {
        if (!hasPermission(Manifest.permission.CAMERA)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                CommonTasks.showToast(this, getString(R.string.permission_camera_rationale))
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            }
            return
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    CommonTasks.showToast(this, getString(R.string.permission_storage_rationale))
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                }
                return
            }
        }

        // Reached only once every permission needed on this API level is held.
        pickImage(REQUEST_IMAGE_FROM_CAMERA)
    }

    /**
     * The storage permission name comes from CommonTasks, so it can differ by API level; when it
     * is already granted the gallery opens at once.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val permission = CommonTasks.getStoragePermission()
        val hasPermission = ContextCompat.checkSelfPermission(this, permission)

        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            pickImage(REQUEST_IMAGE_FROM_GALLERY)
        } else {
            if (shouldShowRequestPermissionRationale(permission)) {
                showMessageRes(R.string.permission_storage_rationale)
            }
            // The request is made even after the rationale message is shown, and code 2 brings a
            // grant back to the gallery.
            requestPermissions(arrayOf(permission), 2)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each request asks for one permission, so only the first grant result is checked.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage(REQUEST_IMAGE_FROM_GALLERY)
        } else if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Code 1 re-runs the whole check only on a grant, moving on to the next permission or
            // the camera. Code 2 opens the gallery only on a grant.
            requestCameraPermission()
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * CLEAR_TASK with NEW_TASK empties the back stack so the login screen becomes the only screen
     * in its task.
     */
    private fun goToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        finish()
        startActivity(intent)
    }

    /**
     * Called by the presenter once manufacturers load. Names are appended after the placeholder in
     * the same order as the list, keeping the pos - 1 mapping valid.
     */
    override fun showManufacturers(manufacturers: ArrayList<Manufacturer>) {
        this.manufacturers = manufacturers
        this.manufacturerNames.add(getString(R.string.select_make))

        for (manufacturer in manufacturers) {
            this.manufacturerNames.add(manufacturer.name)
        }

        // The adapter wraps manufacturerNames, so a notify is enough to show the new entries.
        manufacturerAdapter?.notifyDataSetChanged()
        bindingContent.yearSpinner.setVisibility(View.VISIBLE)
        // The listener is attached only after data arrives, so selections are only handled once
        // real makes are listed.
        setupManufacturerSpinner()
    }

    override fun showCarYear(year: CarYear?) {
        yearNames.clear()
        carYear = year
        yearNames.add(getString(R.string.select_year))
        // A null year list leaves only the placeholder in the spinner.
        yearNames.addAll(year?.year ?: ArrayList<String>())
        yearAdapter?.notifyDataSetChanged()
        bindingContent.bodyTypeSpinner.setVisibility(View.VISIBLE)
    }


    /**
     * Replaces the model list behind the current model adapter, shows the model spinner and
     * attaches its selection listener.
     */
    override fun showModelInfo(modelInfo: ModelInfo) {
        modelNames.clear()
        this.modelInfo = modelInfo
        modelNames.add(getString(R.string.select_model))
        modelNames.addAll(modelInfo?.models ?: ArrayList<String>())
        modelAdapter?.notifyDataSetChanged()
        bindingContent.fuelSpinner.setVisibility(View.VISIBLE)
        setupModelSpinner()
    }

    /**
     * Turns the driver types from the intent into rows with name and note in the current locale;
     * types with a null name or note give null for that text.
     */
    private fun setupVehicleTypes() {
        val carTypes = ArrayList<VehicleRvModel>()
        if (driverTypes != null) {
            for (type in driverTypes!!) {
                carTypes.add(
                    VehicleRvModel(
                        type.driverType,
                        type.name?.forLocale(CommonTasks.getLocale()),
                        type.note?.forLocale(CommonTasks.getLocale())
                    )
                )
            }
        }

        // The vehicle-type section is hidden when the intent carried no driver types.
        bindingContent.llVehicleType.visibility = if (carTypes.isNotEmpty()) View.VISIBLE else View.GONE

        // selectedVehicleModel is read when the header is tapped, so the sheet opens on the
        // current choice; the pick comes back through onVehicleTypeSelected.
        bindingContent.headerText.setOnClickListener { view: View? ->
            val bottomSheetFragment = VehicleTypeBottomSheetFragment.newInstance(
                getString(R.string.choose_vehicle_class),
                carTypes, selectedVehicleModel
            )
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        }
    }

    /**
     * Must run after initPresenter, since it calls presenter.loadManufacturers, and after
     * driverTypes is read, since setupVehicleTypes uses it.
     */
    private fun setupViews() {
        val seatAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.number_of_seats_values,
            R.layout.spinner_item
        )
        bindingContent.seatsSpinner.setAdapter(seatAdapter)

        this.manufacturerAdapter = ArrayAdapter<String?>(this, R.layout.spinner_item, manufacturerNames)
        bindingContent.yearSpinner.setAdapter(this.manufacturerAdapter)

        modelAdapter = ArrayAdapter<String?>(this, R.layout.spinner_item, modelNames)
        bindingContent.fuelSpinner.setAdapter(modelAdapter)

        yearAdapter = ArrayAdapter<String?>(this, R.layout.spinner_item, yearNames)
        bindingContent.bodyTypeSpinner.setAdapter(yearAdapter)

        // Offline, manufacturers are not requested and a dialog pointing to settings is shown
        // instead.
        if (CommonTasks.isNetworkConnected(this)) {
            presenter.loadManufacturers()
        } else {
            CommonDialog.showSettingsRedirectDialog(this)
        }

        bindingContent.seatsSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // seatsSpinner picks the identity document: position 0 means "nid", any other
                // position means "passport".
                documentType = if (pos == 0) "nid" else "passport"
                applyIdInputRules(pos == 0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }
        })

        bindingContent.bodyTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                if (pos > 0) {
                    // Position p maps to carYear.year[p - 1]; a missing entry, an empty value or
                    // the placeholder text all leave year empty.
                    year = carYear?.year?.get(pos - 1) ?: ""
                    if (TextUtils.isEmpty(year) || year == getString(R.string.select_year)) {
                        year = ""
                    }
                } else {
                    year = ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // do nothing
            }
        })

        bindingContent.photoImage.setOnClickListener(this)
        bindingContent.footerText.setOnClickListener(this)
        bindingContent.submitButton.setOnClickListener(this)
        bindingContent.phoneInput.setOnClickListener(this)

        // The plate input suggests entries from the license_plate array once one character is
        // typed.
        val licensePlateArray =
            getResources().getStringArray(R.array.license_plate)
        val adapter =
            ArrayAdapter<String>(this, R.layout.spinner_item_tv, licensePlateArray)
        bindingContent.modelInput.setAdapter(adapter)
        bindingContent.modelInput.setThreshold(1)
        // The editor action on the plate field runs the plate layout's validation and returns
        // true, so the action counts as handled.
        bindingContent.modelInput.setOnEditorActionListener { _, _, _ ->
            bindingContent.plateNumberLayout.validate()
            true
        }

        setupVehicleTypes()
    }

    /**
     * Each error method sets its message on one field and moves focus there.
     */
    override fun showEmptyFieldError(error: Int) {
        bindingContent.licenseInput.setError(getString(error))
        bindingContent.licenseInput.requestFocus()
    }

    override fun showNameError(error: Int) {
        bindingContent.emailInput.setError(getString(error))
        bindingContent.emailInput.requestFocus()
    }

    override fun showNidError(error: Int) {
        bindingContent.registrationInput.setError(getString(error))
        bindingContent.registrationInput.requestFocus()
    }

    private fun hasPermission(permission: String): Boolean {
        return (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Only REQUEST_IMAGE_FROM_CAMERA launches the camera; any other value opens the gallery.
     */
    private fun pickImage(requestCode: Int) {
        if (requestCode == REQUEST_IMAGE_FROM_CAMERA) {
            imagePicker.launchCamera(this, cameraLauncher)
        } else {
            imagePicker.pickImage(galleryLauncher)
        }
    }

    /**
     * Besides detaching the presenter, this clears the pictures directory that holds captured and
     * cropped images.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        FileUtils.clearPicturesDir()
    }

    /**
     * Opens a date picker whose choice is stored both as millis and as "yyyy-MM-dd" text in
     * phoneInput, which submit reads back as the registration date.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()

        if (registrationDate != null) {
            calendar.setTimeInMillis(registrationDate!!)
        } else {
            // With no earlier pick, the picker opens on today's date moved back 15 years.
            calendar.add(Calendar.YEAR, -15)
        }

        val headerFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        val datePickerDialog = IxdenixDatePickerDialog(this, object : IDatePickerDialog.DatePickerCallback {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                val calendar = Calendar.getInstance()
                // DatePicker months are zero-based, as Calendar expects; hour and minute are
                // zeroed, while seconds and milliseconds keep the current time's values.
                calendar.set(year, month, dayOfMonth, 0, 0)

                registrationDate = calendar.getTimeInMillis()
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val formattedDate = formatter.format(registrationDate)
                bindingContent.phoneInput.setText(formattedDate)
            }

            override fun onCancel() {
            }
        },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The dialog title shows today's date in dd/MM/yyyy, not the selected date, and the dialog
        // can only be closed through its buttons.
        datePickerDialog.setTitle(headerFormatter.format(Calendar.getInstance().getTimeInMillis()))
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    /**
     * Position 1 starts the camera permission flow; any other position starts the storage flow.
     */
    override fun onOptionSelected(position: Int) {
        if (position == 1) {
            requestCameraPermission()
        } else {
            requestStoragePermission()
        }
    }

    override fun onVehicleTypeSelected(selectedVehicleRvModel: VehicleRvModel) {
        selectedVehicleModel = selectedVehicleRvModel
        bindingContent.headerText.setText(selectedVehicleRvModel.name)
    }

    /**
     * A null or empty path is ignored and the current photo stays.
     */
    private fun setPhoto(path: String?) {
        if (path == null || path.length == 0) {
            return
        }

        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
        // A file that fails the size check is rejected with a message, and photoPath keeps its old
        // value.
        if (!CommonTasks.isUnderFiveMb(File(path).length())) {
            showMessageRes(R.string.signup_image_size_error)
            return
        }

        // correctOrientation gives the URI to display or null; on null an error is shown and the
        // photo is not accepted.
        val uri = ExifUtil.correctOrientation(this, path, bitmap!!) ?: run {
            showMessageRes(R.string.unknown_error)
            return
        }

        // The path is stored only after both checks pass, so the shown image and the submitted
        // path stay in step.
        photoPath = path
        bindingContent.photoImage.setImageURI(uri)
    }

    /**
     * The success dialog cannot be dismissed by back or outside taps; its OK button is the only
     * way on, and it leads to login.
     */
    override fun onSignUpSuccess() {
        val builder = CustomDialogFontFamily(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.success))
        builder.setMessage(getString(R.string.signup_success_message))
        builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
            goToLogin()
        })
        val dialog = builder.create()
        dialog.show()
    }

    override fun showErrorMessage(message: String) {
        val builder = CustomDialogFontFamily(this)
        builder.setCancelable(true)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        })
        builder.create().show()
    }

    /**
     * Clicks on the photo, terms text, submit button and date field all arrive here and are told
     * apart by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            bindingContent.submitButton.id -> {
                // Both submit and photo selection are blocked until location is enabled.
                if (!isLocationEnabled()) {
                    CommonDialog.showAppSettingsDialog(this)
                    return
                }
                // The sent colour code is the spinner position plus one, so the first colour sends
                // "1".
                val color = (bindingContent.colorSpinner.getSelectedItemPosition() + 1).toString()
                val email = bindingContent.emailInput.getText().toString()
                // A missing or empty phone number from the intent is sent as an empty string.
                val phoneNumber =
                    this.phoneNumber?.takeIf { it.isNotEmpty() } ?: ""
                val name = bindingContent.nameInput.getText().toString()
                val registrationNumber =
                    bindingContent.registrationInput.getText().toString()
                // modelName, manufacturerName and year are "" or null when no choice was made, and
                // are passed on as they are.
                val modelName = this.modelName
                val manufacturerName = this.manufacturerName
                val carMakeYear = year
                val licenseNumber =
                    bindingContent.licenseInput.getText().toString()
                val vinNumber = bindingContent.vinInput.getText().toString()
                val city = cityId
                // The TIN value is the text of the item selected in makeSpinner.
                val tin = bindingContent.makeSpinner.getSelectedItem().toString()
                val numberPlate =
                    bindingContent.modelInput.getText().toString()
                // The plate region comes from the plate layout, while the plate number is the
                // typed text.
                val plateRegion = bindingContent.plateNumberLayout.plateNumber
                val registrationDate =
                    bindingContent.phoneInput.getText().toString()
                val vehicleType =
                    selectedVehicleModel?.driverType
                presenter.submitSignUp(
                    email, phoneNumber, name, registrationNumber,
                    documentType, modelName, manufacturerName, carMakeYear, licenseNumber, vinNumber,
                    city, tin, numberPlate, plateRegion,
                    color, registrationDate, photoPath, vehicleType
                )
            }

            R.id.photoImage -> {
                if (!isLocationEnabled()) {
                    CommonDialog.showSettingsRedirectDialog(this)
                    return
                }
                // The chosen option position from the dialog is handed straight to pickImage.
                imagePicker.showOptionsDialog(object : SetImage.UserImageOptionSelectionCallBack {
                    override fun onOptionSelected(position: Int) {
                        pickImage(position)
                    }
                })
            }

            R.id.phoneInput -> showDatePicker()
            // Opening the terms link is guarded so a failure, such as no app able to show it, is
            // recorded by the event tracker instead of crashing.
            R.id.footerText -> try {
                startActivity(Intent(Intent.ACTION_VIEW, CommonTasks.getTermsUri()))
            } catch (e: Exception) {
                presenter.eventTracker.recordException(e)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The order matters: the content view must exist before the toolbar lookup, the presenter
     * before setupViews requests data, and the intent extras before setupVehicleTypes uses
     * driverTypes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content layout is included in the root view of ActivityCarSignupBinding
        activityBinding = ActivityCarSignupBinding.inflate(getLayoutInflater())
        bindingContent = activityBinding.contentBinding
        setContentView(activityBinding.getRoot())

        setupToolbar()
        initPresenter()
        // cityId is -1 when the intent has no "city" extra.
        cityId = getIntent().getIntExtra("city", -1)
        phoneNumber = getIntent().getStringExtra("phone_number")
        // API 33 and later use the typed getter; older versions fall back to the untyped one.
        driverTypes = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            getIntent().getParcelableArrayListExtra("driver_types_list", DriverTypeInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            getIntent().getParcelableArrayListExtra("driver_types_list")
        }
        setupViews()

        CommonTasks.sendCityEvent(cityId, "Car", 1)
    }

    /**
     * Runs on every document-type selection, including the first one. It changes the hint, clears
     * the typed value and applies new input limits so a value typed for one document type never
     * carries over to the other.
     */
    private fun applyIdInputRules(isNidSelection: Boolean) {
        bindingContent.inputLayout.setHint(
            getString(if (isNidSelection) R.string.nid else R.string.passport)
        )
        bindingContent.registrationInput.setText("")

        // NID accepts only digits; passport accepts plain text with suggestions turned off.
        bindingContent.registrationInput.inputType = if (isNidSelection) InputType.TYPE_CLASS_NUMBER
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Replaces every existing filter with a single length cap: 17 characters for NID, 9 for
        // passport.
        bindingContent.registrationInput.filters = arrayOf<InputFilter?>(
            InputFilter.LengthFilter(if (isNidSelection) 17 else 9)
        )
        bindingContent.registrationInput.error = null
    }

    /**
     * These codes only choose between camera and gallery in pickImage; the permission requests use
     * the literal codes 1 and 2.
     */
    companion object {
        private const val REQUEST_IMAGE_FROM_CAMERA = 33
        private const val REQUEST_IMAGE_FROM_GALLERY = 34
    }
}
