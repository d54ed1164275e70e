/*
 * Loads the wallet and the transfer white list, searches customers by phone and submits money
 * transfers. Each is an asynchronous call on the shared API service, using the bearer token read
 * from TokenStore when the call is made. Every callback first checks that a view is still
 * attached, then reports either through a success method or through the matching error method.
 * Transport failures become typed errors according to the exception class; unsuccessful responses
 * and empty bodies become an ApiError through PayApiServiceFactory.parseApiError. loadInitialData
 * starts the wallet and white-list requests together, and their results may reach the view in
 * either order.
 */
package com.ixdenix.sdk.wallet.customer.ui.transferwhitelist;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyRequest;
import com.ixdenix.sdk.wallet.customer.model.api.SendMoneyResponse;
import com.ixdenix.sdk.wallet.customer.model.api.WalletResponse;
import com.ixdenix.sdk.wallet.customer.model.api.WhiteListResponse;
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

public class TransferWhiteListPresenter extends MvpBasePresenter<TransferWhiteListView> {
    /**
     * Obtained once in the constructor and shared by all four request methods.
     */
    private PayApiService apiService;

    public TransferWhiteListPresenter() {
        apiService = PayApiServiceFactory.getPayApiService();
    }

    /**
     * Private, so it only runs through loadInitialData, always together with loadWallet.
     */
    private void loadWhiteList() {
        apiService.getWhiteList(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<WhiteListResponse>() {
            @Override
            public void onFailure(Call<WhiteListResponse> call, Throwable t) {
                // Callbacks can arrive after the view has detached, and returning here avoids
                // calling into a view that is gone.
                if (!isViewAttached())
                    return;
                // Maps the failure by class: a refused connection becomes NetworkError, a timeout
                // becomes TimeOutError, an UnauthorizedException becomes UnAuthorizedError, and
                // anything else becomes UnknownError.
                if (t instanceof ConnectException)
                    getView().showWhiteListError(new NetworkError());
                else if (t instanceof SocketTimeoutException)
                    getView().showWhiteListError(new TimeOutError());
                else if (t instanceof UnauthorizedException) {
                    getView().showWhiteListError(new UnAuthorizedError());
                } else
                    getView().showWhiteListError(new UnknownError());
            }

            @Override
            public void onResponse(Call<WhiteListResponse> call, Response<WhiteListResponse> response) {
                if (!isViewAttached())
                    return;
                // Needs both a successful status and a non-null body, so a successful response
                // with an empty body still takes the error branch and is parsed from errorBody.
                if (response.isSuccessful() && response.body() != null) {
                    getView().showWhiteList(response.body().getReceivers());
                } else
                    getView().showWhiteListError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
        });
    }

    public void loadWallet() {
        apiService.getWallet(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                if (!isViewAttached())
                    return;
                if (t instanceof ConnectException)
                    getView().showWalletError(new NetworkError());
                else if (t instanceof SocketTimeoutException)
                    getView().showWalletError(new TimeOutError());
                else if (t instanceof UnauthorizedException) {
                    getView().showWalletError(new UnAuthorizedError());
                } else
                    getView().showWalletError(new UnknownError());
            }

            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (!isViewAttached())
                    return;
                // The wallet gets its time offset before it is handed to showWallet, so the view
                // receives it with the offset already set.
                if (response.isSuccessful() && response.body() != null) {
                    // Server time taken from the response's Date header
                    response.body().getWallet().setTimeOffset(TextUtil.parseRfc1123Date(response.headers().get("Date")).getTime());
                    getView().showWallet(response.body().getWallet());
                } else
                    getView().showWalletError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
        });
    }

    /**
     * Searches with the field name "phone" and the given value. Its failure mapping has no
     * UnauthorizedException case, so that exception ends up as UnknownError.
     */
    public void searchCustomer(String phone) {
        apiService.searchCustomers(TokenStore.getInstance().getBearerToken(), "phone", phone).enqueue(new Callback<CustomerSearchResponse>() {
            @Override
            public void onFailure(Call<CustomerSearchResponse> call, Throwable t) {
                if (!isViewAttached())
                    return;
                if (t instanceof ConnectException)
                    getView().showSearchError(new NetworkError());
                else if (t instanceof SocketTimeoutException)
                    getView().showSearchError(new TimeOutError());
                else
                    getView().showSearchError(new UnknownError());
            }

            @Override
            public void onResponse(Call<CustomerSearchResponse> call, Response<CustomerSearchResponse> response) {
                if (!isViewAttached())
                    return;
                if (response.isSuccessful() && response.body() != null) {
                    // The whole response body is passed to the view, not a list taken out of it.
                    getView().showSearchResult(response.body());
                } else
                    getView().showSearchError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
        });
    }

    /**
     * Puts the error code under "pay_key_error_code". With a null or empty code the bundle comes
     * back empty, so readers must allow for the key being absent.
     */
    public Bundle createErrorBundle(ApiError apiError) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(apiError.getCode()))
            bundle.putString("pay_key_error_code", apiError.getCode());
        return bundle;
    }

    /**
     * Both requests are queued without waiting for each other, so the wallet and white-list
     * results can arrive in either order, and one may fail while the other succeeds.
     */
    public void loadInitialData() {
        loadWallet();
        loadWhiteList();
    }

    /**
     * Success is reported without any data from the response body. As with search, an
     * UnauthorizedException falls through to UnknownError.
     */
    public void sendMoney(SendMoneyRequest request) {
        apiService.sendMoney(TokenStore.getInstance().getBearerToken(), request).enqueue(new Callback<SendMoneyResponse>() {
            @Override
            public void onFailure(Call<SendMoneyResponse> call, Throwable t) {
                if (!isViewAttached())
                    return;
                if (t instanceof ConnectException)
                    getView().showSendMoneyError(new NetworkError());
                else if (t instanceof SocketTimeoutException)
                    getView().showSendMoneyError(new TimeOutError());
                else
                    getView().showSendMoneyError(new UnknownError());
            }

            @Override
            public void onResponse(Call<SendMoneyResponse> call, Response<SendMoneyResponse> response) {
                if (!isViewAttached())
                    return;
                if (response.isSuccessful() && response.body() != null) {
                    getView().showSendMoneySuccess();
                } else
                    getView().showSendMoneyError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
        });
    }
}
