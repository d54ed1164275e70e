/*
 * Handles the app's file locations: reading an asset as text and the DriverDoc folder under the
 * external pictures directory, where ExifUtil writes its JPEGs. It also cleans up that folder and
 * cropped files in the cache, and resolves a content Uri to a file path through MediaStore. Each
 * pictures helper re-resolves the folder through the application instance.
 */
package com.ixdenix.driver.utility

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.ixdenix.driver.common.DriverApplication
import java.io.File
import java.io.IOException

object FileUtils {
    @JvmStatic
    fun readAssetText(context: Context, asset: String?): String {
        var value = ""
        try {
            // asset must be non-null: the !! throws outside the IOException catch, while a missing
            // asset returns an empty string.
            val inputStream = context.assets.open(asset!!)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // Bytes are decoded with the platform default charset.
            value = String(buffer)
        } catch (e: IOException) {
        }
        return value
    }

    private fun getPicturesDir(): File {
        val arcticHermit = DriverApplication.getInstance()!!
        val photoDirectoryPath = "${arcticHermit.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}" + "/DriverDoc"
        return File(photoDirectoryPath)
    }

    /**
     * Only builds the path; nothing is created on disk, and two calls in one millisecond give the
     * same name.
     */
    fun createImageFile(): File = File(getPicturesDir(), "Image_" + System.currentTimeMillis() + ".jpg")

    fun ensurePicturesDir(context: Context) {
        if (!getPicturesDir().exists()) {
            val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/DriverDoc")
            // mkdir creates only the DriverDoc level, and its result is ignored.
            directory.mkdir()
        }
    }

    fun clearCachedCrops(context: Context) {
        try {
            val path = context.cacheDir
            // Only plain files whose name contains "cropped" are deleted. A null listing throws
            // inside the try and is recorded.
            path.list().forEach { name ->
                val file = File(path, name)
                if (file.isDirectory) return@forEach
                if (name.contains("cropped")) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    fun clearPicturesDir() {
        if (getPicturesDir().isDirectory) {
            getPicturesDir().list().forEach { name ->
                val file = File(getPicturesDir(), name)
                file.delete()
            }
        }
    }

    fun getPathFromUri(contentUri: Uri?, activity: Activity?): String {
        if (activity == null) {
            return ""
        }
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val contentResolver = activity.contentResolver
        val cursor: Cursor = contentResolver.query(contentUri!!, proj, null, null, null)
                ?: return ""
        if (cursor.count < 1) {
            cursor.close()
            return ""
        }
        cursor.moveToFirst()
        val columnIndex = cursor.getColumnIndex(proj[0])
        if (columnIndex < 0) {
            cursor.close()
            return ""
        }
        val path = cursor.getString(columnIndex)
        cursor.close()
        return path
    }
}
