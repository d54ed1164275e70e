/*
 * Forwards each popup request to the Retrofit ApiService and hooks the caller's callback on
 * through subscribeWithCallback. The Disposable from that call is handed back so the caller can
 * cancel the request.
 */
package com.ixdenix.dakpeonsdk.data.network

import com.ixdenix.dakpeonsdk.data.entity.PopupEntity
import com.ixdenix.dakpeonsdk.util.scheduler.SchedulerProvider
import com.ixdenix.dakpeonsdk.util.subscribeWithCallback
import io.reactivex.rxjava3.disposables.Disposable

class ApiHelperImpl(private val apiService: ApiService, private val schedulerProvider: SchedulerProvider) : ApiHelper {

    override fun updatePopup(id: Long, apiCallBack: ApiCallBack<PopupEntity>): Disposable {
        return apiService.updatePopup(id)
                .subscribeWithCallback(apiCallBack)
    }

    override fun getPopups(apiCallBack: ApiCallBack<PopupEntity>): Disposable {
        return apiService.getPopups()
                .subscribeWithCallback(apiCallBack)
    }

}
