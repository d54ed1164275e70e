/*
 * Serializable Gson model that holds a nullable account type and account number as strings. Its
 * serialVersionUID is fixed at 1, so Java serialization does not derive one from the class shape.
 */
package com.ixdenix.driver.domain.entity.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccountInfo : Serializable {
    @SerializedName("account_type")
    var accountType: String? = null

    @SerializedName("account_number")
    var accountNumber: String? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
