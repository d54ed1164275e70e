package com.ixdenix.driver.ui.core.camera.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityCameraBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.camera.CameraCallBack
import com.ixdenix.driver.ui.core.camera.fragment.CaptureFragment
import com.ixdenix.driver.ui.core.camera.fragment.SelectionFragment
import com.ixdenix.driver.utility.CommonTasks

class CameraActivity : BaseActivity(), CameraCallBack {

    private lateinit var binding: ActivityCameraBinding
    private var currentUri: String? = null
    /**
     * Read only when showCaptureFragment builds a new CaptureFragment, so setCaptureMode affects
     * the next capture screen, not the current one.
     */
    private var captureMode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // handling passed uri
        readUriFromIntent()

        // prepare fragment to show
        restoreState(savedInstanceState)
    }

    // read uri
    private fun readUriFromIntent() {
        // Null when the intent has no extras; createIntent adds none, so this is normally null.
        currentUri = intent.extras?.getString(KEY_URI, "")
    }

    // either show saved state or show capture fragment
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) showCaptureFragment()
        else {
            // getString with a default returns "" for a missing or null value, so currentUri is
            // non-null after restore.
            currentUri = savedInstanceState.getString(KEY_URI, "")
            val currentFragment = savedInstanceState.getString(KEY_CURRENT_FRAGMENT, "")
            // An empty or unknown name falls back to the capture screen.
            showFragment(currentFragment)
        }
    }

    // Permission checking functions
    private fun hasPermission(perm: String): Boolean {
        return ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED
    }

    // finish with the given result code and optional result data
    private fun finishWithResult(resultCode: Int, intent: Intent? = null) {
        if (intent != null) setResult(resultCode, intent)
        else setResult(resultCode)
        finish()
    }

    // show fragment based on pass fragment name
    private fun showFragment(fragmentName: String) {
        when (fragmentName) {
            // Safe to assert only because restoreState has already filled currentUri with a
            // non-null value.
            SELECTION_FRAGMENT -> showSelectionFragment(currentUri!!)
            else -> showCaptureFragment()
        }
    }

    // show capture screen
    private fun showCaptureFragment() {
        // check if we have camera permission
        if (!hasPermission(Manifest.permission.CAMERA)) {
            // The rationale case shows a toast before asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                CommonTasks.showToast(this, getString(R.string.msg_camera_permission_required))
            }
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQ_CODE_CAMERA_PERMISSION
            )
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // storage permission is only needed up to Android 9
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                CommonTasks.showToast(this, getString(R.string.msg_storage_permission_required))
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQ_CODE_DISK_PERMISSION
                )
            }
        } else {
            // it has permission now it is time to show the fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.flFragmentContainer, CaptureFragment.factory.create(captureMode))
                .commit()
        }
    }

    // show Selection screen
    private fun showSelectionFragment(uri: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFragmentContainer, SelectionFragment.factory.create(uri)).commit()
    }

    // when return with a selected photo
    override fun onPhotoReturned(uri: Uri?) {
        if (uri == null) {
            // A null uri counts as cancellation, with no result data.
            finishWithResult(RESULT_CANCELED)
            return
        }
        val data = Intent()
        // Returned under "key_uri" as a string.
        data.putExtra(KEY_URI, uri.toString())
        finishWithResult(RESULT_OK, data)
    }

    override fun handleNavigateUp() {
        // No use
    }

    // When photo capture has been done
    override fun onPhotoCaptured(uri: Uri?) {
        if (uri == null) {
            finishWithResult(RESULT_CANCELED)
            return
        }
        // Kept so onSaveInstanceState can restore the selection screen with this uri.
        currentUri = uri.toString()
        showSelectionFragment(uri.toString())
    }

    // when user pressed retake
    override fun onRetake() {
        showCaptureFragment()
    }

    // when user pressed cancel
    override fun onCancel() {
        finishWithResult(RESULT_CANCELED)
    }

    fun setCaptureMode(mode: Int) {
        captureMode = mode
    }

    // camera and storage permission handling
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_CODE_CAMERA_PERMISSION || requestCode == REQ_CODE_DISK_PERMISSION) {
            // A granted result re-enters the permission check; a denied one cancels. An empty
            // grantResults means the request was interrupted and is ignored.
            if (grantResults.isNotEmpty()) {
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) showCaptureFragment()
                else finishWithResult(RESULT_CANCELED)
            }
        }
    }

    // save current fragment and uri
    override fun onSaveInstanceState(outState: Bundle) {
        // A null currentUri is stored as null and read back as "".
        outState.putString(KEY_URI, currentUri)
        val fragment = supportFragmentManager.findFragmentById(R.id.flFragmentContainer)
        // Any other fragment, or none, is saved as the capture screen.
        if (fragment is SelectionFragment) {
            outState.putString(KEY_CURRENT_FRAGMENT, SELECTION_FRAGMENT)
        } else {
            outState.putString(KEY_CURRENT_FRAGMENT, CAPTURE_FRAGMENT)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_URI = "key_uri"
        private const val KEY_CURRENT_FRAGMENT = "key_current_fragment"
        private const val SELECTION_FRAGMENT = "selection_fragment"
        private const val CAPTURE_FRAGMENT = "capture_fragment"
        /**
         * Both codes lead to the same re-check in onRequestPermissionsResult.
         */
        private const val REQ_CODE_CAMERA_PERMISSION = 1000
        private const val REQ_CODE_DISK_PERMISSION = 1001

        fun createIntent(context: Context): Intent {
            return Intent(context, CameraActivity::class.java)
        }
    }

}
