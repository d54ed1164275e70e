/*
 * Single-method callback invoked when an incoming call is detected.
 */
package com.ixdenix.pathaoconnect.presentation.chat

interface IncomingCallListener {
    fun onIncomingCall()
}
