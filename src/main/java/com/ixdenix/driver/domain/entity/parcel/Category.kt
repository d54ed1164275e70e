/*
 * Describes a parcel category by id, name and description, all nullable and null by default.
 */
package com.ixdenix.driver.domain.entity.parcel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Category(
    @SerializedName("description") var description: String? = null,
    @SerializedName("id") var id: Long? = null,
    @SerializedName("name") var name: String? = null
) : Serializable
