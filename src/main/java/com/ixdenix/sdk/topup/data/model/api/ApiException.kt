/*
 * An IOException that carries an optional ApiError describing the failure.
 */
package com.ixdenix.sdk.topup.data.model.api

import java.io.IOException

open class ApiException(val error: ApiError? = null) : IOException()
{
}
