/*
 * Shrinks and re-orients a photo for upload: compressPhoto either writes over the given file or
 * copies the image into the app cache. It then decodes the image upright and downsampled so its
 * longer side lands near 1000 px, and rewrites it as JPEG at quality 50. Decoding runs in two
 * passes, one reading only the bounds and one reading pixels, each through a fresh ContentResolver
 * stream. Orientation comes from EXIF for file paths or from the MediaStore orientation column for
 * content URIs, and becomes a mirror scale and a rotation applied in one Matrix. Failures go to
 * the IxdenixConnect error listener and fall back to an unscaled URI.
 */
package com.ixdenix.pathaoconnect.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface
import com.ixdenix.pathaoconnect.IxdenixConnect
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object PhotoUtils {

    /**
     * When maxSize is 4444 the URI must be a file URI, and that file is overwritten in place; any
     * other value works on a cache copy named after the source's display name, and maxSize is not
     * read otherwise. The result points at the compressed file, or at the uncompressed file if
     * decoding yields null or writing throws, or at the input URI if the copy itself throws
     * IOException.
     */
    fun compressPhoto(context: Context, uri: Uri, maxSize: Int): Uri {
            try {
                val tempFile = if (maxSize == 4444) {
                    uri.toFile()
                } else {
                    copyUriToCache(context, uri)
                }
                val fileUri = Uri.fromFile(tempFile)
                try {
                    // loadOrientedBitmap returns null only after reporting its exception, so the
                    // uncompressed file is handed back as is.
                    val originalBitmap = loadOrientedBitmap(context, fileUri) ?: return fileUri
                    try {
                        // Opening this stream truncates tempFile, which works only because the
                        // pixels were already decoded into originalBitmap.
                        FileOutputStream(tempFile).use { out ->
                            logMessage(
                                "compress", " b4 ${originalBitmap.byteCount}"
                            )

                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                            logMessage(
                                "compress", " after ${tempFile.length()}"
                            )
                            out.flush()
                        }

                        return Uri.fromFile(tempFile)
                    } catch (e: IOException) {
                        IxdenixConnect.instance.errorListener.onError(e)
                        return fileUri
                    }
                } catch (e: IOException) {
                    IxdenixConnect.instance.errorListener.onError(e)
                    return fileUri
                }
            } catch (e: IOException) {
                IxdenixConnect.instance.errorListener.onError(e)
                return uri
            }
    }

    /**
     * Returns the image upright and scaled down, or null after reporting any exception. The bounds
     * are read first and the orientation second, and both go to decodeScaledRotated, which opens
     * its own stream because the bounds pass consumes and closes this one.
     */
    private fun loadOrientedBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            var inputStream: InputStream? = null

            inputStream = context.contentResolver
                .openInputStream(
                    uri
                )
            val options = BitmapFactory.Options()
            // Only outWidth and outHeight are filled in, so no pixel memory is allocated for this
            // pass.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream?.close()
            val rotationValue: Int
            var bounds = Pair(
                options.outWidth,
                options.outHeight
            ) // Image bounds before scaling

            // URIs not starting with content:/ are treated as file paths and read for EXIF;
            // content URIs are asked for their MediaStore orientation column instead.
            if (!uri.toString().startsWith("content:/")) {

                rotationValue = readExifOrientation(
                    uri
                )
            } else rotationValue = queryOrientation(
                context, uri
            )
            var scale: Pair<Float, Float>
            var rotation: Float

            // Each case yields an x/y mirror factor and a rotation in degrees; a -1 from either
            // lookup, like normal or undefined orientation, falls into the else branch and leaves
            // the image untouched.
            when (rotationValue) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    scale = Pair(-1f, 1f)
                    rotation = 0f
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    scale = Pair(1f, -1f)
                    rotation = 0f
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    scale = Pair(1f, 1f)
                    rotation = 180f
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    scale = Pair(1f, 1f)
                    rotation = 90f

                    // A quarter turn swaps width and height
                    bounds = bounds.let { b ->
                        bounds.copy(
                            first = b.second,
                            second = b.first
                        )
                    }
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    scale = Pair(1f, 1f)
                    rotation = 270f

                    // A quarter turn swaps width and height
                    bounds = bounds.let { b ->
                        bounds.copy(
                            first = b.second,
                            second = b.first
                        )
                    }
                }
                // Transpose and transverse combine a mirror with a quarter turn. The bounds keep
                // their order here, and order never matters downstream, since both the 1000 px
                // test and calculateSampleScale treat width and height alike.
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    scale = Pair(-1f, 1f)
                    rotation = 90f
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    scale = Pair(-1f, 1f)
                    rotation = -90f
                }
                else -> {
                    scale = Pair(1f, 1f)
                    rotation = 0f
                }
            }

            return decodeScaledRotated(
                uri, context, bounds.first, bounds.second, scale, rotation
            )
        } catch (e: java.lang.Exception) {
            IxdenixConnect.instance.errorListener.onError(e)
            return null
        }
    }

    /**
     * Ratio of the longer side to 1000 px: 4000x3000 gives max(4.0, 3.0) = 4.0, and 800x600 gives
     * 0.8.
     */
    private fun calculateSampleScale(width: Int, height: Int): Float {

        return maxOf(width / 1000f, height / 1000f)
    }

    /**
     * Copies the content into cacheDir under the source's display name, replacing any file with
     * that name. The canonical-path check throws IOException before anything is opened when the
     * name resolves outside cacheDir, for example through ../ segments.
     */
    private fun copyUriToCache(context: Context, uri: Uri): File {
        val cacheDir = context.cacheDir
        val outputFile = File(cacheDir, getDisplayName(context, uri))
        if (!outputFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            throw IOException("Invalid file name")
        }

        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
        parcelFileDescriptor.use {
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor
            val inputStream: InputStream = FileInputStream(fileDescriptor)
            inputStream.use {
                val outputStream: OutputStream = FileOutputStream(outputFile)
                outputStream.use {
                    val buf = ByteArray(1024)
                    var len = 0
                    // read returns -1 at end of stream, which ends the loop; each pass copies at
                    // most 1 KB.
                    while ((inputStream.read(buf).also { len = it }) > 0) {
                        outputStream.write(buf, 0, len)
                    }
                }
            }
        }
        return outputFile
    }

    private fun getDisplayName(context: Context, uri: Uri): String {

        // The name is taken from the DISPLAY_NAME column of the cursor's first row.
        val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return ""

        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        val name = cursor.getString(index)
        cursor.close()
        return name
    }

    /**
     * Returns the MediaStore orientation value, or -1 when the provider gives no cursor or a row
     * count other than one.
     */
    private fun queryOrientation(context: Context, uri: Uri): Int {
        val projections = arrayOf(MediaStore.Images.Media.ORIENTATION)
        val queryCursor = context.contentResolver.query(uri, projections, null, null, null)
            ?: return -1
        if (queryCursor.count != 1) {
            return -1
        }
        queryCursor.moveToFirst()
        val orientation = queryCursor.getInt(0)
        queryCursor.close()
        return orientation
    }

    /**
     * Opens the file at the URI's path with ExifInterface; a missing orientation tag reads as
     * ORIENTATION_NORMAL and an IOException as -1, and both leave the image unrotated.
     */
    private fun readExifOrientation(uri: Uri): Int {
        var exif: ExifInterface? = null
        return try {
            var imageFile: File? = null
            imageFile = uri.path?.let { File(it) }
            exif = ExifInterface(imageFile!!.absolutePath)
            exif!!.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

        } catch (e: IOException) {
            e.printStackTrace()
            -1 // Unable to read
        }
    }

    private fun decodeSampled(inputStream: InputStream?, sampleScale: Float): Bitmap? {
        val options = BitmapFactory.Options().apply {
            // The float is truncated, so 2.5 becomes 2; BitmapFactory treats values below 1 as 1
            // and rounds other values down to a power of two.
            inSampleSize = sampleScale.toInt()
        }
        return BitmapFactory.decodeStream(inputStream, null, options)
    }

    private fun decodeScaledRotated(
        uri: Uri, context: Context, imageWidth: Int, imageHeight: Int, scale: Pair<Float, Float>,
        rotation: Float
    ): Bitmap {
        var decoded: Bitmap
        val inputStream = context.contentResolver.openInputStream(uri)
        decoded = inputStream.use {
            // Only images with a side over 1000 px are subsampled. For 2500x1500 the scale is 2.5,
            // and inSampleSize 2 decodes about 1250x750. That bitmap's own scale is 1.25, so the
            // matrix shrinks it by 0.8 to 1000x600. Smaller images are decoded at full size with a
            // divisor of 1.
            if (imageWidth > 1000 || imageHeight > 1000) {

                val sampled = decodeSampled(inputStream, calculateSampleScale(imageWidth, imageHeight))!!
                transformBitmap(sampled, calculateSampleScale(sampled.width, sampled.height), scale, rotation)
            } else transformBitmap(BitmapFactory.decodeStream(inputStream), 1f, scale, rotation)
        }
        return decoded
    }

    private fun transformBitmap(
        bitmap: Bitmap,
        sampleScale: Float,
        scale: Pair<Float, Float>,
        rotation: Float
    ): Bitmap {
        // The rotation is applied first, then the mirror and the 1/sampleScale shrink; a negative
        // factor mirrors along that axis, and filter true smooths the scaled pixels.
        val matrix = Matrix().apply {
            postRotate(rotation)
            postScale(scale.first / sampleScale, scale.second / sampleScale)

        }
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
    }

    /**
     * Grants read and write access on fileUri to each package whose activity resolves
     * cameraIntent, so whichever camera app handles it can write the photo there. On API 33 and up
     * the query uses the ResolveInfoFlags overload added in that level.
     */
    fun grantUriPermissionToApps(context: Context, cameraIntent: Intent, fileUri: Uri) {
        val resInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            context.packageManager.queryIntentActivities(
                cameraIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )

        } else {
            context.packageManager
                .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                fileUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }
}
