package com.ixdenix.pathaoconnect

import com.ixdenix.pathaoconnect.domain.entity.ServiceInfo
import com.ixdenix.pathaoconnect.presentation.chat.view.ChatFragment
import com.ixdenix.pathaoconnect.presentation.model.ChatConfig
import okhttp3.Interceptor

/**
 * Holds the SDK-wide dependencies; it is reached through the companion's instance after
 * initialize.
 */
class IxdenixConnect private constructor(
    val resolver: AccessTokenResolver,
    val authInterceptor: Interceptor,
    val extraInterceptor: Interceptor?,
    val errorListener: ErrorListener
) {

    /**
     * Implement this interface to provide an access token to the SDK.
     */
    interface AccessTokenResolver {
        val accessToken: String
    }

    /**
     * Implement this interface to listen to events in the chat interface.
     */
    interface ChatViewListener {

        fun onChatLoaded()

        /**
         * @param url The url that the user clicked.
         */
        fun onLinkClicked(url: String)

        fun onChatClosed()

        fun onServiceChanged(serviceInfo: ServiceInfo?)

        fun onServiceSelected(serviceInfo: ServiceInfo?)
    }

    interface ErrorListener {
        fun onError(exception: Exception)
        fun onSessionEnded()
        fun onTokenExpired()
    }

    companion object {
        /**
         * Must run before instance is read; calling it again replaces the earlier instance.
         */
        fun initialize(
            accessTokenResolver: AccessTokenResolver,
            authInterceptor: Interceptor,
            extraInterceptor: Interceptor?,
            errorListener: ErrorListener
        ) {
            instance = IxdenixConnect(accessTokenResolver, authInterceptor, extraInterceptor, errorListener)
        }

        /**
         * Use this method to get a new instance of the chat fragment that can be displayed in your app.
         */
        fun createChatFragment(
            config: ChatConfig,
            listener: ChatViewListener
        ): ChatFragment {
            val fragment = ChatFragment.newInstance(config)
            // The listener is attached right after creation, so the fragment has it before it is
            // shown.
            fragment.setChatViewListener(listener)
            return fragment
        }

        /**
         * Reading this before initialize throws UninitializedPropertyAccessException.
         */
        lateinit var instance: IxdenixConnect
    }
}
