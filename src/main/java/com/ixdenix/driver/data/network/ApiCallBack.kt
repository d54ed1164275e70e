/*
 * Reports an asynchronous result either as a value of type T or as a Throwable.
 */
package com.ixdenix.driver.data.network

interface ApiCallBack<T> {
    fun onSuccess(t: T)
    fun onError(throwable: Throwable)
}
