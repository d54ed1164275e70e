/*
 * Envelope whose "data" key holds one ZoneUpdateEntity. It stays null when that key is absent.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class ZoneUpdateRoot {

    @SerializedName("data")
    var data: ZoneUpdateEntity? = null

}
