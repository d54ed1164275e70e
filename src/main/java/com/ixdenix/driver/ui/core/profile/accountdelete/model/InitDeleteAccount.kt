package com.ixdenix.driver.ui.core.profile.accountdelete.model

import com.google.gson.annotations.SerializedName

/**
 * Request body that starts account deletion: the reason the driver picked goes under "reason".
 */
class InitDeleteAccount(
    @SerializedName("reason")
    private val reason: String
)
