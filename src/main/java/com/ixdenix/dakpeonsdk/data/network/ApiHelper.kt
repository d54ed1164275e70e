/*
 * Contract for the popup network calls; each reports its result to the given callback and returns
 * a Disposable.
 */
package com.ixdenix.dakpeonsdk.data.network

import com.ixdenix.dakpeonsdk.data.entity.PopupEntity
import io.reactivex.rxjava3.disposables.Disposable

interface ApiHelper {

    fun updatePopup(id: Long, apiCallBack: ApiCallBack<PopupEntity>): Disposable

    fun getPopups(apiCallBack: ApiCallBack<PopupEntity>): Disposable
}
