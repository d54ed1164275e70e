/*
 * An ApiError subtype that can hold a second ApiError, given through setCause; its own status,
 * code and title start unset like the base class.
 */
package com.ixdenix.sdk.wallet.customer.model.api.errors;

public class UnAuthorizedError extends ApiError {

    @SuppressWarnings("FieldCanBeLocal")
    private ApiError cause;

    public UnAuthorizedError() {
        super();
    }

    public void setCause(ApiError cause) {
        this.cause = cause;
    }
}
