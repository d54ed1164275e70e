/*
 * Delivers loaded transactions as a raw, untyped ArrayList with Meta pagination data, or an
 * ApiError on failure.
 */
package com.ixdenix.sdk.wallet.customer.callback;

import com.ixdenix.sdk.wallet.customer.model.api.Meta;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;

import java.util.ArrayList;

public interface TransactionListCallback {
    void onTransactionsLoaded(ArrayList transactions, Meta meta);

    void onError(ApiError apiError);
}
