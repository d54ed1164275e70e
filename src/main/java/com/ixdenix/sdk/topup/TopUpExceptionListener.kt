/*
 * Host listener told of unauthorized failures separately from all other errors.
 */
package com.ixdenix.sdk.topup

interface TopUpExceptionListener {
    fun onUnauthorized()
    fun onError(throwable: Throwable)
}
