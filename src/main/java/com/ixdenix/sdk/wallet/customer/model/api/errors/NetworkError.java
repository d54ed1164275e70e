/*
 * An ApiError subtype with no members of its own; left unset, getLocalizedMessage with en returns
 * the generic apology, since status 0 and a null title match nothing.
 */
package com.ixdenix.sdk.wallet.customer.model.api.errors;

public final class NetworkError extends ApiError {

    public NetworkError() {
        super();
    }
}
