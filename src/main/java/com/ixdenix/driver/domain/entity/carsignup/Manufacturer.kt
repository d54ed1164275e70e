/*
 * A car maker parsed from JSON as an id and a name, both nullable.
 */
package com.ixdenix.driver.domain.entity.carsignup

import com.google.gson.annotations.SerializedName

class Manufacturer() {
    @SerializedName("id") val id: String? = null
    @SerializedName("name") val name: String? = null
}
