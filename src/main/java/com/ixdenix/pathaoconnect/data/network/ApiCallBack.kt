package com.ixdenix.pathaoconnect.data.network

/**
 * The helpers take ApiCallBack<Any>, so T does not constrain the delivered model.
 */
abstract class ApiCallBack<out T> {
	abstract fun onSuccess(dataModel: @UnsafeVariance T)
	abstract fun onError(throwable: Throwable)
}
