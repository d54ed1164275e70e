/*
 * Sends the confirmed PIN to the wallet API, either as a first-time PIN or as a reset backed by an
 * OTP, and reports the outcome to the attached SetPinView. Both calls read the bearer token from
 * TokenStore, run asynchronously through Retrofit, and drop results once the view has detached.
 * Success needs a 2xx status and a body; other responses are parsed into an ApiError, and
 * transport failures are mapped to network, timeout, unauthorized or unknown errors.
 */
package com.ixdenix.sdk.wallet.customer.ui.setpin;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.NewPinRequest;
import com.ixdenix.sdk.wallet.customer.model.api.ResetPinRequest;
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

public class SetPinPresenter extends MvpBasePresenter<SetPinView> {

    private PayApiService apiService;

    public SetPinPresenter(){
        // One API client, taken from the shared factory, serves the presenter for its whole
        // lifetime.
        apiService = PayApiServiceFactory.getPayApiService();
    }

    /**
     * Builds analytics parameters for a reset failure; the code is added only when it is
     * non-empty, so an error without a code yields an empty bundle.
     */
    public Bundle buildErrorBundle(ApiError apiError) {
        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(apiError.getCode())){
            bundle.putString("pay_key_error_code", apiError.getCode());
        }
        return bundle;
    }

    public void setNewPin(String newPin) {
        // The token is read when the call is made, so the request carries whatever TokenStore
        // holds at the moment the user confirms.
        apiService.setPin(TokenStore.getInstance().getBearerToken(), new NewPinRequest(newPin))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The activity may be gone by the time the response arrives; without this
                        // check getView() could return null.
                        if (!isViewAttached()) return;

                        // A 2xx reply with no body does not count as success and falls through to
                        // the error parser.
                        if (response.isSuccessful() && response.body() != null) {
                            // Recorded as the profile's is_pin_set would, so PIN screens offer a change.
                            TokenStore.getInstance().setPinAvailable(true);
                            getView().onNewPinSuccess();
                        } else {
                            // Non-2xx replies have their error body turned into an ApiError by the
                            // factory, so the view always receives an error object to display.
                            getView().onSetPinError(PayApiServiceFactory.parseApiError(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (isViewAttached()) {
                            // Checked in order; any throwable that matches none of the three
                            // listed types, for example a plain IOException, becomes UnknownError.
                            if (t instanceof ConnectException) {
                                getView().onSetPinError(new NetworkError());
                            } else if (t instanceof SocketTimeoutException) {
                                getView().onSetPinError(new TimeOutError());
                            } else if (t instanceof UnauthorizedException) {
                                getView().onSetPinError(new UnAuthorizedError());
                            } else {
                                getView().onSetPinError(
                                        new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                            }
                        }
                    }
                });
    }


    public void resetPin(String otp, String newPin) {
        apiService.resetPin(TokenStore.getInstance().getBearerToken(), new ResetPinRequest(otp, newPin))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!isViewAttached()) return;

                        if (response.isSuccessful() && response.body() != null) {
                            // The view is told first and the wallet change is announced
                            // afterwards; this line still runs after onPinResetSuccess calls
                            // finish(), because finish() only schedules the close.
                            getView().onPinResetSuccess();
                            TokenStore.getInstance().notifyWalletChanged();
                        } else {
                            // Same parsing as in setNewPin, but routed to the reset callback so
                            // the activity can log reset-failure analytics.
                            getView().onResetPinError(PayApiServiceFactory.parseApiError(response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (isViewAttached()) {
                            // Same exception mapping as setNewPin, reported through
                            // onResetPinError instead.
                            if (t instanceof ConnectException) {
                                getView().onResetPinError(new NetworkError());
                            } else if (t instanceof SocketTimeoutException) {
                                getView().onResetPinError(new TimeOutError());
                            } else if (t instanceof UnauthorizedException) {
                                getView().onResetPinError(new UnAuthorizedError());
                            } else {
                                getView().onResetPinError(
                                        new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
                            }
                        }
                    }
                });
    }
}
