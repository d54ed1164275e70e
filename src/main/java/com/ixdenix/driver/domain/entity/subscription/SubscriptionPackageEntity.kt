/*
 * Gson model of one purchasable package, with id, name, duration, price, popularity flag and
 * description.
 */
package com.ixdenix.driver.domain.entity.subscription

import com.google.gson.annotations.SerializedName

class SubscriptionPackageEntity {
    @SerializedName("id")
    val id : String? = null

    @SerializedName("name")
    val name : String? = null

    @SerializedName("duration")
    val duration : Long? = null

    @SerializedName("price")
    val price : Double? = null

    @SerializedName("is_most_popular")
    val mostPopular : Boolean? = null

    @SerializedName("description")
    val description : String? = null

    /**
     * This field has no SerializedName, so Gson matches it by its field name. It defaults to
     * false.
     */
    val available : Boolean = false


    /**
     * This is the only mutable field, and it starts as false.
     */
    var selected: Boolean = false

}
