/*
 * Asks the repository for a VoiceMessageUrl for a session and file id. setParameters must run
 * before execute, because buildUseCase reads both lateinit fields, and an unset one throws
 * UninitializedPropertyAccessException.
 */
package com.ixdenix.pathaoconnect.domain.usecases

import com.ixdenix.pathaoconnect.domain.entity.voicemessage.VoiceMessageUrl
import com.ixdenix.pathaoconnect.domain.executor.ThreadExecutor
import com.ixdenix.pathaoconnect.domain.repository.IxdenixConnectRepository

import io.reactivex.Single

class GetVoiceMessageUrlUseCase constructor(threadExecutor: ThreadExecutor,
                                            // Declaring the properties private
                                            private val repository: IxdenixConnectRepository) : UseCase<VoiceMessageUrl>(threadExecutor) {

    private lateinit var session : String
    private lateinit var fileId : String



    override fun buildUseCase(): Single<VoiceMessageUrl> =
            repository.getVoiceMessageUrl(session, fileId)



    /**
     * The values persist, so later executions reuse them until this is called again.
     */
    fun setParameters(session: String, fileId: String) {
        this.session = session
        this.fileId = fileId
    }


}
