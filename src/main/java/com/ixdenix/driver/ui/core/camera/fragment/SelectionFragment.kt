package com.ixdenix.driver.ui.core.camera.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.camera.CameraCallBack

/**
 * Shows the captured photo. Use hands its uri back to the host, retake returns to the capture
 * screen and cancel leaves without a photo.
 */
class SelectionFragment : Fragment() {

    private var callback: CameraCallBack? = null

    class Factory {
        fun create(uri: String): SelectionFragment = SelectionFragment().apply {
            arguments = Bundle().apply { putString(KEY_URI, uri) }
        }
    }

    companion object {
        private const val KEY_URI = "key_uri"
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
        inflater.inflate(R.layout.home_camera_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = Uri.parse(arguments?.getString(KEY_URI).orEmpty())
        view.findViewById<ImageView>(R.id.home_camera_photo).setImageURI(uri)
        view.findViewById<View>(R.id.home_camera_use).setOnClickListener { callback?.onPhotoReturned(uri) }
        view.findViewById<View>(R.id.home_camera_retake).setOnClickListener { callback?.onRetake() }
        view.findViewById<View>(R.id.home_camera_cancel).setOnClickListener { callback?.onCancel() }
    }
}
