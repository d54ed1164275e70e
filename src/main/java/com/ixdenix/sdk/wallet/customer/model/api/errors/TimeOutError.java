/*
 * Another ApiError subtype with no members of its own, set apart from the others only by its
 * class.
 */
package com.ixdenix.sdk.wallet.customer.model.api.errors;

public final class TimeOutError extends ApiError {

    public TimeOutError() {
        super();
    }
}
