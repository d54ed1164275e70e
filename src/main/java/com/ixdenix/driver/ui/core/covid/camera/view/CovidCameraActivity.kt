/*
 * Full-screen camera that captures one photo and returns it to the caller as a file Uri. onResume
 * finishes at once without camera permission; otherwise it registers listeners and starts the
 * front camera, falling back to the back camera. onPause stops the view, so the camera runs only
 * while the screen is in the foreground. A shutter tap triggers the picture-taken listener, which
 * rotates the bitmap, saves it as a JPEG temp file and finishes with RESULT_OK. If neither camera
 * starts, the screen finishes with result code 2, and a focus lock plays a short flash overlay.
 */
package com.ixdenix.driver.ui.core.covid.camera.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cc.CovidCameraBinding
import com.ixdenix.driver.R
import java.io.File
import java.io.FileOutputStream
import nw.AppHelper
import nw.ImageFileResolver

class CovidCameraActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: CovidCameraBinding

    private var isCameraActive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CovidCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.turnIv.setOnClickListener(this)
        binding.shutterIv.setOnClickListener(this)
        binding.cameraCloseIv.setOnClickListener(this)
    }

    override fun onPause() {
        // The camera is stopped before the superclass pause, and onResume starts it again each
        // time the screen returns.
        binding.cameraView.stop()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Permission is never requested here, so the caller must obtain it first; without it the
        // activity closes and no result code is set.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            finish()
            return
        }

        startFrontCamera()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.shutterIv -> {
                // takePicture can throw when the camera is not ready; the user gets a toast and
                // the error is recorded instead of crashing. The photo itself arrives later
                // through the picture-taken listener.
                try {
                    binding.cameraView.takePicture()
                } catch (e: Exception) {
                    AppHelper.showToast(this, R.string.camera_is_not_ready)
                    AppHelper.crashReporter().recordException(e)
                }

            }
            R.id.turnIv -> {
                binding.cameraView.switchCamera()
            }
            R.id.cameraCloseIv -> finish()
        }
    }

    private fun startFrontCamera() {
        // Listeners are set on every resume, before start, so callbacks are in place before any
        // capture.
        setupCameraListeners()

        try {
            binding.cameraView.visibility = View.VISIBLE
            binding.cameraView.setFacing(1)
            binding.cameraView.start()
        } catch (e: Exception) {
            AppHelper.crashReporter().recordException(e)
            // Any failure starting the front camera triggers one attempt with the back camera,
            // which finishes the activity if that also fails.
            startBackCamera()
        }

        // The controls are shown even after a fallback; if the fallback failed, the activity is
        // already finishing.
        binding.cameraControls.visibility = View.VISIBLE
    }

    private fun startBackCamera() {
        try {
            // The switch button is hidden because after this fallback only the back camera is
            // expected to work.
            binding.turnIv.visibility = View.GONE
            isCameraActive = false
            binding.cameraView.setFacing(0)
            binding.cameraView.start()
        } catch (e: Exception) {
            AppHelper.crashReporter().recordException(e)
            // Result code 2 is returned with the launching intent so the caller can tell "no
            // camera could start" apart from RESULT_OK and from a user cancel.
            setResult(2, intent)
            finish()
        }
    }

    private fun setupCameraListeners() {

        binding.cameraView.setOnPictureTakenListener { result, dataOrientationInDegree ->
            handlePictureTaken(this, result, dataOrientationInDegree)
        }

        binding.cameraView.setOnFocusLockedListener {
            onFocusLocked(this)
        }

        binding.cameraView.setOnCameraErrorListener { e ->
            logCameraError(e)
        }

    }

    private fun showCaptureFlash() {
        binding.flashView.visibility = View.VISIBLE
        // The overlay fades from its current alpha to 0 over 300 ms. When the fade ends it is
        // hidden again and reset to 0.8, so the next flash starts from 0.8.
        binding.flashView.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.flashView.visibility = View.GONE
                binding.flashView.alpha = 0.8f
            }
        })
    }

    /**
     * Any old temp file is deleted first so no stale image is returned. If writing fails, the
     * exception is ignored and null is returned, so the caller then gets RESULT_OK with null data.
     */
    private fun saveBitmapToFile(bitmap: Bitmap): Uri? {
        val tempFile: File
        ImageFileResolver.prepare(this)
        tempFile = ImageFileResolver.getTempImageFile()

        var fullyQualifiedFile: Uri? = null
        if (tempFile.exists()) {
            tempFile.delete()
        }
        try {
            FileOutputStream(tempFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            fullyQualifiedFile = Uri.fromFile(tempFile)
        } catch (e: Exception) {

        }

        return fullyQualifiedFile
    }

    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private fun onFocusLocked(activity: CovidCameraActivity) {
            activity.showCaptureFlash()
        }

        private fun handlePictureTaken(activity: CovidCameraActivity, result: Bitmap, dataOrientationInDegree: Int) {
            // The work is moved onto the UI thread because finishWithPhoto stops the view, sets
            // the result and finishes the activity.
            activity.runOnUiThread {
                activity.finishWithPhoto(dataOrientationInDegree, result)
            }
        }

        private fun logCameraError(e: Exception) {
            AppHelper.crashReporter().recordException(e)
        }
    }

    private fun finishWithPhoto(
        dataOrientationInDegree: Int,
        result: Bitmap
    ) {
        binding.cameraView.stop()

        val intent = Intent()

        val matrix = Matrix()
        // The bitmap is rotated by the negative of the reported orientation; for example, a
        // reported 90 gives a -90 degree rotation. Width and height swap for 90 or 270, and the
        // true flag filters the scaled pixels.
        matrix.postRotate(-dataOrientationInDegree.toFloat())
        val finalBitmap = Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)

        // Data is null when saving failed, yet the result is still RESULT_OK.
        intent.data = saveBitmapToFile(finalBitmap)
        setResult(RESULT_OK, intent)
        finish()
    }
}
