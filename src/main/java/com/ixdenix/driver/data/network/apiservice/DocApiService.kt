/*
 * Declares the Retrofit endpoints under v3/me/account that read the account profile, list
 * documents for the account or for one vehicle, and patch a single document option. Each method
 * returns a cold RxJava Observable, and the request is sent only when that Observable is
 * subscribed.
 */
package com.ixdenix.driver.data.network.apiservice

import com.ixdenix.driver.domain.entity.document.DocumentListResponse
import com.ixdenix.driver.domain.entity.document.DocumentOptionResponse
import com.ixdenix.driver.domain.entity.document.UploadData
import com.ixdenix.driver.domain.entity.document.profile.ProfileResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface DocApiService {
    @GET("v3/me/account")
    fun getAccountProfile(): Observable<ProfileResponse>

    @GET("v3/me/account/vehicles/{vehicleId}/documents")
    fun getVehicleDocuments(
        @Path("vehicleId") vehicleId: Long
    ): Observable<DocumentListResponse>

    @GET("v3/me/account/documents")
    fun getAccountDocuments(): Observable<DocumentListResponse>

    /**
     * The vehicle-level and account-level updates differ only by the vehicles/{vehicleId} segment.
     * Both PATCH an UploadData body and return DocumentOptionResponse.
     */
    @PATCH("v3/me/account/vehicles/{vehicleId}/documents/{documentId}/options/{optionId}")
    fun updateDocumentOption(
        @Path("vehicleId") vehicleId: Long, @Path("documentId") documentId: String,
        @Path("optionId") optionId: String,
        @Body data: UploadData
    ): Observable<DocumentOptionResponse>

    @PATCH("v3/me/account/documents/{documentId}/options/{optionId}")
    fun updateAccountDocumentOption(
        @Path("documentId") documentId: String,
        @Path("optionId") optionId: String,
        @Body data: UploadData
    ): Observable<DocumentOptionResponse>

    companion object
}
