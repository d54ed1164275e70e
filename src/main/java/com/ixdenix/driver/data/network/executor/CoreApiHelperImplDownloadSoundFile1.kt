/*
 * An RxJava Function that turns a downloaded ResponseBody into an ObservableSource. It passes the
 * body, with the stored url and fileName, to AudioFileUtils.downloadAudio and returns that call's
 * result, so it can serve as a flatMap-style step.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.utility.audioutils.AudioFileUtils

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import okhttp3.ResponseBody

internal class CoreApiHelperImplDownloadSoundFile1<T, R>(
    private val url: String,
    private val fileName: String
) : Function<ResponseBody, ObservableSource<*>> {
    private fun convertToAudioSource(responseBody: ResponseBody): ObservableSource<*> {
        return AudioFileUtils.downloadAudio(responseBody, url, fileName)
    }
    override fun apply(t: ResponseBody): ObservableSource<*> = convertToAudioSource(t)
}
