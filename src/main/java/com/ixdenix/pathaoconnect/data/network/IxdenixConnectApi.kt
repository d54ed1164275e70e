/*
 * Declares the Retrofit endpoints for media upload, media URL lookup and order status, each
 * returning a Call that callers enqueue themselves. Paths have no leading slash, so they resolve
 * relative to the base URL's path.
 */
package com.ixdenix.pathaoconnect.data.network

import com.ixdenix.pathaoconnect.domain.entity.history.HistoryEntity
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.MediaFileResponse
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessageUrl

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface IxdenixConnectApi {

	/**
	 * Voice and image uploads share the same file endpoint: voice sends a duration form part,
	 * images a type part.
	 */
	@Multipart
	@POST("v1/connect/{session}/file")
	fun uploadVoiceMessage(
		@Path("session") session: String,
		@Query("device") deviceId: String,
		@Part("duration") audioDuration: RequestBody,
		@Part audioFile: MultipartBody.Part
	): Call<MediaFileResponse>

	@GET("v1/connect/{session}/file/{fileId}")
	fun getVoiceMessageUrl(
		@Path("session") session: String,
		@Path("fileId") fileId: String
	): Call<VoiceMessageUrl>

    /**
     * Retrofit leaves out a null driver query parameter.
     */
    @GET("v1/connect/status/{order_hash}")
    fun getOrderStatus(
        @Path("order_hash") orderHash: String,
        @Query("lang") lang: String,
        @Query("service_type") serviceType: String,
        @Query("driver") driver: String?
    ): Call<HistoryEntity>

	@Multipart
	@POST("v1/connect/{session}/file")
	fun uploadImage(@Path("session") session: String,
					@Query("device") deviceId: String,
					@Part("type") type: RequestBody,
					@Part imageFile: MultipartBody.Part): Call<MediaFileResponse>
}
