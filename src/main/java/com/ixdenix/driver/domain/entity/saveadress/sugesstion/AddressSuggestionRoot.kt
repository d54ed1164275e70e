package com.ixdenix.driver.domain.entity.saveadress.sugesstion

import com.google.gson.annotations.SerializedName

/**
 * Callers read the suggested address list as addresses or suggestions.
 */
data class AddressSuggestionRoot(
    @SerializedName("data")
    val addresses: List<AddressResult>
) {
    val suggestions: List<AddressResult>
        get() = addresses
}
