/*
 * Collects a driver's report about a food order and files it as a support-desk ticket, then passes
 * the order id and report text to the presenter. onCreate inflates the bindings and builds the
 * presenter. setupViews reads the order, issue title and tags from the Intent extras and shows
 * only the form sections that the tag calls for. loadSessionInfo fills the reporter fields from
 * the presenter's session. The submit button runs onClick, which checks each visible section in
 * turn, stops at the first missing required input, and joins the entered values into one
 * description that submitReport wraps in a SupportModel. imagePath is shared state:
 * createImageFile and the gallery result set it, and the submit check reads it.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityFoodReportIssueDetailsBinding
import com.ixdenix.driver.databinding.ContentFoodReportIssueDetailsBinding
import com.ixdenix.driver.domain.entity.food.FoodOrderDetail
import com.ixdenix.driver.domain.entity.reportissue.Item
import com.ixdenix.driver.domain.entity.reportissue.SelectableItem
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.pathaodesk.ReporterInfo
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.base.DependencyInjector
import com.ixdenix.driver.ui.foods.reportissue.submitreport.FoodReportIssueSubmitContract
import com.ixdenix.driver.ui.foods.reportissue.submitreport.adapter.SingleOrMultiselectAdapter
import com.ixdenix.driver.ui.foods.reportissue.submitreport.di.DaggerFoodReportSubmitComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.getParcelableExtraCompat
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FoodReportIssueSubmitActivity : BaseActivity(),
        FoodReportIssueSubmitContract.View,
        SelectableViewHolder.OnItemSelectedListener,
        View.OnClickListener {

    /**
     * Holds the adapter's current selection after each change, and is also the list that loadItems
     * appends string-array entries to before the adapter is built over it.
     */
    private var items = arrayListOf<Item>()
    /**
     * Stays null unless the tag is APP_LOCATION, APP_ORDER_STATUS or APP_GPS; onItemSelected uses
     * it with !!, so only that adapter's selection callback may reach it.
     */
    private var adapter: SingleOrMultiselectAdapter? = null


    /**
     * Set in loadSessionInfo only after the session is read, so an exception there leaves it null;
     * submitReport's catch branch then handles the failed !! call.
     */
    private var supportDesk: IxdenixSupportDesk? = null
    private var driverName: String? = null
    private var mobile: String? = null
    private var email: String? = null
    private var issueTitle: String? = null
    private var tag: String? = null
    private var ixdenixDeskTag: String? = null
    /**
     * Assigned only when the Intent has extras; orderId, buildSupportModel, buildReportFields and
     * buildTags all read it, so starting the screen without the "order_info" extra makes those
     * calls throw.
     */
    private lateinit var foodOrderDetail:FoodOrderDetail

    /**
     * Absolute path of the chosen photo. createImageFile sets it before the camera starts, a
     * cancelled camera result clears it, and a gallery result replaces it. onClick requires it
     * when the remark field is shown.
     */
    private var imagePath: String? = null
    /**
     * Sent as the single entry of extraTags by buildAttachmentList.
     */
    private var attachmentUrl: String? = null
    /**
     * One line per selected item name, rebuilt on every selection change; while null, onClick adds
     * no selection text to the description.
     */
    private var selectedItemsText: StringBuilder? = null

    private lateinit var presenter: FoodReportIssueSubmitContract.Presenter

    val orderId: String
        get() = foodOrderDetail.id

    private lateinit var binding: ActivityFoodReportIssueDetailsBinding
    private lateinit var contentBinding: ContentFoodReportIssueDetailsBinding

    /**
     * Both launchers are registered as field initializers because registerForActivityResult has to
     * be called before the activity reaches STARTED.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCameraResult(it)
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onGalleryResult(it)
    }

    /**
     * Builds the presenter from the Dagger component on top of the app component and attaches this
     * view. It must run before loadSessionInfo, submitReport and onDestroy, which all read the
     * lateinit presenter.
     */
    private fun initPresenter() {
        val appComponent = CommonTasks.getAppComponent()

        presenter = DaggerFoodReportSubmitComponent.builder().driverAppComponent(appComponent).build().presenter.apply {
            attachView(this@FoodReportIssueSubmitActivity)
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * Hides the soft keyboard when a finger lifts outside the focused EditText. The raw screen
     * touch is shifted into the parent's coordinates by subtracting the view's screen origin and
     * adding its left and top. Example: left 20, screen x 120, raw x 150 gives x = 150 + 20 - 120
     * = 50, which lies inside when right is above 50.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {

        if (currentFocus is EditText) {
            val focusView = currentFocus
            val loc = IntArray(2)
            focusView!!.getLocationOnScreen(loc)
            val x = motionEvent.rawX + focusView.left - loc[0]
            val y = motionEvent.rawY + focusView.top - loc[1]

            // Only ACTION_UP is checked, so the keyboard is hidden once per tap and not on every
            // move event.
            if (motionEvent.action == MotionEvent.ACTION_UP
                    && (x < focusView.left || x >= focusView.right
                            || y < focusView.top || y > focusView.bottom)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window?.currentFocus!!.windowToken, 0)
            }
        }
        // The event is always passed on, so normal touch handling still runs after the keyboard
        // check.
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * Ignores the passed item and copies the adapter's whole selection, so the text matches the
     * full current set. Example: selected names A and B give "A\nB\n".
     */
    override fun onItemSelected(selectableItem: SelectableItem?) {
        items = ArrayList<Item>(adapter!!.getSelectedItems())

        selectedItemsText = StringBuilder()
        for (item in items) {
            selectedItemsText!!.append(item.name).append("\n")
        }
    }

    /**
     * View-contract callback. RESULT_OK tells the caller that the report was filed before this
     * screen closes.
     */
    override fun onSubmitComplete() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * For the submit button, checks in this order: device name and model, remark, billing field,
     * photo, the two ids, the yes/no answers, additional info and customer id. The first missing
     * value sets an error or shows a toast and returns without submitting. Sections hidden by
     * setupViews are skipped, so they add nothing to the description.
     */
    override fun onClick(view: View) {
        if (view === contentBinding.buttonThird) {
            val description = StringBuilder()
            if (selectedItemsText != null) {
                description.append("\n")
                description.append(selectedItemsText)
            }

            if (contentBinding.textInputFourth.visibility == View.VISIBLE) {
                // trim { it <= ' ' } drops spaces and control characters at both ends, so input
                // made only of whitespace counts as empty.
                if (TextUtils.isEmpty(contentBinding.textInputFourth.text.toString().trim { it <= ' ' })) {
                    contentBinding.textInputFourth.error = resources.getString(R.string.toast_required_device_name)
                    contentBinding.textInputFourth.requestFocus()
                    return
                } else if (TextUtils.isEmpty(contentBinding.textInputThird.text.toString().trim { it <= ' ' })) {
                    contentBinding.textInputThird.error = resources.getString(R.string.toast_required_device_model)
                    contentBinding.textInputThird.requestFocus()
                    return
                } else {
                    description.append("\nDevice name: ")
                    description.append(contentBinding.textInputFourth.text.toString().trim { it <= ' ' })
                    description.append("\nDevice Model: ")
                    description.append(contentBinding.textInputThird.text.toString().trim { it <= ' ' })
                }
            }

            // This section is shown for the MISMATCH_BILL tag. The remark and the billing value
            // must be filled before the photo is checked.
            if (contentBinding.textInputSecond.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(contentBinding.textInputSecond.text.toString().trim { it <= ' ' })) {
                    contentBinding.textInputSecond.error = resources.getString(R.string.required_field_message)
                    contentBinding.textInputSecond.requestFocus()
                    return
                }

                if (contentBinding.textInputLayoutFirst.visibility == View.VISIBLE) {
                    if (TextUtils.isEmpty(contentBinding.textInputLayoutFirst.editText!!.text.toString().trim { it <= ' ' })) {
                        contentBinding.textInputLayoutFirst.error = resources.getString(R.string.required_field_message)
                        contentBinding.textInputLayoutFirst.editText!!.requestFocus()
                        return
                    }
                }

                // The photo is checked after the text fields, so its toast appears only once those
                // are filled. The path itself is not added to the description.
                if (TextUtils.isEmpty(imagePath)) {
                    CommonTasks.showToast(this, resources.getString(R.string.report_take_photo_empty_msg))
                    return
                } else {
                    description.append("\n")
                    description.append(getString(R.string.remark))
                    description.append(" : ")
                    description.append(contentBinding.textInputSecond.text.toString().trim { it <= ' ' })
                    description.append("\n")
                    description.append(getString(R.string.select_billing_update))
                    description.append(" : ")
                    description.append(contentBinding.textInputLayoutFirst.editText!!.text.toString().trim { it <= ' ' })
                }
            }



            // Shown for the ACCIDENT tag. editText is also filled by the date picker through
            // onDateSelected, and both it and textInputFifth must be non-blank.
            if (contentBinding.linearLayoutFirst.visibility == View.VISIBLE) {


                if (contentBinding.editText.text.toString().trim { it <= ' ' } == "") {
                    CommonTasks.showToastResource(applicationContext, R.string.required_toast_xxl_tracking_id_no)
                    return
                } else {
                    description.append("\n")
                    description.append(getString(R.string.xxl_enter_order_id))
                    description.append(": ")
                    description.append(contentBinding.editText.text.toString().trim { it <= ' ' })
                    description.append("\n")

                    val xl = contentBinding.textInputFifth.text.toString().trim { it <= ' ' }
                    if (xl == "") {
                        CommonTasks.showToastResource(applicationContext, R.string.required_toast_xxl_tracking_id_no2)
                        return
                    } else {
                        description.append("\n")
                        description.append(getString(R.string.xxl_vehicle_xl_id))
                        description.append(" ")
                        description.append(contentBinding.textInputFifth.text.toString().trim { it <= ' ' })
                        description.append("\n")
                    }
                }


                // Each question uses a pair of radio buttons: Third/Second, Fifth/Fourth,
                // Eighth/First and Seventh/Sixth. The first of a pair appends a yes line and the
                // second a no line; if neither is checked, the question is left out without any
                // error.
                if (contentBinding.radioButtonThird.isChecked) {
                    description.append("\n")
                    description.append(getString(R.string.xxl_ques1))
                    description.append(" ")
                    description.append(getString(R.string.xl_heading4))
                    description.append(" ")
                    description.append(getString(R.string.yes))
                    description.append("\n")
                } else if (contentBinding.radioButtonSecond.isChecked) {
                    description.append("\n")
                    description.append(getString(R.string.xxl_ques1))
                    description.append(" ")
                    description.append(getString(R.string.xl_heading4))
                    description.append(" ")
                    description.append(getString(R.string.no))
                    description.append("\n")
                }

                if (contentBinding.radioButtonFifth.isChecked) {
                    description.append("\n")
                    description.append(getString(R.string.xl_ques1))
                    description.append(" ")
                    description.append(getString(R.string.xl_heading4))
                    description.append(" ")
                    description.append(getString(R.string.yes))
                    description.append("\n")
                } else if (contentBinding.radioButtonFourth.isChecked) {
                    description.append("\n")
                    description.append(getString(R.string.xl_ques1))
                    description.append(" ")
                    description.append(getString(R.string.xl_heading4))
                    description.append(" ")
                    description.append(getString(R.string.no))
                    description.append("\n")
                }

                if (contentBinding.radioButtonEighth.isChecked) {
                    description.append("\n")
                    description.append(getString(R.string.xl_ques2))
                    description.append(" ")
                    description.append(getString(R.string.xl_heading4))
                    description.append(" ")
                    description.append(getString(R.string.yes))
                    description.append("\n")
                } else if (contentBinding.radioButtonFirst.isChecked) {
                    description.append("\n")
                    description.append(getString(R.string.xl_ques2))
                    description.append(" ")
                    description.append(getString(R.string.xl_heading4))
                    description.append(" ")
                    description.append(getString(R.string.no))
                    description.append("\n")
                }

                if (contentBinding.radioButtonSeventh.isChecked) {
                    description.append("\n")
                    description.append(getString(R.string.xl_ques3))
                    description.append(" ")
                    description.append(getString(R.string.xl_heading4))
                    description.append(" ")
                    description.append(getString(R.string.yes))
                    description.append("\n")
                } else if (contentBinding.radioButtonSixth.isChecked) {
                    description.append("\n")
                    description.append(getString(R.string.xl_ques3))
                    description.append(" ")
                    description.append(getString(R.string.xl_heading4))
                    description.append(" ")
                    description.append(getString(R.string.no))
                    description.append("\n")
                }

            }


            // setupViews makes textInputFirst visible whenever extras exist, so in practice it is
            // required for every launch that carries an order.
            if (contentBinding.textInputFirst.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(contentBinding.textInputFirst.text.toString().trim { it <= ' ' })) {
                    contentBinding.textInputFirst.error = resources.getString(R.string.required_toast_accident_type)
                    contentBinding.textInputFirst.requestFocus()
                    return
                }
            }
            // Shown for the DIGITAL PAYMENT tag. Here the error is set on the layout without
            // moving focus to it.
            if (contentBinding.textInputLayoutSecond.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(contentBinding.textInputLayoutSecond.editText!!.text.toString().trim { it <= ' ' })) {
                    contentBinding.textInputLayoutSecond.error = getString(R.string.error_required_customer_id)
                    return
                } else {
                    description.append("\n")
                    description.append(getString(R.string.customer_id))
                    description.append(" : ")
                    description.append(contentBinding.textInputLayoutSecond.editText!!.text.toString().trim { it <= ' ' })
                }
            }

            // The additional-info text is always appended last, after every section check has
            // passed.
            description.append("\n")
            description.append(getString(R.string.additional_info))
            description.append(": ")
            description.append(contentBinding.textInputFirst.text.toString().trim { it <= ' ' })
            CommonTasks.logDebug("reason", description.toString())
            // When location is off, a settings redirect dialog is shown instead and the form keeps
            // its input, so the user can submit again.
            if (isLocationEnabled()) {
                submitReport(issueTitle, description.toString())
            } else {
                CommonDialog.showSettingsRedirectDialog(this)
            }
        }

        // buttonFirst is made visible for MISMATCH_BILL and opens the camera or gallery choice.
        if (view === contentBinding.buttonFirst) {
            showPhotoDialog(this)
        }

    }

    /**
     * Maps the order, the issue and the session values into one SupportModel. The title carries
     * the order id, the subject carries the tracking id, and the reporter gets the values set by
     * loadSessionInfo.
     */
    private fun buildSupportModel(desc: String?): SupportModel {
        val supportModel = SupportModel()
        supportModel.category = foodOrderDetail.cityId
        supportModel.source = foodOrderDetail.cityName
        supportModel.title = orderId
        supportModel.phoneNumber = issueTitle
        supportModel.customFields = buildReportFields()
        supportModel.tags = buildTags()
        supportModel.subject = buildSubject(issueTitle, foodOrderDetail.trackingId)
        supportModel.description = desc
        supportModel.extraTags = buildAttachmentList()

        val reporter = ReporterInfo()
        reporter.name = driverName
        reporter.phone = email
        reporter.email = mobile

        supportModel.reporter = reporter

        return supportModel
    }

    /**
     * Always a one-element list holding attachmentUrl as it stands, null included.
     */
    private fun buildAttachmentList(): ArrayList<String?> {
        return ArrayList<String?>().apply {
            add(attachmentUrl)
        }
    }

    /**
     * Custom fields are keyed by the numeric ids given here. The !! reads throw when
     * loadSessionInfo failed before setting a value, and the exception reaches submitReport's
     * catch. The link with the session's server time is added only when that value is positive,
     * and the shared fields from CommonTasks come last.
     */
    private fun buildReportFields(): ArrayList<ReportField> {
        return ArrayList<ReportField>().apply {
            add(ReportField(81035368L, orderId))
            add(ReportField(80493347L, driverName!!))
            add(ReportField(80881308L, email!!))
            add(ReportField(80881328L, mobile!!))
            add(ReportField(114099622233L, foodOrderDetail.cityId))
            add(ReportField(360008422773L, mobile!!))
            add(ReportField(360011998914L, "https://engineroom.example/#/foods/order/${foodOrderDetail.trackingId}"))

            val session = presenter.session
            if (session.serverTime > 0) {
                add(ReportField(360011998894L, "https://enlist.example/drivers/${session.serverTime}/edit"))
            }

            addAll(CommonTasks.getReportFields())
        }
    }

    /**
     * Example: issue title "Late order" and tracking id "T1" give "[FOOD] Late order - Tracking Id
     * : T1"; a null title prints as "null".
     */
    private fun buildSubject(issueTitle: String?, trackingId: String): String {
        return "[FOOD] $issueTitle - Tracking Id : $trackingId"
    }

    /**
     * The DIGITAL PAYMENT test ignores case, matching setupViews. ixdenixDeskTag is added even
     * when the Intent did not carry it, in which case the entry is null.
     */
    private fun buildTags(): ArrayList<String?> {
        return ArrayList<String?>().apply {
            add(foodOrderDetail.cityName)
            add("foodman_complaints")
            add("Rider")
            if (tag.equals("DIGITAL PAYMENT", true)) {
                add("food_dp_foodmenpaymentfail")
            }
            add("food")
            add(ixdenixDeskTag)
        }
    }

    /**
     * Opens on today's date and caps the picker at today, so future dates cannot be chosen.
     */
    private fun showDatePicker(view: View) {
        val calendar = Calendar.getInstance()
        val picker = DatePickerDialog(
                this,
                { datePicker, year, month, dayOfMonth ->
                    onDateSelected(datePicker, year, month,
                            dayOfMonth)
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
        )
        val currentCalendar = Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(year, month, day, hour, minute, second),
        // which moves the time to today at 00:00:00.
        currentCalendar[currentCalendar[Calendar.YEAR], currentCalendar[Calendar.MONTH], currentCalendar[Calendar.DAY_OF_MONTH], 0, 0] = 0
        val currentTime = currentCalendar.timeInMillis
        picker.datePicker.maxDate = currentTime
        // The positive button is replaced to show "OK" with the dialog itself as listener, so the
        // date callback still fires on confirm.
        picker.setButton(DialogInterface.BUTTON_POSITIVE, "OK", picker)
        picker.show()
    }

    /**
     * DatePicker months are zero-based, hence month + 1. Day, month and year are not zero-padded;
     * for example day 5 and month index 0 give "5/1/" followed by the year.
     */
    private fun onDateSelected(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedDate = StringBuilder()
        selectedDate.append(dayOfMonth.toString())
                .append("/")
                .append((month + 1).toString())
                .append("/")
                .append(year.toString())
        contentBinding.editText.setText(selectedDate.toString())

    }

    /**
     * Both buttons dismiss the dialog before starting their own permission and launch flow.
     */
    private fun showPhotoDialog(activity: Activity) {
        val promptsView = View.inflate(activity, R.layout.pickphoto, null)
        val cdd = CustomDialogFontFamily(activity)
        val alertDialog = cdd.create()
        val btnSchoolName = promptsView.findViewById<Button>(R.id.btnAddCameraSingle)
        val btnStudentName = promptsView.findViewById<Button>(R.id.btnAddGallerySingle)
        btnSchoolName.setOnClickListener { v -> onCameraOptionClicked(alertDialog, v) }

        btnStudentName.setOnClickListener { v -> onGalleryOptionClicked(alertDialog, v) }

        alertDialog.setCancelable(true)
        alertDialog.setView(promptsView)
        alertDialog.show()
    }

    /**
     * On API 23 and above, a missing CAMERA permission is requested with code 0 and
     * onRequestPermissionsResult opens the camera once it is granted. Below API 23 no runtime
     * request is made.
     */
    private fun onCameraOptionClicked(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA), 0
                )
            } else {
                openCamera()
            }
        } else {
            openCamera()
        }
    }

    /**
     * On success the path was already set by createImageFile before the launch, so it is only
     * shown here. On any other result it is cleared, so the submit check asks for a photo again.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(imagePath)) {
                contentBinding.textViewSecond.text = imagePath
            }
        } else {
            imagePath = null
        }
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        galleryLauncher.launch(Intent.createChooser(intent, resources.getString(R.string.vehicle_select_image)))
    }

    /**
     * The permission name comes from CommonTasks; it is requested with code 1, and
     * onRequestPermissionsResult opens the gallery once it is granted.
     */
    private fun onGalleryOptionClicked(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()

        val perm: String = CommonTasks.getStoragePermission()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(perm), 1)
            } else {
                openGallery()
            }
        } else {
            openGallery()
        }
    }

    /**
     * Nothing happens when no app can handle the capture intent, or when createImageFile throws
     * IOException, since the exception is swallowed and photoFile stays null.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (e: IOException) {

            }

            if (photoFile != null) {
                var photoURI: Uri? = null
                // From API 22 the file is shared as a FileProvider content URI whose authority is
                // the package name plus ".provider", so it has to match the provider declared for
                // the app. Older versions pass a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    photoURI = FileProvider.getUriForFile(this,
                            applicationContext.packageName + ".provider", photoFile)
                } else {
                    photoURI = Uri.fromFile(photoFile)
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraLauncher.launch(takePictureIntent)
            }
        }
    }

    /**
     * createTempFile adds random characters after the "JPEG_<yyyyMMdd_HHmmss>_" prefix, so two
     * photos taken in the same second still get distinct names. The file lives in the app's
     * external Pictures directory.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )

        // Setting imagePath here, before the camera starts, is what lets onCameraResult show the
        // path, because the capture result carries no path of its own.
        imagePath = image.absolutePath
        return image
    }

    /**
     * A cancelled pick keeps the previous path. An accepted pick replaces it even when the lookup
     * returns null, but the label is updated only for a non-empty path.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            imagePath = getPathFromUri(data?.data)
            if (!TextUtils.isEmpty(imagePath)) {
                contentBinding.textViewSecond.text = imagePath
            }
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row. The result stays null when the cursor is
     * null, has no rows, or lacks the column, since that exception is swallowed. The cursor is
     * closed in every case.
     */
    private fun getPathFromUri(uri: Uri?): String? {
        var result: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(uri!!, proj, null, null, null, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                }
            } catch (_: Exception) {
            } finally {
                cursor.close()
            }
        }
        return result
    }

    /**
     * Order matters: the bindings exist before any view is touched, and initPresenter runs before
     * loadSessionInfo reads presenter.session.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoodReportIssueDetailsBinding.inflate(layoutInflater)
        contentBinding = binding.contentBinding
        setContentView(binding.root)

        initPresenter()

        setupToolbarTitleRes(binding.toolbar, R.string.report_issue_type)

        setupViews()
        loadSessionInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter that initPresenter attached.
        presenter.detachView()
    }

    /**
     * Codes 0 and 1 match the camera and gallery requests. Only the first result is read because
     * each request asks for a single permission. An empty or denied result does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            }
            1 -> if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            }
        }
    }

    private fun setupViews() {
        // Keeps the keyboard closed when the screen opens, so the form is visible first.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val multiChoiceList = contentBinding.recyclerView

        multiChoiceList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        contentBinding.buttonThird.setOnClickListener(this)
        contentBinding.buttonFirst.setOnClickListener(this)

        // Without extras no order is loaded and every section stays in its layout default.
        if (intent.extras != null) {
            foodOrderDetail = getParcelableExtraCompat(intent, "order_info", FoodOrderDetail::class.java) as FoodOrderDetail
            issueTitle = intent.getStringExtra("issue_title")

            tag = intent.getStringExtra("tag")
            ixdenixDeskTag = intent.getStringExtra("tag_ixdenix_desk")

            contentBinding.textViewThird.text = issueTitle
            contentBinding.textInputFirst.visibility = View.VISIBLE

            // Each tag sets the heading texts and reveals its own sections; an unknown tag leaves
            // only the additional-info field.
            if (tag != null) {
                if (tag.equals("RESTAURANT", ignoreCase = true)) {
                    contentBinding.textViewFifth.text = resources.getString(R.string.order_heading)
                } else if (tag.equals("APP_LOCATION", ignoreCase = true)) {
                    contentBinding.linearLayoutSecond.visibility = View.VISIBLE
                    contentBinding.textViewFourth.visibility = View.VISIBLE
                    contentBinding.textViewFifth.text = resources.getString(R.string.app_issue_desc_title)
                    contentBinding.textViewFourth.text = resources.getString(R.string.btn_text_to_show)

                    // loadItems appends to the items field and returns that same list, so the
                    // adapter and onItemSelected start from one shared list.
                    items = loadItems("APP_LOCATION")

                    adapter = SingleOrMultiselectAdapter(this, items, true)
                    multiChoiceList.adapter = adapter
                } else if (tag.equals("APP_ORDER_STATUS", ignoreCase = true)) {
                    contentBinding.linearLayoutSecond.visibility = View.VISIBLE
                    contentBinding.textInputFourth.visibility = View.VISIBLE
                    contentBinding.textInputThird.visibility = View.VISIBLE
                    contentBinding.textViewFourth.visibility = View.VISIBLE
                    contentBinding.textViewFifth.visibility = View.GONE
                    contentBinding.textViewFourth.text = resources.getString(R.string.order_status_title)

                    items = loadItems("APP_ORDER_STATUS")

                    adapter = SingleOrMultiselectAdapter(this, items, true)
                    multiChoiceList.adapter = adapter
                } else if (tag.equals("APP_GPS", ignoreCase = true)) {
                    contentBinding.linearLayoutSecond.visibility = View.VISIBLE
                    contentBinding.textInputFourth.visibility = View.VISIBLE
                    contentBinding.textInputThird.visibility = View.VISIBLE
                    contentBinding.textViewFourth.visibility = View.VISIBLE
                    contentBinding.textViewFifth.text = resources.getString(R.string.app_gps_desc_title)
                    contentBinding.textViewFourth.text = resources.getString(R.string.btn_text_to_show)

                    items = loadItems("APP_GPS")

                    adapter = SingleOrMultiselectAdapter(this, items, true)
                    multiChoiceList.adapter = adapter
                } else if (tag.equals("APP_SUPPORT", ignoreCase = true)) {

                    contentBinding.linearLayoutSecond.visibility = View.VISIBLE
                    contentBinding.textInputFourth.visibility = View.VISIBLE
                    contentBinding.textInputThird.visibility = View.VISIBLE
                    contentBinding.textViewFourth.visibility = View.VISIBLE
                    contentBinding.textViewFifth.text = resources.getString(R.string.order_status_title)
                    contentBinding.textViewFourth.text = resources.getString(R.string.btn_text_to_show)
                } else if (tag.equals("ACCIDENT", ignoreCase = true)) {
                    contentBinding.linearLayoutFirst.visibility = View.VISIBLE
                    contentBinding.textViewFifth.text = resources.getString(R.string.text_required_date_of_birth)
                } else if (tag.equals("DELIVERY_FARE", ignoreCase = true)) {
                    contentBinding.textViewFifth.text = resources.getString(R.string.order_heading)
                } else if (tag.equals("CUSTOMER", ignoreCase = true)) {
                    contentBinding.textViewFifth.text = resources.getString(R.string.order_heading)
                } else if (tag.equals("CUSTOMER_CHANGE_DROP_LOCATION", ignoreCase = true)) {
                    contentBinding.textViewFifth.text = resources.getString(R.string.complaint_type_change_customer_location_desc)
                } else if (tag.equals("PRICE", ignoreCase = true)) {
                    contentBinding.textViewFifth.text = resources.getString(R.string.order_heading)
                } else if (tag.equals("MISMATCH_BILL", ignoreCase = true)) {
                    contentBinding.textViewFourth.visibility = View.GONE
                    contentBinding.textViewFifth.visibility = View.VISIBLE
                    contentBinding.textInputLayoutFirst.visibility = View.VISIBLE
                    contentBinding.textInputSecond.visibility = View.VISIBLE
                    contentBinding.buttonFirst.visibility = View.VISIBLE
                    contentBinding.textViewSecond.visibility = View.VISIBLE
                    contentBinding.textViewFifth.text = resources.getString(R.string.order_heading)
                } else if (tag.equals("FOOD_REQUEST", ignoreCase = true)) {
                    contentBinding.linearLayoutSecond.visibility = View.VISIBLE
                    contentBinding.textViewFourth.visibility = View.GONE
                    contentBinding.textViewFifth.visibility = View.GONE
                } else if (tag.equals("DIGITAL PAYMENT", ignoreCase = true)) {
                    contentBinding.textInputLayoutSecond.visibility = View.VISIBLE
                }
            }

            // Only the presence of this extra matters; its value is not read.
            if (intent.getStringExtra("tripReqest") != null)
                contentBinding.linearLayoutSecond.visibility = View.VISIBLE
        }

        // Tapping editText opens the date picker, which writes the chosen date back into it.
        contentBinding.editText.setOnClickListener { view: View? ->
            showDatePicker(view!!)
        }

    }

    /**
     * Copies session values into the reporter fields and puts a fixed default in each one that is
     * empty. Any exception, a null value hit by !! included, is logged through the presenter's
     * event tracker, and the fields not yet set stay null.
     */
    private fun loadSessionInfo() {
        try {
            val session = presenter.session
            supportDesk = DependencyInjector().provideSupportDesk()
            driverName = session.languageCode
            if (driverName!!.isEmpty()) driverName = "Mobile App Driver"

            email = session.gcmSenderId
            if (email!!.isEmpty()) email = "rider@mail.example"

            mobile = session.deviceName
            if (mobile!!.isEmpty()) mobile = "01900000000"
        } catch (e: Exception) {
            presenter.eventTracker.logException(e)
        }
    }


    /**
     * An unknown key gives an empty array, so the existing list comes back unchanged. Each entry
     * becomes an Item with the string as its first argument and an empty second argument.
     */
    private fun loadItems(key: String): ArrayList<Item> {

        val itemArray = when (key) {
            "APP_ORDER_STATUS" -> resources.getStringArray(R.array.order_status_list)
            "APP_GPS" -> resources.getStringArray(R.array.app_gps_list)
            "APP_LOCATION" -> resources.getStringArray(R.array.app_location_list)

            else -> {
                arrayOf<String>()
            }
        }
        for (i in itemArray.indices) {
            val item = Item(itemArray[i], "")
            items.add(item)
        }
        return items
    }

    /**
     * The support desk's callback decides what follows. onSuccess forwards the order id and
     * description to the presenter; onFailure hides the progress wheel and shows a generic error
     * toast. An exception while building or sending the model, such as a null supportDesk or
     * reporter field, shows the wait message instead.
     */
    private fun submitReport(issueTitle: String?, description: String) {
        try {
            hideCustomDialog()

            supportDesk!!.submitReport(buildSupportModel(description), object : IxdenixSupportDesk.OnReportSubmitCallback {
                override fun onSuccess(ticketId: String) {
                    presenter.submitReport(orderId, description)
                }

                override fun onFailure() {
                    try {
                        hideWheelProgress()
                        CommonTasks.showToast(applicationContext, getString(R.string.unexpected_error_message))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
        } catch (e: Exception) {
            showMessageRes(R.string.wait)
            hideWheelProgress()
        }

    }

}
