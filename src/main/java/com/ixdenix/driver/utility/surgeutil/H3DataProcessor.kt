/*
 * Contract for turning a map coordinate into a hex index, delivered asynchronously.
 */
package com.ixdenix.driver.utility.surgeutil

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Single

interface H3DataProcessor {
    fun getHexForLatLng(latLng: LatLng): Single<String>
}
