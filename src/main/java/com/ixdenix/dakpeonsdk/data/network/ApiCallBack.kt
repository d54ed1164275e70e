package com.ixdenix.dakpeonsdk.data.network

/**
 * Result callback of one request.
 */
interface ApiCallBack<T> {
    fun onSuccess(response: T)

    fun onError(throwable: Throwable)
}
