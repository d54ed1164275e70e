package com.ixdenix.driver.data.network

interface ApiCallBack<T> {
    fun onSuccess(t: T)
    /**
     * throwable may be null, so implementations must handle that case.
     */
    fun onError(throwable: Throwable?)
}
