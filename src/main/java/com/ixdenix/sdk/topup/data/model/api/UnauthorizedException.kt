/*
 * ApiException variant that carries an optional UnAuthorizedError as its error.
 */
package com.ixdenix.sdk.topup.data.model.api

class UnauthorizedException(e: UnAuthorizedError? = null) : ApiException(error = e)
