/*
 * Passes a voice recording's file path, with the session and device id, to the repository's
 * sendVoiceMessage and emits the MediaFileResponse. setParameters must run before execute, because
 * buildUseCase reads three lateinit fields that throw UninitializedPropertyAccessException if
 * unset.
 */
package com.ixdenix.pathaoconnect.domain.usecases

import com.ixdenix.pathaoconnect.domain.entity.voicemessage.MediaFileResponse
import com.ixdenix.pathaoconnect.domain.executor.ThreadExecutor
import com.ixdenix.pathaoconnect.domain.repository.IxdenixConnectRepository

import io.reactivex.Single

class SendVoiceMessageUseCase constructor(threadExecutor: ThreadExecutor,
                                          private val repository: IxdenixConnectRepository) : UseCase<MediaFileResponse>(threadExecutor) {

    private lateinit var session : String
    private lateinit var filePath : String
    private lateinit var deviceId : String


    /**
     * Same call shape as SendImageMessageUseCase; the only difference is that it calls
     * sendVoiceMessage.
     */
    override fun buildUseCase(): Single<MediaFileResponse> =
            repository.sendVoiceMessage(session, deviceId , filePath)



    fun setParameters(session: String, deviceId: String , filePath: String) {
        this.session = session
        this.filePath = filePath
        this.deviceId = deviceId
    }


}
