/*
 * Gson wrapper holding the saved address under the data key.
 */
package com.ixdenix.driver.ui.core.locationpicker.model

import com.google.gson.annotations.SerializedName

data class SaveAddressResponse (

    @SerializedName("data")
    private var responseData: ResponseData
)
