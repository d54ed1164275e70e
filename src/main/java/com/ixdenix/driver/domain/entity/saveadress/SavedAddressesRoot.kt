package com.ixdenix.driver.domain.entity.saveadress

import com.google.gson.annotations.SerializedName

/**
 * Callers read the saved address list as data or addresses.
 */
data class SavedAddressesRoot(
    @SerializedName("data")
    val data: List<SavedAddress>
) {
    val addresses: List<SavedAddress>
        get() = data
}
