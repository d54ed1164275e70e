/*
 * Takes each QuestDetailsResponse an RxJava stream delivers and passes the quest it holds to the
 * stored callback's onSuccess.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import com.ixdenix.driver.data.network.model.QuestDetailsResponse
import com.ixdenix.driver.utility.KotlinErrorHandler
import io.reactivex.rxjava3.functions.Consumer

internal class QuestByIdHandler(private val callback: ApiCallBack<*>) : Consumer<QuestDetailsResponse> {

    @Throws(Exception::class)
    override fun accept(t: QuestDetailsResponse) {
        handleQuestDetails(t)
    }

    /**
     * The callback's type argument is unknown, so it is cast to ApiCallBack<Any?> to accept the
     * quest; the cast is not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleQuestDetails(questDetails: QuestDetailsResponse) {
        (callback as ApiCallBack<Any?>).onSuccess(questDetails.getQuest())
        KotlinErrorHandler(QuestByIdErrorReporter(callback), QuestByIdErrorParser(CoreErrorParser))
    }
}
