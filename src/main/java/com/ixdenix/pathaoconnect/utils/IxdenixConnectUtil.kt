/*
 * Miscellaneous helpers for the chat library. They format timestamps, clean temporary media files,
 * read audio length, check runtime permissions, load images through Glide with a completion
 * callback, and turn Retrofit failures into RestApiError values. Failures are mostly absorbed into
 * default values rather than thrown.
 */
package com.ixdenix.pathaoconnect.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.format.DateFormat
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.data.error.RestApiError
import java.io.File
import retrofit2.Response

/**
 * Second-based values are scaled first by toMillis; for example, a 10-digit value such as
 * 1,700,000,000 is multiplied by 1000.
 */
fun formatTimestamp(timestamp: Long, dateFormat: String) : String =
    DateFormat.format(dateFormat, timestamp.toMillis()).toString()

/**
 * Only the top level of filesDir and cacheDir is scanned. It matches names ending in "aac" (with
 * no dot required) or ".jpg", and any failure goes to the library's error listener.
 */
fun clearTempFiles(context: Context)  {
    try {
        val dirFiles = context.filesDir.listFiles()
        // listFiles returns null when the directory can't be read, and the loop is then skipped.
        if(dirFiles != null)
            for( file in dirFiles) {
                if(file.name.endsWith("aac") || file.name.endsWith(".jpg")) { file.delete() }
            }
        val cacheFiles = context.cacheDir.listFiles()
        if(cacheFiles != null)
            for( file in cacheFiles) {
                if(file.name.endsWith("aac") || file.name.endsWith(".jpg")) { file.delete() }
            }
    } catch (e: Exception) {
        IxdenixConnect.instance.errorListener.onError(e)
    }

}

/**
 * The metadata duration is in milliseconds, and integer division truncates it, so 2,999 ms gives
 * 2. Missing metadata or any exception gives 0.
 */
fun getAudioDurationSeconds(file: File) : Long {
    return try {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(file.absolutePath)
            val  duration =  mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            duration?.div(1000) ?: 0
        } finally {
            // The retriever is released in finally, so it is freed even when reading fails.
            mediaMetadataRetriever.release()
        }
    } catch(e : Exception) {
        0
    }
}

fun getReadMediaPermission(): String {
    // On API 33 and above, image reads need READ_MEDIA_IMAGES instead of the broad storage
    // permission.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return Manifest.permission.READ_MEDIA_IMAGES
    } else {
        return Manifest.permission.READ_EXTERNAL_STORAGE
    }
}

fun hasRecordAudioPermission(context: Context) = ContextCompat.checkSelfPermission(context,
    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

fun hasCameraPermission(context: Context) = ContextCompat.checkSelfPermission(context,
    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

fun hasPhoneStatePermission(context: Context) = ContextCompat.checkSelfPermission(context,
    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

fun loadImage(context: Context, url: String?, targetImageView: ImageView, onLoadingComplete : () -> Unit) {
    // With a null URL, the callback fires at once and the view keeps its current image.
    if (url == null) { onLoadingComplete(); return }
    Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingComplete()
                // Returning false lets Glide go on with its normal handling after the callback,
                // such as showing the error placeholder or setting the image.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingComplete()
                return false
            }
        }).into(targetImageView)
}

/**
 * Same as loadImage, except that dontAnimate turns off Glide's transition when the image appears.
 */
fun loadImageUnanimated(context: Context, url: String?, targetImageView: ImageView, onLoadingComplete : () -> Unit) {
    if (url == null) { onLoadingComplete(); return }
    Glide.with(context).load(url).dontAnimate().listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingComplete()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingComplete()
                return false
            }
        }).into(targetImageView)
}

fun toRestApiError(t: Throwable): RestApiError {
    // Throwables other than HttpException keep the default code 503. For an HttpException, the
    // code comes from its response.
    var code = 503
    return try {
        if (t is HttpException) code = t.response().code()
        RestApiError(code, t.localizedMessage)
    } catch (e: Exception) {
        e.printStackTrace()
        RestApiError(code, "Something went wrong. Please try later.")
    }
}


/**
 * Only whether an error body exists decides the message; the body's content is never read.
 */
fun responseToRestApiError(response: Response<*>) : RestApiError {
  return if(response.errorBody() == null) {
        RestApiError(response.code(), "Empty response")
  } else RestApiError(response.code(), "Something went wrong. Please try later")
}

// Logging is disabled; calls have no effect.
fun logMessage(tag: String = "CHAT_LIB_LOG", message: String) {
}
