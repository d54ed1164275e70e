package com.ixdenix.pathaoconnect.data.network

/**
 * onSuccess takes Any, so T does not constrain the delivered model.
 */
interface ApiCallBack<in T> {
	fun onSuccess(dataModel: Any)
	fun onError(throwable: Throwable)
}
