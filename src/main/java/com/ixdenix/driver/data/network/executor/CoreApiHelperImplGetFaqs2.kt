/*
 * Adapts an ApiCallBack to a (Throwable) -> Unit function that passes every throwable unchanged to
 * onError.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack

internal class CoreApiHelperImplGetFaqs2(
    private val receiver: ApiCallBack<*>
) : (Throwable) -> Unit {
    private fun handleError(throwable: Throwable) = receiver.onError(throwable)
    override fun invoke(throwable: Throwable) = handleError(throwable)
}
