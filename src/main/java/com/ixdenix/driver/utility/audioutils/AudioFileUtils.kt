/*
 * Downloads audio into a hidden folder under the app's external music directory and reports files
 * already cached there. downloadAudio writes a ResponseBody to disk in 4 KB chunks, emitting
 * progress until a final model carries the file path. getAudioObservable emits a finished model
 * for a file that is assumed present. isCached and both streams share one naming rule, locale plus
 * underscore plus the last URL segment, so a caller can check isCached first and then pick either
 * stream.
 */
package com.ixdenix.driver.utility.audioutils

import android.os.Environment
import com.ixdenix.driver.common.DriverApplication
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object AudioFileUtils {

    private fun downloadToFile(
        url: String,
        locale: String,
        responseBody: ResponseBody,
        emitter: ObservableEmitter<AudioModel>
    ) {
        val fileName = fileNameFromUrl(url)
        val filePath = buildFilePath(fileName, locale)
        val file = File(filePath)
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            var fileSizeDownloaded = 0
            inputStream = responseBody.byteStream()
            // A negative contentLength means the size is unknown, so progress stays 0 until the
            // end-of-stream branch above reports 1.0.
            val fileSize = responseBody.contentLength()

            val fileReader = ByteArray(4096)
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(fileReader)
                if (read == -1) {
                    if (fileSize < 0) {
                        emitter.onNext(AudioModel().apply {
                            progress = 1.0f
                            this.filePath = file.path
                        })
                        emitter.onComplete()
                    }
                    break
                }
                outputStream.write(fileReader, 0, read)
                fileSizeDownloaded += read
                val audioModel = AudioModel().apply {
                    // Example: contentLength 10000 with full 4096-byte reads gives 0.4096, 0.8192,
                    // then 1.0 on the third chunk.
                    progress = if (fileSize > 0) fileSizeDownloaded.toFloat() / fileSize else 0f
                }
                // filePath is set and the stream completes when the byte count equals
                // contentLength. If contentLength is -1 (unknown), this happens at end of stream.
                if (fileSizeDownloaded.toLong() == fileSize) {
                    audioModel.filePath = file.path
                    emitter.onNext(audioModel)
                    emitter.onComplete()
                } else {
                    emitter.onNext(audioModel)
                }
            }
        } catch (e: Exception) {
            // Any read or write failure, including FileOutputStream failing to open, ends the
            // stream with an error.
            emitter.onError(e)
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * Example: a URL ending in /intro.mp3 with locale en maps to <audio dir>/en_intro.mp3, and the
     * same URL in another locale gets a separate file.
     */
    @Suppress("detekt:MaxLineLength")
    private fun buildFilePath(fileName: String, locale: String) =
        getAudioDirectory().path + File.separator + locale + "_" + fileName

    /**
     * Determine the file name from the URL
     */
    private fun fileNameFromUrl(url: String): String {
        // With no slash, lastIndexOf returns -1, so startIndex is 0 and the whole URL becomes the
        // name.
        val startIndex = url.lastIndexOf("/") + 1
        return url.substring(startIndex)
    }

    /**
     * Create Audio directory
     */
    private fun getAudioDirectory(): File {
        val context = DriverApplication.getInstance()!!
        val musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val audioDir = File("$musicDir/.IxdenixAudio")
        if (!audioDir.exists()) {
            // mkdir creates only the last level, so the music directory itself must already exist.
            File(musicDir, "/.IxdenixAudio").mkdir()
        }
        return audioDir
    }

    @JvmStatic
    fun deleteAllAudio() {
        // Removes only files directly inside the folder; a null listing or any exception is
        // ignored.
        try {
            getAudioDirectory().listFiles()?.forEach {
                it.delete()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A partially written file fails the length check, so an interrupted download counts as not
     * cached.
     */
    fun isCached(url: String, fileSize: Long, locale: String): Boolean {
        val fileName = fileNameFromUrl(url)
        val filePath = buildFilePath(fileName, locale)
        val file = File(filePath)
        return (file.exists() && (file.length() == fileSize))
    }

    fun downloadAudio(responseBody: ResponseBody, url: String, locale: String): Observable<AudioModel> {
        // The download runs on the subscribing thread at each subscription and overwrites the file
        // each time.
        return Observable.create { emitter: ObservableEmitter<AudioModel> ->
            downloadToFile(url, locale, responseBody, emitter)
        }
    }

    /**
     * Builds the path without touching the disk, so it relies on an earlier isCached check.
     */
    fun getAudioObservable(url: String, locale: String): Observable<AudioModel> {
        return object : Observable<AudioModel>() {
            override fun subscribeActual(observer: Observer<in AudioModel>) {
                try {
                    val audioModel = AudioModel().apply {
                        progress = 1.0f
                        cached = true
                        filePath = buildFilePath(
                            fileNameFromUrl(url),
                            locale
                        )
                    }
                    observer.onNext(audioModel)
                } catch (e: Exception) {
                    observer.onError(e)
                }
            }
        }
    }
}
