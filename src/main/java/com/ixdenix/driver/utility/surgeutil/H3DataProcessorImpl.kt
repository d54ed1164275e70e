package com.ixdenix.driver.utility.surgeutil

import android.webkit.WebView
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import org.json.JSONObject

class H3DataProcessorImpl (private val webView: WebView,
                          private val jsInterface: JsInterface) : H3DataProcessor {

    override fun getHexForLatLng(latLng: LatLng): Single<String> {
        return Single.create {
            requestHexForLatLng(latLng, this, it)
        }
    }

    private fun requestHexForLatLng(latLng: LatLng, helper: H3DataProcessorImpl, emitter: SingleEmitter<String>) {
        val jsonData = JSONObject()
        jsonData.put("lat", latLng.latitude)
        jsonData.put("lng", latLng.longitude)
        // The emitter is queued before the script runs, so JavaScript's reply resolves this Single;
        // a newer request waits behind it.
        helper.jsInterface.emitters.add(emitter)
        // The coordinate goes as a JSON string argument, for example {"lat":23.8,"lng":90.4}.
        helper.webView.loadUrl(String.format("javascript:getHexForLatlng('%s')", jsonData.toString()))

    }

}
