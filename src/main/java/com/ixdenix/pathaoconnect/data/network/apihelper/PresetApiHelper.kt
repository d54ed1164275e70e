/*
 * Callback-style contract for listing, creating, deleting and updating preset messages; every
 * method reports through ApiCallBack<Any> and returns a Disposable so callers can cancel the
 * request.
 */
package com.ixdenix.pathaoconnect.data.network.apihelper

import com.ixdenix.pathaoconnect.data.network.ApiCallBack
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity

import io.reactivex.disposables.Disposable

interface PresetApiHelper {
    fun getPresets(apiCallBack: ApiCallBack<Any>) : Disposable
    fun createPreset(messageEntity: MessageEntity, apiCallBack: ApiCallBack<Any>) : Disposable
    fun deletePreset(id: Long, apiCallBack: ApiCallBack<Any>) : Disposable
    fun updatePreset(id: Long, messageEntity: MessageEntity, apiCallBack: ApiCallBack<Any>) : Disposable
}
