/*
 * Runs a step-by-step device check for the driver app, shown as a column of status rows that turn
 * green or red. The rows cover internet, location, push notification, notification sound and the
 * device clock. One integer, diagnosticsStep, records which check is pending and decides what the
 * run-test button and each status label do when tapped. The presenter checks connectivity,
 * reverse-geocodes a fix, sends a test push and fetches the server time, and it answers through
 * the DiagnosticsView callbacks overridden here. Checks chain in a fixed order (internet,
 * location, notification, sound, time), and each success either starts the next check or reveals
 * the run-test button for it.
 */
package com.ixdenix.driver.ui.core.diagnostics.view

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.databinding.ActivityAppDiagnosticsBinding
import com.ixdenix.driver.databinding.ContentAppDiagnosticsBinding
import com.ixdenix.driver.databinding.WelcomeDiagnosticsLayoutBinding
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.locationservice.LocationEntity
import com.ixdenix.driver.service.notification.NotificationMediaPlayer
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.diagnostics.DiagnosticsContract
import com.ixdenix.driver.ui.core.diagnostics.di.DaggerDiagnosticsComponent
import com.ixdenix.driver.ui.core.diagnostics.models.GeoCode
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.LocationUtil
import com.ixdenix.driver.utility.applyStatusBarColor
import com.ixdenix.driver.utility.dpToPxInt
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.hideView
import com.ixdenix.driver.utility.showView
import com.ixdenix.driver.utility.customview.AppDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Implements View.OnClickListener itself, so every tappable view in both bindings shares the
 * single onClick dispatcher below.
 */
class AppDiagnosticsActivity :
NotificationBaseActivity(),
    View.OnClickListener,
    DiagnosticsContract.DiagnosticsView {

    /**
     * Non-null only while registered; registerLocationReceiver and unregisterLocationReceiver use
     * this null check to avoid registering or unregistering twice.
     */
    private var locationReceiver: LocationUpdateReceiver? = null
    /**
     * Set by the receiver when a fix arrives. onLocationTimeout and onResume read null as "no fix
     * yet", and resetStatusViews clears it for a new run.
     */
    private var lastLocation: LocationEntity? = null
    /**
     * Main-thread handler that carries only the location timeout, so
     * removeCallbacksAndMessages(null) on it cancels exactly that timeout.
     */
    private var handler: Handler? = null
    /**
     * Kept so showGeoCode can close it once an address arrives.
     */
    private var locationDialog: AppDialog? = null
    private var settingsDialog: AppDialog? = null
    /**
     * Holds the latest internet check so onDestroy can dispose it and no result reaches the views
     * after destruction.
     */
    private var internetDisposable: Disposable? = null
    /**
     * One animation shared by every spinner; starting a new spin replaces the reference, so
     * clearStatusIcon and cancelRotation stop only the most recently started one.
     */
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Step values as the code uses them: 0 restart or location failed, 1 notification test
     * pending, 2 sound test pending, 3 time check pending, 4 test push answered by dialog, 5
     * location settings being checked, 6 waiting for a fix, 7 time check passed.
     */
    private var diagnosticsStep: Int = 0

    private lateinit var welcomeBinding: WelcomeDiagnosticsLayoutBinding
    private lateinit var contentBinding: ContentAppDiagnosticsBinding
    /**
     * Allowed gap in seconds between device and server clocks, reloaded from remote config by
     * showDiagnosticsContent; null hides the time section and ends the run after the sound test.
     */
    private var serverTimeSeconds: Int? = null
    private lateinit var activityBinding: ActivityAppDiagnosticsBinding
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. It receives the outcome of the location-settings resolution that
     * LocationUtil.checkLocationSettings2 launches.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Location was switched on, so listening starts at step 6, the same as the
                    // onAvailable path in requestLocation.
                    diagnosticsStep = 6
                    startLocationListening()
                }

                Activity.RESULT_CANCELED -> {
                    // The previous "ask me again" dialog is closed first so only one stays on
                    // screen; the new one is not cancelable and its button calls requestLocation
                    // again.
                    dismissDialog(settingsDialog)
                    showLocationRequiredDialog()
                }
            }
        }

    private lateinit var presenter: DiagnosticsContract.DiagnosticsPresenter

    /**
     * The presenter is attached here, before setupClickListeners lets any tap reach it, and
     * detached in onDestroy.
     */
    private fun initPresenter() {
        DaggerDiagnosticsComponent.newBuilder().setDriverAppComponent(CommonTasks.getAppComponent()).build().presenter.also {
            presenter = it
            presenter.attachView(this)
        }
    }

    /**
     * Dialog for a clock that cannot be trusted; its only button finishes the activity. Used both
     * when the gap exceeds the threshold and when no threshold is configured after the sound test.
     */
    private fun showTimeWrongDialog() {
        AppDialog.IxdenixDialogBuilder(this)
            .setBodyRes(R.string.server_time_failure_msg)
            .hideBody()
            .setTitleTextRes(R.string.close)
            .setIcon(R.drawable.ic_server_time_failure, AppDialog.ICON_CENTER_TOP)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    finish()
                }
            })
            .build().show()
    }

    /**
     * Silences whatever the notification and sound tests left behind before a result is drawn.
     */
    private fun resetAppState() {
        CommonTasks.clearNotificationsAndSound()
        CommonTasks.stopNotificationSound()
    }

    /**
     * Sound test: posts a persistent notification that opens HomeMainActivity, on the media
     * channel or the ride channel depending on the session flag. On the media channel the test
     * sound is also played directly through NotificationMediaPlayer.
     */
    private fun showOngoingNotification() {
        val isMediaNotification = presenter.session.isMediaNotification
        val resultIntent = Intent(this, HomeMainActivity::class.java)
        // FLAG_IMMUTABLE is added only when CommonTasks.isAboveMarshmallow() returns true;
        // otherwise FLAG_UPDATE_CURRENT is passed alone.
        val resultPendingIntent = PendingIntent.getActivity(
            this, 0, resultIntent, if (!CommonTasks.isAboveMarshmallow()) {
                PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
        )
        // The id is fixed, so each repeat of the test replaces the earlier notification instead of
        // stacking another one.
        val notificationId = 120
        val CHANNEL_ID =
            if (isMediaNotification) "notification_media" else "ride_notification"

        val mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(CommonTasks.getLogoResId())
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTitle(getString(R.string.diagnostics_notification_title))
            .setContentText(getString(R.string.diagnostics_notification_text))
            .setOngoing(true)
        // A zero delay followed by fourteen 500 ms entries gives seven 500 ms buzzes separated by
        // 500 ms pauses, about seven seconds in all.
        val pattern =
            longArrayOf(0, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500)
        mBuilder.setVibrate(pattern)

        mBuilder.setContentIntent(resultPendingIntent)
        // The large icon is set only for the ride channel.
        if (!isMediaNotification) {
            mBuilder.setLargeIcon(CommonTasks.getLargeIcon(this))
        }
        val notification = mBuilder.build()
        // FLAG_INSISTENT is added to the flags the built notification already carried. With this
        // flag, the alert repeats until the notification is cancelled or the shade is opened.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT

        val mNotifyMgr = NotificationManagerCompat.from(this)
        // Posts only when POST_NOTIFICATIONS is granted. Without it nothing is shown, but
        // startSoundTest still asks whether a sound was heard.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mNotifyMgr.notify(notificationId, notification)
        }

        if (isMediaNotification)
            NotificationMediaPlayer.getInstance().play(this, PushAction.NOTIFICATION_SOUND_TEST.getValue())
    }

    /**
     * Half-transparent and unclickable while the presenter sends the test push; setLoading(false)
     * restores it through enableRunTestButton.
     */
    private fun disableRunTestButton() {
        contentBinding.runTestTv.alpha = 0.5f
        contentBinding.runTestTv.isEnabled = false
    }

    /**
     * Presenter callback around the test push: true spins the notification icon, false re-enables
     * the button and stops whichever spinner is current.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            setNotificationLoading()
        } else {
            enableRunTestButton()
            cancelRotation()
        }
    }

    /**
     * Null dialogs and dialogs not on screen are ignored. Exceptions from dismiss, for example
     * when the window is already gone, are printed instead of thrown.
     */
    private fun dismissDialog(dialogToDismiss: AppDialog?) {
        try {
            if (dialogToDismiss != null && dialogToDismiss.isShowing) {
                dialogToDismiss.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun enableRunTestButton() {
        contentBinding.runTestTv.alpha = 1f
        contentBinding.runTestTv.isEnabled = true
    }

    /**
     * Steps 0, 5 and 6 restart the whole run from the internet check. Step 1 sends a test push, 2
     * starts the sound test and 3 starts the clock check. Steps 4 and 7 match no branch, so a tap
     * does nothing.
     */
    private fun onRunTestClicked() {
        when (diagnosticsStep) {
            0, 5, 6 -> {
                refreshInternetCheck()
                contentBinding.runTestTv.hideView()
            }

            1 -> {
                // Stops a second push from being requested before setLoading(false) arrives.
                disableRunTestButton()
                presenter.checkNotification()
            }

            2 -> startSoundTest()
            3 -> showTimeSettingFailed()
        }
    }

    override fun onNotificationChecked() {
        showMessageRes(R.string.notification_sent)
    }

    private fun cancelRotation() {
        if (rotateAnimation != null) {
            rotateAnimation?.cancel()
        }
    }

    /**
     * Reached after the sound-settings dialog's positive button calls presenter.updatePreferences.
     * Besides the confirmation dialog, it marks the profile preference so that an API call is
     * flagged as needed.
     */
    override fun onPreferenceUpdated() {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitleRes(R.string.tts_enabled)
            .setDescriptionRes(R.string.tts_enabled_description)
            .setTitleTextRes(R.string.ok)
            .setTitleBackgroundColor(getColorCompat(R.color.colorPrimary))
            .build().show()
        ProfilePreference.getOrCreate(this).setApiCallNeeded(true)
    }

    /**
     * Presenter errors are drawn as a failed location row, which also drops diagnosticsStep back
     * to 0.
     */
    override fun showError() {
        updateGpsStatus(false)
    }

    /**
     * Result of reverseGeocode. The step returns to 0 and both location dialogs close; the address
     * is then shown for the user to confirm, and nothing is shown when it is null.
     */
    override fun showGeoCode(geoCode: GeoCode) {
        diagnosticsStep = 0
        dismissDialog(locationDialog)
        dismissDialog(settingsDialog)
        val address = geoCode.address
        if (address != null)
            showGeoCodeDialog(address)
    }

    /**
     * Each status label acts only while its own check is the current one; for example, the sound
     * label opens the fix guide only at step 2, and taps at other steps are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.first_text -> showDiagnosticsContent()
            R.id.run_test_tv -> onRunTestClicked()
            R.id.gps_status_tv -> if (diagnosticsStep == 0) showLocationSettingsDialog()
            R.id.notification_status_tv -> if (diagnosticsStep == 1) openFixGuide()
            R.id.sound_status_tv -> if (diagnosticsStep == 2) openFixGuide()
            R.id.time_setting_status_tv -> if (diagnosticsStep == 3) showDateSettingsDialog()
            R.id.internet_status_tv -> if (diagnosticsStep == 0) showInternetDialog()
        }
    }

    /**
     * Hides the clock row's image, the bar above it and the check layout; used when no allowed
     * time difference is configured.
     */
    private fun showTimeCheckViews() {
        contentBinding.timeSettingImage.hideView()
        contentBinding.soundStatusBar.hideView()
        contentBinding.checkTimeSettingLayout.hideView()
    }

    /**
     * The secondary button opens the system date settings and, 600 ms later, shows the run-test
     * button labelled for the time check. That delayed post uses its own Handler, so
     * resetStatusViews does not cancel it. The primary action has an empty body.
     */
    private fun showDateSettingsDialog() {
        CommonDialog.showTwoButtonDialogWithCancel(
            context = this,
            title = R.string.auto_time_disable_title,
            message = R.string.auto_time_disable_msg,
            buttonOneText = R.string.change_settings,
            buttonTwoText = R.string.cancel_text,
            cancelable = true,
            dialogTwoButtonListener = object : CommonDialog.DialogTwoButtonListener {
                override fun onPrimaryAction() {
                }

                override fun onSecondaryAction() {
                    startActivity(Intent(android.provider.Settings.ACTION_DATE_SETTINGS))
                    Handler(mainLooper).postDelayed({
                        contentBinding.runTestTv.text = getString(R.string.see_current_time)
                        contentBinding.runTestTv.showView()
                    }, 600)
                }
            }
        )
    }

    /**
     * Compares whole seconds. With threshold 30 and server 1000, a device at 1045 gives a diff of
     * 45, which is not below 30, so the row fails and the closing dialog appears; a device at 1010
     * gives 10 and passes at step 7. With no threshold, the time section is hidden instead.
     */
    override fun showServerTime(serverSec: Long) {
        serverTimeSeconds?.let { threshold ->
            val deviceSec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val diff = abs(serverSec - deviceSec)
            clearStatusIcon(contentBinding.timeSettingImage)
            contentBinding.timeSettingStatusTv.showView()
            if (diff < threshold) {
                diagnosticsStep = 7
                contentBinding.soundStatusBar.setBackgroundResource(R.color.color_button_ok)
                setStatusOk(contentBinding.timeSettingStatusTv, contentBinding.timeSettingImage, R.drawable.ic_time_success)
            } else {
                setStatusFailed(contentBinding.timeSettingStatusTv, contentBinding.timeSettingImage, R.drawable.ic_time_fail)
                showTimeWrongDialog()
            }
        } ?: showTimeCheckViews()
    }

    /**
     * The server time could not be fetched. The row's icon is marked failed, its label is hidden,
     * and the run-test button returns; the step stays at 3, so the next tap fetches again.
     */
    override fun showServerTimeError() {
        clearStatusIcon(contentBinding.timeSettingImage)
        contentBinding.timeSettingStatusTv.hideView()
        contentBinding.runTestTv.showView()
        setStatusFailed(contentBinding.timeSettingStatusTv, contentBinding.timeSettingImage, R.drawable.ic_time_fail)
    }

    override fun showNotificationError() {
    }

    override fun handleNavigateUp() {
        finish()
    }

    /**
     * The welcome layout shows first, and tapping first_text enters the checks. On recreation the
     * welcome is skipped, and because diagnosticsStep is not saved, the run restarts from step 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = ActivityAppDiagnosticsBinding.inflate(layoutInflater)
        contentBinding = activityBinding.contentBinding
        welcomeBinding = activityBinding.welcomeBinding
        setContentView(activityBinding.root)
        applyStatusBarColor(this)
        // Created on the main looper so the location timeout runs on the UI thread and can touch
        // views.
        handler = Handler(Looper.getMainLooper())
        setupToolbarTitleRes(activityBinding.toolbar, R.string.app_diagnostic)
        initPresenter()
        setupClickListeners()
        if (savedInstanceState != null) {
            showDiagnosticsContent()
        }
    }

    /**
     * Disposing stops a pending internet result from updating views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        internetDisposable?.dispose()
        presenter.detachView()
    }

    /**
     * Only the presenter's test push is taken over: the RIDE_OPEN title, the fixed test type
     * string and step 1 must all match. Any other event goes to the base class handling.
     */
    override fun onNotificationEvent(notificationEvent: NotificationEvent) {
        if (notificationEvent.title == PushAction.RIDE_OPEN.getValue() && notificationEvent.type == "Ixdenix Test Notification!" && diagnosticsStep == 1) {
            showNotificationTestDialog()
        } else {
            super.onNotificationEvent(notificationEvent)
        }
    }

    private fun setupClickListeners() {
        with(contentBinding) {
            runTestTv.setOnClickListener(this@AppDiagnosticsActivity)
            welcomeBinding.firstText.setOnClickListener(this@AppDiagnosticsActivity)
            gpsStatusTv.setOnClickListener(this@AppDiagnosticsActivity)
            internetStatusTv.setOnClickListener(this@AppDiagnosticsActivity)
            notificationStatusTv.setOnClickListener(this@AppDiagnosticsActivity)
            soundStatusTv.setOnClickListener(this@AppDiagnosticsActivity)
            timeSettingStatusTv.setOnClickListener(this@AppDiagnosticsActivity)
        }
        // Fills the welcome screen's version line through the setup_version_code format string.
        welcomeBinding.versionTv.text = getString(
            R.string.setup_version_code,
            "6.6.3"
        )
    }

    /**
     * Returns every row to its neutral look before a new run. It also clears lastLocation and
     * cancels all messages on handler, so a location timeout from the previous run cannot fire
     * into the new one.
     */
    private fun resetStatusViews() {
        contentBinding.internetStatusTv.hideView()
        contentBinding.gpsStatusTv.hideView()
        contentBinding.notificationStatusTv.hideView()
        contentBinding.soundStatusTv.hideView()
        contentBinding.timeSettingStatusTv.hideView()

        contentBinding.labelTwo.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.subtitleOne.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.gpsStatusImage.setImageResource(R.drawable.ic_info)
        contentBinding.notificationStatusImage.setImageResource(R.drawable.ic_slide_2)
        contentBinding.timeSettingImage.setImageResource(R.drawable.ic_slide_4)
        contentBinding.notificationStatusImage.setImageResource(R.drawable.ic_slide_2)
        contentBinding.soundStatusImage.setImageResource(R.drawable.ic_slide_3)
        contentBinding.labelFour.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.valueTwo.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.valueFive.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.valueFour.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.labelThree.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.labelFive.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.valueEight.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.valueSeven.setTextColor(getColorCompat(R.color.color_text_diagnostics_default))
        contentBinding.dividerTwo.setBackgroundResource(R.color.color_half_transparent)
        contentBinding.dividerOne.setBackgroundResource(R.color.color_half_transparent)
        contentBinding.dividerThree.setBackgroundResource(R.color.color_half_transparent)
        contentBinding.soundStatusBar.setBackgroundResource(R.color.color_half_transparent)
        lastLocation = null
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Opens the notification troubleshooting screen; used for both the notification and the sound
     * rows.
     */
    private fun openFixGuide() {
        startActivity(Intent(this, HowToFixNotificationActivity::class.java))
    }

    /**
     * Success marks the location row green and moves on to the notification test at step 1.
     * Failure drops to step 0, where the location label opens the settings dialog and the run-test
     * button restarts from the internet check.
     */
    private fun updateGpsStatus(isSuccess: Boolean) {
        clearStatusIcon(contentBinding.gpsStatusImage)
        contentBinding.gpsStatusTv.showView()
        if (isSuccess) {
            contentBinding.dividerTwo.setBackgroundResource(R.color.color_button_ok)
            setStatusOk(contentBinding.gpsStatusTv, contentBinding.gpsStatusImage, R.drawable.ic_slide_1)
            showGpsTestRunning()
        } else {
            diagnosticsStep = 0
            setStatusFailed(contentBinding.gpsStatusTv, contentBinding.gpsStatusImage, R.drawable.ic_slide_5)
            hideRunTestButton()
        }
    }

    /**
     * The first row's labels are recolored whatever the result. Success disables the internet
     * label and chains straight into the location check; failure shows the no-internet dialog and
     * the run-test button.
     */
    private fun updateInternetStatus(isSuccess: Boolean) {
        contentBinding.labelTwo.setTextColor(Color.BLACK)
        contentBinding.subtitleOne.setTextColor(getColorCompat(R.color.color_green_01))
        clearStatusIcon(contentBinding.internetStatusImage)
        contentBinding.internetStatusTv.showView()
        if (isSuccess) {
            setStatusOk(contentBinding.internetStatusTv, contentBinding.internetStatusImage, R.drawable.ic_internet_success)
            contentBinding.internetStatusTv.isEnabled = false
            showInternetSuccess()
        } else {
            setStatusFailed(contentBinding.internetStatusTv, contentBinding.internetStatusImage, R.drawable.ic_internet_fail)
            showInternetDialog()
            hideRunTestButton()
        }
    }

    /**
     * Notifications and sound are cleared before either result is drawn, so the ongoing test
     * notification does not outlive the answer.
     */
    private fun updateSoundStatus(isSuccess: Boolean) {
        resetAppState()
        clearStatusIcon(contentBinding.soundStatusImage)
        contentBinding.soundStatusTv.showView()
        if (isSuccess) {
            contentBinding.dividerThree.setBackgroundResource(R.color.color_button_ok)
            setStatusOk(contentBinding.soundStatusTv, contentBinding.soundStatusImage, R.drawable.ic_sound_success)
        } else {
            setStatusFailed(contentBinding.soundStatusTv, contentBinding.soundStatusImage, R.drawable.ic_sound_fail)
        }
    }

    /**
     * Listens for the broadcast action that follows startLocationService. The null guard keeps
     * repeated startLocationListening calls, such as from onResume, from registering a second
     * receiver.
     */
    private fun registerLocationReceiver() {
        if (locationReceiver == null) {
            locationReceiver = LocationUpdateReceiver()
            ContextCompat.registerReceiver(
                this,
                locationReceiver!!,
                IntentFilter("locaton_found_update"),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    /**
     * Undoes setIconLoading: it stops the current spinner and removes the padding and round
     * background, so the next setImageResource shows a full-size icon.
     */
    private fun clearStatusIcon(imageView: ImageView) {
        rotateAnimation?.cancel()
        imageView.setPadding(0, 0, 0, 0)
        imageView.background = null
    }

    /**
     * Order matters: spinner first, then the notification, then the question dialog. The user's
     * answer, not the notification itself, decides the sound result.
     */
    private fun startSoundTest() {
        setIconLoading(contentBinding.soundStatusImage)
        contentBinding.soundStatusTv.hideView()
        showOngoingNotification()
        showNotificationSettingsDialog()
    }

    /**
     * The 10 dp padding shrinks the progress drawable inside a round white background; at a
     * density of 3.0, dpToPxInt would give 30 px on each side.
     */
    private fun setIconLoading(icon: ImageView) {
        val paddingInDp = 10
        val paddingInPixels = this.dpToPxInt(paddingInDp)
        icon.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels)

        icon.background = getDrawableCompat(R.drawable.drawable_round_white_less)
        icon.setImageResource(R.drawable.ic_progress_dark_blue_24dp)
        startRotation(icon)
    }

    /**
     * Shared red styling: the "needs fix" text, a fail badge on the left, an outlined red
     * background and the row's own failure icon.
     */
    private fun setStatusFailed(textView: TextView, imageView: ImageView, iconRes: Int) {
        with(textView) {
            setText(R.string.needs_fix)
            setTextColor(getColorCompat(R.color.color_red_03))
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_fail_round_small,
                0,
                0,
                0
            )
        }
        imageView.setImageResource(iconRes)
        textView.background = getDrawableCompat(R.drawable.drawable_outline_rounded_red)
    }

    /**
     * Shared green counterpart of setStatusFailed with the "all good" text and success badge.
     */
    private fun setStatusOk(textView: TextView, imageView: ImageView, iconRes: Int) {
        with(textView) {
            setText(R.string.all_good)
            setTextColor(getColorCompat(R.color.color_green_02))
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_success_round_small, 0, 0, 0)
        }
        imageView.setImageResource(iconRes)
        textView.background = getDrawableCompat(R.drawable.drawable_outline_rounded_green)
    }

    /**
     * True when remote config supplied an allowed time difference.
     */
    private fun hasServerTime(): Boolean = serverTimeSeconds != null

    /**
     * Called when the test push arrives at step 1; step 4 then keeps run test and the notification
     * label inert until the user answers. Yes marks the row green and moves to step 2 for sound.
     * No returns to step 1, marks the row red and offers run test again.
     */
    private fun showNotificationTestDialog() {
        diagnosticsStep = 4

        contentBinding.notificationStatusTv.showView()
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitleRes(R.string.sent)
            .setDescriptionRes(R.string.notification_sent_description)
            .setTitleTextRes(R.string.yes)
            .setNegativeTextRes(R.string.no_text)
            .setTitleBackgroundColor(getColorCompat(R.color.colorPrimary))
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    resetAppState()
                    contentBinding.runTestTv.hideView()
                    clearStatusIcon(contentBinding.notificationStatusImage)
                    contentBinding.dividerOne.setBackgroundResource(R.color.color_button_ok)
                    setStatusOk(contentBinding.notificationStatusTv, contentBinding.notificationStatusImage, R.drawable.ic_slide_7)
                    contentBinding.runTestTv.text = getString(R.string.next)
                    showNotificationTestRunning()
                }
            })
            .setNegativeListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    resetAppState()
                    contentBinding.runTestTv.showView()
                    diagnosticsStep = 1
                    clearStatusIcon(contentBinding.notificationStatusImage)
                    contentBinding.dividerOne.setBackgroundResource(R.color.color_half_transparent)
                    setStatusFailed(contentBinding.notificationStatusTv, contentBinding.notificationStatusImage, R.drawable.ic_slide_6)
                    contentBinding.runTestTv.text = getString(R.string.run_test)
                }
            })
            .build().show()
    }

    /**
     * Shown after the user declines the settings resolution. Because it is not cancelable, the
     * only way forward is requestLocation again.
     */
    private fun showLocationRequiredDialog() {
        val builder = AppDialog.IxdenixDialogBuilder(this)
            .setIcon(R.drawable.ic_slide_10, AppDialog.ICON_CENTER_TOP)
            .setSubtitleRes(R.string.turn_on_location)

        val text = Html.fromHtml(getString(R.string.dialog_desc_location))
        settingsDialog = builder
            .setSubtitleSpanned(text)
            .setTitleTextRes(R.string.ask_me_again)
            .setCancelable(false)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    requestLocation()
                }
            })
            .build()
        settingsDialog?.show()
    }

    /**
     * Ignores the intent's contents and reads the latest fix from presenter.session.locationInfo.
     * It unregisters itself after the first broadcast, so each listening session produces at most
     * one reverseGeocode. Any exception goes to the event tracker.
     */
    private inner class LocationUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val info = presenter.session.locationInfo
                val entity = LocationEntity().apply {
                    this.latitude = info.latitude
                    this.longitude = info.longitude
                    this.mocked = info.isMock
                    this.accuracy = info.bearing ?: 0.0
                }
                lastLocation = entity
                // lastLocation is set before this, so the still-queued onLocationTimeout later
                // finds a fix and does nothing.
                unregisterLocationReceiver()
                presenter.reverseGeocode(entity.latitude, entity.longitude)
            } catch (e: Exception) {
                presenter.eventTracker.recordException(e)
            }
        }
    }

    /**
     * Cancelable dialog whose button opens the system location settings; a failure to start that
     * screen is recorded, not thrown. Reached from the location label at step 0 and from
     * onLocationTimeout.
     */
    private fun showLocationSettingsDialog() {
        val builder = AppDialog.IxdenixDialogBuilder(this)
            .setIcon(R.drawable.ic_slide_10, AppDialog.ICON_CENTER_TOP)
            .setSubtitleRes(R.string.turn_on_location)

        val text = Html.fromHtml(getString(R.string.dialog_desc_location))

        locationDialog = builder
            .setSubtitleSpanned(text)
            .setTitleTextRes(R.string.text_settings)
            .setCancelable(true)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    try {
                        val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    } catch (e: Exception) {
                        CommonTasks.getEventTracker().recordException(e)
                    }
                }
            })
            .build()

        locationDialog?.show()
    }

    /**
     * Step 6 is only momentary here: showInternetSuccess calls requestLocation right after, which
     * sets step 5.
     */
    private fun setGpsLoading() {
        diagnosticsStep = 6
        setIconLoading(contentBinding.gpsStatusImage)
    }

    /**
     * Offered when the user heard no sound on the ride channel. Its positive button leads to
     * onPreferenceUpdated through the presenter.
     */
    private fun showSoundSettingsDialog() {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitleRes(R.string.enable_sound_manually)
            .setDescriptionRes(R.string.sound_fix_description_btn)
            .setTitleTextRes(R.string.can_fix)
            .setTitleBackgroundColor(getColorCompat(R.color.colorPrimary))
            .setNegativeTextRes(R.string.cancel_text)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    contentBinding.soundStatusTv.hideView()
                    presenter.updatePreferences()
                }
            })
            .build().show()
    }

    /**
     * Yes passes the sound row, then either arms the time check at step 3 or, with no threshold,
     * shows the closing time dialog. No sets step 2 and fails the row, then hides the label on the
     * media channel or offers the sound settings dialog otherwise.
     */
    private fun showNotificationSettingsDialog() {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitleRes(R.string.notification_text)
            .setDescriptionRes(R.string.notification_description_btn)
            .setTitleTextRes(R.string.yes)
            .setNegativeTextRes(R.string.no_text)
            .setTitleBackgroundColor(getColorCompat(R.color.colorPrimary))
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    updateSoundStatus(true)

                    if (hasServerTime()) {
                        contentBinding.runTestTv.text = getString(R.string.see_current_time)
                        contentBinding.runTestTv.showView()
                        diagnosticsStep = 3
                    } else {
                        contentBinding.runTestTv.hideView()
                        showTimeWrongDialog()
                    }
                }
            })
            .setNegativeListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    diagnosticsStep = 2
                    updateSoundStatus(false)
                    if (presenter.session.isMediaNotification) {
                        contentBinding.soundStatusTv.hideView()
                    } else {
                        showSoundSettingsDialog()
                    }
                }
            }).build().show()
    }

    /**
     * The user judges the geocoded address; the answer alone decides the location row's result.
     */
    private fun showGeoCodeDialog(location: String) {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitleRes(R.string.is_location_okay_title)
            .setBody(location)
            .setTitleTextRes(R.string.yes)
            .setNegativeTextRes(R.string.no_text)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    updateGpsStatus(true)
                }
            })
            .setNegativeListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    updateGpsStatus(false)
                }
            }).build().show()
    }

    /**
     * Its button reveals run test, which at step 0 restarts the run from the internet check.
     */
    private fun showInternetDialog() {
        AppDialog.IxdenixDialogBuilder(this)
            .setSubtitleRes(R.string.no_internet_dialog_title)
            .setBodyRes(R.string.no_internet_dialog_body)
            .setTitleTextRes(R.string.ok)
            .setPositiveListener(object : AppDialog.DialogClickListener {
                override fun onClick() {
                    contentBinding.runTestTv.showView()
                }
            })
            .build().show()
    }

    private fun setNotificationLoading() {
        setIconLoading(contentBinding.notificationStatusImage)
    }

    /**
     * Makes the run-test button visible so the user can restart after a failed check.
     */
    private fun hideRunTestButton() {
        contentBinding.runTestTv.showView()
    }

    /**
     * Internet passed: the location row starts spinning, the next labels are highlighted, and the
     * location check begins.
     */
    private fun showInternetSuccess() {
        setGpsLoading()
        contentBinding.labelFour.setTextColor(Color.BLACK)
        contentBinding.labelThree.setTextColor(getColorCompat(R.color.color_green_01))
        requestLocation()
    }

    /**
     * Step 2 arms the sound test for the next run-test tap.
     */
    private fun showNotificationTestRunning() {
        diagnosticsStep = 2
        contentBinding.runTestTv.visibility = View.VISIBLE
        contentBinding.valueFive.setTextColor(getColorCompat(R.color.colorPrimary))
        contentBinding.valueFour.setTextColor(getColorCompat(R.color.textColorHint))
    }

    /**
     * Swaps the welcome layout for the checks, reloads the allowed time gap, hides the time
     * section when there is none, then starts the internet check.
     */
    private fun showDiagnosticsContent() {
        welcomeBinding.root.visibility = View.GONE
        contentBinding.root.visibility = View.VISIBLE
        serverTimeSeconds = CommonTasks.getRemoteConfigService().getAllowedTimeDifference()
        if (!hasServerTime()) {
            showTimeCheckViews()
        }
        refreshInternetCheck()
    }

    /**
     * Step 1 arms the notification test for the next run-test tap.
     */
    private fun showGpsTestRunning() {
        diagnosticsStep = 1
        contentBinding.valueTwo.setTextColor(Color.BLACK)
        contentBinding.labelFive.setTextColor(getColorCompat(R.color.color_green_01))
        contentBinding.runTestTv.text = getString(R.string.run_test)
        contentBinding.runTestTv.showView()
    }

    /**
     * Starts the clock check at step 3. It highlights the row, spins its icon, and asks the
     * presenter for the server time; the answer arrives in showServerTime or showServerTimeError.
     */
    private fun showTimeSettingFailed() {
        contentBinding.valueEight.setTextColor(Color.BLACK)
        contentBinding.valueSeven.setTextColor(getColorCompat(R.color.color_green_01))
        setIconLoading(contentBinding.timeSettingImage)
        presenter.fetchServerTime()
        contentBinding.runTestTv.hideView()
    }

    /**
     * Once locationReceiver is null, calls do nothing. If unregisterReceiver throws, the exception
     * is recorded and the field stays set.
     */
    private fun unregisterLocationReceiver() {
        try {
            locationReceiver?.let { receiver ->
                unregisterReceiver(receiver)
                locationReceiver = null
            }
        } catch (e: Exception) {
            presenter.eventTracker.recordException(e)
        }
    }

    /**
     * Starts the location service, registers the receiver, and posts onLocationTimeout after the
     * remote-config delay. For example, 10000 ms becomes 20000 ms below API 23.
     */
    private fun startLocationListening() {
        CommonTasks.getEventTracker()
            .logEvent(AppDiagnosticsActivity::class.java.simpleName, "startListeningForLocation")
        CommonTasks.startLocationService(this)
        registerLocationReceiver()
        var timeout = CommonTasks.getRemoteConfigService().getTrackerConfig().getDiagnosticLocationTimeInMilli()
        // Older devices get twice as long to deliver a location
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            timeout *= 2
        }
        handler?.postDelayed({ onLocationTimeout() }, timeout)
    }

    /**
     * Runs only if no broadcast delivered a fix in time; it fails the row at step 0 and offers the
     * location settings.
     */
    private fun onLocationTimeout() {
        if (lastLocation == null) {
            updateGpsStatus(false)
            showLocationSettingsDialog()
        }
    }

    /**
     * Step 5 covers the settings check. onAvailable goes straight to listening, while a resolution
     * comes back through locationSettingsLauncher.
     */
    private fun requestLocation() {
        diagnosticsStep = 5
        LocationUtil.checkLocationSettings2(this, locationSettingsLauncher, object : LocationUtil.OnLocationAvailability {
            override fun onAvailable() {
                diagnosticsStep = 6
                startLocationListening()
            }
        })
    }

    /**
     * The receiver is unregistered on every pause, but the timeout is removed only while waiting
     * for a fix at step 6.
     */
    override fun onPause() {
        super.onPause()
        unregisterLocationReceiver()
        if (diagnosticsStep == 6) {
            handler?.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // A wait for a location that onPause cut short starts again with a fresh timeout.
        if (diagnosticsStep == 6 && locationReceiver == null && lastLocation == null) {
            startLocationListening()
        }
    }

    /**
     * Full restart: neutral rows, a spinner on the internet icon, then the asynchronous
     * connectivity check.
     */
    private fun refreshInternetCheck() {
        resetStatusViews()
        startRotation(contentBinding.internetStatusImage)
        startInternetCheck()
    }

    /**
     * One full turn every 800 ms at constant speed around the icon's centre, repeating until
     * cancelled.
     */
    private fun startRotation(icon: ImageView) {
        rotateAnimation = RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 800
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        icon.startAnimation(rotateAnimation)
    }

    /**
     * presenter.hasInternet runs on the io scheduler and the result is delivered on the main
     * scheduler. An error is consumed by the second lambda without any status change.
     */
    private fun startInternetCheck() {
        val scheduleProvider = CommonTasks.getAppComponent().scheduleProvider()
        internetDisposable = createInternetObservable()
            .subscribeOn(scheduleProvider.ioScheduler)
            .observeOn(scheduleProvider.mainScheduler)
            .subscribe({ hasInternet ->
                updateInternetStatus(hasInternet)
            }, { error ->
            })
    }

    /**
     * Hand-built Observable that emits the single value of presenter.hasInternet on the
     * subscribing thread, or onError if that call throws.
     */
    private fun createInternetObservable(): Observable<Boolean> {
        return object : Observable<Boolean>() {
            override fun subscribeActual(observer: Observer<in Boolean>) {
                try {
                    observer.onNext(presenter.hasInternet())
                } catch (e: Exception) {
                    observer.onError(e)
                }
            }
        }
    }
}
