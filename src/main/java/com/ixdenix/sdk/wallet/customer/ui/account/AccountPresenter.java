/*
 * Issues the two authenticated account requests for the account screen and turns each outcome into
 * view callbacks. Both methods read the bearer token from TokenStore when called, enqueue the
 * Retrofit call asynchronously, and drop the result if the view has detached in the meantime. A
 * successful response with a body goes to the success callback. An error status is parsed from the
 * error body into an ApiError. Transport failures are mapped by exception type to network,
 * timeout, unauthorized or unknown errors.
 */
package com.ixdenix.sdk.wallet.customer.ui.account;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.ProfileResponse;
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

public final class AccountPresenter extends MvpBasePresenter<AccountView> {
  /**
   * Obtained once per presenter from the factory and shared by both requests.
   */
  private PayApiService apiService = PayApiServiceFactory.getPayApiService();

  public void loadProfile() {
    // The token is read when the request is made, so the token current at that moment is sent.
    apiService.getProfile(TokenStore.getInstance().getBearerToken())
        .enqueue(new Callback<ProfileResponse>() {
          @Override public void onResponse(Call<ProfileResponse> call,
              Response<ProfileResponse> response) {
            // Callbacks arrive after the request completes, when the activity may be gone and
            // getView() may return null, so the result is discarded then.
            if (!isViewAttached()) {
              return;
            }

            // A success status with no body is treated as an error and goes to the error-body
            // parsing branch.
            if (response.isSuccessful() && response.body() != null) {
              getView().showProfile(response.body().getData());
            } else {
              getView().showProfileError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
          }

          @Override public void onFailure(Call<ProfileResponse> call, Throwable throwable) {
            if (!isViewAttached()) {
              return;
            }

            // Checks go by exception type; any throwable not matching the three listed types is
            // reported as UnknownError.
            if (throwable instanceof ConnectException) {
              getView().showProfileError(new NetworkError());
            } else if (throwable instanceof SocketTimeoutException) {
              getView().showProfileError(new TimeOutError());
            }else if (throwable instanceof UnauthorizedException) {
              getView().showProfileError(new UnAuthorizedError());
            }else {
              getView().showProfileError(
                  new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
            }
          }
        });
  }

  /**
   * Asks the server for the PIN reset status. Success shows a message and then opens verification,
   * in that order. Any failure goes to showPinRecoveryError, where the activity closes its
   * progress dialog.
   */
  public void requestPinRecovery() {
    apiService.getPinResetStatus(TokenStore.getInstance().getBearerToken())
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (!isViewAttached()) {
              return;
            }

            // Only the presence of a body is checked; its content is never read.
            if (response.isSuccessful() && response.body() != null) {
              getView().showRecoveryMessage();
              getView().showPinVerification();
            } else {
              getView().showPinRecoveryError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
          }

          @Override public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (!isViewAttached()) {
              return;
            }

            // Same type-to-error mapping as in loadProfile, with unmatched throwables becoming
            // UnknownError.
            if (throwable instanceof ConnectException) {
              getView().showPinRecoveryError(new NetworkError());
            } else if (throwable instanceof SocketTimeoutException) {
              getView().showPinRecoveryError(new TimeOutError());
            } else if (throwable instanceof UnauthorizedException) {
              getView().showPinRecoveryError(new UnAuthorizedError());
            } else {
              getView().showPinRecoveryError(
                  new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
            }
          }
        });
  }
}
