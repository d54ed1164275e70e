package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack

/**
 * Error end of the quest-status call: the throwable goes to onError unchanged.
 */
internal class CoreApiHelperImplCheckOnOrderAssignmentQuestStatus2(
    private val receiver: ApiCallBack<*>
) : (Throwable) -> Unit {
    private fun handleError(p0: Throwable) = receiver.onError(p0)
    override fun invoke(p0: Throwable) = handleError(p0)
}
