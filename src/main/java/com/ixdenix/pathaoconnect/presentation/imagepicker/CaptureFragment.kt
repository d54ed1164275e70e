/*
 * Shows a CameraX preview and saves a still photo into the app's private files directory, then
 * reports the photo's URI to a CameraCallBack host. onViewCreated reads the requested lens from
 * the arguments and calls startCamera. startCamera builds a new Preview and ImageCapture and binds
 * them again, and it runs again whenever the lens or flash is toggled. Captures run on a
 * single-thread executor that is created in onViewCreated and shut down in onDestroyView. Success
 * and failure both go through onPhotoCaptured, with a null URI on failure. A
 * CaptureOrientationListener is active between onStart and onStop and updates the capture's target
 * rotation.
 */
package com.ixdenix.pathaoconnect.presentation.imagepicker

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.databinding.FragmentCaptureBinding
import com.ixdenix.pathaoconnect.utils.PhotoUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CaptureFragment : Fragment() {
    private var preview: Preview? = null
    /**
     * This is internal so CaptureOrientationListener can set its target rotation. It stays null
     * until the first provider listener runs, and each startCamera replaces it.
     */
    internal var imageCapture: ImageCapture? = null
    /**
     * Set only when the attaching context implements CameraCallBack; otherwise capture results go
     * nowhere.
     */
    private var callback: CameraCallBack? = null
    private var _binding: FragmentCaptureBinding? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var cameraExecutor: ExecutorService
    private var camera: Camera? = null
    private var photoUri: Uri? = null
    /**
     * Read only when ImageCapture is built, so a change takes effect after startCamera builds it
     * again.
     */
    private var flashMode: Int = ImageCapture.FLASH_MODE_OFF
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Lazy because requireActivity throws before the fragment is attached; onStart is the first
     * place that touches it.
     */
    private val orientationEventListener by lazy {
        CaptureOrientationListener(this, requireActivity())
    }

    companion object {
        /**
         * The lens goes into the arguments so it survives fragment recreation; onViewCreated reads
         * it back.
         */
        fun newInstance(lensFacing: Int) =
            CaptureFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(ChatCameraActivity.KEY_LENS_FACING, lensFacing)
                    }
            }
    }

    private fun takePicture() {
        // Does nothing until the camera has been bound at least once.
        imageCapture?.let {
            val outputFile = createOutputFile()
            PhotoUtils.grantUriPermissionToApps(
                requireContext(),
                requireActivity().intent,
                Uri.fromFile(outputFile),
            )
            val metadata =
                ImageCapture.Metadata().apply {
                    // Front-lens shots are flagged as horizontally reversed; back-lens shots are
                    // saved as they are.
                    isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                }
            val outputOptions =
                ImageCapture.OutputFileOptions.Builder(outputFile).setMetadata(metadata).build()
            // The saved and error callbacks run on cameraExecutor's thread, so notifyCallback
            // reaches the host from that thread.
            it.takePicture(
                outputOptions,
                cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // savedUri may be null for file-based output, so the code falls back to
                        // the written file's own URI.
                        photoUri = output.savedUri ?: Uri.fromFile(outputFile)
                        notifyCallback(photoUri, lensFacing)
                    }

                    override fun onError(exc: ImageCaptureException) {
                        // A failure is reported as a null URI together with the current lens.
                        notifyCallback(null, lensFacing)
                    }
                },
            )
        }
    }

    private fun toggleLensFacing() {
        // Only back maps to front; front, or any other value, maps to back.
        lensFacing =
            when (lensFacing) {
                CameraSelector.LENS_FACING_BACK -> CameraSelector.LENS_FACING_FRONT
                else -> CameraSelector.LENS_FACING_BACK
            }
        // Binds the camera again so the new lens takes effect.
        startCamera()
    }

    private fun toggleFlash() {
        flashMode =
            when (flashMode) {
                ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_ON
                else -> ImageCapture.FLASH_MODE_OFF
            }
        // galleryButton's icon shows the new flash state.
        binding.galleryButton.setBackgroundResource(
            when (flashMode) {
                ImageCapture.FLASH_MODE_ON -> R.drawable.ic_flash_on
                else -> R.drawable.ic_flash_off
            },
        )
        // flashMode is fixed into ImageCapture when it is built, so the use cases have to be
        // rebuilt.
        startCamera()
    }

    private fun createOutputFile(): File {
        // Millisecond timestamp. Locale.US keeps the digits ASCII whatever the device locale is.
        val timeStamp =
            SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS",
                Locale.US,
            ).format(System.currentTimeMillis())
        val fileName = "$timeStamp.jpg"
        return File(requireContext().filesDir, fileName)
    }

    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that window.
     */
    private val binding: FragmentCaptureBinding
        get() = _binding!!

    private fun bindClickListeners() {
        // flashButton switches the lens, galleryButton toggles the flash and closeButton takes the
        // picture.
        binding.flashButton.setOnClickListener {
            toggleLensFacing()
        }
        binding.galleryButton.setOnClickListener {
            toggleFlash()
        }
        binding.closeButton.setOnClickListener {
            takePicture()
        }
    }

    /**
     * Passes the result to the host; it does nothing if no callback is attached.
     */
    private fun notifyCallback(
        photoUri: Uri?,
        lensFacing: Int,
    ) {
        callback?.onPhotoCaptured(
            photoUri,
            lensFacing,
        )
    }

    /**
     * Each call builds a new Preview and ImageCapture and replaces the old ones. The listener runs
     * on the main thread and reads binding, so it returns early if the view is already gone.
     */
    private fun startCamera() {
        // The selector captures the lens now, so a later lens toggle needs another startCamera
        // call.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                if (_binding == null) return@addListener
                // get() does not block here, because the listener runs only after the future has
                // completed.
                cameraProvider = cameraProviderFuture.get()
                preview =
                    Preview
                        .Builder()
                        .setTargetAspectRatio(0)
                        .build()
                imageCapture =
                    ImageCapture
                        .Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetAspectRatio(0)
                        .setFlashMode(flashMode)
                        .build()

                try {
                    // Unbinding first releases the previous Preview and ImageCapture before the
                    // new pair is bound.
                    cameraProvider?.unbindAll()
                    // Connects the preview to the on-screen view before binding.
                    preview?.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
                    // Bound to the fragment's lifecycle, so CameraX opens and closes the camera as
                    // the fragment starts and stops.
                    camera =
                        cameraProvider?.bindToLifecycle(
                            this@CaptureFragment,
                            cameraSelector,
                            preview,
                            imageCapture,
                        )
                } catch (e: Exception) {
                    // Binding failures are passed to IxdenixConnect's errorListener instead of
                    // propagating.
                    IxdenixConnect.instance.errorListener.onError(e)
                }
            },
            ContextCompat.getMainExecutor(requireContext()),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the callback only if it implements CameraCallBack.
        if (context is CameraCallBack) {
            this.callback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this._binding = FragmentCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a provider listener still pending sees null and returns early.
        _binding = null
        // Shuts down the capture executor that onViewCreated created.
        cameraExecutor.shutdown()
    }

    override fun onStart() {
        super.onStart()
        // Enabled with onStart and disabled in onStop, so rotation updates run only while the
        // fragment is started.
        orientationEventListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEventListener.disable()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Falls back to the back lens only when there are no arguments at all.
        lensFacing =
            arguments?.getInt(
                ChatCameraActivity.KEY_LENS_FACING,
            ) ?: CameraSelector.LENS_FACING_BACK
        // The executor is created after startCamera; only takePicture uses it, and takePicture
        // runs from a click.
        startCamera()
        cameraExecutor = Executors.newSingleThreadExecutor()
    }
}
