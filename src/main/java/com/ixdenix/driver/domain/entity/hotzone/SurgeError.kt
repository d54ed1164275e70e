/*
 * Exception with an optional code and a retry delay in seconds, also readable in milliseconds.
 */
package com.ixdenix.driver.domain.entity.hotzone

class SurgeError : Exception() {

    var code: Int? = null
    var retryAfterSeconds: Long = 0

    val retryAfterMillis: Long
        get() = retryAfterSeconds * 1000
}
