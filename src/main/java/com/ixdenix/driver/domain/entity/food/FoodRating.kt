/*
 * Holds an order id, integer rating and message, serialized under the keys order, rating and
 * message.
 */
package com.ixdenix.driver.domain.entity.food

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FoodRating(@SerializedName("order") var orderId : String, @SerializedName("rating") var rating : Int, @SerializedName("message") var message:String) : Serializable
