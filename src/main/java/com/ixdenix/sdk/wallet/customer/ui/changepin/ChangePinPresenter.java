/*
 * Sends a PIN change to the wallet API and reports the outcome to the attached ChangePinView.
 * changePin enqueues an asynchronous call authorized with the TokenStore bearer token. Its
 * callback either reports success and notifies TokenStore, or converts the failure into an
 * ApiError for showError. buildErrorBundle turns an ApiError into a Bundle carrying its code.
 */
package com.ixdenix.sdk.wallet.customer.ui.changepin;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.PinChangeRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangePinPresenter extends MvpBasePresenter<ChangePinView> {

    private PayApiService apiService;

    public ChangePinPresenter() {
        apiService = PayApiServiceFactory.getPayApiService();
    }

    public void changePin(PinChangeRequest pinChangeRequest) {

        apiService.changePin(TokenStore.getInstance().getBearerToken(), pinChangeRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Results that arrive after the view has detached are dropped, so nothing is
                // pushed to a screen that is gone.
                if (!isViewAttached()) return;

                // Success needs both a 2xx status and a non-null body. A 2xx response with no body
                // falls into the else branch and is parsed from errorBody.
                if (response.isSuccessful() && response.body() != null) {
                    // The view hears of the change before TokenStore is told the wallet changed.
                    getView().onPinChanged();
                    TokenStore.getInstance().notifyWalletChanged();
                } else {
                    getView().showError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isViewAttached()) return;

                // Connection and timeout exceptions become the matching error types, and
                // UnauthorizedException becomes UnAuthorizedError. Every other throwable is
                // reported as UnknownError.
                if (t instanceof ConnectException) {
                    getView().showError(new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    getView().showError(new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    getView().showError(new UnAuthorizedError());
                } else {
                    getView().showError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                }
            }
        });
    }

    /**
     * An error whose code is empty or null yields an empty Bundle; otherwise the code is stored
     * under "pay_key_error_code".
     */
    public Bundle buildErrorBundle(ApiError error) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(error.getCode())) {
            bundle.putString("pay_key_error_code", error.getCode());
        }
        return bundle;
    }
}
