/*
 * Presenter for the money-transfer screen, making three authenticated calls: fetch the wallet,
 * search customers by phone, and send money. Each call reads the bearer token from TokenStore at
 * call time and is enqueued asynchronously. Its callbacks drop the result if the view has
 * detached, otherwise they send success to one view method and failure to a matching error method.
 * HTTP error responses are parsed from the error body, and transport failures map to error types
 * by exception class. Only the wallet call maps UnauthorizedException to UnAuthorizedError; the
 * other calls report it as UnknownError.
 */
package com.ixdenix.sdk.wallet.customer.ui.transfer;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyRequest;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyResponse;
import com.ixdenix.sdk.wallet.customer.model.api.WalletResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TransferPresenter extends MvpBasePresenter<TransferView> {
    /**
     * Obtained from the factory once per presenter and shared by all three requests.
     */
    private PayApiService payApiService;

    public TransferPresenter() {
        payApiService = PayApiServiceFactory.getPayApiService();
    }

    public void fetchWallet() {
        // The token is read per request rather than cached, so each call uses whatever the store
        // holds at that moment.
        final String token = TokenStore.getInstance().getBearerToken();
        payApiService.getWallet(token).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                // Responses can arrive after the screen is gone, so every callback returns early
                // when no view is attached.
                if (!isViewAttached()) return;

                // A successful status with a null body is treated as an error, and its error body
                // is parsed.
                if (response.isSuccessful() && response.body() != null) {
                    // The server's Date header, parsed as an RFC 1123 date, gives a millisecond
                    // timestamp that is stored on the wallet as its time offset before display.
                    long wallet_bearer_token_timestamp = TextUtil.parseRfc1123Date(response.headers().get("Date")).getTime();
                    response.body().getWallet().setTimeOffset(wallet_bearer_token_timestamp);
                    getView().showWallet(response.body().getWallet());
                } else {
                    getView().onWalletError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
            @Override
            public void onFailure(Call<WalletResponse> call, Throwable e) {
                if (!isViewAttached()) return;

                // Exception types are checked in order, and any type not listed falls through to
                // UnknownError.
                if (e instanceof ConnectException) {
                    getView().onWalletError(new NetworkError());
                } else if (e instanceof SocketTimeoutException) {
                    getView().onWalletError(new TimeOutError());
                } else if(e instanceof UnauthorizedException){
                    getView().onWalletError(new UnAuthorizedError());
                }else {
                    getView().onWalletError(new UnknownError());
                }
            }
        });
    }

    public void searchCustomer(String query) {
        final String token = TokenStore.getInstance().getBearerToken();
        // The query is always matched against the phone field.
        payApiService.searchCustomers(token, "phone", query).enqueue(new Callback<CustomerSearchResponse>() {
            @Override
            public void onResponse(Call<CustomerSearchResponse> call, Response<CustomerSearchResponse> response) {
                if (!isViewAttached()) return;

                if (response.isSuccessful() && response.body() != null) {
                    getView().showSearchResults(response.body());
                } else {
                    getView().onSearchError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<CustomerSearchResponse> call, Throwable e) {
                if (!isViewAttached()) return;

                if (e instanceof ConnectException) {
                    getView().onSearchError(new NetworkError());
                } else if (e instanceof SocketTimeoutException) {
                    getView().onSearchError(new TimeOutError());
                } else {
                    getView().onSearchError(new UnknownError());
                }
            }
        });
    }

    /**
     * The error code is added only when it is non-empty, so an error without a code yields an
     * empty bundle.
     */
    public Bundle buildErrorBundle(ApiError error) {
        Bundle b = new Bundle();
        if (!TextUtils.isEmpty(error.getCode())) b.putString("pay_key_error_code", error.getCode());

        return b;
    }

    public void sendMoney(SendMoneyRequest request) {
        final String token = TokenStore.getInstance().getBearerToken();
        payApiService.sendMoney(token, request).enqueue(new Callback<SendMoneyResponse>() {
            @Override
            public void onResponse(Call<SendMoneyResponse> call, Response<SendMoneyResponse> response) {
                if (!isViewAttached()) return;

                // Success carries no data to the view, and the response body is only checked for
                // null.
                if (response.isSuccessful() && response.body() != null) {
                    getView().onSendMoneySuccess();
                } else {
                    getView().onSendMoneyError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<SendMoneyResponse> call, Throwable e) {
                if (!isViewAttached()) return;

                if (e instanceof ConnectException) {
                    getView().onSendMoneyError(new NetworkError());
                } else if (e instanceof SocketTimeoutException) {
                    getView().onSendMoneyError(new TimeOutError());
                } else {
                    getView().onSendMoneyError(new UnknownError());
                }
            }
        });
    }
}
