/*
 * Top-level profile response, where Gson maps the JSON "data" object into DriverAccountData, or
 * null when the key is absent.
 */
package com.ixdenix.driver.domain.entity.document.profile

import com.google.gson.annotations.SerializedName

class ProfileResponse(
    @SerializedName("data")
    val data: DriverAccountData?
)
