/*
 * Serves as the object the WebView page calls into, turning its string replies into app results. A
 * processed surge reply is merged with the values held in pendingData into one SurgeRoot for the
 * listener. A hex reply completes the oldest SingleEmitter queued by H3DataProcessorImpl.
 * pendingData must be set before the page replies, because fence, color, hash, has_changed and
 * refresh are read from it. Methods marked @JavascriptInterface run on a WebView background thread
 * rather than the UI thread, so listener callbacks arrive on that thread.
 */
package com.ixdenix.driver.utility.surgeutil

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdenix.driver.domain.entity.hotzone.SurgeColor
import com.ixdenix.driver.domain.entity.hotzone.SurgeFence
import com.ixdenix.driver.domain.entity.hotzone.SurgeHex
import com.ixdenix.driver.domain.entity.hotzone.SurgeMarker
import com.ixdenix.driver.domain.entity.hotzone.SurgeRoot
import io.reactivex.rxjava3.core.SingleEmitter
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue

class JsInterface {

    var pendingData: JSONObject? = null
    /**
     * Hex requests waiting for their reply, oldest first. The page answers them in the order they
     * were sent, so each JavaScript reply completes the oldest.
     */
    val emitters = ConcurrentLinkedQueue<SingleEmitter<String>>()
    var listener: OnSurgeDataProcessed? = null

    fun setOnSurgeDataProcessed(onSurgeDataProcessed: OnSurgeDataProcessed) {
        listener = onSurgeDataProcessed
    }

    @JavascriptInterface
    fun onDataSendFromJs(data: String?) {
        val gson = Gson()

        try {
            // Only hex and marker come from the page's reply; a malformed data string throws
            // JSONException here.
            val jsonProcessedData = JSONObject(data)

            val surgeFence = pendingData!!.getString("fence")
            val typeFence = object : TypeToken<List<SurgeFence>>() {}.type
            val fences = gson.fromJson<List<SurgeFence>>(surgeFence, typeFence)

            val surgeHex = jsonProcessedData.getString("hex")
            val typeHex = object : TypeToken<List<SurgeHex>>() {}.type
            val hexes = gson.fromJson<List<SurgeHex>>(surgeHex, typeHex)

            val surgeMarker = jsonProcessedData.getString("marker")
            val typeMarker = object : TypeToken<List<SurgeMarker>>() {}.type
            val markers = gson.fromJson<List<SurgeMarker>>(surgeMarker, typeMarker)

            val surgeColor = pendingData?.getString("color")
            val typeColor = object : TypeToken<List<SurgeColor>>() {}.type
            val colors = gson.fromJson<List<SurgeColor>>(surgeColor, typeColor)


            val root = SurgeRoot(
                hash = pendingData?.getString("hash"),
                hasChanged = pendingData?.getBoolean("has_changed"),
                refresh = pendingData!!.getLong("refresh"),
                hex = hexes,
                fence = fences,
                markers = markers,
                colors = colors
            )
            listener?.onSuccess(root)
        } catch (e: JSONException) {
            listener?.onError(e)
        }
    }

    @JavascriptInterface
    fun surgeDataProcessError(error: String?) {
        listener?.onError(Exception(error))
    }

    @JavascriptInterface
    fun onReceiveHexForLatLng(data: String?) {
        // The request is polled before parsing, so it is consumed even when the reply is
        // malformed; if no request is waiting, the reply is dropped.
        val emitter = emitters.poll()
        try {
            val result = JSONObject(data)
            emitter?.onSuccess(result.getString("index"))
        } catch (e: JSONException) {
            emitter?.onError(e)
        }
    }

    @JavascriptInterface
    fun hexLatLngError(error: String?) {
        // An error reply also completes the oldest waiting request, which keeps later replies
        // matched to their own requests.
        emitters.poll()?.onError(Exception(error))
    }

    interface OnSurgeDataProcessed{
        fun onSuccess(surgeRoot: SurgeRoot)
        fun onError(error: Throwable)
    }
}
