package com.ixdenix.driver.utility

import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.pathaoconnect.domain.entity.ServiceInfo

/**
 * Base class for [IxdenixConnect.ChatViewListener] that provides empty default
 * implementations for these callbacks.
 *
 * Subclass and override only the callbacks you care about.
 */
abstract class SimpleChatViewListener : IxdenixConnect.ChatViewListener {
    /**
     * Each callback ignores its argument and does nothing, so subclasses need not call super.
     */
    override fun onServiceSelected(serviceInfo: ServiceInfo?) = Unit
    override fun onChatLoaded() = Unit
    override fun onServiceChanged(serviceInfo: ServiceInfo?) = Unit
}
