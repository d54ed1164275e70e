/*
 * Turns the Call methods of IxdenixConnectApi into RxJava Singles for fetching voice-message URLs
 * and order history, and for uploading image and voice files. Each Single.create block runs on
 * subscription, builds any multipart pieces from a local file path, enqueues one asynchronous call
 * and forwards the outcome to the emitter. Part-building failures go to
 * IxdenixConnect.instance.errorListener and come back as null, which the upload methods check
 * before calling the API. Error shapes differ per method: toRestApiError, responseToRestApiError,
 * ErrorParser or a plain RestApiError.
 */
package com.ixdenix.pathaoconnect.data.repository

import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.data.error.ErrorParser
import com.ixdenix.pathaoconnect.data.error.RestApiError
import com.ixdenix.pathaoconnect.data.network.IxdenixConnectApi
import com.ixdenix.pathaoconnect.domain.entity.history.HistoryEntity
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.MediaFileResponse
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessageUrl
import com.ixdenix.pathaoconnect.domain.repository.IxdenixConnectRepository
import com.ixdenix.pathaoconnect.utils.getAudioDurationSeconds
import com.ixdenix.pathaoconnect.utils.responseToRestApiError
import com.ixdenix.pathaoconnect.utils.toRestApiError

import io.reactivex.Single
import io.reactivex.exceptions.UndeliverableException

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Response

class IxdenixConnectRepositoryImpl(private val api: IxdenixConnectApi) : IxdenixConnectRepository {

    /**
     * Wraps the file at audioPath as the multipart field named file, with a name built from
     * System.currentTimeMillis plus .aac, so two parts built in the same millisecond share a name.
     * Any exception is passed to errorListener and null is returned.
     */
    private fun createAudioPart(audioPath: String) : MultipartBody.Part? {
        return try {
            val file = File(audioPath)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
            val fileName = System.currentTimeMillis().toString() + ".aac"
            MultipartBody.Part.createFormData("file", fileName, requestFile)
        }
        catch (e: Exception){
            IxdenixConnect.instance.errorListener.onError(e)
            null
        }
    }

    /**
     * Sends the duration from getAudioDurationSeconds as a text form part. On exception the error
     * goes to errorListener and null is returned.
     */
    private fun createDurationBody(audioPath: String) : RequestBody? {
        return try {
            return getAudioDurationSeconds(File(audioPath)).toString()
                .toRequestBody(MultipartBody.FORM)
        }
        catch (e:Exception){
            IxdenixConnect.instance.errorListener.onError(e)
            null
        }
    }

    /**
     * Same steps as createAudioPart but with a .png name. The media type given is
     * multipart/form-data, not an image type.
     */
    private fun createImagePart(imagePath: String) : MultipartBody.Part? {
        return try {
            val file = File(imagePath)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
            val fileName = System.currentTimeMillis().toString() + ".png"
            MultipartBody.Part.createFormData("file", fileName, requestFile)
        }
        catch (e: Exception){
            IxdenixConnect.instance.errorListener.onError(e)
            null
        }
    }

    /**
     * Each subscription enqueues a fresh call. A non-2xx reply and a 2xx with no body both end as
     * RestApiError(code, "Empty response"), so a 404 gives statusCode 404 with that text.
     */
    override fun getVoiceMessageUrl(
        session: String
        , fileId: String) =
        Single.create<VoiceMessageUrl> { emitter ->
            api.getVoiceMessageUrl(session, fileId)
                .enqueue(object : retrofit2.Callback<VoiceMessageUrl> {
                    // An UndeliverableException raised while signalling the error is caught here
                    // and sent to errorListener instead of escaping into Retrofit's callback.
                    override fun onFailure(call: Call<VoiceMessageUrl>, t: Throwable) {
                        try {
                            emitter.onError(toRestApiError(t))
                        } catch (e: UndeliverableException) {
                            IxdenixConnect.instance.errorListener.onError(e)
                        }
                    }

                    override fun onResponse(call: Call<VoiceMessageUrl>, response: Response<VoiceMessageUrl>) {
                        if (response.isSuccessful && response.body() != null) {
                            emitter.onSuccess(response.body()!!)
                        } else {
                            emitter.onError(RestApiError(response.code(),"Empty response"))
                        }
                    }
                })
        }

    /**
     * Same flow as getVoiceMessageUrl, but orderId fills the order_hash path segment and
     * unsuccessful replies go through responseToRestApiError, which receives the whole Response.
     */
    override fun getHistory(orderId: String, lang: String, serviceType: String, driver:String?)=
        Single.create<HistoryEntity> { emitter ->
            api.getOrderStatus(orderId, lang, serviceType, driver)
                .enqueue(object : retrofit2.Callback<HistoryEntity>{
                    override fun onFailure(call: Call<HistoryEntity>, t: Throwable) {
                        try {
                            emitter.onError(toRestApiError(t))

                        } catch (e: UndeliverableException) {
                            IxdenixConnect.instance.errorListener.onError(e)
                        }
                    }

                    override fun onResponse(call: Call<HistoryEntity>, response: Response<HistoryEntity>) {
                        if (response.isSuccessful && response.body() != null) {
                            emitter.onSuccess(response.body()!!)
                        } else {
                            emitter.onError(responseToRestApiError(response))
                        }
                    }
                })
        }

    /**
     * Uploads the image with a type form part of picture. Transport failures go through
     * ErrorParser.parseThrowable and HTTP error replies through parseResponseBody. For example, a
     * 400 with body {"code":12,"message":"bad"} becomes ErrorModel(400) with code 12 and
     * errorMessage bad, while a missing or non-JSON body becomes RestApiError(400, "Image send
     * failed").
     */
    override fun sendImageMessage(session: String, deviceId: String, filePath: String) = Single.create<MediaFileResponse> { emitter ->
        var imageFile = createImagePart(filePath)
        var imageType = "picture"
        val fileType = imageType?.toRequestBody(MultipartBody.FORM)

        if (imageFile != null) {
            api.uploadImage(session, deviceId, fileType!!, imageFile!!)
                .enqueue(object : retrofit2.Callback<MediaFileResponse> {
                    override fun onFailure(call: Call<MediaFileResponse>, t: Throwable) {
                        try {
                            emitter.onError(ErrorParser.parseThrowable(t))
                        } catch (e: UndeliverableException) {
                            IxdenixConnect.instance.errorListener.onError(e)
                            emitter.onError(Exception("Something went wrong. Try again later."))
                        }
                    }

                    override fun onResponse(call: Call<MediaFileResponse>, response: Response<MediaFileResponse>) {
                        if (response.isSuccessful && response.body() != null) {
                            emitter.onSuccess(response.body()!!)
                        } else {
                            emitter.onError(ErrorParser.parseResponseBody(response.errorBody(), response.code()))
                        }
                    }
                })
        }
    }

    /**
     * A null audio part ends the Single with a generic Exception. Otherwise the duration part is
     * built from the same path, and both parts are uploaded together.
     */
    override fun sendVoiceMessage(session: String, deviceId:String, filePath: String)=
        Single.create<MediaFileResponse> { emitter ->
            var audioFile = createAudioPart(filePath)

            if (audioFile != null) {
                var audioDuration = createDurationBody(filePath)
                api.uploadVoiceMessage(session, deviceId, audioDuration!!, audioFile!!)
                    .enqueue(object : retrofit2.Callback<MediaFileResponse> {
                        override fun onFailure(call: Call<MediaFileResponse>, t: Throwable) {
                            try {
                                emitter.onError(toRestApiError(t))
                            } catch (e: UndeliverableException) {
                                IxdenixConnect.instance.errorListener.onError(e)
                                emitter.onError(Exception("Something went wrong. Try again later."))
                            }
                        }

                        // Unlike sendImageMessage, error replies here do not read the error body:
                        // any non-success code becomes RestApiError(code, "Empty response").
                        override fun onResponse(call: Call<MediaFileResponse>, response: Response<MediaFileResponse>) {
                            if (response.isSuccessful && response.body() != null) {
                                emitter.onSuccess(response.body()!!)
                            } else {
                                emitter.onError(RestApiError(response.code(), "Empty response"))
                            }
                        }
                    })
            }
            else{
                emitter.onError(Exception("Something went wrong. Try again later."))
            }
        }
}
