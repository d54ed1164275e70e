/*
 * Runs the selfie capture and upload flow. A button click checks camera permission, plus storage
 * permission on Android 9 and below, and then launches the camera screen for a result. A returned
 * image URI opens a non-cancellable upload dialog, whose upload callback passes the URI to the
 * presenter. The presenter reports back through the view methods, which update progress, offer a
 * retake on error, or close the screen. Back and up open a dialog that offers a retake or an exit,
 * and onDestroy detaches the presenter and clears the pictures directory.
 */
package com.ixdenix.driver.ui.core.covid.selfie.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixdenix.driver.databinding.ActivityCovidSelfieBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.camera.activity.CameraActivity
import com.ixdenix.driver.ui.core.covid.selfie.CovidSelfieContract
import com.ixdenix.driver.ui.core.covid.selfie.di.DaggerCovidSelfieComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.FileUtils
import com.ixdenix.driver.utility.customview.AppDialog

class CovidSelfieActivity : BaseActivity(), CovidSelfieContract.CovidSelfieView, View.OnClickListener {
    private lateinit var binding: ActivityCovidSelfieBinding
    private lateinit var presenter: CovidSelfieContract.CovidSelfiePresenter
    private var imageUploadDialog: ImageUploadDialogFragment? = null
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private val cameraResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> onCameraResult(this, result) }

    companion object {
        private fun onCameraResult(activity: CovidSelfieActivity, result: ActivityResult) {
            // A cancelled capture, or a result without a data intent, is ignored and leaves the
            // screen as it was.
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                // The image URI is read from the key_uri extra of the returned intent and passed
                // to the upload dialog.
                activity.showUploadDialog(data?.getStringExtra("key_uri").toString())
            }
        }

        private fun updateProgress(activity: CovidSelfieActivity, progress: Double) {
            activity.imageUploadDialog?.setProgress(progress)
            // Only an exact 1.0 switches the dialog to indeterminate progress for the wait on the
            // final response; any value below it keeps the determinate bar.
            if (progress == 1.0) {
                activity.imageUploadDialog?.showIndeterminateProgress()
            }
        }
    }

    override fun handleNavigateUp() {
        showCancelDialog()
    }

    private fun initPresenter() {
        // The component is built from the app-wide component held by CommonTasks; attachView must
        // run before any upload so the presenter has an active view to report to.
        presenter = DaggerCovidSelfieComponent.newBuilder().setDriverAppComponent(CommonTasks.appComponent).build().getPresenter()
        presenter.attachView(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCovidSelfieBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initPresenter()
        setupToolbar(binding.toolbar)
        binding.firstText.setOnClickListener(this)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelDialog()
            }
        })
    }

    public override fun onDestroy() {
        presenter.detachView()
        // Detaching first keeps late callbacks from reaching this activity; the pictures directory
        // is then cleared.
        FileUtils.clearPicturesDir()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only this one view id starts a capture; clicks on any other view are ignored.
            2131364954 -> checkCameraPermissionAndCapture()
        }
    }

    override fun dismissUploadDialog() {
        imageUploadDialog?.dismiss()
    }

    override fun updateUploadProgress(progress: Double) {
        // Progress callbacks can arrive off the main thread, so the dialog update is posted to the
        // UI thread.
        runOnUiThread { updateProgress(this@CovidSelfieActivity, progress) }
    }

    override fun showUploadError() {
        AppDialog.IxdenixDialogBuilder(this).setSubtitleRes(2131953510).setDescriptionRes(2131953889).setTitleTextRes(2131953048).setPositiveListener(object : AppDialog.DialogClickListener {
            override fun onClick() {
                // The positive button retries by restarting the whole capture flow from the
                // permission check.
                checkCameraPermissionAndCapture()
            }
        }).setNegativeTextRes(2131951834).build().show()
    }

    private fun checkCameraPermissionAndCapture() {
        // Each missing permission either shows a rationale toast or triggers a request, and then
        // returns; capture resumes from onRequestPermissionsResult only after a grant.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                CommonTasks.showToast(this, getString(2131953263))
            } else {
                // Request code 1000 marks the camera request and 1001 the storage request;
                // onRequestPermissionsResult accepts both.
                ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.CAMERA), 1000)
            }
            return
        }
        // Write-storage permission is checked only up to Android 9 (API 28); newer versions skip
        // straight to the camera.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CommonTasks.showToast(this, getString(2131952618))
            } else {
                ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001)
            }
            return
        }
        launchCamera()
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun launchCamera() {
        cameraResultLauncher.launch(Intent(this, CameraActivity::class.java))
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retry only after a grant, so a permanent denial does not re-request in a loop
        if ((requestCode == 1000 || requestCode == 1001) && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Re-running the full check means a camera grant still passes through the storage
            // check before the camera launches.
            checkCameraPermissionAndCapture()
        }
    }

    private fun showUploadDialog(imageUri: String) {
        // Each capture replaces this reference, so dismissal and progress updates reach only the
        // most recent dialog.
        imageUploadDialog = ImageUploadDialogFragment.newInstance(imageUri)
        // The dialog is non-cancellable, so the user can leave it only through its upload or close
        // callbacks.
        imageUploadDialog?.setCancelable(false)
        imageUploadDialog?.setCallback(object : ImageUploadDialogFragment.ImageDialogCallBack {
            override fun upload(imageUri: String) {
                presenter.uploadSelfie(imageUri)
            }

            override fun close() {
                imageUploadDialog?.dismiss()
                // Closing the dialog counts as a retake: it dismisses the dialog and starts
                // capture again.
                checkCameraPermissionAndCapture()
            }
        })
        // The fragment tag is the simple name of the dialog's companion class.
        imageUploadDialog?.show(supportFragmentManager, (ImageUploadDialogFragment.Companion::class.java).getSimpleName())
    }

    private fun showCancelDialog() {
        AppDialog.IxdenixDialogBuilder(this).setSubtitleRes(2131953176).setDescriptionRes(2131953175).setTitleTextRes(2131953240).setPositiveListener(object : AppDialog.DialogClickListener {
            override fun onClick() {
                checkCameraPermissionAndCapture()
            }
        }).setNegativeListener(object : AppDialog.DialogClickListener {
            override fun onClick() {
                // The negative button leaves the flow; the cleanup in onDestroy still runs.
                finish()
            }
        }).setNegativeTextRes(2131952281).build().show()
    }

    override fun closeScreen() {
        // Only finishes the activity; presenter detach and picture cleanup happen in onDestroy.
        finish()
    }
}
