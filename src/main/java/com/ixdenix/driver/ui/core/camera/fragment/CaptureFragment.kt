package com.ixdenix.driver.ui.core.camera.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.camera.CameraCallBack
import com.ixdenix.driver.utility.CommonTasks
import java.io.File

/**
 * Live preview of one lens; the shutter saves a still into the app's files and hands its uri to
 * the host CameraCallBack (null when saving fails).
 */
class CaptureFragment : Fragment() {

    private var callback: CameraCallBack? = null
    private var imageCapture: ImageCapture? = null

    class Factory {
        /** lensFacing is a CameraSelector lens: 1 the back camera, 0 the front one. */
        fun create(lensFacing: Int): CaptureFragment = CaptureFragment().apply {
            arguments = Bundle().apply { putInt(KEY_LENS_FACING, lensFacing) }
        }
    }

    companion object {
        private const val KEY_LENS_FACING = "lens_facing"
        val factory = Factory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? CameraCallBack
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_camera_capture, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.home_camera_shutter).setOnClickListener { takePicture() }
        view.findViewById<View>(R.id.home_camera_cancel).setOnClickListener { callback?.onCancel() }
        startCamera(view.findViewById(R.id.home_camera_preview))
    }

    private fun startCamera(previewView: PreviewView) {
        val lensFacing = arguments?.getInt(KEY_LENS_FACING, CameraSelector.LENS_FACING_BACK)
            ?: CameraSelector.LENS_FACING_BACK
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            if (view == null) return@addListener
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val capture = ImageCapture.Builder().build()
                val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                provider.unbindAll()
                provider.bindToLifecycle(viewLifecycleOwner, selector, preview, capture)
                imageCapture = capture
            } catch (e: Exception) {
                // No usable camera: the shutter stays without effect and cancel still leaves.
                CommonTasks.getEventTracker().recordException(e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePicture() {
        val capture = imageCapture ?: return
        val file = File(requireContext().filesDir, "camera_" + System.currentTimeMillis() + ".jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    callback?.onPhotoCaptured(output.savedUri ?: Uri.fromFile(file))
                }

                override fun onError(exception: ImageCaptureException) {
                    CommonTasks.getEventTracker().recordException(exception)
                    callback?.onPhotoCaptured(null)
                }
            })
    }
}
