/*
 * Parses an upload reply: the data array becomes a list of KeyValue entries exposed as imageData,
 * while message and success are kept private.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.document.KeyValue
import java.util.ArrayList

data class DocumentImageUploadResponse(@SerializedName("data")
                                       val imageData: ArrayList<KeyValue>,
                                       @SerializedName("message")
                                       private val message: String?,
                                       @SerializedName("success")
                                       private val success: Boolean)
