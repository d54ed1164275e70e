/*
 * Sets up one JavaScript-enabled WebView that loads the h3.html asset and hands out
 * H3DataProcessorImpl instances once the page has finished loading. Callers that arrive before
 * then wait in pendingCallBacks, and pageLoaded lets later callers be served at once. All
 * processors share this WebView and its single JsInterface, so their hex requests go through one
 * reply queue.
 */
package com.ixdenix.driver.utility.surgeutil

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.FileUtils
import com.ixdenix.driver.utility.customview.SurgeWebView

class SurgeWebViewUtils (activity: Activity?) {

    private var webView: SurgeWebView? = null
    private var pageLoaded = false
    private var jsInterface: JsInterface? = null
    private val pendingCallBacks = mutableListOf<JsEngineReadyCallBack>()

    init {
        // A failure here, including a null activity, is only recorded; webView then stays null and
        // every request gets onEngineError.
        try {
            webView = SurgeWebView(activity!!)
            val webSettings = webView?.settings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webSettings?.setSafeBrowsingEnabled(false)
            }
            webSettings?.javaScriptEnabled = true
            pageLoaded = false

            webView?.apply {
                webChromeClient = WebChromeClient()
            }
            jsInterface = JsInterface()
        } catch (ex: Exception) {
            CommonTasks.getAppComponent().appEventTracker().recordException(ex)
        }
    }
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun requestDataProcessor(callBack: JsEngineReadyCallBack) {
        if (webView == null) {
            callBack.onEngineError()
            return
        }
        try {
            if (pageLoaded) {
                callBack.onEngineReady(H3DataProcessorImpl(webView!!, jsInterface!!))
            } else {
                webView ?: return
                jsInterface ?: return
                pendingCallBacks.add(callBack)
                // Only the first waiting caller starts the load: three calls before the page
                // finishes add three callbacks, load the asset once and are notified together.
                if (pendingCallBacks.size > 1) return

                webView?.apply {
                    addJavascriptInterface(jsInterface!!, "IxdenixJsBridge")
                    loadData(FileUtils.readAssetText(context, "h3.html"), "text/html", "UTF-8")
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            pageLoaded = true
                            // The list is copied and then cleared so that no callback is notified
                            // twice.
                            val callBacks = pendingCallBacks.toList()
                            pendingCallBacks.clear()
                            callBacks.forEach { it.onEngineReady(H3DataProcessorImpl(webView!!, jsInterface!!)) }
                        }

                        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                            super.onReceivedError(view, request, error)
                        }
                    }
                }

            }
        } catch (ex: Exception) {
            // Removing the failed callback stops onPageFinished from reporting it as ready after
            // it has already received an error.
            pendingCallBacks.remove(callBack)
            callBack.onEngineError()
        }
    }
}
