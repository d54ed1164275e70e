package com.ixdenix.pathaoconnect

import android.app.Application
import com.ixdenix.pathaoconnect.domain.entity.ServiceInfo
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's entry calls as the ride and parcel screens make them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxdenixConnectTest {

    @Test
    fun createChatFragmentCarriesTheOrdersConfigAndTheSdkKeepsTheAppsResolver() {
        IxdenixConnect.initialize(object : IxdenixConnect.AccessTokenResolver {
            override val accessToken = "Bearer t-2"
        }, Interceptor { it.proceed(it.request()) }, null, object : IxdenixConnect.ErrorListener {
            override fun onError(exception: Exception) = Unit
            override fun onSessionEnded() = Unit
            override fun onTokenExpired() = Unit
        })
        val config = ChatConfig(deviceId = "device-2", orderId = "parcel-9", serviceType = "parcel", language = "bn", isUserApp = false)
        val fragment = IxdenixConnect.createChatFragment(config, object : IxdenixConnect.ChatViewListener {
            override fun onChatLoaded() = Unit
            override fun onLinkClicked(url: String) = Unit
            override fun onChatClosed() = Unit
            override fun onServiceChanged(serviceInfo: ServiceInfo?) = Unit
            override fun onServiceSelected(serviceInfo: ServiceInfo?) = Unit
        })

        assertEquals(config, fragment.requireArguments().getParcelable<ChatConfig>("chat_config"))
        assertEquals("Bearer t-2", IxdenixConnect.instance.resolver.accessToken)
    }
}
