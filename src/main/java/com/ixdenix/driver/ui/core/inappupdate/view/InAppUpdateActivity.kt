/*
 * Hosts the in-app update flow: onCreate reads the update type from the intent and asks the shared
 * update manager to start the flow through updateLauncher, and handleResult decides whether to
 * close or to show the manager's update dialog. The last stored result code goes back to the
 * manager in onDestroy, so RESULT_OK is reported if the activity goes away before any result
 * arrives.
 */
package com.ixdenix.driver.ui.core.inappupdate.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonTasks

class InAppUpdateActivity : BaseActivity() {

    companion object {
        private const val UPDATE_TYPE = "update_type"


        /**
         * Builds the intent that starts this screen; onCreate reads the type back, and uses -1
         * when the extra is missing.
         */
        fun createIntent(activity: Activity, updateType: Int): Intent {
            return Intent(activity, InAppUpdateActivity::class.java).apply {
                putExtra(UPDATE_TYPE, updateType)
            }
        }
    }

    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        onUpdateResult(result = result)
    }

    private var updateType: Int = -1
    private var resultCode = Activity.RESULT_OK
    override fun handleNavigateUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateType = intent.getIntExtra(UPDATE_TYPE, -1)
        CommonTasks.getInAppUpdateManager().startUpdateFlowForResult(updateLauncher)
    }

    private fun onUpdateResult(result: ActivityResult) {
        handleResult(result.resultCode)
    }

    private fun handleResult(resultCode: Int) {
        this.resultCode = resultCode
        when (resultCode) {
            Activity.RESULT_OK -> {
                finish()
            }

            Activity.RESULT_CANCELED -> {
                // With type 1, a cancel keeps the activity open and shows the manager's update
                // dialog; any other type just closes.
                if (updateType != 1) {
                    finish()
                } else {
                    CommonTasks.getInAppUpdateManager().showUpdateDialog(this)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonTasks.getInAppUpdateManager().onUpdateResult(resultCode)
    }
}
