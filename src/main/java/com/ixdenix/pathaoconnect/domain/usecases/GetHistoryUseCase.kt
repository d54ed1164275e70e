/*
 * Fetches history for an order through the repository. Callers first store the arguments with
 * setParameters and then call the inherited UseCase.execute, which builds the Single from the
 * stored fields.
 */
package com.ixdenix.pathaoconnect.domain.usecases

import com.ixdenix.pathaoconnect.domain.entity.history.HistoryEntity
import com.ixdenix.pathaoconnect.domain.executor.ThreadExecutor
import com.ixdenix.pathaoconnect.domain.repository.IxdenixConnectRepository

import io.reactivex.Single

class GetHistoryUseCase constructor(threadExecutor: ThreadExecutor,
                                    // Declaring the properties private
                                    private val repository: IxdenixConnectRepository) : UseCase<HistoryEntity>(threadExecutor) {

    /**
     * Only setParameters sets this field; if buildUseCase reads it before then, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private lateinit var serviceType: String
    private lateinit var language: String
    /**
     * Unlike the lateinit fields, this one may stay null, and null goes to the repository as is.
     */
    private var extra: String? = null

    override fun buildUseCase(): Single<HistoryEntity> = repository.getHistory(orderId, language, serviceType, extra)

    fun setParameters(orderId: String, language: String, serviceType: String, extra: String?) {
        this.orderId = orderId
        this.serviceType = serviceType
        this.language = language
        this.extra = extra
    }
}
