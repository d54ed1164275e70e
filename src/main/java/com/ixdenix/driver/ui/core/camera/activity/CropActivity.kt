/*
 * Loads the image named by the URI extra into a crop view. A tap on the confirm text saves the
 * cropped bitmap through ExifUtil and returns that file's string form as the result under the same
 * key used for input. createIntent is the way to supply the source URI.
 */
package com.ixdenix.driver.ui.core.camera.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ixdenix.driver.databinding.ActivityCropBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.ExifUtil

class CropActivity : BaseActivity() {

    private lateinit var binding: ActivityCropBinding

    override fun handleNavigateUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar)
        setupCropView()
    }

    private fun setupCropView() {
        // Uri.parse receives the raw extra, so callers must start this activity through
        // createIntent. The image loads asynchronously, after onCreate returns.
        binding.cropImageView.setImageUriAsync(Uri.parse(intent.getStringExtra(KEY_URI)))
        binding.firstText.setOnClickListener {
            val data = Intent()
            // getCroppedImage can return null. In that case the result extra is null, but
            // RESULT_OK is still set.
            val croppedImage = binding.cropImageView.getCroppedImage()
            data.putExtra(KEY_URI, croppedImage?.let {
                ExifUtil.saveBitmapToFile(it, this).toString()
            })
            setResult(RESULT_OK, data)
            finish()
        }

    }

    companion object {
        /**
         * This key names both the input image and the returned cropped file.
         */
        private const val KEY_URI = "key_uri"

        fun createIntent(context: Context, uri: String): Intent {
            val intent = Intent(context, CropActivity::class.java)
            intent.putExtra(KEY_URI, uri)
            return intent
        }
    }
}
