/*
 * Throwable carrying HTTP status, plus code and message parsed from errors.
 */
package com.ixdenix.pathaoconnect.data.error

class ErrorModel(val httpCode: Int) : Throwable() {
    var code: Int? = null
    var errorMessage: String? = null
}
