/*
 * Gson request body for a profile update, sent under the keys gender and date_of_birth.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile.model

import com.google.gson.annotations.SerializedName

public class UpdateProfileParam {
    @SerializedName("gender")
    var gender: Int = 0
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
}
