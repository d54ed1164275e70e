package com.ixdenix.dakpeonsdk.data.network

/**
 * Result callback; onSuccess may receive a null response.
 */
interface ApiCallBack<T> {
    fun onSuccess(response: T?)

    fun onError(throwable: Throwable)
}
