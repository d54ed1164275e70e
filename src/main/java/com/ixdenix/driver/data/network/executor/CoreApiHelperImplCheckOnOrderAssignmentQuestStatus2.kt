/*
 * Turns an ApiCallBack into a (Throwable) -> Unit function, where each throwable passed in goes
 * unchanged to the callback's onError.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack

internal class CoreApiHelperImplCheckOnOrderAssignmentQuestStatus2(
    private val receiver: ApiCallBack<*>
) : (Throwable) -> Unit {
    private fun handleError(throwable: Throwable) = receiver.onError(throwable)
    override fun invoke(throwable: Throwable) = handleError(throwable)
}
