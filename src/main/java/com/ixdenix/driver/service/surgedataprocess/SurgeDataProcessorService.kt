/*
 * Fetches surge data from the backend and hands it to JavaScript in an off-screen WebView, which
 * processes it, then reports the outcome on the default EventBus. onCreate builds the WebView
 * once, loads the h3.html asset and attaches the bridge object. Each start command requests data.
 * On success it stores the data in the bridge and calls processSurgeData with the hex and marker
 * arrays. The bridge's callbacks post SurgeSuccessEvent, while fetch or script failures post
 * SurgeErrorEvent with a retry delay.
 */
package com.ixdenix.driver.service.surgedataprocess

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.domain.entity.hotzone.SurgeError
import com.ixdenix.driver.domain.entity.hotzone.SurgeRoot
import com.ixdenix.driver.service.surgedataprocess.busentity.SurgeErrorEvent
import com.ixdenix.driver.service.surgedataprocess.busentity.SurgeSuccessEvent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.FileUtils
import com.ixdenix.driver.utility.customview.SurgeWebView
import com.ixdenix.driver.utility.surgeutil.JsInterface
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SurgeDataProcessorService : Service() {

    /**
     * Set in onCreate, which runs before onStartCommand and onDestroy use it.
     */
    private lateinit var webView: WebView
    private val jsInterface = JsInterface()
    /**
     * Holds the most recent request only, and onDestroy disposes it.
     */
    private var disposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        webView = SurgeWebView(this).also { webView ->
            webView.settings.also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.safeBrowsingEnabled = false
                }
                it.javaScriptEnabled = true
            }

            webView.webChromeClient = WebChromeClient()
            // The page's script reports results through jsInterface under the name IxdenixJsBridge.
            webView.addJavascriptInterface(jsInterface, "IxdenixJsBridge")

            // The page comes from the asset's text with no base URL, so it does not need a network
            // fetch.
            webView.loadDataWithBaseURL(null, FileUtils.readAssetText(webView.context, "h3.html"), "text/html", "UTF-8", null)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        webView.destroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing surge hash is sent as an empty string.
        val surgeHash = intent?.getStringExtra(SURGE_HASH)
        // 0 is both the default for a missing extra and a value mapped to null. For example, an
        // intent without DRIVER_TYPE requests with a null driver type.
        val driverType = intent?.getIntExtra(DRIVER_TYPE, 0)?.takeIf { it != 0 }

        disposable = CommonTasks.appComponent.coreApiHelper().getSurgeData(
            surgeHash ?: "",
            driverType,
            object : ApiCallBack<JSONObject> {
                override fun onSuccess(mainObj: JSONObject) {
                    processData(mainObj)
                }

                override fun onError(e: Throwable) {
                    if (e is SurgeError) {
                        // Codes 9909 and 9882 reuse the server's retryAfterMillis, and only 9909
                        // sets needToFetchAgain. Other codes and other errors fall through to
                        // recording and the cache-based delay.
                        when (e.code) {
                            9909 -> {
                                //fetch data again when there is error.
                                sendErrorEvent(true, e.retryAfterMillis)
                                return
                            }
                            9882 -> {
                                //fetch data after a specific time.
                                sendErrorEvent(false, e.retryAfterMillis)
                                return
                            }
                        }
                    }

                    CommonTasks.eventTracker.recordException(e)
                    sendErrorEvent(false, retryDelayMillis())
                }
            }
        )
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Treats cacheDuration as seconds; for example, 60 gives 60000 ms.
     */
    private fun retryDelayMillis(): Long =
        CommonTasks.remoteConfigService.cacheDuration * 1000L

    /**
     * Every caller here passes milliseconds in second.
     */
    private fun sendErrorEvent(needToFetchAgain: Boolean, second: Long) {
        EventBus.getDefault().post(SurgeErrorEvent(needToFetchAgain, second))
    }

    private fun processData(data: JSONObject) {
        // Each call replaces the listener, so only the latest data's callback receives results.
        jsInterface.pendingData = data
        jsInterface.setOnSurgeDataProcessed(object : JsInterface.OnSurgeDataProcessed {
            override fun onSuccess(surge: SurgeRoot) {
                EventBus.getDefault().post(SurgeSuccessEvent(surge))
            }

            override fun onError(throwable: Throwable) {
                CommonTasks.eventTracker.recordException(throwable)
                sendErrorEvent(false, retryDelayMillis())
            }
        })
        // getJSONArray throws JSONException if either key is missing or is not an array, and
        // nothing in this method catches it.
        val hexData = data.getJSONArray("hex")
        val markerData = data.getJSONArray("marker")
        // Only these two arrays reach the script, while the full object stays in pendingData.
        val values = JSONObject().apply {
            put("hex", hexData)
            put("marker", markerData)
        }
        // pass the JSON text as an escaped string literal so quotes and backslashes reach the script intact
        webView.loadUrl(String.format("javascript:processSurgeData(%s)", JSONObject.quote(values.toString())))
    }

    companion object {
        /**
         * These are the intent extra keys that onStartCommand reads.
         */
        const val SURGE_HASH = "surge_hash"
        const val DRIVER_TYPE = "driver_type"
    }
}
