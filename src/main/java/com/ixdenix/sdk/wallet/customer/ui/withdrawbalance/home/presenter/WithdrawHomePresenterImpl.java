/*
 * Runs the wallet withdrawal screen's network flow and pushes each result to the attached view.
 * After login it loads the wallet and the withdraw channels; a withdrawal then goes from a charge
 * lookup to either a charge confirmation on the view or initWithdraw, which chains into
 * requestOtp, and the user's code is checked by verifyOtp. The presenter keeps two pieces of
 * state: the last loaded wallet and the OTP request built by the last successful initWithdraw,
 * which verifyOtp hands back to the view on success. Calls on payApi carry the bearer token, while
 * OTP calls on ixdenixApi carry the parent bearer token.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo;
import com.ixdenix.sdk.wallet.customer.IxdenixPayTracker;
import com.ixdenix.sdk.wallet.customer.R;
import com.ixdenix.sdk.wallet.customer.gatewaybasepresenter.GateWayPresenter;
import com.ixdenix.sdk.wallet.customer.model.api.WalletResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.history.WithdrawHistoryRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethod;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.method.WithdrawMethodRoot;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeDataResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawcharge.WithdrawChargeRootResponse;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.withdrawinfo.WithdrawInfoRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.model.db.Wallet;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.BackoffCallback;
import com.ixdenix.sdk.wallet.customer.service.IxdenixApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.home.HomePresenter;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.InitWithdraw;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.IxdenixApiError;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtp;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.VerifyWithdrawOtpResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpRequest;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponse;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.WithdrawOtpResponseData;
import com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.home.WithdrawHomeContract;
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
 * The superclass supplies ensureLoggedIn, the onLoginSuccess and onLoginError hooks overridden
 * here, and the getView and isViewAttached checks that every asynchronous callback below runs
 * before it touches the view.
 */
final public class WithdrawHomePresenterImpl extends GateWayPresenter<WithdrawHomeContract.WithdrawHomeView> implements WithdrawHomeContract.WithdrawHomePresenter {

    /**
     * Used for the wallet, channels, charges, init and history requests, each sent with
     * getBearerToken.
     */
    private final PayApiService payApi;
    /**
     * Used only to send and to verify the withdraw OTP, each sent with getParentBearerToken.
     */
    private final IxdenixApiService ixdenixApi;
    private final WithdrawPaymentHandler paymentHandler;
    /**
     * Null until loadWallet gets its first successful response; replaced on each later success.
     */
    private Wallet wallet;
    /**
     * Written only by a successful initWithdraw response and read by verifyOtp, so a verify that
     * succeeds before any init has succeeded passes null to showOtpSent.
     */
    private WithdrawOtpRequest withdrawOtpRequest;

    /**
     * All three collaborators come from singletons or factories at construction time, so tests
     * cannot inject them through this constructor.
     */
    public WithdrawHomePresenterImpl() {
        this.payApi = PayApiServiceFactory.getPayApiService();
        this.ixdenixApi = PayApiServiceFactory.getIxdenixApiService();
        this.paymentHandler = new WithdrawPaymentHandler(payApi, IxdenixPayRepo.getInstance(), TokenStore.getInstance());
    }

    @Override
    public void ensureLoggedIn(PayUser user) {
        // Progress is shown before the login starts, and the view is not checked here, so a view
        // must be attached. The spinner is hidden again in onLoginSuccess or onLoginError.
        getView().showProgress();
        super.ensureLoggedIn(user);
    }

    @Override
    protected void onLoginSuccess() {
        // Login completes asynchronously, so the view may already be gone; in that case the
        // refresh is skipped as well.
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
        // The progress is hidden first, but loadWallet shows it again at once for its own request.
        refreshData();
    }

    @Override
    protected void onLoginError(ApiError error) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideProgress();
        // A login failure is reported through the charge error display, not through a dedicated
        // login error.
        getView().showChargeError(error);
    }

    @Override
    public void refreshData() {
        // Both requests are sent at once and their responses arrive in either order; neither
        // depends on the other.
        loadWallet();
        loadWithdrawMethods2();

    }

    /**
     * Loads the channels the user can withdraw to. A failure, a non-2xx response or an empty body
     * leaves the view unchanged, with nothing shown to the user.
     */
    private void loadWithdrawMethods2() {
        // Transport failures reach onFinalFailure rather than onFailure; that handler does nothing
        // beyond the attach check.
        payApi.getWithdrawChannels(TokenStore.getInstance().getBearerToken()).enqueue(new BackoffCallback<WithdrawMethodRoot>() {
            @Override
            public void onFinalFailure(Throwable t) {
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onResponse(Call<WithdrawMethodRoot> call, Response<WithdrawMethodRoot> response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    getView().showWithdrawMethods(response.body());
                }
            }
        });
    }

    @Override
    public void loadWallet() {
        // Shown without an attach check; both callbacks hide it again only when the view is still
        // attached.
        getView().showProgress();
        payApi.getWallet(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> r) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                if (r.isSuccessful() && r.body() != null) {
                    // The field is updated before the view is told, so wallet holds what is on
                    // screen.
                    wallet = r.body().getWallet();
                    getView().showWallet(wallet, HomePresenter.BALANCE_TYPE.DEFAULT);
                    // The response's Date header is parsed as an RFC 1123 date and its epoch
                    // milliseconds are stored on the same Wallet instance held in the wallet
                    // field, after showWallet has already run.
                    r.body().getWallet().setTimeOffset(TextUtil.parseRfc1123Date(r.headers().get("Date")).getTime());
                } else {
                    // The factory turns the error body of a non-2xx response into the ApiError
                    // shown.
                    getView().showWalletError(PayApiServiceFactory.parseApiError(r.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                // Transport failures map by type: ConnectException to NetworkError,
                // SocketTimeoutException to TimeOutError, UnauthorizedException to
                // UnAuthorizedError, and anything else to UnknownError. The same mapping repeats
                // in the other callbacks below.
                if (t instanceof ConnectException) {
                    getView().showWalletError(new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    getView().showWalletError(new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    getView().showWalletError(new UnAuthorizedError());
                } else {
                    getView().showWalletError(new UnknownError());
                }
            }
        });
    }

    @Override
    public void initWithdraw(final InitWithdraw params, final boolean showDetails) {
        if (getView() == null) {
            return;
        }
        if (showDetails)
            getView().onWithdrawComplete();
        payApi.initWithdraw(TokenStore.getInstance().getBearerToken(), params).enqueue(new Callback<InitResponse>() {
            @Override
            public void onFailure(Call<InitResponse> call, Throwable t) {
                // A null view ends here; otherwise nothing is shown unless the view is also
                // attached.
                if (getView() == null) {
                    return;
                }
                if (isViewAttached()) {
                    getView().clearForm();
                    if (t instanceof ConnectException) {
                        getView().showSubmitError(new NetworkError());
                    } else if (t instanceof SocketTimeoutException) {
                        getView().showSubmitError(new TimeOutError());
                    } else if (t instanceof UnauthorizedException) {
                        getView().showSubmitError(new UnAuthorizedError());
                    } else {
                        getView().showSubmitError(new UnknownError());
                    }

                }
            }

            @Override
            public void onResponse(Call<InitResponse> call, Response<InitResponse> response) {
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    InitResponse res = response.body();
                    // The body's data is expected to be present; the request id it holds is what
                    // ties the OTP to this withdrawal.
                    String withdrawRequestId = res.getData().getWithdrawRequestId();
                    // The local variable hides the field of the same name; the qualified
                    // assignment below is what stores it for verifyOtp.
                    WithdrawOtpRequest withdrawOtpRequest = new WithdrawOtpRequest();
                    withdrawOtpRequest.setWithdrawRequestId(withdrawRequestId);
                    withdrawOtpRequest.setChannel(params.getChannel());
                    withdrawOtpRequest.setAmount(params.getAmount());
                    withdrawOtpRequest.setReceiverPhone(params.getReceiverPhone());
                    WithdrawHomePresenterImpl.this.withdrawOtpRequest = withdrawOtpRequest;
                    // Chained with showDetails false, so onWithdrawComplete is not called a second
                    // time. From here on, results reach the view through showOtpResponse or
                    // showRequestError.
                    requestOtp(withdrawOtpRequest, false);
                } else {
                    // The form is reset before the error so the view is not left mid-submit.
                    getView().clearForm();
                    getView().showSubmitError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        });
    }

    @Override
    public void requestOtp(final WithdrawOtpRequest params, final boolean showDetails) {
        if (getView() == null) {
            return;
        }
        if (showDetails)
            getView().onWithdrawComplete();
        // Unlike the payApi calls, the OTP endpoints are sent the parent bearer token.
        ixdenixApi.sendWithdrawOtp(TokenStore.getInstance().getParentBearerToken(), params).enqueue(new Callback<WithdrawOtpResponse>() {

            @Override
            public void onResponse(Call<WithdrawOtpResponse> call, Response<WithdrawOtpResponse> response) {
                if (getView() == null) {
                    return;
                }
                // Every response resets the form first, whether or not it succeeded.
                getView().clearForm();
                if (response.isSuccessful() && response.body() != null) {
                    WithdrawOtpResponse withdrawOtpResponse = response.body();
                    WithdrawOtpResponseData data = withdrawOtpResponse.getData();
                    // The original params and flag go back with the data so the view can tie the
                    // OTP to the withdrawal it belongs to.
                    getView().showOtpResponse(data, params, showDetails);
                } else if (response.code() == 429) {
                    // Too many OTP requests
                    ApiError apiError = new ApiError();
                    // Status 429 gets a localized limit message instead of whatever the error body
                    // holds.
                    apiError.setStatus(response.code());
                    apiError.setTitle(getView().getViewContext().getString(R.string.otp_request_limit_error));
                    getView().showRequestError(apiError, showDetails);
                } else {
                    // Other failures are parsed by buildApiError, which accepts the two error body
                    // formats of these endpoints.
                    getView().showRequestError(buildApiError(response.errorBody()), showDetails);
                }
            }

            @Override
            public void onFailure(Call<WithdrawOtpResponse> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                if (isViewAttached()) {
                    getView().clearForm();
                    if (t instanceof ConnectException) {
                        getView().showRequestError(new NetworkError(), showDetails);
                    } else if (t instanceof SocketTimeoutException) {
                        getView().showRequestError(new TimeOutError(), showDetails);
                    } else if (t instanceof UnauthorizedException) {
                        getView().showRequestError(new UnAuthorizedError(), showDetails);
                    } else {
                        getView().showRequestError(new UnknownError(), showDetails);
                    }
                }
            }
        });
    }

    /**
     * Starts from the localized generic title, then reads one of two body formats. An object under
     * "error" is read with Gson as code and message; otherwise the first entry of "errors" gives
     * status and title, so {"errors":[{"status":400,"title":"Bad"}]} yields status 400 and title
     * Bad.
     */
    private ApiError buildApiError(ResponseBody error) {
        ApiError apiError = new ApiError();
        if (getView() != null) {
            apiError.setTitle(getView().getViewContext().getString(R.string.generic_error));
        }
        if (error != null) {
            try {
                // The body can be read only once, so the text is kept and parsed twice, by
                // org.json and by Gson.
                String str = error.string();
                JSONObject json = new JSONObject(str);
                // If "error" holds something that is not an object, such as a string, the else
                // branch runs and needs "errors" to be there.
                if (json.has("error") && json.get("error") instanceof JSONObject) {
                    Gson gson = new Gson();
                    IxdenixApiError apiErrorResponse = gson.fromJson(str, IxdenixApiError.class);
                    apiError.setStatus(apiErrorResponse.getError().getCode());
                    apiError.setTitle(apiErrorResponse.getError().getMessage());

                } else {
                    // A missing "errors" key, an empty array or a missing field throws
                    // JSONException, which is caught below.
                    JSONArray errors = json.getJSONArray("errors");
                    JSONObject apiErrorObject = errors.getJSONObject(0);
                    apiError.setStatus(apiErrorObject.getInt("status"));
                    apiError.setTitle(apiErrorObject.getString("title"));
                }
            } catch (IOException e) {
                // The generic title is kept when set; the exception message is used only when no
                // view gave a title. A status set before the exception is kept.
                if (TextUtils.isEmpty(apiError.getTitle()))
                    apiError.setTitle(e.getMessage());
            } catch (JSONException e) {
                if (TextUtils.isEmpty(apiError.getTitle()))
                    apiError.setTitle(e.getMessage());
            }
        }
        return apiError;
    }

    @Override
    public void submitWithdraw(final WithdrawMethod method, final String amount, final String mobileNumber) {
        if (getView() == null) {
            return;
        }
        // Called before each request in this presenter, while clearForm follows in the callbacks.
        getView().onWithdrawComplete();
        // The amount string is converted by CommonUtil.parseAmount before it is sent with the
        // channel.
        payApi.getWithdrawCharges(TokenStore.getInstance().getBearerToken(), method.getChannel(), CommonUtil.parseAmount(amount)).enqueue(new Callback<WithdrawChargeRootResponse>() {
            @Override
            public void onFailure(Call<WithdrawChargeRootResponse> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                if (isViewAttached()) {
                    getView().clearForm();
                    if (t instanceof ConnectException) {
                        getView().showSubmitError(new NetworkError());
                    } else if (t instanceof SocketTimeoutException) {
                        getView().showSubmitError(new TimeOutError());
                    } else if (t instanceof UnauthorizedException) {
                        getView().showSubmitError(new UnAuthorizedError());
                    } else {
                        getView().showSubmitError(new UnknownError());
                    }
                }
            }

            @Override
            public void onResponse(Call<WithdrawChargeRootResponse> call, Response<WithdrawChargeRootResponse> response) {
                // Unlike the failure handler, a detached view ends the response handler at once.
                if (!isViewAttached() || getView() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    WithdrawChargeDataResponse chargeData = response.body().getData();
                    InitWithdraw params = new InitWithdraw();
                    // Channel and amount come from the charge response, not from the caller's
                    // arguments. Only the mobile number is taken from the input.
                    params.setChannel(chargeData.getChannel());
                    params.setAmount(chargeData.getAmount());
                    params.setReceiverPhone(mobileNumber);
                    // A charge applies: let the user confirm it before starting the withdrawal
                    if (chargeData.getCharge() > 0) {
                        getView().clearForm();
                        // initWithdraw is not called on this path here; the prepared params are
                        // handed to the view together with the charge data.
                        getView().showWithdrawCharge(chargeData, params);
                    } else {
                        // With a charge of 0, or below, the withdrawal starts at once. showDetails
                        // is false because onWithdrawComplete already ran before the charge
                        // request.
                        initWithdraw(params, false);
                    }

                } else {
                    getView().clearForm();
                    getView().showSubmitError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        });
    }

    @Override
    public void verifyOtp(VerifyWithdrawOtp params) {
        if (getView() == null) {
            return;
        }
        getView().onWithdrawComplete();
        ixdenixApi.verifyWithdrawOtp(TokenStore.getInstance().getParentBearerToken(), params).enqueue(new Callback<VerifyWithdrawOtpResponse>() {
            @Override
            public void onFailure(Call<VerifyWithdrawOtpResponse> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                if (isViewAttached()) {
                    getView().clearForm();
                    if (t instanceof ConnectException) {
                        getView().showVerifyError(new NetworkError());
                    } else if (t instanceof SocketTimeoutException) {
                        getView().showVerifyError(new TimeOutError());
                    } else if (t instanceof UnauthorizedException) {
                        getView().showVerifyError(new UnAuthorizedError());
                    } else {
                        getView().showVerifyError(new UnknownError());
                    }
                }
            }

            @Override
            public void onResponse(Call<VerifyWithdrawOtpResponse> call, Response<VerifyWithdrawOtpResponse> response) {
                if (getView() == null) {
                    return;
                }
                getView().clearForm();
                if (response.isSuccessful() && response.body() != null) {
                    // The verify response body is not read; only the stored request is passed on.
                    getView().showOtpSent(withdrawOtpRequest);
                } else {
                    // The ixdenix error formats are parsed here, not by the factory parser used
                    // for payApi.
                    getView().showVerifyError(buildApiError(response.errorBody()));
                }
            }
        });
    }

    @Override
    public void loadWithdrawMethods() {
        // Called without a null or attach check, so a view must be attached.
        getView().onWithdrawComplete();
        payApi.getWithdrawHistory(TokenStore.getInstance().getBearerToken(), "true", 1, 2).enqueue(new Callback<WithdrawHistoryRootResponse>() {
            @Override
            public void onFailure(Call<WithdrawHistoryRootResponse> call, Throwable t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().clearForm();
                getView().showSuccess();

            }

            @Override
            public void onResponse(Call<WithdrawHistoryRootResponse> call, Response<WithdrawHistoryRootResponse> response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().clearForm();
                if (response.isSuccessful() && response.body() != null) {
                    // For example, one returned entry makes the size 1 and selects showOtpScreen.
                    if (response.body().getData().size() > 0) {
                        getView().showOtpScreen();
                    } else {
                        getView().showSuccess();
                    }
                } else {
                    getView().showSuccess();
                }
            }
        });
    }

    /**
     * The constructor sets nothing, so presenter, method and amount must be assigned before the
     * handler calls any of these methods; onError, onSuccess and onStart all read presenter
     * directly.
     */
    static class WithdrawPaymentCallback implements WithdrawPaymentHandler.PaymentCallBack {
        WithdrawMethod method;
        String amount;
        WithdrawHomePresenterImpl presenter;

        WithdrawPaymentCallback() {
        }

        @Override
        public void onError(ApiError error) {
            if (this.presenter.isViewAttached()) {
                this.presenter.getView().clearForm();
                // Server errors are mapped by their error code; other errors go to the view as they are
                if (error.getStatus() < 500 || error.getStatus() >= 600) {
                    this.presenter.getView().showOtpError(error);
                } else if (error.getCode() == null) {
                    CommonUtil.showToast(this.presenter.getView().getViewContext(), this.presenter.getView().getViewContext().getString(R.string.generic_error));
                } else if (error.getCode().equals("500050")) {
                    // The cast needs the view's context to be an Activity; any other context
                    // throws ClassCastException.
                    PayDialogManager.showInfoDialog((Activity) this.presenter.getView().getViewContext());
                } else if (error.getCode().equals("500052")) {
                    // The first argument is a fixed key passed with the localized text; "failed"
                    // is used the same way below.
                    this.presenter.getView().showMessage("expired", R.string.withdraw_expired);
                } else if (error.getCode().equals("500053")) {
                    this.presenter.getView().showMessage("failed", R.string.withdraw_failed);
                } else {
                    CommonUtil.showToast(this.presenter.getView().getViewContext(), this.presenter.getView().getViewContext().getString(R.string.generic_error));
                }
            }
        }

        @Override
        public void onSuccess(WithdrawInfoRootResponse response) {
            if (this.presenter.isViewAttached()) {
                this.presenter.getView().clearForm();
                // Integer.parseInt needs amount to be a whole number string: "100" parses, while
                // "100.50" or null throws.
                IxdenixPayTracker.trackWithdrawSuccessful(this.method, Integer.parseInt(this.amount));
                // The success is tracked before the result is shown.
                this.presenter.getView().showWithdrawInfo(response);
            }
        }

        @Override
        public void onStart() {
            if (this.presenter.isViewAttached()) {
                // Same integer parse as onSuccess. The start is tracked before the view is reset.
                IxdenixPayTracker.trackProceedWithdrawalAmount(this.method, Integer.parseInt(this.amount));
                // The view's onWithdrawComplete runs on start, the same call the presenter makes
                // before each of its own requests.
                this.presenter.getView().onWithdrawComplete();
            }
        }
    }
}
