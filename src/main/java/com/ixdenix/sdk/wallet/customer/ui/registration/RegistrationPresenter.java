/*
 * Sends a registration request through PayApiService and reports the result to a RegistrationView,
 * passing back the original request with every outcome so the view can use it next to the response
 * or error. Also builds the analytics bundles. The success bundle carries the submitted name,
 * phone and email plus the user data from the login response. The failure bundle carries only the
 * error code, and only when one exists.
 */
package com.ixdenix.sdk.wallet.customer.ui.registration;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.RegistrationRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegistrationPresenter extends MvpBasePresenter<RegistrationView> {

    private PayApiService payApiService;

    public RegistrationPresenter() {
        // The service is taken once from the factory and reused for every register call.
        payApiService = PayApiServiceFactory.getPayApiService();
    }

    /**
     * Expects loginResponse.getData() to be non-null because it is read directly; the value stored
     * under the user id key is getUserData().
     */
    public Bundle buildSuccessBundle(RegistrationRequest registrationRequest, LoginResponse loginResponse) {
        final Bundle bundle = new Bundle();
        bundle.putString("pay_key_name", registrationRequest.getName());
        bundle.putString("pay_key_phone", registrationRequest.getPhone());
        bundle.putString("pay_key_email", registrationRequest.getEmail());
        bundle.putString("pay_key_user_id", loginResponse.getData().getUserData());
        return bundle;
    }

    public Bundle buildErrorBundle(RegistrationRequest registrationRequest, ApiError error) {
        final Bundle bundle = new Bundle();
        // An error whose code is null or empty yields an empty bundle.
        if (!TextUtils.isEmpty(error.getCode())) {
            bundle.putString("pay_key_error_code", error.getCode());
        }
        return bundle;
    }

    public void register(final RegistrationRequest registrationRequest) {
        // No bearer token is passed to register; only the request object is sent.
        payApiService.register(registrationRequest)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call,
                                           Response<LoginResponse> response) {
                        // A result arriving after the view has detached is dropped, because
                        // getView() would then be null.
                        if (!isViewAttached()) return;
                        // Only a 2xx response with a body counts as success; anything else is
                        // parsed from errorBody into an ApiError.
                        if (response.isSuccessful() && response.body() != null) {
                            getView().showRegistrationSuccess(registrationRequest, response.body());
                        } else {
                            getView().showRegistrationError(registrationRequest, PayApiServiceFactory.parseApiError(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        // Transport failures map by exception type to NetworkError, TimeOutError
                        // or UnAuthorizedError, and everything else maps to UnknownError.
                        if (!isViewAttached()) return;
                        if (t instanceof ConnectException) {
                            getView().showRegistrationError(registrationRequest, new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            getView().showRegistrationError(registrationRequest, new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            getView().showRegistrationError(registrationRequest, new UnAuthorizedError());
                        } else {
                            getView().showRegistrationError(registrationRequest,
                                    new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                        }
                    }
                });
    }

}
