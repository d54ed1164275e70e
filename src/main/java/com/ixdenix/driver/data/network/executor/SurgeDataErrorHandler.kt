/*
 * Forwards each Throwable from an RxJava error path to the stored callback's onError as is,
 * without parsing or wrapping it.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import io.reactivex.rxjava3.functions.Consumer

internal class SurgeDataErrorHandler(private val callback: ApiCallBack<*>) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(t: Throwable) {
        handleError(t)
    }

    private fun handleError(t: Throwable) {
        callback.onError(t)
    }
}
