package com.ixdenix.driver.utility.customview.imageupload.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.camera.activity.CameraActivity
import com.ixdenix.driver.ui.core.camera.activity.CropActivity
import com.ixdenix.driver.utility.customview.imageupload.OnImageSelectedListener

/**
 * Bottom sheet offering the camera or the gallery. The picked image goes through CropActivity,
 * and the file uri it returns is handed to the listener; the sheet then closes. A cancelled step
 * closes the sheet without telling the listener.
 */
class ImageOptionFragment : BottomSheetDialogFragment() {
    private var imageSelectedListener: OnImageSelectedListener? = null

    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.getStringExtra(KEY_URI)
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                imageSelectedListener?.onImageSelected(Uri.parse(uri))
            }
            dismissAllowingStateLoss()
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            crop(if (result.resultCode == Activity.RESULT_OK) result.data?.getStringExtra(KEY_URI) else null)
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            crop(if (result.resultCode == Activity.RESULT_OK) result.data?.data?.toString() else null)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_set_image_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.textview_camera).setOnClickListener {
            cameraLauncher.launch(CameraActivity.createIntent(requireContext()))
        }
        view.findViewById<View>(R.id.textview_gallery).setOnClickListener {
            galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
    }

    private fun crop(uri: String?) {
        if (uri.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        cropLauncher.launch(CropActivity.createIntent(requireContext(), uri))
    }

    fun setOnImageSelectedListener(listener: OnImageSelectedListener?) {
        imageSelectedListener = listener
    }

    companion object {
        private const val KEY_URI = "key_uri"

        fun newInstance() = ImageOptionFragment()
    }
}
