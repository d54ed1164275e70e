/*
 * Walks the driver through the runtime permissions (fine location, notifications on API 33 and
 * above, and phone state when remote config asks for it) before leaving for the home screen. A tap
 * on the title text requests whatever is still missing. onRequestPermissionsResult sorts each
 * denial as askable or blocked, then asks again or shows a settings dialog, and onResume re-checks
 * after the user returns from the system settings. Once everything is granted, an optional
 * preference-switch dialog may send choices to the presenter. Its callbacks, or skipping it, lead
 * to navigateNext, which may offer a language switch before launching HomeMainActivity. The flags
 * isPermissionTriggered, shouldRequestOnResume and permissionsFlowCompleted coordinate this flow
 * across lifecycle calls.
 */
package com.ixdenix.driver.ui.core.permission.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest
import com.ixdenix.driver.databinding.ActivityPermissionBinding
import com.ixdenix.driver.domain.entity.permissioninfo.PermissionInfo
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.permission.PermissionContract
import com.ixdenix.driver.ui.core.permission.di.DaggerPermissionComponent
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.LocaleHelper
import com.ixdenix.driver.utility.customview.AppDialog
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.customview.WheelProgressDialog
import com.ixdenix.driver.utility.getColorCompat

class PermissionActivity : AppCompatActivity(), View.OnClickListener, PermissionContract.PermissionView {

    /**
     * Lists the three values getPermissionState can return; with SOURCE retention it only guides
     * lint and leaves no trace at runtime.
     */
    @IntDef(
        PackageManager.PERMISSION_GRANTED, PERMISSION_RATIONALE, PERMISSION_BLOCKED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PermissionStatus

    private lateinit var binding: ActivityPermissionBinding
    /**
     * Set by onStop and by state restore, cleared when onResume re-issues the request, so each
     * return to the foreground re-asks at most once.
     */
    private var shouldRequestOnResume = false
    /**
     * The three permission holders are assigned in initPermissions during onCreate;
     * onRequestPermissionsResult reads all of them, even one left out of appPermissionList.
     */
    private lateinit var locationPermission: AppPermission
    private lateinit var telephonePermission: AppPermission
    private lateinit var postNotificationPermission: AppPermission
    private var backPressedOnce = false
    /**
     * Rebuilt by buildPermissionList; its order is the order in which permissions are requested
     * and checked.
     */
    private lateinit var appPermissionList: ArrayList<AppPermission>
    /**
     * True once the user has tapped the title; onResume re-requests only after that tap, and the
     * value survives recreation through the saved bundle.
     */
    private var isPermissionTriggered = false
    private var appDialog: AppDialog? = null
    private var isComeFromLogin = false
    private lateinit var presenter: PermissionContract.PermissionPresenter
    private var progressDialog: WheelProgressDialog? = null

    /**
     * Stops onResume from running the completion path again once it has fired from onResume or
     * from a permission result.
     */
    private var permissionsFlowCompleted = false

    /**
     * Read once when the activity object is built; when null, the texts are not filled in, phone
     * state is not required and the switches dialog is skipped.
     */
    private val permissionInfo: PermissionInfo? = CommonTasks.getRemoteConfigService().permissionInfo

    /**
     * Pairs a manifest permission with the string resources shown in its settings dialog.
     */
    private inner class AppPermission constructor(val permissionName: String, @StringRes val titleRes: Int, @StringRes val descriptionRes: Int)

    private fun initPresenter() {
        presenter = DaggerPermissionComponent.builder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .presenter
        presenter.attachView(this)
    }

    /**
     * Blocked permissions are returned too, not only askable ones. Example: location granted and
     * notifications denied gives just the notification permission.
     */
    private fun getPermissionsToRequest(): List<String> =
        buildList {
            appPermissionList.forEach { perm ->
                if (getPermissionState(perm.permissionName) != PackageManager.PERMISSION_GRANTED) {
                    add(perm.permissionName)
                }
            }
        }

    private fun buildPermissionList(isPhoneStateRequired: Boolean) {
        appPermissionList = arrayListOf()
        appPermissionList.add(locationPermission)
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never list
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appPermissionList.add(postNotificationPermission)
        }
        if (isPhoneStateRequired) {
            appPermissionList.add(telephonePermission)
        }
    }

    @PermissionStatus
    private fun getPermissionState(permissionName: String): Int {
        // For a permission that has never been requested, shouldShowRequestPermissionRationale
        // returns false, so it reads as PERMISSION_BLOCKED until the first request.
        var stateFlag = PackageManager.PERMISSION_GRANTED

        if (ContextCompat.checkSelfPermission(this, permissionName) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            stateFlag = if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                PERMISSION_RATIONALE
            } else {
                PERMISSION_BLOCKED
            }
        }

        return stateFlag
    }

    private fun openAppSettings() {
        // Opens this app's own details page in system settings, where a blocked permission can be
        // switched on by hand.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onClick(v: View) {
        // The title text is the only view wired to this listener, and it acts as the screen's
        // grant button.
        if (v === binding.titleText) {
            isPermissionTriggered = true
            val remaining = getPermissionsToRequest()
            if (remaining.isEmpty()) {
                onPermissionsComplete()
            } else {
                requestMissingPermissions(remaining)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here: the presenter must exist before any dialog can call it, the binding
        // must be inflated before listeners and texts are set, and initPermissions must run before
        // buildPermissionList reads its fields.
        super.onCreate(savedInstanceState)
        setupStatusBar()
        initPresenter()
        initProgressDialog()
        isComeFromLogin = intent.getBooleanExtra(IS_COME_FROM_LOGIN, false)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        initPermissions()
        buildPermissionList(permissionInfo?.phoneStatePermissionRequired == true)

        // After recreation, this arms onResume to ask again if the user had already tapped the
        // button before the activity was rebuilt.
        if (savedInstanceState != null) {
            isPermissionTriggered = savedInstanceState.getBoolean(IS_PERMISSION_TRIGGERED, false)
            shouldRequestOnResume = true
        }

        // Double-back-to-exit: the first press shows a toast and arms the flag, and a second press
        // within 2000 ms closes every activity in this task affinity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backPressedOnce) {
                    finishAffinity()
                } else {
                    backPressedOnce = true
                    CommonTasks.showToast(this@PermissionActivity, R.string.exit_txt)
                    Handler(mainLooper).postDelayed({ backPressedOnce = false }, 2000)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initPresenter.
        presenter.detachView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A different request code means some other request; empty results arrive when the system
        // cancels the permission dialog.
        if (requestCode != PERMISSION_REQUEST_CODE) return
        if (grantResults.isEmpty()) return

        // Re-reads each permission's live state instead of trusting grantResults, so the map holds
        // every listed permission that is still not granted.
        val status = HashMap<String, Int>()
        for (perm in appPermissionList) {
            val state = getPermissionState(perm.permissionName)
            if (state != PackageManager.PERMISSION_GRANTED) {
                status[perm.permissionName] = state
            }
        }

        if (status.isEmpty()) {
            permissionsFlowCompleted = true
            onPermissionsComplete()
        } else {
            // Only one denial is handled per result, in the order location, phone, notifications.
            // Example: location blocked and phone askable shows only the location settings dialog.
            when {
                status.containsKey(locationPermission.permissionName) ->
                    handlePermissionResult(locationPermission, status[locationPermission.permissionName] ?: PackageManager.PERMISSION_GRANTED)
                status.containsKey(telephonePermission.permissionName) ->
                    handlePermissionResult(telephonePermission, status[telephonePermission.permissionName] ?: PackageManager.PERMISSION_GRANTED)
                status.containsKey(postNotificationPermission.permissionName) ->
                    handlePermissionResult(postNotificationPermission, status[postNotificationPermission.permissionName] ?: PackageManager.PERMISSION_GRANTED)
            }
        }
    }

    private fun handlePermissionResult(perm: AppPermission?, state: Int) {
        // A permission that can still be asked for is requested again; a blocked one needs the settings screen.
        if (state == PERMISSION_RATIONALE) {
            // Requests every missing permission again, not just the one passed in.
            val remaining = getPermissionsToRequest()
            if (remaining.isEmpty()) {
                onPermissionsComplete()
            } else {
                requestMissingPermissions(remaining)
            }
        } else if (perm != null) {
            showPermissionDialog(perm)
        }
    }

    private fun onPermissionsComplete() {
        // The switches dialog needs both the remote-config flag and CommonTasks' own check;
        // otherwise the flow goes straight to navigateNext.
        if (permissionInfo?.shouldPromptAppSettings == true && CommonTasks.shouldShowPreferenceDialog()) {
            showSwitchesDialog()
        } else {
            navigateNext()
        }
    }

    override fun onResume() {
        super.onResume()
        // Once completion has fired here or from a permission result, later resumes do nothing, so
        // navigation and dialogs are not repeated.
        if (permissionsFlowCompleted) return
        val remaining = getPermissionsToRequest()
        // Covers the return from the settings screen: if the user granted everything there, the
        // flow finishes without another tap.
        if (remaining.isEmpty()) {
            permissionsFlowCompleted = true
            onPermissionsComplete()
            return
        }
        // Asks again only if the user has tapped the button and the activity was stopped or
        // recreated since the last request.
        if (isPermissionTriggered && shouldRequestOnResume) {
            shouldRequestOnResume = false
            requestMissingPermissions(remaining)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the tap state across recreation; onCreate reads it back.
        outState.putBoolean(IS_PERMISSION_TRIGGERED, isPermissionTriggered)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Arms the next onResume to re-request whatever permissions are still missing.
        shouldRequestOnResume = true
    }

    private fun setupClickListeners() {
        binding.titleText.setOnClickListener(this)
        populateTexts()
    }

    private fun setupStatusBar() {
        // A light status bar draws dark icons, which stay visible on the white bar colour set
        // next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = this@PermissionActivity.getColorCompat(R.color.white)
    }

    private fun navigateToHome() {
        // Disables and greys out the button so it cannot start the flow again during the
        // transition.
        binding.titleText.isEnabled = false
        binding.titleText.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_200))
        val intent = Intent(this, HomeMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Passes the login-origin flag on to the home screen; finish removes this screen from the
        // back stack.
        intent.putExtra(IS_COME_FROM_LOGIN, isComeFromLogin)
        startActivity(intent)
        overridePendingTransition(R.anim.anim_no_change, R.anim.anim_half_fade_out)
        finish()
    }

    private fun initPermissions() {
        // Each permission is paired with the title and body text used in its settings dialog.
        locationPermission = AppPermission(Manifest.permission.ACCESS_FINE_LOCATION, R.string.app_location_permission_title, R.string.app_location_permission_body)
        telephonePermission = AppPermission(Manifest.permission.READ_PHONE_STATE, R.string.app_phone_permission_title, R.string.app_phone_permission_body)
        postNotificationPermission = AppPermission(Manifest.permission.POST_NOTIFICATIONS, R.string.app_notification_permission_title, R.string.app_notification_permission_body)
    }

    private fun requestMissingPermissions(missingPermissions: List<String>){
        // All missing permissions go in one system request, and the result returns to
        // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, missingPermissions.toTypedArray(), PERMISSION_REQUEST_CODE)
    }

    private fun populateTexts() {
        // With no remote info, the layout keeps its own texts.
        val info = permissionInfo ?: return
        // The locale codes "ne" and "bn" select the matching remote field and any other locale
        // uses English; a missing field sets that view's text to null.
        val (title, subtitle, rationale) = when (CommonTasks.getLocale()) {
            "ne" -> Triple(
                info.toolbarTitle?.infoText?.nepali,
                info.bodyTitle?.infoText?.nepali,
                info.bodyDescription?.infoText?.nepali
            )
            "bn" -> Triple(
                info.toolbarTitle?.infoText?.bengali,
                info.bodyTitle?.infoText?.bengali,
                info.bodyDescription?.infoText?.bengali
            )
            else -> Triple(
                info.toolbarTitle?.infoText?.english,
                info.bodyTitle?.infoText?.english,
                info.bodyDescription?.infoText?.english
            )
        }
        binding.bodyText.text = title
        binding.subtitleText.text = subtitle
        binding.footerText.text = rationale
    }

    private fun initProgressDialog() {
        // Built once here and shown or hidden by the presenter through showLoading and
        // hideLoading.
        progressDialog = WheelProgressDialog(this).apply {
            setTitleText(getString(R.string.msg_logging_in))
        }
    }

    // ------------------------ Dialogs ------------------------

    private fun showPermissionDialog(permission: AppPermission) {
        // Dismisses any earlier settings dialog so that at most one is on screen.
        if (appDialog?.isShowing == true) {
            appDialog?.dismiss()
        }

        appDialog = AppDialog.IxdenixDialogBuilder(this@PermissionActivity)
            .setSubtitleRes(permission.titleRes)
            .setDescriptionRes(permission.descriptionRes)
            .setTitleTextRes(R.string.settings_txt)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    // After the user returns from settings, onResume re-checks the permissions.
                    openAppSettings()
                }
            })
            .build().also { it.show() }
    }

    private fun showSwitchesDialog() {
        // Each row stays hidden unless its session flag is false. A shown row starts checked with
        // its status true, while a hidden row's status stays null.
        val dialogLayout = View.inflate(this@PermissionActivity, R.layout.view_switches_permission_dialog, null)
        val builder = CustomDialogFontFamily(this@PermissionActivity)
        val dialog = builder.create()

        var switchDeviceSleepStatus: Boolean? = null
        var switchSoundStatus: Boolean? = null
        var switchMagicRequestStatus: Boolean? = null

        if (!CommonTasks.getSession().isRideAllowed) {
            dialogLayout.findViewById<RelativeLayout>(R.id.device_sleep_root).visibility = View.VISIBLE
            val deviceSleepSwitch = dialogLayout.findViewById<SwitchCompat>(R.id.device_sleep_switch)
            deviceSleepSwitch.isChecked = true
            switchDeviceSleepStatus = true
            deviceSleepSwitch.setOnCheckedChangeListener { _, isChecked -> switchDeviceSleepStatus = isChecked }
        }

        if (!CommonTasks.getSession().isDriverVerified) {
            dialogLayout.findViewById<RelativeLayout>(R.id.sound_layout).visibility = View.VISIBLE
            val soundSwitch = dialogLayout.findViewById<SwitchCompat>(R.id.sound_switch)
            soundSwitch.isChecked = true
            switchSoundStatus = true
            soundSwitch.setOnCheckedChangeListener { _, isChecked -> switchSoundStatus = isChecked }
        }

        if (!CommonTasks.getSession().isMagicRequestEnabled) {
            dialogLayout.findViewById<RelativeLayout>(R.id.automatic_layout).visibility = View.VISIBLE
            val automaticSwitch = dialogLayout.findViewById<SwitchCompat>(R.id.automatic_switch)
            automaticSwitch.isChecked = true
            switchMagicRequestStatus = true
            automaticSwitch.setOnCheckedChangeListener { _, isChecked -> switchMagicRequestStatus = isChecked }
        }

        dialogLayout.findViewById<TextView>(R.id.done_txt).setOnClickListener {
            dialog.dismiss()
            // The presenter is called only when at least one shown switch is still on. Example:
            // only the sound row shown and unchecked gives false with two nulls, so the flow moves
            // straight on.
            if (switchDeviceSleepStatus == true || switchSoundStatus == true || switchMagicRequestStatus == true) {
                // Positional fields: the first four are left null, then sound, magic request and
                // device sleep. The presenter answers through onUpdateSucceeded or showError.
                presenter.updatePreferences(
                    PreferenceUpdateRequest(
                        null,
                        null,
                        null,
                        null,
                        switchSoundStatus,
                        switchMagicRequestStatus,
                        switchDeviceSleepStatus
                    )
                )
            } else {
                navigateNext()
            }
        }

        dialog.apply {
            // The dialog cannot be cancelled, so leaving it requires pressing done.
            setCancelable(false)
            setView(dialogLayout)
            show()
        }
    }

    // ------------------------ PresenterView ------------------------

    override fun hideLoading() {
        CommonTasks.dismissDialog(progressDialog)
    }

    override fun showLoading() {
        progressDialog?.let {
            // Skips showing the dialog when the activity is finishing or destroyed.
            if (!isFinishing && !isDestroyed) CommonDialog.showProgressDialog(it)
        }
    }

    override fun showError() {
        // A failed preference update still moves the user on rather than leaving them stuck on
        // this screen.
        navigateNext()
    }

    override fun onUpdateSucceeded() {
        navigateNext()
    }

    private fun navigateNext() {
        // Records the modal as shown as soon as it is built, whichever button is later pressed.
        fun showLanguageDialog(
            activity: PermissionActivity,
            preference: SettingsPreference,
            titleRes: Int,
            iconRes: Int,
            positiveTextRes: Int,
            negativeTextRes: Int,
            language: String
        ) {
            preference.setLanguageModalShown(true)
            AppDialog.IxdenixDialogBuilder(activity)
                .setSubtitleRes(titleRes)
                .setIcon(iconRes, AppDialog.ICON_CENTER_RELATIVE)
                .setTitleTextRes(positiveTextRes)
                .setNegativeTextRes(negativeTextRes)
                .setTitleTextColor(R.color.colorPrimary)
                .setNegativeListener(object : AppDialog.DialogClickListener {
                    override fun onClick() {
                        activity.navigateToHome()
                    }
                })
                .setNegativeTextColor(R.color.grey_600)
                .setPositiveListener(object : AppDialog.DialogClickListener {
                    override fun onClick() {
                        // The positive choice applies the locale and stores it before going home;
                        // the negative choice goes home with the current locale.
                        LocaleHelper.wrapWithLocale(activity, language)
                        preference.setLocale(language)
                        activity.navigateToHome()
                    }
                })
                .build()
                .show()
        }

        // The suggested language depends on the session's country code; no suggestion, a matching
        // current locale or an already shown modal sends the user straight home.
        val newLocale = CommonTasks.getRemoteConfigService().getLanguage(CommonTasks.getSession().countryCode)
        if (CommonTasks.getSettingsPreference().isLanguageModalShown || newLocale == null || newLocale == CommonTasks.getLocale()) {
            navigateToHome()
            return
        }

        // Only "bn" and "ne" have their own dialog; any other suggested code goes home.
        when (newLocale) {
            "bn" -> {
                showLanguageDialog(
                    activity = this,
                    preference = CommonTasks.getSettingsPreference(),
                    titleRes = R.string.bangla_dialog_title,
                    iconRes = R.drawable.bangla_lang_logo,
                    positiveTextRes = R.string.bangla_dialog_positive_txt,
                    negativeTextRes = R.string.bangla_dialog_negative_txt,
                    language = newLocale
                )
            }
            "ne" -> {
                showLanguageDialog(
                    activity = this,
                    preference = CommonTasks.getSettingsPreference(),
                    titleRes = R.string.nepali_dialog_title,
                    iconRes = R.drawable.nepali_lang_logo,
                    positiveTextRes = R.string.nepali_dialog_positive_txt,
                    negativeTextRes = R.string.nepali_dialog_negative_txt,
                    language = newLocale
                )
            }
            else -> navigateToHome()
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out this activity's own requests.
         */
        private const val PERMISSION_REQUEST_CODE = 1234
        private const val IS_COME_FROM_LOGIN = "is_come_from_login"
        /**
         * Bundle key for isPermissionTriggered.
         */
        private const val IS_PERMISSION_TRIGGERED = "IS_PERMISSION_TRIGGERED"

        // Denied, but the system still allows asking again.
        private const val PERMISSION_RATIONALE = -1

        // Denied without a rationale; only the app settings screen can grant it.
        private const val PERMISSION_BLOCKED = 2
    }

}
