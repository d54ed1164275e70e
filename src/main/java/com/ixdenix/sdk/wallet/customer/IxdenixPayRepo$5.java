package com.ixdenix.sdk.wallet.customer;

import com.ixdenix.sdk.wallet.customer.callback.SearchCallback;
import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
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
 * Handles the customer search call. The throwable type picks the error: ConnectException gives
 * NetworkError, SocketTimeoutException gives TimeOutError, UnauthorizedException gives
 * UnAuthorizedError, and anything else gives UnknownError.
 */
class IxdenixPayRepo$5 implements Callback<CustomerSearchResponse> {
    
    SearchCallback searchCallback;
    
    @Override
    public void onFailure(Call<CustomerSearchResponse> call, Throwable t) {
        if (searchCallback != null) {
            if (t instanceof ConnectException) {
                searchCallback.onError(new NetworkError());
            } else if (t instanceof SocketTimeoutException) {
                searchCallback.onError(new TimeOutError());
            } else if (t instanceof UnauthorizedException) {
                searchCallback.onError(new UnAuthorizedError());
            } else {
                searchCallback.onError(new UnknownError());
            }
        }
    }
    
    @Override
    public void onResponse(Call<CustomerSearchResponse> call, Response<CustomerSearchResponse> response) {
        // A null searchCallback is ignored on both the success and error paths.
        if (searchCallback != null) {
            if (response.isSuccessful() && response.body() != null) {
                // The whole response body is handed over, not just its data field.
                searchCallback.onResult(response.body());
            } else {
                searchCallback.onError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
        }
    }
    
}
