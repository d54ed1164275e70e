/*
 * Sends a withdrawal to the payment API asynchronously and reports the outcome through
 * PaymentCallBack. The only way in is dispatchWithdraw, which WithdrawRequestCallback calls once
 * it has put a nonce into the request. onStart fires before the call is enqueued. After that,
 * Retrofit's onResponse or onFailure leads to exactly one onSuccess or onError. HTTP errors are
 * parsed from the error body, while transport failures are mapped to fixed error types by
 * exception class.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.paymenthandler;

import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawPaymentHandler {
    private final PayApiService payApiService;
    private final IxdenixPayRepo ixdenixPayRepo;
    private final TokenStore tokenStore;

    public WithdrawPaymentHandler(PayApiService payApiService, IxdenixPayRepo ixdenixPayRepo, TokenStore tokenStore) {
        this.payApiService = payApiService;
        this.ixdenixPayRepo = ixdenixPayRepo;
        this.tokenStore = tokenStore;
    }

    // Lets the nonce callback start the withdraw request once a nonce is available.
    static void dispatchWithdraw(WithdrawPaymentHandler handler, WithdrawRequest requestModel, PaymentCallBack callBack) {
        handler.requestWithdraw(requestModel, callBack);
    }

    private void requestWithdraw(final WithdrawRequest requestModel, final PaymentCallBack callBack) {
        callBack.onStart();
        // The bearer token is read from the token store when the call is made, so the token sent
        // is whatever the store holds at dispatch time.
        payApiService.withdraw(tokenStore.getBearerToken(), requestModel).enqueue(new Callback<WithdrawInfoRootResponse>() {
            @Override
            public void onResponse(Call call, Response response) {
                // A successful status with an empty body is handled like an HTTP error and goes
                // through parseApiError with the error body.
                if (response.isSuccessful() && response.body() != null) {
                    // The three token store updates happen before onSuccess, so a callback that
                    // reads that store already sees them.
                    tokenStore.setTokenRefreshed(true);
                    tokenStore.notifyPinChanged();
                    tokenStore.setPendingLocation(true);
                    callBack.onSuccess((WithdrawInfoRootResponse) response.body());
                } else {
                    callBack.onError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                // Each throwable is tested against the three exception classes in turn; anything
                // matching none of them becomes UnknownError.
                if (throwable instanceof ConnectException) {
                    callBack.onError(new NetworkError());
                } else if (throwable instanceof SocketTimeoutException) {
                    callBack.onError(new TimeOutError());
                } else if (throwable instanceof UnauthorizedException) {
                    callBack.onError(new UnAuthorizedError());
                } else {
                    callBack.onError(new UnknownError());
                }
            }
        });
    }


    /**
     * Implemented by the caller of the withdraw flow; onError receives both nonce failures
     * forwarded by WithdrawRequestCallback and failures of the withdraw call itself.
     */
    public interface PaymentCallBack {
        void onSuccess(WithdrawInfoRootResponse response);

        void onError(ApiError error);

        void onStart();
    }
}
