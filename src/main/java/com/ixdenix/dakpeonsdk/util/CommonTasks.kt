/*
 * Groups small stateless helpers on one object: a wall-clock timestamp, a lookup of the SDK
 * component, an HTML page that shows one image, and a network check. No method calls another or
 * keeps state between calls.
 */
package com.ixdenix.dakpeonsdk.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.ixdenix.dakpeonsdk.common.di.component.DakPeonComponent
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import java.util.Calendar

object CommonTasks {

    /**
     * A fresh Calendar carries the current instant, so its epoch milliseconds match the system
     * clock whatever the default time zone is.
     */
    fun currentTimeMillis(): Long {
        return Calendar.getInstance().timeInMillis
    }

    /**
     * Resolves DakPeonSdk.getInstance() on every call rather than caching the component.
     */
    fun getDakPeonComponent(): DakPeonComponent = DakPeonSdk.getInstance().getComponent()

    /**
     * The URL goes into the src attribute exactly as given, and trimIndent strips the template's
     * shared leading indentation.
     */
    fun buildImageHtml(imageUrl: String): String = """
            <!DOCTYPE html>
            <html>
              <head>
                <style media="screen">
                  img {
                    background: transparent;
                    display: block;
                    width: 100%;
                    height: 100%;
                    max-width: 100%;
                    max-height: 100%;
                  }

                </style>
              </head>
              <body>
                <div>
                  <img src="${imageUrl}">
                </div>
              </body>
            </html>
        """.trimIndent()

    /**
     * A null context, no active network, no capabilities or no network info each end in false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 only the transport counts, so an active network that reports none of
        // cellular, Wi-Fi or Ethernet, for example Bluetooth-only, is reported as unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = manager.activeNetwork
            return network?.let {
                val capabilities = manager.getNetworkCapabilities(it)
                capabilities?.let {
                    when {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                } ?: false
            } ?: false
        } else {
            // Older releases use the connected flag of the active NetworkInfo instead.
            return manager.activeNetworkInfo?.isConnected ?: false
        }
    }
}
