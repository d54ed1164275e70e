/*
 * Wraps the Play Core AppUpdateManager for flexible and immediate updates, comparing the caller's
 * requestCode against AppUpdateType values throughout. checkForUpdate fetches update info
 * asynchronously. When an update fits, it stores that info, registers this object as an install
 * listener for flexible updates and opens the update screen through NavigationUtil.
 * startUpdateFlowForResult then launches the Play flow from the stored info. onUpdateResult and
 * showUpdateDialog move the private State forward so later checks return early.
 */
package com.ixdenix.driver.inappupdate

import android.app.Activity

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.NavigationUtil

/**
 * Manages in-app updates
 */
class InAppUpdateManagerImpl(private val appUpdateManager: AppUpdateManager) :
    InAppUpdateManager, InstallStateUpdatedListener {

    /**
     * Update type of the last flow started. Before any flow it is 0, which equals
     * AppUpdateType.FLEXIBLE, so onUpdateResult treats an early result as flexible.
     */
    private var requestCode = 0
    /**
     * Set only when a check finds a usable update; while it is null, the !! in
     * startUpdateFlowForResult throws and the catch records the exception.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Moves from IDLE to IN_PROGRESS in startUpdateFlow, then to SHOWN in onUpdateResult or
     * showUpdateDialog; nothing in this class sets it back to IDLE.
     */
    private var updateState = State.IDLE
    /**
     * Set only by showUpdateDialog and never cleared.
     */
    private var dialogShown = false

    private fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /**
     * The state changes before navigation, so any checkForUpdate arriving meanwhile stops at the
     * first guard until onUpdateResult or showUpdateDialog sets SHOWN.
     */
    private fun startUpdateFlow(activity: Activity, requestCode: Int) {
        updateState = State.IN_PROGRESS
        this.requestCode = requestCode
        NavigationUtil.openInAppUpdate(activity, requestCode)
    }

    private fun registerInstallListener() {
        appUpdateManager.registerListener(this)
    }

    private fun unregisterInstallListener() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * A cancelled flexible flow drops the install listener. Any other result keeps it, so a later
     * DOWNLOADED status can still complete the update.
     */
    override fun onUpdateResult(resultCode: Int) {
        if (requestCode == AppUpdateType.FLEXIBLE && resultCode == Activity.RESULT_CANCELED) {
            unregisterInstallListener()
        }
        updateState = State.SHOWN
    }

    override fun showUpdateDialog(activity: Activity) {
        dialogShown = true
        updateState = State.SHOWN
        CommonDialog.showSingleButtonDialog(activity)
    }

    /**
     * Uses requestCode as the update type; any exception, including the one thrown when no check
     * has stored info, is recorded rather than thrown.
     */
    override fun startUpdateFlowForResult(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        try {
            val updateInfo = appUpdateInfo!!
            appUpdateManager.startUpdateFlowForResult(
                updateInfo, activityResultLauncher,
                AppUpdateOptions.newBuilder(requestCode).build()
            )
        } catch (ex: Exception) {
            CommonTasks.getEventTracker().recordException(ex)
        }
    }

    /**
     * Example for immediate updates: the first check with an update available starts the flow and
     * sets IN_PROGRESS. After onUpdateResult the state is SHOWN, so the next check shows the
     * dialog instead. Every check after that returns at the dialogShown guard.
     */
    override fun checkForUpdate(
        requestCode: Int,
        context: Activity
    ) {
        // don't check update if one is in progress
        if (updateState == State.IN_PROGRESS) return
        // don't check update if the dialog was already shown once
        if (requestCode == AppUpdateType.IMMEDIATE && dialogShown) return

        // if the update flow was shown before, show the dialog instead of checking again
        if (requestCode == AppUpdateType.IMMEDIATE && updateState == State.SHOWN) {
            showUpdateDialog(activity = context)
            return
        }

        // Make request for update info
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        // Only a success listener is attached, so a failed info request changes nothing and leaves
        // the state as it was.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->

            // Complete flexible update if the update is already downloaded and ready to be installed
            if (requestCode == AppUpdateType.FLEXIBLE && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) completeUpdate()

            // Start update flow if update is available for this update type instead
            else if ((requestCode == AppUpdateType.IMMEDIATE && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) ||
                (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(requestCode))
            ) {

                this.appUpdateInfo = appUpdateInfo
                // Only flexible updates register the listener, so only they reach the DOWNLOADED
                // and INSTALLED handling in onStateUpdate.
                if (requestCode == AppUpdateType.FLEXIBLE) {
                    registerInstallListener()
                }

                startUpdateFlow(
                    activity = context,
                    requestCode = requestCode
                )
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            // Update downloaded successfully
            InstallStatus.DOWNLOADED -> completeUpdate()

            // Update installed
            InstallStatus.INSTALLED -> unregisterInstallListener()
        }
    }

    companion object {
        private enum class State {
            IDLE, IN_PROGRESS, SHOWN
        }
    }
}
