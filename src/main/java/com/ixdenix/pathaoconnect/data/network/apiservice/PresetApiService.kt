/*
 * Retrofit definitions for preset message create, read, update and delete, returning RxJava
 * Observables. The leading slash makes each path resolve from the host root, ignoring any path in
 * the base URL.
 */
package com.ixdenix.pathaoconnect.data.network.apiservice

import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.PresetMessageItem

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface PresetApiService {
    @GET("/v1/connect/preset")
    fun getPresets() : Observable<ArrayList<PresetMessageItem>>

    @POST("/v1/connect/preset")
    fun createPreset(@Body messageEntity: MessageEntity) : Observable<PresetMessageItem>

    /**
     * Delete and update identify the preset by an id query parameter and return the raw body
     * unparsed.
     */
    @DELETE("/v1/connect/preset")
    fun deletePreset(@Query("id") id: Long) : Observable<ResponseBody>

    @PATCH("/v1/connect/preset")
    fun updatePreset(@Query("id") id: Long, @Body messageEntity: MessageEntity) : Observable<ResponseBody>

}
