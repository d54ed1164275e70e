/*
 * Sends the account update built by the edit screen and reports the outcome back to it, and builds
 * the analytics bundle used when a failure is logged. updateAccount reads the bearer token when
 * called, enqueues the request asynchronously and ignores the result if the view has detached. A
 * successful response with a body calls onUpdateSuccess. Otherwise the error body is parsed into
 * an ApiError, and transport exceptions are mapped by type to network, timeout, unauthorized or
 * unknown errors.
 */
package com.ixdenix.sdk.wallet.customer.ui.accountedit;

import android.os.Bundle;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.model.api.AccountUpdateRequest;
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

public final class AccountEditPresenter extends MvpBasePresenter<AccountEditView> {
  private PayApiService apiService = PayApiServiceFactory.getPayApiService();

  /**
   * Expects a non-null error; when its code is null or empty the returned bundle carries no keys.
   */
  public Bundle buildErrorBundle(ApiError error) {
    Bundle bundle = new Bundle();

    if (!TextUtils.isEmpty(error.getCode())) {
      bundle.putString("pay_key_error_code", error.getCode());
    }

    return bundle;
  }

  public void updateAccount(AccountUpdateRequest request) {
    // The token is taken from TokenStore at call time and sent with the caller's request
    // unchanged.
    apiService.updateAccount(TokenStore.getInstance().getBearerToken(), request)
        .enqueue(new Callback<ResponseBody>() {
          @Override public void onResponse(Call<ResponseBody> call,
              Response<ResponseBody> response) {
            if (!isViewAttached()) {
              return;
            }

            // A success status without a body is routed to showUpdateError.
            if (response.isSuccessful() && response.body() != null) {
              getView().onUpdateSuccess();
            } else {
              getView().showUpdateError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
          }

          @Override public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            if (!isViewAttached()) {
              return;
            }

            // Any throwable not of the three listed types becomes UnknownError.
            if (throwable instanceof ConnectException) {
              getView().showUpdateError(new NetworkError());
            } else if (throwable instanceof SocketTimeoutException) {
              getView().showUpdateError(new TimeOutError());
            }else if (throwable instanceof UnauthorizedException) {
              getView().showUpdateError(new UnAuthorizedError());
            }else {
              getView().showUpdateError(
                  new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
            }
          }
        });
  }
}
