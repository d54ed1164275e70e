package com.ixdenix.pathaoconnect

import android.app.Application
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.pathaoconnect.presentation.chat.IncomingCallListener
import com.ixdenix.pathaoconnect.presentation.chat.IncomingCallReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncomingCallReceiverTest {

    @Test
    fun onlyARingingCallReachesTheListener() {
        var calls = 0
        val receiver = IncomingCallReceiver(object : IncomingCallListener {
            override fun onIncomingCall() { calls++ }
        })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        for (state in listOf(TelephonyManager.EXTRA_STATE_IDLE, TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            receiver.onReceive(context, Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        }
        assertEquals(1, calls)
    }
}
