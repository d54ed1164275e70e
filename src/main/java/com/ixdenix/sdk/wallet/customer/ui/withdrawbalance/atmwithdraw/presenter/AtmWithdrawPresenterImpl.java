/*
 * Runs the ATM withdrawal flow against two backends and reports each result to the attached view.
 * fetchWithdrawCharge looks up the fee. A positive charge stops for confirmation; otherwise the
 * flow moves straight on to initWithdraw. A successful initWithdraw builds an OTP request and
 * calls requestOtp, and verifyWithdrawOtp then submits the code, sets the pending MFS flag in
 * TokenStore and shows the returned withdrawal info. Along that automatic chain isNeedProgress is
 * false, so the one progress dialog opened by fetchWithdrawCharge stays up until the OTP callback
 * hides it. Pay service error bodies are parsed by PayApiServiceFactory, while Ixdenix service
 * error bodies go through the local parser.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.model.api.WalletResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.IxdenixApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.home.HomePresenter;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.IxdenixApiError;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponseData;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.AtmWithdrawContract.AtmWithdrawPresenter;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.atmwithdraw.AtmWithdrawContract.AtmWithdrawView;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.paymenthandler.WithdrawPaymentHandler;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.PayDialogManager;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for ATM withdrawal. Pay service calls (wallet, charge, init) send getBearerToken.
 * Ixdenix service calls (OTP send and verify) send getParentBearerToken. Responses can arrive after
 * the view has gone, so each callback returns early without touching the view.
 */
public class AtmWithdrawPresenterImpl extends MvpBasePresenter<AtmWithdrawView> implements AtmWithdrawPresenter {

  private final IxdenixApiService ixdenixApiService;
  private final PayApiService payApiService;
  /**
   * Holds the OTP request built after the most recent successful initWithdraw; each later success
   * overwrites it.
   */
  private WithdrawOtpRequest otpRequest;
  /**
   * WithdrawPaymentCallback below implements this handler's PaymentCallBack interface.
   */
  private final WithdrawPaymentHandler withdrawPaymentHandler;

  public AtmWithdrawPresenterImpl () {
    payApiService = PayApiServiceFactory.getPayApiService();
    ixdenixApiService = PayApiServiceFactory.getIxdenixApiService();
    // The handler is given the same PayApiService instance this presenter uses, together with the
    // repo and token store singletons.
    withdrawPaymentHandler = new WithdrawPaymentHandler(payApiService,
        IxdenixPayRepo
          .getInstance(), TokenStore.getInstance());
  }

  /**
   * Reads two error body shapes. The first is {"error": {...}}, mapped through Gson to
   * IxdenixApiError. The second is {"errors": [...]}, where only the first entry's status and title
   * are used. The title starts as the generic error string when a view is attached. A null body
   * returns just that.
   */
  private ApiError parseApiError (ResponseBody responseBody) {
    ApiError errors = new ApiError();

    if (getView() != null) {
      errors.setTitle(getView().getContext().getString(R.string.error_generic));
    }

    if (responseBody == null) {
      return errors;
    }

    try {
      // string() consumes the body stream, so the text is kept in s and reused for both the
      // JSONObject check and the Gson mapping.
      String s = responseBody.string();
      JSONObject jsonObjectError = new JSONObject(s);
      if (jsonObjectError.has("error")) {
        // Checking the type first matters: an "error" key holding anything other than an object
        // falls through to the "errors" array path instead of being handed to Gson.
        if (jsonObjectError.get("error") instanceof JSONObject) {
          IxdenixApiError ixdenixApiError = new Gson().fromJson(s, IxdenixApiError.class);
          errors.setStatus(ixdenixApiError.getError().getCode());
          errors.setTitle(ixdenixApiError.getError().getMessage());
          return errors;
        }
      }

      // Example: {"errors":[{"status":400,"title":"Bad amount"}]} gives status 400 and title "Bad
      // amount"; a missing or empty array, or a missing field, throws JSONException into the catch
      // below.
      JSONArray jsonArray = jsonObjectError.getJSONArray("errors");
      JSONObject error = jsonArray.getJSONObject(0);
      errors.setStatus(error.getInt("status"));
      errors.setTitle(error.getString("title"));
    }
    catch (IOException | JSONException e1) {
      // The exception message becomes the title only when no generic title was set, that is, when
      // no view was attached at the start.
      if (TextUtils.isEmpty(errors.getTitle())) {
        errors.setTitle(e1.getMessage());
      }

    }
    return errors;
  }

  @Override
  public void loadWallet () {
    // Unlike the other entry points, this runs with no view check, so it needs an attached view
    // when called.
    getView().showLoading();
    payApiService.getWallet(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<WalletResponse>() {
      @Override
      public void onResponse (Call<WalletResponse> call, Response<WalletResponse> response) {
        if (!isViewAttached()) {
          return;
        }
        getView().hideLoading();
        if (response.isSuccessful() && response.body() != null) {
          Wallet wallet = response.body().getWallet();
          getView().showWallet(wallet, HomePresenter.BALANCE_TYPE.DEFAULT);
          // The server's Date header is parsed as an RFC 1123 date, and its epoch milliseconds are
          // stored as the time offset on the wallet read from the body; this runs after showWallet
          // has already been called.
          response.body().getWallet().setTimeOffset(TextUtil.parseRfc1123Date(response.headers().get("Date")).getTime());
        } else {
          // Pay service errors use the factory parser, not the local parseApiError.
          getView().showWalletError(PayApiServiceFactory.parseApiError(response.errorBody()));
        }
      }

      @Override
      public void onFailure (Call<WalletResponse> call, Throwable t) {
        if (!isViewAttached()) {
          return;
        }
        getView().hideLoading();
        // Failures are mapped by exception type: ConnectException to a network error,
        // SocketTimeoutException to a timeout, UnauthorizedException to an unauthorised error and
        // anything else to an unknown error; the other callbacks repeat this mapping through their
        // own error method.
        if (t instanceof ConnectException) {
          getView().showWalletError(new NetworkError());
        } else if (t instanceof SocketTimeoutException) {
          getView().showWalletError(new TimeOutError());
        } else if (t instanceof UnauthorizedException) {
          getView().showWalletError(new UnAuthorizedError());
        } else {
          getView().showWalletError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
        }
      }
    });
  }

  @Override
  public void verifyWithdrawOtp (VerifyWithdrawOtp verifyWithdrawOtp) {
    if(getView() == null){
      return;
    }
    getView().showProgressDialog();
    // OTP verification goes to the Ixdenix service with the parent bearer token, not the pay
    // token.
    ixdenixApiService.verifyWithdrawOtpInfo(TokenStore.getInstance().getParentBearerToken(),
        verifyWithdrawOtp).enqueue(new Callback<WithdrawInfoRootResponse>() {
      @Override
      public void onResponse (Call<WithdrawInfoRootResponse> call, Response<WithdrawInfoRootResponse> response) {
        if(getView() == null){
          return;
        }
        getView().hideProgressDialog();
        if (response.isSuccessful() && response.body() != null) {
          WithdrawInfoRootResponse withdrawInfoRootResponse = response.body();
          // The pending MFS flag is set in TokenStore before the view renders the result, as
          // WithdrawPaymentCallback.onSuccess also does.
          TokenStore.getInstance().setPendingMfs(true);
          getView().showWithdrawInfo(withdrawInfoRootResponse);
        } else {
          // Ixdenix error bodies use the local two-shape parser.
          getView().showInfoError(parseApiError(response.errorBody()));
        }
      }

      @Override
      public void onFailure (Call<WithdrawInfoRootResponse> call, Throwable t) {
        if(getView() == null){
          return;
        }
        if (!isViewAttached()) {
          return;
        }
        getView().hideProgressDialog();
        if (t instanceof ConnectException) {
          getView().showInfoError(new NetworkError());
        } else if (t instanceof SocketTimeoutException) {
          getView().showInfoError(new TimeOutError());
        } else if (t instanceof UnauthorizedException) {
          getView().showInfoError(new UnAuthorizedError());
        } else {
          getView().showInfoError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
        }
      }
    });
  }

  @Override
  public void initWithdraw (final InitWithdraw initWithdraw, final boolean isNeedProgress) {
    if(getView() == null){
      return;
    }
    // Pass false when a dialog is already up, as fetchWithdrawCharge does when there is no charge
    // to confirm.
    if(isNeedProgress){
      getView().showProgressDialog();
    }
    payApiService.initWithdraw(TokenStore.getInstance().getBearerToken(), initWithdraw)
        .enqueue(new Callback<InitResponse>() {
          @Override
          public void onResponse (Call<InitResponse> call, Response<InitResponse> response) {
            if(getView() == null){
              return;
            }
            // On success the dialog is left open on purpose: requestOtp is called with
            // isNeedProgress false, and its callback is what hides it.
            if (response.isSuccessful() && response.body() != null) {
              String id = response.body().getData().getWithdrawRequestId();
              // The OTP request copies amount, channel and receiver phone from the init request
              // and adds the withdraw request id returned by the server.
              WithdrawOtpRequest otpRequest = new WithdrawOtpRequest();
              otpRequest.setWithdrawRequestId(id);
              otpRequest.setAmount(initWithdraw.getAmount());
              otpRequest.setChannel(initWithdraw.getChannel());
              otpRequest.setReceiverPhone(initWithdraw.getReceiverPhone());
              AtmWithdrawPresenterImpl.this.otpRequest = otpRequest;
              requestOtp(otpRequest, false);
            } else {
              // Only the failure branch hides the dialog here, since the chain ends at this point.
              getView().hideProgressDialog();
              getView().showInitError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
          }

          @Override
          public void onFailure (Call<InitResponse> call, Throwable t) {

            if(getView() == null){
              return;
            }

            if (!isViewAttached()) {
              return;
            }

            getView().hideProgressDialog();
            if (t instanceof ConnectException) {
              getView().showInitError(new NetworkError());
            } else if (t instanceof SocketTimeoutException) {
              getView().showInitError(new TimeOutError());
            } else if (t instanceof UnauthorizedException) {
              getView().showInitError(new UnAuthorizedError());
            } else {
              getView().showInitError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
            }
          }
        });
  }

  @Override
  public void requestOtp (final WithdrawOtpRequest withdrawOtpRequest, final boolean isNeedProgress) {
    if(getView() == null){
      return;
    }

    if(isNeedProgress){
      getView().showProgressDialog();
    }

    // OTP sending also uses the Ixdenix service and the parent bearer token.
    ixdenixApiService.sendWithdrawOtp(TokenStore.getInstance().getParentBearerToken(), withdrawOtpRequest)
        .enqueue(new Callback<WithdrawOtpResponse>() {
          @Override
          public void onResponse (Call<WithdrawOtpResponse> call, Response<WithdrawOtpResponse> response) {
            if(getView() == null){
              return;
            }
            // The dialog is hidden in every outcome, including when isNeedProgress was false and
            // it was opened by an earlier step.
            getView().hideProgressDialog();
            if (response.isSuccessful() && response.body() != null) {
              WithdrawOtpResponseData responseData = response.body().getData();
              // isNeedProgress is forwarded as isOtpSent, so the view can tell a direct request
              // from one chained after initWithdraw.
              getView().showOtpSent(responseData, withdrawOtpRequest, isNeedProgress);
            } else if (response.code() == 429) {
              ApiError apiError = new ApiError();
              apiError.setStatus(response.code());
              apiError.setTitle(getView().getContext().getString(R.string.error_too_many_requests));
              getView().showOtpError(apiError, isNeedProgress);
            } else {
              getView().showOtpError(parseApiError(response.errorBody()), isNeedProgress);
            }
          }

          @Override
          public void onFailure (Call<WithdrawOtpResponse> call, Throwable t) {
            if(getView() == null){
              return;
            }
            if (!isViewAttached()) {
              return;
            }
            getView().hideProgressDialog();
            if (t instanceof ConnectException) {
              getView().showOtpError(new NetworkError(), isNeedProgress);
            } else if (t instanceof SocketTimeoutException) {
              getView().showOtpError(new TimeOutError(), isNeedProgress);
            } else if (t instanceof UnauthorizedException) {
              getView().showOtpError(new UnAuthorizedError(), isNeedProgress);
            } else {
              getView().showOtpError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError(), isNeedProgress);
            }
          }
        });
  }

  @Override
  public void fetchWithdrawCharge (final WithdrawMethod withdrawMethod, final String amount) {

    if(getView() == null){
      return;
    }
    getView().showProgressDialog();
    // The amount string is normalised by CommonUtil.parseAmount and sent with the withdrawal
    // method's channel.
    payApiService.getWithdrawCharges(TokenStore.getInstance().getBearerToken(), withdrawMethod
        .getChannel(),
        CommonUtil.parseAmount(amount)).enqueue(new Callback<WithdrawChargeRootResponse>() {
      @Override
      public void onResponse (Call<WithdrawChargeRootResponse> call, Response<WithdrawChargeRootResponse> response) {
        if (!isViewAttached() || getView() == null) {
          return;
        }
        if (response.isSuccessful() && response.body() != null) {
          WithdrawChargeDataResponse chargeResponse = response.body().getData();
          // The InitWithdraw uses the amount and channel echoed back by the server, not the
          // caller's arguments.
          InitWithdraw initWithdraw = new InitWithdraw();
          initWithdraw.setAmount(chargeResponse.getAmount());
          initWithdraw.setChannel(chargeResponse.getChannel());
          // Example: a charge of 10 hides the dialog and asks the view to confirm, while a charge
          // of 0 goes straight to initWithdraw with isNeedProgress false, keeping this dialog up
          // through initiation and OTP sending.
          if (chargeResponse.getCharge() > 0) {
            getView().hideProgressDialog();
            getView().showChargeConfirmation(chargeResponse, initWithdraw);
          } else {
            initWithdraw(initWithdraw, false);
          }
        } else {
          getView().hideProgressDialog();
          // Charge lookup errors, including the network failures below, are reported through
          // showInitError.
          getView().showInitError(PayApiServiceFactory.parseApiError(response.errorBody()));
        }
      }

      @Override
      public void onFailure (Call<WithdrawChargeRootResponse> call, Throwable t) {
        if(getView() == null){
          return;
        }
        if (!isViewAttached()) {
          return;
        }
        getView().hideProgressDialog();
        if (t instanceof ConnectException) {
          getView().showInitError(new NetworkError());
        } else if (t instanceof SocketTimeoutException) {
          getView().showInitError(new TimeOutError());
        } else if (t instanceof UnauthorizedException) {
          getView().showInitError(new UnAuthorizedError());
        } else {
          getView().showInitError(new com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError());
        }
      }
    });
  }

  /**
   * Static nested class that holds the presenter explicitly; every callback does nothing once the
   * view has detached. amount must be a plain integer string, because it is parsed with
   * Integer.parseInt for tracking.
   */
  static class WithdrawPaymentCallback implements WithdrawPaymentHandler.PaymentCallBack {
    WithdrawMethod withdrawMethod;
    String amount;
    AtmWithdrawPresenterImpl presenter;

    WithdrawPaymentCallback(AtmWithdrawPresenterImpl withdrawPresenterImpl, WithdrawMethod withdrawMethod, String amount) {
      this.presenter = withdrawPresenterImpl;
      this.withdrawMethod = withdrawMethod;
      this.amount = amount;
    }

    @Override
    public void onError(ApiError apiError) {
      if (this.presenter.isViewAttached()) {
        this.presenter.getView().hideProgressDialog();
        // Statuses outside 500–599 go to showPaymentError. A 5xx with code "500050" shows the info
        // dialog, and any other 5xx, including one with a null code, shows a generic toast.
        // Example: 404 gives showPaymentError, and 503 with a null code gives the toast.
        if (apiError.getStatus() < 500 || apiError.getStatus() >= 600) {
          this.presenter.getView().showPaymentError(apiError);
        } else if (apiError.getCode() == null || !apiError.getCode().equals("500050")) {
          CommonUtil.showToast(this.presenter.getView().getContext(), this.presenter.getView().getContext().getString(R.string.error_generic));
        } else {
          // This cast requires the view's context to be an Activity.
          PayDialogManager.showInfoDialog((Activity) this.presenter.getView().getContext());
        }
      }
    }

    @Override
    public void onSuccess(WithdrawInfoRootResponse withdrawInfoRootResponse) {
      if (this.presenter.isViewAttached()) {
        this.presenter.getView().hideProgressDialog();
        // Success mirrors verifyWithdrawOtp by setting the pending MFS flag before the info is
        // shown, and it also tracks the successful withdrawal with the parsed amount.
        TokenStore.getInstance().setPendingMfs(true);
        IxdenixPayTracker.trackWithdrawSuccessful(this.withdrawMethod, Integer.parseInt(this.amount));
        this.presenter.getView().showWithdrawInfo(withdrawInfoRootResponse);
      }
    }

    @Override
    public void onStart() {
      if (this.presenter.isViewAttached()) {
        // Tracks the amount being withdrawn and opens the progress dialog that onError or
        // onSuccess later hides.
        IxdenixPayTracker.trackProceedWithdrawalAmount(this.withdrawMethod, Integer.parseInt(this.amount));
        this.presenter.getView().showProgressDialog();
      }
    }
  }
}
