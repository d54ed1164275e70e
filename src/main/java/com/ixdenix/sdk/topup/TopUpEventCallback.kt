/*
 * Host callback receiving each SDK event's name and its Bundle data.
 */
package com.ixdenix.sdk.topup

import android.os.Bundle

fun interface TopUpEventCallback {
    fun onEvent(eventName: String, data: Bundle)
}
