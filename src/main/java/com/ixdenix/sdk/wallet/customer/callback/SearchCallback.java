/*
 * Receives a customer search outcome: the CustomerSearchResponse through onResult, or an ApiError
 * through onError.
 */
package com.ixdenix.sdk.wallet.customer.callback;

import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;

public interface SearchCallback {
    void onResult(CustomerSearchResponse customerSearchResponse);

    void onError(ApiError apiError);
}
