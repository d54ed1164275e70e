/*
 * The use cases call this contract from buildUseCase; each method returns an RxJava Single, which
 * delivers one value or one error to its subscriber.
 */
package com.ixdenix.pathaoconnect.domain.repository

import com.ixdenix.pathaoconnect.domain.entity.history.HistoryEntity
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.MediaFileResponse
import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessageUrl

import io.reactivex.Single

interface IxdenixConnectRepository{

    fun getVoiceMessageUrl(session: String, fileId: String): Single<VoiceMessageUrl>
    /**
     * extra is the only nullable argument, and GetHistoryUseCase passes it through unchanged.
     */
    fun getHistory(orderId: String, language: String, serviceType: String, extra: String?): Single<HistoryEntity>
    fun sendImageMessage(session: String, deviceId : String, filePath : String): Single<MediaFileResponse>
    fun sendVoiceMessage(session: String, deviceId : String, filePath : String): Single<MediaFileResponse>
}
