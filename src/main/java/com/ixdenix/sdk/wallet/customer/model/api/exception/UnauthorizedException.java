/*
 * An IOException subtype with one fixed message and no other state.
 */
package com.ixdenix.sdk.wallet.customer.model.api.exception;

import java.io.IOException;

public class UnauthorizedException extends IOException {

    public UnauthorizedException() {
        super("Unauthorized Exception");
    }
}
