/*
 * An exception that holds an error code, an optional message, per-field messages and a retry flag
 * that is false by default.
 */
package com.ixdenix.driver.data.network.executor

class ErrorModel(val errorCode: Int) : Exception() {
    var errorMessage: String? = null
    var fieldErrors: MutableMap<String, Array<String>> = HashMap()
    var isRetryable: Boolean = false
}
