/*
 * Throwable carrying an HTTP status code and a message from error handlers.
 */
package com.ixdenix.pathaoconnect.data.error

class RestApiError(val statusCode: Int, private val errorMessage: String) : Throwable() {

    companion object
}
