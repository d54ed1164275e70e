/*
 * Previews a captured photo with Glide, using the URI string from its arguments. Its three buttons
 * become confirm, cancel and retake calls on the host's CameraCallBack. The lens value stored in
 * the arguments is not read here.
 */
package com.ixdenix.pathaoconnect.presentation.imagepicker

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.ixdenix.pathaoconnect.databinding.FragmentSelectionBinding

class SelectionFragment : Fragment() {
    private var callback: CameraCallBack? = null
    private var _binding: FragmentSelectionBinding? = null
    /**
     * Set in onViewCreated. The click handlers are bound before that but read it only when tapped.
     */
    private lateinit var uri: Uri

    companion object {
        fun newInstance(
            uri: String,
            lensFacing: Int,
        ) = SelectionFragment().apply {
            arguments =
                Bundle().apply {
                    putString(ChatCameraActivity.KEY_URI, uri)
                    putInt(ChatCameraActivity.KEY_LENS_FACING, lensFacing)
                }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that window.
     */
    private val binding: FragmentSelectionBinding
        get() = _binding!!

    private fun bindClickListeners() {
        // galleryIcon confirms with the URI, cameraIcon cancels and closeIcon asks for a retake.
        binding.galleryIcon.setOnClickListener {
            callback?.onConfirm(uri)
        }
        binding.cameraIcon.setOnClickListener {
            callback?.onCancel()
        }
        binding.closeIcon.setOnClickListener {
            callback?.onRetake()
        }
    }

    /**
     * The callback is set only when the host implements CameraCallBack; otherwise taps do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CameraCallBack) {
            this.callback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this._binding = FragmentSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // A missing key yields an empty string.
        val uriString = arguments?.getString(ChatCameraActivity.KEY_URI, "")
        this.uri = Uri.parse(uriString)
        // The image loads asynchronously and is set on selectIcon once it is ready.
        Glide
            .with(requireContext())
            .load(uri)
            .into(binding.selectIcon)
    }
}
