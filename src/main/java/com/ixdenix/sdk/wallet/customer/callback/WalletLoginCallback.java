/*
 * Signals the login outcome: onLoginSuccess carries nothing, and onError carries an ApiError.
 */
package com.ixdenix.sdk.wallet.customer.callback;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;

public interface WalletLoginCallback {
    void onLoginSuccess();

    void onError(ApiError apiError);
}
