/*
 * Hosts a two-step photo flow. A CaptureFragment takes the picture, then a SelectionFragment
 * previews it so the user can confirm, retake or cancel. Both fragments report back through
 * CameraCallBack. The activity finishes with RESULT_OK and the photo URI string under KEY_URI, or
 * with RESULT_CANCELED. Each path to the capture screen, except a granted permission prompt, goes
 * through openCamera's permission check. The URI, the lens and the visible screen are saved across
 * recreation.
 */
package com.ixdenix.pathaoconnect.presentation.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.core.app.ActivityCompat
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.databinding.ActivityChatCameraBinding
import com.ixdenix.pathaoconnect.presentation.chat.view.PermissionRationaleDialog
import com.ixdenix.pathaoconnect.utils.hasCameraPermission

class ChatCameraActivity : AppCompatActivity(), CameraCallBack {
    private var imageUri: String? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private lateinit var binding: ActivityChatCameraBinding

    /**
     * Registered as a property initializer so it exists before the activity starts. If the
     * permission is denied, the callback shows nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (granted) showCaptureFragment()
        }

    companion object {
        /**
         * One key is used for the intent extra, the saved state, the selection fragment's
         * arguments and the result intent.
         */
        const val KEY_URI = "key_uri"
        const val KEY_LENS_FACING = "key_lens_facing"
        /**
         * Saved-state keys that record which fragment was on screen.
         */
        private const val KEY_CURRENT_FRAGMENT = "key_current_fragment"
        private const val KEY_CAPTURE_FRAGMENT = "capture_fragment"
        private const val KEY_SELECTION_FRAGMENT = "selection_fragment"

        fun createIntent(context: Context): Intent {
            return Intent(context, ChatCameraActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        // The order matters: the intent extra sets imageUri first and restored state then
        // overwrites it. A fresh start goes to openCamera instead.
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_URI, imageUri)
        outState.putInt(KEY_LENS_FACING, lensFacing)
        // Anything other than a SelectionFragment, including an empty container, is saved as the
        // capture screen.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) is SelectionFragment) {
            outState.putString(KEY_CURRENT_FRAGMENT, KEY_SELECTION_FRAGMENT)
        } else {
            outState.putString(KEY_CURRENT_FRAGMENT, KEY_CAPTURE_FRAGMENT)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onConfirm(uri: Uri?) {
        if (uri == null) {
            finishWithResult(Activity.RESULT_CANCELED, null)
        }
        // The result intent carries the URI's string form under KEY_URI.
        finishWithResult(
            Activity.RESULT_OK,
            Intent().apply {
                this.putExtra(KEY_URI, "$uri")
            },
        )
    }

    /**
     * Goes through the permission check again instead of showing the capture fragment directly,
     * and reuses the last lens.
     */
    override fun onRetake() {
        openCamera()
    }

    override fun onCancel() {
        finishWithResult(Activity.RESULT_CANCELED, null)
    }

    override fun onPhotoCaptured(
        uri: Uri?,
        lensFacing: Int,
    ) {
        if (uri == null) {
            finishWithResult(Activity.RESULT_CANCELED, null)
        }
        // Kept as a string so it can go into saved state and fragment arguments.
        this.imageUri = "$uri"
        this.lensFacing = lensFacing
        showSelectionFragment()
    }

    private fun readIntentExtras() {
        // With no extras this gives null; with extras but no key it gives an empty string.
        this.imageUri = intent.extras?.getString(KEY_URI, "")
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            openCamera()
        } else {
            this.imageUri = savedInstanceState.getString(KEY_URI, "")
            // Defaults to the back lens when the key is missing.
            this.lensFacing = savedInstanceState.getInt(KEY_LENS_FACING, CameraSelector.LENS_FACING_BACK)
            // An empty name falls through to openCamera in restoreFragment.
            val currentFragment = savedInstanceState.getString(KEY_CURRENT_FRAGMENT, "")
            restoreFragment(currentFragment)
        }
    }

    private fun finishWithResult(
        resultCode: Int,
        intent: Intent?,
    ) {
        // Cancel paths pass null, so no data intent is attached to the result.
        if (intent != null) {
            setResult(resultCode, intent)
        } else {
            setResult(resultCode)
        }
        finish()
    }

    private fun showCaptureFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, CaptureFragment.newInstance(lensFacing))
            .commit()
    }

    private fun restoreFragment(fragmentName: String) {
        when (fragmentName) {
            KEY_SELECTION_FRAGMENT -> showSelectionFragment()
            else -> openCamera()
        }
    }

    private fun showPermissionRationale(
        titleId: Int,
        message: Int,
    ) {
        val dialog = PermissionRationaleDialog.newInstance(titleId, message)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    private fun showSelectionFragment() {
        // If imageUri is null, nothing is shown and the current fragment stays.
        imageUri?.let { uri ->
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, SelectionFragment.newInstance(uri, lensFacing))
                .commit()
        }
    }

    private fun openCamera() {
        // Permission held shows the capture screen. If a rationale is due, a dialog is shown.
        // Otherwise the system prompt runs, and granting it shows the capture screen.
        when {
            hasCameraPermission(this) -> {
                showCaptureFragment()
            }

            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA,
            ) -> {
                showPermissionRationale(
                    R.string.camera_permission_title,
                    R.string.camera_permission_message,
                )
            }

            else -> {
                permissionLauncher.launch(
                    Manifest.permission.CAMERA,
                )
            }
        }
    }
}
