/*
 * Food issue read by Gson, where JSON text maps to issueTitle and description to issueDesc, the
 * only nullable field.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodIssue(
    @SerializedName("action_name")
    val actionName: String,

    @SerializedName("text")
    val issueTitle: String,

    @SerializedName("description")
    val issueDesc: String?
) : Parcelable
