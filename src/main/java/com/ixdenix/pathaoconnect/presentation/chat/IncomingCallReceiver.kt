/*
 * Broadcast receiver that notifies its listener when the phone starts ringing, reading the call
 * state extra and ignoring every other state.
 */
package com.ixdenix.pathaoconnect.presentation.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

class IncomingCallReceiver(private val incomingCallListener: IncomingCallListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The non-null assertion throws if the intent is null.
        val state = intent!!.getStringExtra(TelephonyManager.EXTRA_STATE)
        if (state == TelephonyManager.EXTRA_STATE_RINGING) {
            incomingCallListener.onIncomingCall()
        }
    }
}
