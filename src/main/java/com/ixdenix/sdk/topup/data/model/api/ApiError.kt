package com.ixdenix.sdk.topup.data.model.api

/**
 * Holder class for errors and messages.
 * Open class which will be derived for specific types errors.
 **/
open class ApiError(
        var code: Int = 0,
        var message: String? = null
)
