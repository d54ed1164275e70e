/*
 * Wraps the preferred destination status found under the data key.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class PreDestinationRoot {

    @SerializedName("data")
    val data: PreferDestinationStatus? = null
}
