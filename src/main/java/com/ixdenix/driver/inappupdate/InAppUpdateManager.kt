/*
 * Declares the in-app update steps a screen drives: checking for an update, launching the flow
 * through a result launcher, reporting its result, or showing a dialog.
 */
package com.ixdenix.driver.inappupdate

import android.app.Activity

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface InAppUpdateManager {
    fun checkForUpdate(requestCode: Int, context: Activity)
    fun onUpdateResult(resultCode: Int)
    fun startUpdateFlowForResult(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>)
    fun showUpdateDialog(activity: Activity)
}
