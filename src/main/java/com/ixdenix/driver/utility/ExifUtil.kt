/*
 * Saves a bitmap as a JPEG in the DriverDoc pictures folder, first undoing the rotation or
 * mirroring recorded in the source image's EXIF orientation tag. correctOrientation reads the tag
 * through readOrientation, builds a Matrix for it, and redraws the bitmap. It passes the result to
 * saveBitmapToFile, which returns a file Uri or null. Errors are recorded with the event tracker
 * and fall back to saving the unmodified bitmap.
 */
package com.ixdenix.driver.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException

object ExifUtil {

    /**
     * Creates the ExifInterface and reads TAG_ORIENTATION through reflection. A constructor
     * failure, such as an unreadable file, arrives wrapped in InvocationTargetException. Each
     * listed exception is recorded, and ORIENTATION_NORMAL is returned.
     */
    private fun readOrientation(imagePath: String): Int {
        var rotate = ExifInterface.ORIENTATION_NORMAL
        try {
            val exifClass = Class.forName("android.media.ExifInterface")
            val constructor = exifClass.getConstructor(String::class.java)
            val exif = constructor.newInstance(imagePath)
            val methodExifGetAttributeInt = exifClass.getMethod("getAttributeInt", String::class.java, Int::class.javaPrimitiveType)
            val fieldTAG = exifClass.getField("TAG_ORIENTATION")
            rotate = methodExifGetAttributeInt.invoke(exif, fieldTAG.get(null) as String, ExifInterface.ORIENTATION_NORMAL) as Int
        } catch (e: ClassNotFoundException) {
            logError(e)
        } catch (e: SecurityException) {
            logError(e)
        } catch (e: NoSuchMethodException) {
            logError(e)
        } catch (e: IllegalArgumentException) {
            logError(e)
        } catch (e: InstantiationException) {
            logError(e)
        } catch (e: IllegalAccessException) {
            logError(e)
        } catch (e: InvocationTargetException) {
            logError(e)
        } catch (e: NoSuchFieldException) {
            logError(e)
        }
        return rotate
    }

    private fun logError(e: Throwable) {
        CommonTasks.eventTracker.recordException(e)
    }

    fun saveBitmapToFile(inImage: Bitmap, context: Context): Uri? {
        var imageUri: Uri? = null
        FileUtils.ensurePicturesDir(context)
        val imageFile = FileUtils.createImageFile()
        // createImageFile names files by millisecond, so an earlier file from the same instant is
        // removed before writing.
        if (imageFile.exists()) {
            imageFile.delete()
        }
        try {
            // use closes the stream even when compress throws. Any exception leaves imageUri null.
            FileOutputStream(imageFile).use { out ->
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            imageUri = Uri.fromFile(imageFile)
        } catch (e: Exception) {
            logError(e)
        }
        return imageUri
    }

    fun correctOrientation(context: Context, src: String, bitmap: Bitmap): Uri? {
        return try {
            var uri: Uri? = null
            val orientation = readOrientation(src)
            if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                uri = saveBitmapToFile(bitmap, context)
            } else {
                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                        matrix.setRotate(180f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                        // Rotating 90 then mirroring x maps (x, y) to (y, x): (0, 1) becomes (-1,
                        // 0) and then (1, 0), which swaps the axes.
                        matrix.setRotate(90f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                        matrix.setRotate(-90f)
                        matrix.postScale(-1f, 1f)
                    }
                    else -> {
                        // Orientation values outside the handled set, such as undefined, save the
                        // bitmap unchanged.
                        return saveBitmapToFile(bitmap, context)
                    }
                }
                try {
                    // createBitmap shifts the transformed content back to start at (0, 0); for 90
                    // degree turns, width and height swap.
                    val bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    // The source is recycled only after the copy exists. If createBitmap runs out
                    // of memory, the source is still intact and is saved unrotated below.
                    bitmap.recycle()
                    uri = saveBitmapToFile(bmRotated, context)
                } catch (exception: OutOfMemoryError) {
                    logError(exception)
                    uri = saveBitmapToFile(bitmap, context)
                }
            }
            uri
        } catch (e: IOException) {
            logError(e)
            saveBitmapToFile(bitmap, context)
        }
    }
}
