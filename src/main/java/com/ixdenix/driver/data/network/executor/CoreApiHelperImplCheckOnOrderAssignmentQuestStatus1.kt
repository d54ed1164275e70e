/*
 * An RxJava Consumer for OrderQuestStatusResponse that unwraps each response and reports only its
 * data field to the held ApiCallBack's onSuccess.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.model.OrderQuestStatusResponse

import io.reactivex.rxjava3.functions.Consumer

internal class CoreApiHelperImplCheckOnOrderAssignmentQuestStatus1<T>(
    private val back: ApiCallBack<*>
) : Consumer<OrderQuestStatusResponse> {
    private fun handleResponse(response: OrderQuestStatusResponse) {
        // The response wrapper is dropped here, so only data reaches the callback.
        back.onSuccess(response.data)
    }
    override fun accept(response: OrderQuestStatusResponse) = handleResponse(response)
}
