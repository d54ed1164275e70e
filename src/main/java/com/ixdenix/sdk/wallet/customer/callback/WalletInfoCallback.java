/*
 * Reports a wallet load: the Wallet through onWalletLoaded, or an ApiError through onError.
 */
package com.ixdenix.sdk.wallet.customer.callback;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;

public interface WalletInfoCallback {
    void onWalletLoaded(Wallet wallet);

    void onError(ApiError apiError);
}
