/*
 * Shows a full-screen dialog with a cropped thumbnail of an image given as a URI string, checks
 * the file's size when the user confirms, and hands the upload or close action to a callback
 * supplied by the host. newInstance stores the URI in the arguments, and onCreateView reads it
 * back before onViewCreated loads the thumbnail with Picasso. Once upload starts, the host drives
 * the progress bar through setProgress or showIndeterminateProgress. All view access goes through
 * the binding, which exists only between onCreateView and onDestroyView.
 */
package com.ixdenix.driver.ui.core.covid.selfie.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.FragmentImageUploadDailogBinding
import com.ixdenix.driver.utility.hideView
import com.squareup.picasso.Picasso
import java.io.File

class ImageUploadDialogFragment : DialogFragment() {

    /**
     * Set from the arguments in onCreateView; if the dialog has no arguments the property is never
     * initialized and reading it throws.
     */
    private lateinit var imagePath: String
    private var callback: ImageDialogCallBack? = null

    private var binding: FragmentImageUploadDailogBinding? = null

    // The image file size in kilobytes must lie between MIN_IMAGE_SIZE and MAX_IMAGE_SIZE
    private val isImageValid: Boolean
        get() {
            val imagePath = Uri.parse(imagePath).path
            // Bytes are divided by 1024, so the bounds are in kilobytes and inclusive: a
            // 5,000,000-byte file gives about 4882.8 KB and passes, 50,000 bytes gives about 48.8
            // KB and shows the minimum error, and a missing file has length 0 and also fails the
            // minimum.
            val imageKB = File(imagePath!!).length() / 1024.0f
            if (imageKB > MAX_IMAGE_SIZE) {
                showError(getString(R.string.text_shohubh_image_maximum_error))
                return false
            } else if (imageKB < MIN_IMAGE_SIZE) {
                showError(getString(R.string.text_shohubh_image_minimum_error))
                return false
            }
            hideView(binding!!.errorTv)
            return true
        }

    private fun showError(message: String) {
        binding!!.errorTv.visibility = View.VISIBLE
        binding!!.errorTv.text = message
    }

    fun setProgress(progress: Double) {
        // Takes a fraction and scales it by 100, truncating, so 0.375 becomes 37.
        binding!!.progressBar.progress = (progress * 100).toInt()
    }

    fun setCallback(imageDialogCallBack: ImageDialogCallBack) {
        callback = imageDialogCallBack
    }

    fun showIndeterminateProgress() {
        binding!!.progressBar.isIndeterminate = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (arguments != null) {
            imagePath = arguments!!.getString(KEY_IMAGE_URI) ?: ""
        }
        binding = FragmentImageUploadDailogBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The window is styled here because the dialog and its window exist by onStart; the
     * transparent background and MATCH_PARENT size let the layout fill the screen from the top.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.TOP)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val thumbSize = resources.getDimensionPixelSize(R.dimen.profile_thumb_size)
        Picasso.get()
            .load(Uri.parse(imagePath))
            .resize(thumbSize, thumbSize)
            .centerCrop()
            .into(binding!!.imageView)
        // Closing is left to the callback; the fragment does not dismiss itself here.
        binding!!.fourthTextView.setOnClickListener {
            if (callback != null) {
                callback!!.close()
            }
        }
        binding!!.firstTextView.setOnClickListener {
            // An invalid size keeps the buttons and shows the error text, while a valid one swaps
            // the button row and divider for the progress bar before upload is requested.
            if (isImageValid) {
                binding!!.sixthTextView.visibility = View.VISIBLE
                binding!!.linearLayout.visibility = View.GONE
                binding!!.dividerView.visibility = View.GONE
                binding!!.progressBar.visibility = View.VISIBLE
                if (callback != null) {
                    callback!!.upload(imagePath)
                }
            }
        }
    }


    interface ImageDialogCallBack {
        fun upload(path: String)

        fun close()
    }

    companion object {

        private const val KEY_IMAGE_URI = "image_uri"
        /**
         * Both bounds are in kilobytes: at least 100 KB and at most 8192 KB.
         */
        private const val MIN_IMAGE_SIZE = 100
        private const val MAX_IMAGE_SIZE = 8 * 1024

        fun newInstance(uri: String): ImageUploadDialogFragment {
            val dialogFragment = ImageUploadDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_IMAGE_URI, uri)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
