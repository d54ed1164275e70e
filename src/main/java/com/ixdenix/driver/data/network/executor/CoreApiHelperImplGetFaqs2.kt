package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack

/**
 * Error end of the FAQ call: the throwable is handed to onError unchanged.
 */
internal class CoreApiHelperImplGetFaqs2(
    private val receiver: ApiCallBack<*>
) : (Throwable) -> Unit {
    private fun handleError(p0: Throwable) = receiver.onError(p0)
    override fun invoke(p0: Throwable) = handleError(p0)
}
