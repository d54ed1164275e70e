/*
 * Passes every throwable it gets as an RxJava error consumer to the wrapped callback's onError,
 * unchanged.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import io.reactivex.rxjava3.functions.Consumer

internal class CoreApiHelperImplUploadImageAndSendImageUrl3(
    private val apiCallBack: ApiCallBack<*>
) : Consumer<Throwable> {

    fun handleError(t: Throwable) {
        apiCallBack.onError(t)
    }

    /**
     * Routes through handleError so both entry points report the same way.
     */
    override fun accept(t: Throwable) {
        handleError(t)
    }
}
