/*
 * Java-Serializable holder for the "notifications" count, which defaults to 0 when the key is
 * absent.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnseenCount(
    @SerializedName("notifications")
    var notifications: Int = 0
) : Serializable
