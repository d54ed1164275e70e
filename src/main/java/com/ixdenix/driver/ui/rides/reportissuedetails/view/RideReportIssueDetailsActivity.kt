/*
 * Collects a driver's ride issue report from one of several form sections and sends it as a ticket
 * through the support desk. onCreate sets up the binding and attaches a Dagger-built presenter. It
 * then hooks every caption and button to onClick, shows the section chosen by the
 * "report_issue_key" extra, and loads reporter details from the presenter's session. Each onClick
 * branch validates its inputs, fills the shared reportText and issueType fields, and calls
 * submitReport either directly or from a dialog. submitReport assembles a SupportModel from intent
 * extras, session values, custom fields and tags, and on desk success calls
 * presenter.submitRideReport. The presenter, intent extras and session info must all be in place
 * before any submit.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityReportIssueDetailsBinding
import com.ixdenix.driver.databinding.ContentReportIssueDetailsBinding
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.pathaodesk.ReporterInfo
import com.ixdenix.driver.pathaodesk.SupportModel
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.base.DependencyInjector
import com.ixdenix.driver.ui.rides.reportissuedetails.ReportIssueDetailsContract
import com.ixdenix.driver.ui.rides.reportissuedetails.di.DaggerRideReportIssueDetailComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily

import java.util.Calendar

/**
 * Acts as the view for the report-issue-details presenter and as the single click listener shared
 * by the caption and button views, dispatching on the clicked view in onClick.
 */
class RideReportIssueDetailsActivity : BaseActivity(), View.OnClickListener, ReportIssueDetailsContract.ReportIssueDetailsView {

    /**
     * Root binding inflated in onCreate; its contentBinding child is cached below, and every form
     * access goes through it with !!, so both must be set before setClickListeners or
     * readIntentExtras run.
     */
    private var binding: ActivityReportIssueDetailsBinding? = null
    private var contentBinding: ContentReportIssueDetailsBinding? = null

    // Presenter
    private var presenter: ReportIssueDetailsContract.ReportIssueDetailsPresenter? = null

    // Intent variables
    private var currentRideId: String = ""
    /**
     * Filled from the "order_id" extra; buildReportFields asserts it non-null with !!, and
     * buildSubject inserts it into the ticket subject.
     */
    private var orderId: String? = null
    private var riderPhone: String? = null
    /**
     * The default is replaced by the "title" extra whenever the report key is present;
     * buildSubject appends it to the subject and buildSupportModel copies it into the model.
     */
    private var title: String? = "Report Issue"
    /**
     * Read with Bundle.getInt, so an absent "rideType" extra yields 0 rather than null; it picks
     * the vehicle tag in buildReportTags and the accident issueType in onClick.
     */
    private var rideType: Int? = null
    /**
     * cityId goes into the model's category and a custom field; cityName goes into source and is
     * the first entry of every tag list.
     */
    private var cityId: String? = ""
    private var cityName: String? = ""

    // Rider Info variables
    private var riderName: String? = null
    /**
     * Set by loadSessionInfo, with fallback values for empty strings; if that method throws first,
     * these stay null and the !! in buildReportFields throws, which submitReport catches and turns
     * into a generic error message.
     */
    private var riderEmail: String? = null

    // Report Data
    private var reportText: String = ""
    /**
     * Set by whichever onClick branch runs before a submit and reused as a tag; the branches that
     * pick from radio buttons leave it unchanged when nothing is checked.
     */
    private var issueType: String? = null

    // Support desk
    private var ixdenixSupportDesk: IxdenixSupportDesk? = null

    // tags
    private var hasDpIssue = false
    private var hasExtraTags = false
    /**
     * Cleared and refilled by the fare-issue caption in onClick, so repeated taps do not pile up
     * duplicate entries.
     */
    private val extraTags: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportIssueDetailsBinding.inflate(layoutInflater)
        contentBinding = binding?.contentBinding
        setContentView(binding!!.root)
        // initPresenter must run before loadSessionInfo, which reads presenter.session, and the
        // binding must already be the content view before setClickListeners and readIntentExtras
        // touch contentBinding views.
        initPresenter()
        val toolbar = findViewById<Toolbar>(R.id.activity_main_toolbar)
        setupToolbarTitleRes(toolbar, R.string.reported_issue_details_title)
        setClickListeners()
        readIntentExtras()
        loadSessionInfo()
    }

    /**
     * Perform any final cleanup before an activity is destroyed. This can happen either because the
     * activity is finishing (someone called [.finish] on it), or because the system is
     * temporarily destroying this instance of the activity to save space. You can distinguish
     * between these two scenarios with [.isFinishing].
     *
     *
     * **Note:** do not count on this method being called as a place for saving data! For example,
     * if an activity is editing data in a content provider, those edits should be committed in either
     * [.onPause] or [.onSaveInstanceState], **not** here. This method is
     * usually implemented to free resources like threads that are associated with an activity, so
     * that a destroyed activity does not leave such things around while the rest of its application
     * is still running. There are situations where the system will simply kill the activity's hosting
     * process without calling this method (or any others) in it, so it should not be used to do things
     * that are intended to remain around after the process goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initPresenter; it runs after super.onDestroy, and the !! throws
        // if the presenter was never built.
        presenter!!.detachView()
    }

    /**
     * Called through the view contract; finishes with RESULT_OK so the launching screen can tell
     * that the report went through.
     */
    override fun onSubmitSuccess() {
        finishWithResult(true)
    }

    override fun handleNavigateUp() {
        this.finish()
    }

    /**
     * Forces the keyboard hidden on entry, registers this activity for the button and caption
     * clicks, and gives both date fields a picker instead of typed input.
     */
    private fun setClickListeners() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        contentBinding!!.caption6.setOnClickListener(this)
        contentBinding!!.caption5.setOnClickListener(this)
        contentBinding!!.caption10.setOnClickListener(this)
        contentBinding!!.caption9.setOnClickListener(this)
        contentBinding!!.caption8.setOnClickListener(this)
        contentBinding!!.button3.setOnClickListener(this)
        contentBinding!!.button4.setOnClickListener(this)
        contentBinding!!.button2.setOnClickListener(this)
        contentBinding!!.button1.setOnClickListener(this)
        contentBinding!!.caption4.setOnClickListener(this)
        contentBinding!!.caption3.setOnClickListener(this)
        contentBinding!!.caption7.setOnClickListener(this)
        contentBinding!!.caption2.setOnClickListener(this)
        // Opens a picker starting at today and bounded to the last 30 days; the chosen date is
        // written as day/month/year with the zero-based month shifted up, so day 5 with
        // monthOfYear 2 becomes "5/3/" followed by the year.
        contentBinding!!.inputField2.setOnClickListener { v ->
            val cal = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(this,
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        val date = dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year
                        contentBinding!!.inputField2.setText(date)
                    }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            val cal2 = Calendar.getInstance()
            // Clearing hour, minute and second makes midnight today the latest selectable moment;
            // the milliseconds keep the value read by getInstance.
            cal2.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE), 0, 0, 0)
            var maxDate = cal2.timeInMillis
            datePickerDialog.datePicker.maxDate = maxDate
            val cal3 = Calendar.getInstance()
            cal3.add(Calendar.DATE, -30)
            maxDate = cal3.timeInMillis
            // This later assignment sets the lower bound to 30 days before the current moment,
            // keeping the midnight-today upper bound set above.
            datePickerDialog.datePicker.minDate = maxDate
            // Passing the dialog itself as the listener routes the OK press through
            // DatePickerDialog's own click handling, which reports the picked date to the
            // OnDateSetListener above.
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", datePickerDialog)
            datePickerDialog.show()
        }
        // Same picker rules as the accident date field, writing the found-item date into
        // inputField5.
        contentBinding!!.inputField5.setOnClickListener { v ->
            val cal = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(this,
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        val date = dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year
                        contentBinding!!.inputField5.setText(date)
                    }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            val cal2 = Calendar.getInstance()
            cal2.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE), 0, 0, 0)
            var maxDate = cal2.timeInMillis
            datePickerDialog.datePicker.maxDate = maxDate
            val cal3 = Calendar.getInstance()
            cal3.add(Calendar.DATE, -30)
            maxDate = cal3.timeInMillis
            datePickerDialog.datePicker.minDate = maxDate
            datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", datePickerDialog)
            datePickerDialog.show()
        }
    }

    private fun readIntentExtras() {
        // Without extras or the "report_issue_key" extra nothing is read, so title keeps its
        // default, rideType stays null and no form section is made visible here.
        if (intent.extras == null || !intent.hasExtra("report_issue_key")) return
        // The !! throws when the report key is present but "rideId" is missing.
        currentRideId = intent.extras!!.getString("rideId")!!
        title = intent.extras!!.getString("title")
        rideType = intent.extras!!.getInt("rideType")
        cityId = intent.extras!!.getString("cityId")
        cityName = intent.extras!!.getString("cityName")
        orderId = intent.extras!!.getString("order_id")
        // The report key selects which section becomes visible; a null value is passed on as an
        // empty string, which matches no case.
        val issueType = intent.getStringExtra("report_issue_key")
        applyIssueTypeVisibility(issueType ?: "")
    }

    /**
     * Makes at most one section visible; an unknown key matches no case and leaves every section
     * as the layout declared it.
     */
    private fun applyIssueTypeVisibility(issueType: String) {
        if (!TextUtils.isEmpty(issueType)) {
            when (issueType) {
                "Trip_request" -> contentBinding!!.layoutTripRequest.visibility = View.VISIBLE
                "Fare_issue" -> contentBinding!!.layoutFareIssue.visibility = View.VISIBLE
                "Passenger_issue" -> contentBinding!!.layoutPassengerIssue.visibility = View.VISIBLE
                "DP_REPORT_ISSUE" -> {
                    hasDpIssue = true
                    contentBinding!!.layoutDpReportIssue.visibility = View.VISIBLE
                }
                "Found_item" -> contentBinding!!.layoutFoundItem.visibility = View.VISIBLE
                "Accident_holder" -> contentBinding!!.layoutAccident.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Pairs numeric field ids with the order id, reporter details and city, adds a ticket-details
     * address built from orderId, and adds a driver-edit address only when session.serverTime is
     * positive, then appends CommonTasks.getReportFields(). A null orderId, riderName, riderEmail,
     * riderPhone or cityId throws here through !!. The phone value is sent under two different
     * field ids.
     */
    private fun buildReportFields(): ArrayList<ReportField> {
        val fields = ArrayList<ReportField>()
        fields.add(ReportField(80493327L, orderId!!))
        fields.add(ReportField(80493347L, riderName!!))
        fields.add(ReportField(80881308L, riderEmail!!))
        fields.add(ReportField(80881328L, riderPhone!!))
        fields.add(ReportField(114099622233L, cityId!!))
        fields.add(ReportField(360008422773L, riderPhone!!))
        fields.add(ReportField(360011998914L, "https://tickets.internal.example/#/rides/tickets/details/" + orderId))
        val session = presenter!!.session
        if (session.serverTime > 0L) {
            fields.add(ReportField(360011998894L, "https://drivers.internal.example/drivers/" + session.serverTime + "/edit"))
        }
        fields.addAll(CommonTasks.getReportFields())
        return fields
    }

    /**
     * For orderId "A1" and the default title this returns "RIDEAPP_DRIVE : Trip Id A1: Report
     * Issue".
     */
    private fun buildSubject(orderId: String?): String {
        return "RIDEAPP_DRIVE : Trip Id " + orderId + ": " + title
    }

    /**
     * Tags come in this order: city name, vehicle tag, issueType, extra tags, and the area tag
     * last. The area defaults to "Rider" and switches to "Captain" only for CAR_PLUS and CAR_LITE.
     * For example, a CAR_PLUS ride with issueType "No_fare" in city "X" gives ["X", "cars",
     * "No_fare", "Captain"]. A rideType matching none of the four ids adds no vehicle tag. The
     * element type is nullable because cityName can be null.
     */
    private fun buildReportTags(): ArrayList<String?> {
        val tagList = ArrayList<String?>()
        tagList.add(cityName)

        var tagArea = TAG_RIDER_STR
        if (rideType != null && rideType == DriverType.BIKE.id) {
            tagList.add(TAG_RIDES)
        } else if (rideType != null && rideType == DriverType.CAR_PLUS.id) {
            tagArea = TAG_CAPTAIN_STR
            tagList.add(TAG_CARS)
        } else if (rideType != null && rideType == DriverType.CAR_LITE.id) {
            tagArea = TAG_CAPTAIN_STR
            tagList.add(TAG_CAR_LITE)
        } else if (rideType != null && rideType == DriverType.AUTO.id) {
            // AUTO rides get the "CNG" tag when CommonTasks.isCountryBangladesh() is true and
            // "TukTuk" otherwise.
            tagList.add(if (CommonTasks.isCountryBangladesh()) TAG_MOTORCYCLE else TAG_TUK_TUK)
        }
        if (!TextUtils.isEmpty(issueType)) {
            tagList.add(issueType)
        }
        if (hasDpIssue) {
            tagList.addAll(extraTags)
        }
        if (hasExtraTags) {
            tagList.addAll(extraTags)
        }
        tagList.add(tagArea)
        return tagList
    }

    /**
     * Creates the support desk through a new DependencyInjector and copies three session values
     * into the reporter fields, replacing each empty one with a fixed placeholder. Any exception
     * is recorded through the presenter's event tracker, and the assignments after the failing
     * step are skipped.
     */
    private fun loadSessionInfo() {
        try {
            val session = presenter!!.session
            ixdenixSupportDesk = DependencyInjector().provideSupportDesk()

            riderName = session.languageCode
            if (riderName!!.isEmpty()) {
                riderName = "Mobile App User"
            }
            riderEmail = session.gcmSenderId
            if (riderEmail!!.isEmpty()) {
                riderEmail = "rider@mail.example"
            }
            riderPhone = session.deviceName
            if (riderPhone!!.isEmpty()) {
                riderPhone = "01900000000"
            }
        } catch (e: Exception) {
            presenter!!.eventTracker.recordException(e)
        }
    }

    /**
     * Dispatches on the clicked view. The four buttons validate their section and submit at once.
     * Four captions open a free-text dialog, and the fare-issue caption opens a one-field dialog
     * that requires input.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.button3) { // Accident
            // The loop trims characters at or below a space from both ends by moving start forward
            // and end backward. For "  5/3/x " start stops at 2 and end at 6, so
            // subSequence(start, end + 1) yields "5/3/x". An empty or all-blank field leaves start
            // past end and an empty result, which triggers the toast.
            var text: CharSequence = contentBinding!!.inputField2.text.toString()
            var end = text.length - 1
            var startFound = false
            var start = 0
            while (start <= end) {
                val isSpace = text[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    end--
                }
            }
            if (text.subSequence(start, end + 1).toString() == "") {
                CommonTasks.showToast(applicationContext, "Please enter Accident Date")
                return
            }
            // Resets reportText, so text left over from an earlier attempt is discarded.
            reportText = getString(R.string.when_accident_feedback)
            text = contentBinding!!.inputField2.text.toString()
            end = text.length - 1
            startFound = false
            start = 0
            while (start <= end) {
                val isSpace = text[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    end--
                }
            }
            // trimIndent drops the blank first and last lines and the five-space indent, leaving
            // the accident label directly followed by the trimmed date and one newline.
            reportText = ("\n     " + reportText + text.subSequence(start, end + 1).toString() + "\n\n     ").trimIndent()
            text = contentBinding!!.inputField4.text.toString()
            end = text.length - 1
            startFound = false
            start = 0
            while (start <= end) {
                val isSpace = text[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    end--
                }
            }
            if (text.subSequence(start, end + 1).toString() == "") {
                CommonTasks.showToast(applicationContext, "Please enter Accident Location")
                return
            }
            // Location is required. Each yes/no radio pair below adds a line only when one of its
            // two buttons is checked, and the police-station line is added, without a trailing
            // newline, only when that field is non-blank.
            reportText = reportText + getString(R.string.where_accident_feedback) + " " + contentBinding!!.inputField4.text.toString().trim { it <= ' ' } + "\n"
            if (contentBinding!!.radio5.isChecked) {
                reportText = reportText + getString(R.string.hurt_someone_feedback) + " " + getString(R.string.someone_desc) + " " + getString(R.string.txt_yes) + "\n"
            } else if (contentBinding!!.radio4.isChecked) {
                reportText = reportText + getString(R.string.hurt_someone_feedback) + " " + getString(R.string.someone_desc) + " " + getString(R.string.txt_no) + "\n"
            }

            if (contentBinding!!.radio2.isChecked) {
                reportText = reportText + getString(R.string.hurt_passenger_feedback) + " " + getString(R.string.someone_desc) + " " + getString(R.string.txt_yes) + "\n"
            } else if (contentBinding!!.radio1.isChecked) {
                reportText = reportText + getString(R.string.hurt_passenger_feedback) + " " + getString(R.string.someone_desc) + " " + getString(R.string.txt_no) + "\n"
            }

            if (contentBinding!!.radio14.isChecked) {
                reportText = reportText + getString(R.string.hurt_pedestrain_feedback) + " " + getString(R.string.someone_desc) + " " + getString(R.string.txt_yes) + "\n"
            } else if (contentBinding!!.radio13.isChecked) {
                reportText = reportText + getString(R.string.hurt_pedestrain_feedback) + " " + getString(R.string.someone_desc) + " " + getString(R.string.txt_no) + "\n"
            }
            if (contentBinding!!.inputField1.text.toString().trim { it <= ' ' } != "") {
                reportText = reportText + (getString(R.string.where_police_station) + ": " + contentBinding!!.inputField1.text.toString().trim { it <= ' ' })
            }

            // rideType!! throws if no ride type was set; a type that is neither bike, auto nor car
            // leaves issueType at its previous value.
            if (DriverType.isBike(rideType!!) || DriverType.isAuto(rideType!!)) {
                issueType = "accident_rider"
            } else if (DriverType.isCar(rideType!!)) {
                issueType = "accident_captain"
            }

            // The text built above becomes the message; submitReport decides whether it is
            // actually sent.
            submitReport(getReason())
        } else if (v.id == R.id.button4) { // Found item
            // Uses the same trim loop as the accident branch. The date in inputField5 and the
            // place in inputField3 are both required, and each failing check shows a toast and
            // returns before anything is sent.
            var text: CharSequence = contentBinding!!.inputField5.text.toString()
            var end = text.length - 1
            var startFound = false
            var start = 0
            while (start <= end) {
                val isSpace = text[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    end--
                }
            }
            if (text.subSequence(start, end + 1).toString() == "") {
                CommonTasks.showToast(applicationContext, "Please enter Date")
                return
            }
            reportText = getString(R.string.when_trip_feedback) + " " + contentBinding!!.inputField5.text.toString().trim { it <= ' ' } + "\n"

            text = contentBinding!!.inputField3.text.toString()
            end = text.length - 1
            startFound = false
            start = 0
            while (start <= end) {
                val isSpace = text[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!isSpace) {
                        break
                    }
                    end--
                }
            }
            if (text.subSequence(start, end + 1).toString() == "") {
                CommonTasks.showToast(applicationContext, "Please enter Accident Location")
                return
            }
            reportText = reportText + getString(R.string.where_trip_feedback) + " " + contentBinding!!.inputField3.text.toString().trim { it <= ' ' } + "\n"

            if (contentBinding!!.radio11.isChecked) {
                reportText = reportText + getString(R.string.someone_injured_feedback) + " " + getString(R.string.someone_desc) + " " + getString(R.string.txt_yes) + "\n"
            } else if (contentBinding!!.radio10.isChecked) {
                reportText = reportText + getString(R.string.someone_injured_feedback) + " " + getString(R.string.someone_desc) + " " + getString(R.string.txt_no) + "\n"
            }
            // The issueType is fixed for this section regardless of ride type.
            issueType = "Found_Item"
            submitReport(getReason())
        } else if (v.id == R.id.button1) { // Passenger issue
            // The first checked radio in this order wins; if none is checked, issueType and
            // reportText keep whatever values they held and the report is still submitted.
            when {
                contentBinding!!.radio15.isChecked -> {
                    issueType = "Wrong_passenger"
                    reportText = getString(R.string.where_pass_wrong)
                }
                contentBinding!!.radio9.isChecked -> {
                    issueType = "Rude_passenger"
                    reportText = getString(R.string.where_pass_rude)
                }
                contentBinding!!.radio12.isChecked -> {
                    issueType = "Unsafe_passenger"
                    reportText = getString(R.string.where_pass_unsafe)
                }
                contentBinding!!.radio7.isChecked -> {
                    issueType = "Vehicle_mess"
                    reportText = getString(R.string.where_pass_vechile_mess)
                }
                contentBinding!!.radio3.isChecked -> {
                    issueType = "Vehicle_damaged"
                    reportText = getString(R.string.where_pass_vechile_damage)
                }
            }
            submitReport(getReason())
        } else if (v.id == R.id.button2) { // Trip Request
            // Follows the same first-checked-wins rule as the passenger section, with the same
            // fall-through when nothing is checked.
            when {
                contentBinding!!.radio8.isChecked -> {
                    issueType = "No_request"
                    reportText = getString(R.string.desc_no_trip_request)
                }
                contentBinding!!.radio16.isChecked -> {
                    issueType = "Wrong_request"
                    reportText = getString(R.string.where_trip_wrong)
                }
                contentBinding!!.radio6.isChecked -> {
                    issueType = "No_ringing"
                    reportText = getString(R.string.trip_no_ring)
                }
            }
            submitReport(getReason())
        } else if (v.id == R.id.caption4) { // Begin/End trip
            issueType = "Begin/end"
            showReportDialog(contentBinding!!.caption4.text.toString())
        } else if (v.id == R.id.caption3) { // NO fare
            issueType = "No_fare"
            showReportDialog(contentBinding!!.caption3.text.toString())
        } else if (v.id == R.id.caption7) { // Missing trip
            issueType = "Missing_trip"
            showReportDialog(contentBinding!!.caption7.text.toString())
        } else if (v.id == R.id.caption2) { // Cash Collection
            issueType = "Cash_collection"
            showReportDialog(contentBinding!!.caption2.text.toString())
        } else if (v == contentBinding!!.caption6) { // Fare Issue
            issueType = "IXDENIX_PAY"
            extraTags.clear()
            extraTags.add("PD_payment_issue")
            extraTags.add("PD_didnotreceivepayment")
            showOneFieldDialog(contentBinding!!.caption6.text.toString(), getString(R.string.desc_fare_issue))
        }
    }

    /**
     * The Submit button keeps the default dialog behaviour, so the dialog closes on tap even with
     * empty text, and an empty message still submits with just the title.
     */
    private fun showReportDialog(reportTitle: String) {
        val builder = CustomDialogFontFamily(this, R.style.AppCompatAlertDialogStyle)
        val dialogView = layoutInflater.inflate(R.layout.dialog_report_details, null)
        val title = dialogView.findViewById<TextView>(R.id.title)
        val textField = dialogView.findViewById<EditText>(R.id.inputField1)
        title.text = reportTitle
        builder.setView(dialogView)
        builder.setPositiveButton("Submit") { _, _ -> submitWithTitle(textField, this, reportTitle) }
        val dlg = builder.create()
        dlg.show()
    }

    /**
     * For title "No fare" and message "meter off" this submits "No fare : meter off"; with an
     * empty message it submits "No fare" alone. reportText is not changed here.
     */
    private fun submitWithTitle(msgBoxView: EditText, reportDetailsActivity: RideReportIssueDetailsActivity, reportTitle: String) {
        val msg = msgBoxView.text.toString()
        if (TextUtils.isEmpty(msg)) {
            reportDetailsActivity.submitReport(reportTitle)
        } else {
            reportDetailsActivity.submitReport("$reportTitle : $msg")
        }
    }

    // Replaces the positive button's handler so the dialog stays open until the field is valid
    private fun bindSubmitButton(textField: TextInputLayout, reportDetailsActivity: RideReportIssueDetailsActivity, reportTitle: String, hint: String, dialogInterface: DialogInterface) {
        // Runs from the dialog's show listener, once the positive button exists and can take a
        // replacement click listener.
        val dialog = dialogInterface as AlertDialog
        val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positive.setOnClickListener { onOneFieldSubmit(textField, reportDetailsActivity, reportTitle, hint, dialogInterface) }
    }

    /**
     * Blank or whitespace-only input sets the layout's error and returns, leaving the dialog open
     * for correction. Otherwise reportText becomes the title, a newline and then "hint : text", so
     * title "Fare", hint "Amount" and text "50" give "Fare\nAmount : 50". The dialog is dismissed
     * after submitReport returns, whether or not sending later succeeds.
     */
    private fun onOneFieldSubmit(textField: TextInputLayout, reportDetailsActivity: RideReportIssueDetailsActivity, reportTitle: String, hint: String, dialogInterface: DialogInterface) {
        if (TextUtils.isEmpty(textField.editText!!.text.toString().trim { it <= ' ' })) {
            textField.error = reportDetailsActivity.getString(R.string.sequence_complete_error)
            return
        }
        val header = "$reportTitle\n"
        if (!TextUtils.isEmpty(textField.editText!!.text)) {
            reportDetailsActivity.reportText = "$header$hint : ${textField.editText!!.text}"
        }
        reportDetailsActivity.submitReport(reportDetailsActivity.getReason())
        val dialog = dialogInterface as AlertDialog
        dialog.dismiss()
    }

    /**
     * Both buttons start with null listeners; the positive one is rebound in the show listener so
     * that invalid input does not close the dialog.
     */
    private fun showOneFieldDialog(reportTitle: String, hint: String) {
        val builder = CustomDialogFontFamily(this, R.style.AppCompatAlertDialogStyle)
        val dialogView = layoutInflater.inflate(R.layout.dialog_edit_text, null)
        val title = dialogView.findViewById<TextView>(R.id.title)
        val textField = dialogView.findViewById<TextInputLayout>(R.id.inputLayout)
        title.text = reportTitle
        textField.hint = hint
        textField.visibility = View.VISIBLE
        textField.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Clears a shown error as soon as the user edits, so the message from a failed submit
            // does not linger.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(textField.error)) textField.error = null
            }
        })
        builder.setView(dialogView)
        builder.setNegativeButton(this.getString(R.string.cancel), null)
        builder.setPositiveButton(this.getString(R.string.submit), null)
        val dlg = builder.create()
        dlg.setOnShowListener { dialogInterface -> bindSubmitButton(textField, this, reportTitle, hint, dialogInterface) }
        dlg.show()
    }

    /**
     * Nothing is sent unless location is enabled; otherwise the settings redirect dialog is shown
     * instead. If ixdenixSupportDesk is null, the safe call skips the submission with no feedback.
     */
    private fun submitReport(msg: String?) {
        try {
            if (isLocationEnabled()) {
                hideCustomDialog()
                // buildSupportModel runs inside this try, so a missing reporter or order value
                // ends up in the generic error branch below.
                ixdenixSupportDesk?.submitReport(buildSupportModel(msg), object : IxdenixSupportDesk.OnReportSubmitCallback {
                    // When the desk reports a created ticket, progress is hidden and the ride
                    // report is handed to the presenter.
                    override fun onSuccess(ticketId: String) {
                        try {
                            hideWheelProgress()
                            presenter!!.submitRideReport()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Failure only shows a toast; the activity stays open, so the user can submit
                    // again.
                    override fun onFailure() {
                        try {
                            hideWheelProgress()
                            Toast.makeText(applicationContext, getString(R.string.msg_report_issue_submission_failed), Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            } else {
                CommonDialog.showSettingsRedirectDialog(this)
            }
        } catch (e: Exception) {
            hideWheelProgress()
            showMessageRes(R.string.err_generic)
        }

    }

    /**
     * Supplies the ride id from the "rideId" extra, or an empty string when no report key was
     * passed.
     */
    override fun getRideId(): String = this.currentRideId

    /**
     * Returns the latest reportText; onClick branches pass this value into submitReport right
     * after building it.
     */
    override fun getReason(): String = reportText

    /**
     * Builds the presenter from the app-wide component and attaches this view; onCreate calls it
     * before anything that reads presenter.
     */
    private fun initPresenter() {
        presenter = DaggerRideReportIssueDetailComponent.builder()
                .driverAppComponent(CommonTasks.getAppComponent())
                .build()
                .getPresenter()
        presenter!!.attachView(this)
    }

    /**
     * Fills a new SupportModel from the intent fields, custom fields, tags and reporter values,
     * with msg as the description. The unchecked cast changes only the declared element type, so a
     * null tag such as a missing cityName stays in the list.
     */
    private fun buildSupportModel(msg: String?): SupportModel {
        val supportModel = SupportModel()
        supportModel.category = cityId
        supportModel.source = cityName
        supportModel.title = currentRideId
        supportModel.contactEmail = rideType.toString()
        supportModel.phoneNumber = title
        supportModel.customFields = buildReportFields()
        @Suppress("UNCHECKED_CAST")
        supportModel.tags = buildReportTags() as ArrayList<String>
        supportModel.subject = buildSubject(orderId)
        supportModel.description = msg
        val reporterInfo = ReporterInfo()
        reporterInfo.name = riderName
        reporterInfo.phone = riderEmail
        reporterInfo.email = riderPhone
        supportModel.reporter = reporterInfo

        return supportModel
    }

    /**
     * Need to set the result code here
     *
     * @param result - boolean
     */
    private fun finishWithResult(result: Boolean) {
        if (result) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {

        /**
         * Tag values sent with the ticket; buildReportTags picks at most one vehicle tag by ride
         * type and always ends with one area tag.
         */
        private const val TAG_RIDES = "rides"
        private const val TAG_CARS = "cars"
        private const val TAG_CAR_LITE = "car_lite"
        private const val TAG_TUK_TUK = "TukTuk"
        private const val TAG_MOTORCYCLE = "CNG"
        private const val TAG_CAPTAIN_STR = "Captain"
        private const val TAG_RIDER_STR = "Rider"
    }
}
