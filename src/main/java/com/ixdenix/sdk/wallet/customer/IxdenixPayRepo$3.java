package com.ixdenix.sdk.wallet.customer;

import com.ixdenix.sdk.wallet.customer.callback.TransactionListCallback;
import com.ixdenix.sdk.wallet.customer.model.api.TransactionListResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the transaction list call. The throwable type picks the error: ConnectException gives
 * NetworkError, SocketTimeoutException gives TimeOutError, UnauthorizedException gives
 * UnAuthorizedError, and anything else gives UnknownError.
 */
class IxdenixPayRepo$3 implements Callback<TransactionListResponse> {
    
    TransactionListCallback callback;
    
    @Override
    public void onFailure(Call<TransactionListResponse> call, Throwable t) {
        // A null callback is ignored on failure.
        if (callback != null) {
            if (t instanceof ConnectException) {
                callback.onError(new NetworkError());
            } else if (t instanceof SocketTimeoutException) {
                callback.onError(new TimeOutError());
            } else if (t instanceof UnauthorizedException) {
                callback.onError(new UnAuthorizedError());
            } else {
                callback.onError(new UnknownError());
            }
        }
    }
    
    @Override
    public void onResponse(Call<TransactionListResponse> call, Response<TransactionListResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            // Passes the transactions together with the paging metadata from the same body.
            callback.onTransactionsLoaded(response.body().getTransactions(), response.body().getMeta());
        } else {
            callback.onError(PayApiServiceFactory.parseApiError(response.errorBody()));
        }
    }
    
}
