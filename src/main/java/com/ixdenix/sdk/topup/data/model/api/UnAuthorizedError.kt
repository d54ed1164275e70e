/*
 * ApiError subtype marking unauthorized failures, keeping the default code 0 and null message.
 */
package com.ixdenix.sdk.topup.data.model.api

class UnAuthorizedError protected constructor() : ApiError()
