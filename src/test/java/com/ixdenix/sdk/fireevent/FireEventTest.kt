package com.ixdenix.sdk.fireevent

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookSdk
import com.ixdenix.sdk.fireevent.annotation.EventChannel
import com.ixdenix.sdk.fireevent.annotation.EventTracker
import com.ixdenix.sdk.fireevent.annotation.Param
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FireEventTest {

    interface Tracker {
        @EventTracker(name = "topup_done", channel = [EventChannel.FIREBASE, EventChannel.FACEBOOK])
        fun topUpDone(@Param("amount") amount: Int, @Param("operator") operator: String)

        @EventTracker(name = "topup_failed", channel = [EventChannel.FIREBASE])
        fun topUpFailed(reason: String)

        @EventTracker(channel = [EventChannel.FIREBASE])
        fun unnamed(@Param("amount") amount: Int)
    }

    init {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(ApplicationProvider.getApplicationContext())
    }

    private val tracker = FireEvent.Builder(ApplicationProvider.getApplicationContext())
        .setFirebaseEnabled(false)
        .setFacebookEnabled(false)
        .setThrowOnError(true)
        .build()
        .create(Tracker::class.java)

    @Test
    fun aDeclaredEventIsBuiltAndMalformedOnesAreRejected() {
        tracker.topUpDone(50, "GP")
        assertThrows(IllegalArgumentException::class.java) { tracker.topUpFailed("no balance") }
        assertThrows(RuntimeException::class.java) { tracker.unnamed(50) }
    }

    @Test
    fun onlyInterfacesBecomeTrackers() {
        assertThrows(IllegalArgumentException::class.java) {
            FireEvent.Builder(ApplicationProvider.getApplicationContext()).build().create(String::class.java)
        }
    }
}
