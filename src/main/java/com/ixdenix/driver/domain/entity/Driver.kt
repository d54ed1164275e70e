/*
 * Holds a driver name that Gson reads from "name", which may be null.
 */
package com.ixdenix.driver.domain.entity

import com.google.gson.annotations.SerializedName

class Driver {

    @SerializedName("name")
    private var name: String? = null

    fun getName(): String? = name

}
