package com.ixdenix.driver.utility

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * JavaScript bridge exposing app info, event tracking and authorization failure to a web view
 */
class WebAppInterface(
    private val context: Context,
    private val source: String,
    private val callback: WebAppInterfaceCallback?
) {

    @JavascriptInterface
    fun getToken() = ""

    /**
     * The JSON in s is parsed only when it is non-null and non-empty. Malformed JSON throws
     * JSONException from the JSONObject constructor.
     */
    @JavascriptInterface
    fun trackEvent(eventName: String, eventTypes: Array<String>, s: String?) {
        if (!s.isNullOrEmpty()) {
            val obj = JSONObject(s)
            toBundle(obj)
        }
    }

    @JavascriptInterface
    fun getAppVersionCode() = 249

    @JavascriptInterface
    fun getSource() = source

    @JavascriptInterface
    fun authorizationFailed(screenId: Int) {
        // The callback is optional. With none set, the failure is dropped.
        callback?.onAuthorizationFailed(screenId)
    }

    /**
     * Converts a JSONObject to Bundle
     */
    private fun toBundle(obj: JSONObject): Bundle {
        val bundle = Bundle()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Every value is stored as its string form, so numbers and booleans become text in the
            // Bundle.
            val value = obj.getString(key)
            bundle.putString(key, value)
        }
        return bundle
    }

    /**
     * A simple callback for handling authorization failure not mandatory
     */
    interface WebAppInterfaceCallback {

        fun onAuthorizationFailed(screenId: Int)
    }
}
