/*
 * Retrofit interface for the popup endpoints: a GET for all popups and a PUT with the popup id in
 * the path, both emitting a PopupEntity as an RxJava Observable.
 */
package com.ixdenix.dakpeonsdk.data.network

import com.ixdenix.dakpeonsdk.data.entity.PopupEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiService {

    @GET("v2/popups")
    fun getPopups(): Observable<PopupEntity>

    @PUT("v2/popups/{popupId}")
    fun updatePopup(@Path("popupId") id: Long) : Observable<PopupEntity>

}
