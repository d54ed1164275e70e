/*
 * Implements PresetApiHelper by calling the matching PresetApiService method and passing its
 * Observable to subscribeWithCallback with the caller's callback. Each method returns the
 * resulting Disposable unchanged, so the caller owns cancelling it. No state is shared between
 * calls beyond the injected service. Success values keep their concrete types, a PresetMessageItem
 * list or a ResponseBody, since the callback takes Any.
 */
package com.ixdenix.pathaoconnect.data.network.executor

import com.ixdenix.pathaoconnect.data.network.ApiCallBack
import com.ixdenix.pathaoconnect.data.network.apihelper.PresetApiHelper
import com.ixdenix.pathaoconnect.data.network.apiservice.PresetApiService
import com.ixdenix.pathaoconnect.domain.entity.savedmessages.MessageEntity
import com.ixdenix.pathaoconnect.utils.subscribeWithCallback

class PresetApiHelperImpl(private val presetApiService: PresetApiService) : PresetApiHelper {
    override fun getPresets(apiCallBack: ApiCallBack<Any>) =
        presetApiService.getPresets()
            .subscribeWithCallback(apiCallBack)

    override fun createPreset(messageEntity: MessageEntity, apiCallBack: ApiCallBack<Any>)=
        presetApiService.createPreset(messageEntity)
            .subscribeWithCallback(apiCallBack)

    override fun deletePreset(id: Long, apiCallBack: ApiCallBack<Any>)=
        presetApiService.deletePreset(id)
            .subscribeWithCallback(apiCallBack)

    override fun updatePreset(id: Long, messageEntity: MessageEntity, apiCallBack: ApiCallBack<Any>)=
        presetApiService.updatePreset(id, messageEntity)
            .subscribeWithCallback(apiCallBack)
}
