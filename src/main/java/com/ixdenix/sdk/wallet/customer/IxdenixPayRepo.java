/*
 * Single entry point of the wallet SDK for the host app. It logs in and keeps the session in
 * TokenStore, runs payments with or without a PIN, and requests PIN verification. It also loads
 * the profile, the wallet and the withdraw history, and holds handlers for transaction lists and
 * customer search. Every network call goes through one PayApiService, mostly with the stored
 * bearer token. Transport failures are mapped to NetworkError, TimeOutError, UnAuthorizedError or
 * UnknownError, and failed replies to the parsed ApiError. The singleton owns one progress dialog
 * and a loggingIn flag that blocks overlapping logins. PaySettingsHandler chooses between the PIN
 * dialog, whose confirm button drives PinConfirmListener and PinPaymentHandler, and the payment
 * without a PIN.
 */
package com.ixdenix.sdk.wallet.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.callback.ProfileCallback;
import com.ixdenix.sdk.wallet.customer.callback.SearchCallback;
import com.ixdenix.sdk.wallet.customer.callback.TransactionListCallback;
import com.ixdenix.sdk.wallet.customer.callback.WalletInfoCallback;
import com.ixdenix.sdk.wallet.customer.callback.WalletLoginCallback;
import com.ixdenix.sdk.wallet.customer.callback.WalletOngoingWithdrawCallback;
import com.ixdenix.sdk.wallet.customer.model.DigitalPayment;
import com.ixdenix.sdk.wallet.customer.model.api.CustomerSearchResponse;
import com.ixdenix.sdk.wallet.customer.model.api.LoginRequest;
import com.ixdenix.sdk.wallet.customer.model.api.LoginResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentRequest;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentResponse;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentWithoutPINRequest;
import com.ixdenix.sdk.wallet.customer.model.api.ProfileResponse;
import com.ixdenix.sdk.wallet.customer.model.api.TransactionListResponse;
import com.ixdenix.sdk.wallet.customer.model.api.WalletResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.model.api.withdrawbalance.history.WithdrawHistoryRootResponse;
import com.ixdenix.sdk.wallet.customer.model.db.PayUser;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.BackoffCallback;
import com.ixdenix.sdk.wallet.customer.service.PayApiService;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.locktimer.LockTimerDialog;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.ui.other.SimpleTextWatcher;
import com.ixdenix.sdk.wallet.customer.ui.paymentlock.PaymentLockDialog;
import com.ixdenix.sdk.wallet.customer.ui.permanentlock.PermanentLockDialog;
import com.ixdenix.sdk.wallet.customer.ui.portwalletcashin.WalletPortWalletCashInActivity;
import com.ixdenix.sdk.wallet.customer.ui.verification.WalletVerificationActivity;
import com.ixdenix.sdk.wallet.customer.util.CommonUtil;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IxdenixPayRepo {

    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static IxdenixPayRepo instance;

    /**
     * Taken from PayApiServiceFactory once, when the singleton is built. Every request in this
     * class and in its nested handlers goes through it.
     */
    private PayApiService apiService = PayApiServiceFactory.getPayApiService();
    /**
     * Each showProgress dismisses and replaces this reference, so at most one progress dialog is
     * shown at a time.
     */
    private ProgressDialog progressDialog;
    /**
     * True while a login request is in flight. login returns at once while it is set, and both
     * login outcomes clear it.
     */
    private boolean loggingIn;

    private IxdenixPayRepo() {

    }

    private void showProgress(Context context) {
        // Any dialog still open is dismissed first so it is not left behind when the reference is
        // replaced.
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getResources().getString(R.string.loading));
        // Back and outside touches cannot close it, so only hideProgress removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void showError(Context context, ApiError error) {
        // An error always closes the progress dialog first, even an UnAuthorizedError, which gets
        // no toast.
        hideProgress();
        if (error instanceof NetworkError) {
            showToast(context, context.getResources().getString(R.string.network_error));
        } else if (error instanceof UnknownError) {
            showToast(context, context.getResources().getString(R.string.unknown_error));
        } else if (error instanceof TimeOutError) {
            showToast(context, context.getResources().getString(R.string.timeout_error));
        } else if (!(error instanceof UnAuthorizedError)) {
            try {
                showToast(context, error.getLocalizedMessage(context.getResources().getConfiguration().locale.getLanguage()));
            } catch (NullPointerException e) {
                showToast(context, context.getResources().getString(R.string.unknown_error));
            }
        }
    }

    private void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Package-level bridges so that IxdenixPayRepo$7, PinConfirmListener and its PinPaymentHandler
     * can reach private members of this class.
     */
    static PayApiService getApiService(IxdenixPayRepo repo) {
        return repo.apiService;
    }

    static void setLoggingIn(IxdenixPayRepo repo, boolean loggingIn) {
        repo.loggingIn = loggingIn;
    }

    static void startPinPayment(IxdenixPayRepo repo, Context context, String paymentReference, long amount,
            PaymentRequestCallback callback) {
        repo.showPinDialog(context, paymentReference, amount, callback);
    }

    static void startPaymentWithoutPin(IxdenixPayRepo repo, Context context, String paymentReference, long amount,
            PaymentRequestCallback callback) {
        repo.payWithoutPin(context, paymentReference, amount, callback);
    }

    static void openPinVerificationFrom(IxdenixPayRepo repo, Context context) {
        repo.openPinVerification(context);
    }

    static void hideProgressFrom(IxdenixPayRepo repo) {
        repo.hideProgress();
    }

    static void showErrorFrom(IxdenixPayRepo repo, Context context, ApiError error) {
        repo.showError(context, error);
    }

    static void showProgressFrom(IxdenixPayRepo repo, Context context) {
        repo.showProgress(context);
    }

    static void showToastFrom(IxdenixPayRepo repo, Context context, String message) {
        repo.showToast(context, message);
    }

    /**
     * Builds the PIN dialog and shows it. Back and outside touches cannot close it. Confirm sends
     * the payment, and cancel dismisses the dialog.
     */
    private void showPinDialog(Context context, String paymentReference, long amount, PaymentRequestCallback callback) {
        // create() is used instead of show() so the view and the window flags can be set before
        // the dialog appears.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // There is one request object per dialog. The confirm listener overwrites its fields on
        // each valid tap before sending it.
        PaymentRequest request = new PaymentRequest();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pin_entry, null);
        PinEntryEditText pinInput = (PinEntryEditText) view.findViewById(R.id.pin_input);
        TextView linkText = (TextView) view.findViewById(R.id.link_text);
        // The clickable span dismisses this dialog and opens wallet verification through
        // dismissAndLeave, which needs context to be an Activity.
        linkText.setText(CommonUtil.createClickableSpan(context, v -> dismissAndLeave(context, dialog, v)));
        linkText.setMovementMethod(LinkMovementMethod.getInstance());
        pinInput.setMask("*");
        Button confirmButton = (Button) view.findViewById(R.id.confirm_button);
        Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
        TextView errorView = (TextView) view.findViewById(R.id.pin_error_text);
        // Any edit hides the error text again after a rejected confirm.
        pinInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorView.setVisibility(View.GONE);
            }
        });
        dialog.setView(view);
        // PIN validation and the payment call live in PinConfirmListener, which keeps this dialog
        // so it can dismiss it when the call ends.
        confirmButton.setOnClickListener(new PinConfirmListener(this, pinInput, errorView, context, request, amount,
                paymentReference, callback, dialog));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Let the PIN field take focus and bring up the soft keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // Focus is requested after show so the soft keyboard made visible above goes to the PIN
        // field.
        pinInput.requestFocus();
        // This event counts dialogs shown. The confirm tap tracks its own event.
        IxdenixPayTracker.trackCustomEvent("pay_ride_end_pin");
    }

    /**
     * Sends the amount and payment reference with no PIN and no progress dialog. It logs the same
     * analytics and tracker events as the PIN flow, but has no lock handling.
     */
    private void payWithoutPin(Context context, String paymentReference, long amount, PaymentRequestCallback callback) {
        PaymentWithoutPINRequest request = new PaymentWithoutPINRequest();
        request.setMerchantId(paymentReference);
        request.setAmount(amount);
        apiService.createPaymentWithoutPin(TokenStore.getInstance().getBearerToken(), request).enqueue(new Callback<PaymentResponse>() {
            private Bundle buildErrorBundle(ApiError error) {
                Bundle params = new Bundle();
                if (error != null && !TextUtils.isEmpty(error.getCode())) {
                    params.putString("pay_key_error_code", error.getCode());
                }
                return params;
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // With a null callback, error stays null. The failure event is still logged, with
                // an empty bundle, and no tracker failure is sent.
                ApiError error;
                if (callback != null) {
                    if (t instanceof ConnectException) {
                        error = new NetworkError();
                        callback.onError(error);
                    } else if (t instanceof SocketTimeoutException) {
                        error = new TimeOutError();
                        callback.onError(error);
                    } else if (t instanceof UnauthorizedException) {
                        error = new UnAuthorizedError();
                        callback.onError(error);
                    } else {
                        error = new UnknownError();
                        callback.onError(error);
                    }
                } else {
                    error = null;
                }
                IxdenixPaySDK.logEvent("pay_event_nonce_failure", buildErrorBundle(error));
                if (error != null) {
                    IxdenixPayTracker.trackNonceFailure(error.getStatus());
                }
            }

            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                // With a null callback the reply is dropped without any logging.
                if (callback != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        IxdenixPaySDK.logEvent("pay_event_nonce_success", null);
                        IxdenixPayTracker.trackNonceSuccess();
                        callback.onSuccess(response.body().getData());
                    } else {
                        // Every failed reply goes to onError, whatever its code.
                        ApiError error = PayApiServiceFactory.parseApiError(response.errorBody());
                        IxdenixPaySDK.logEvent("pay_event_nonce_failure", buildErrorBundle(error));
                        IxdenixPayTracker.trackNonceFailure(error.getStatus());
                        callback.onError(error);
                    }
                }
            }
        });
    }

    /**
     * Synchronized so that threads racing on the first call still share one instance. The private
     * constructor makes this the only way to get one.
     */
    public static synchronized IxdenixPayRepo getInstance() {
        if (instance == null) instance = new IxdenixPayRepo();
        return instance;
    }

    /**
     * Opens WalletVerificationActivity in PIN mode, with a PayUser that holds only the stored
     * phone number.
     */
    private void openPinVerification(Context context) {
        Intent intent = new Intent(context, WalletVerificationActivity.class);
        PayUser user = new PayUser();
        user.setPhone(TokenStore.getInstance().getPhoneNumber());
        intent.putExtra("pay_user", user);
        intent.putExtra("mode_is_pin", true);
        context.startActivity(intent);
    }

    /**
     * Null-safe. The "ixdenix_pay_data" flag must be true before any payment extras are read.
     */
    private boolean hasPaymentData(Intent data) {
        return data != null && data.getBooleanExtra("ixdenix_pay_data", false);
    }

    /**
     * Does nothing before the first showProgress. The dialog is dismissed and the reference
     * cleared.
     */
    private void hideProgress() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * context is cast to Activity, so any other kind of context throws ClassCastException. The
     * dialog is dismissed after the verification screen is started.
     */
    private static void dismissAndLeave(Context context, AlertDialog dialog, View v) {
        CommonUtil.openWalletVerification((Activity) context);
        dialog.dismiss();
    }

    /**
     * Absent extras take defaults: 0.0 for both amounts and 20000 for the timestamp. The fee comes
     * from the discount_amount extra and the timestamp from processing_delay. data is used without
     * a null check, so callers check hasPaymentData first.
     */
    private DigitalPayment parseDigitalPayment(Intent data) {

        DigitalPayment digitalPayment = new DigitalPayment();

        digitalPayment.setAmount(data.getDoubleExtra("paid_amount", 0.0));
        digitalPayment.setFee(data.getDoubleExtra("discount_amount", 0.0));
        digitalPayment.setTimestamp(data.getLongExtra("processing_delay", 20000L));

        return digitalPayment;
    }

    public void requestPinVerification(Context context) {
        // The progress dialog stays up until a reply arrives. Every error path hides it through
        // showError.
        showProgress(context);
        apiService.requestVerificationCode(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof ConnectException) {
                    IxdenixPayRepo.showErrorFrom(IxdenixPayRepo.this, context, new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    IxdenixPayRepo.showErrorFrom(IxdenixPayRepo.this, context, new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    IxdenixPayRepo.showErrorFrom(IxdenixPayRepo.this, context, new UnAuthorizedError());
                } else {
                    IxdenixPayRepo.showErrorFrom(IxdenixPayRepo.this, context, new UnknownError());
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The toast and the verification screen appear only when the reply is a 2xx with a
                // body.
                if (response.isSuccessful() && response.body() != null) {
                    IxdenixPayRepo.hideProgressFrom(IxdenixPayRepo.this);
                    IxdenixPayRepo.showToastFrom(IxdenixPayRepo.this, context,
                            context.getResources().getString(R.string.verification_code_sent));
                    IxdenixPayRepo.openPinVerificationFrom(IxdenixPayRepo.this, context);
                } else {
                    IxdenixPayRepo.showErrorFrom(IxdenixPayRepo.this, context,
                            PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        });
    }

    public void startPinVerification(Activity activity) {
        // getInstance returns this same object, since the constructor is private and the instance
        // is shared.
        getInstance().requestPinVerification(activity);
    }

    /**
     * PinPaymentHandler opens this dialog for both lock codes it handles.
     */
    public void showPaymentLock(Context context, PaymentRequestCallback callback) {
        PaymentLockDialog.showDialog(context, callback);
    }

    /**
     * The confirm listener in IxdenixPayRepo$7 opens this dialog for code 403020.
     */
    public void showLockTimer(Context context, PaymentRequestCallback callback) {
        LockTimerDialog.showDialog(context, callback);
    }

    /**
     * The confirm listener in IxdenixPayRepo$7 opens this dialog for code 403013.
     */
    public void showPermanentLock(Context context, PaymentRequestCallback callback) {
        PermanentLockDialog.show(context, callback);
    }

    public void login(LoginRequest request, WalletLoginCallback callback) {
        // A second call while a login is in flight is dropped, and its callback is never invoked.
        if (loggingIn) {
            return;
        }
        loggingIn = true;
        // Transport failures arrive in onFinalFailure, the failure hook of BackoffCallback. Any
        // HTTP reply arrives in onResponse.
        apiService.login(request).enqueue(new BackoffCallback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The phone and the host app's token come from the request, the user id and
                    // the token fields from the response. The commit writes them all to disk.
                    TokenStore.getInstance().setPhoneNumber(request.getPhone());
                    TokenStore.getInstance().setUserId(response.body().getData().getUserData());
                    TokenStore.getInstance().setParentToken(request.getAccessToken());
                    TokenStore.getInstance().setAccessToken(response.body().getData().getAccessToken());
                    TokenStore.getInstance().setTokenType(response.body().getData().getTokenType());
                    TokenStore.getInstance().setRefreshToken(response.body().getData().getRefreshToken());
                    // Expiry is stored as absolute seconds: the current time in seconds plus
                    // expiresIn. For example, 1000 s now plus an expiresIn of 3600 gives 4600.
                    TokenStore.getInstance()
                            .setExpirationTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                            + response.body().getData().getExpiresIn());
                    TokenStore.getInstance().commit();
                    // This only closes a progress dialog if one happens to be open, since login
                    // never shows one.
                    IxdenixPayRepo.hideProgressFrom(IxdenixPayRepo.this);
                    IxdenixPaySDK.logEvent("pay_event_login_success", null);
                    if (callback != null) {
                        callback.onLoginSuccess();
                    }
                } else {
                    try {
                        // The failed request URL is logged before its body is parsed. If an
                        // exception is thrown here, it is recorded, and the callback may then
                        // never be called.
                        IxdenixPaySDK.logMessage(response.raw().request().url().toString());
                        ApiError error = PayApiServiceFactory.parseApiError(response.errorBody());
                        // On login, a 401 is logged as "user not found". The callback gets an
                        // UnAuthorizedError carrying the parsed error as its cause.
                        if (error.getStatus() == 401) {
                            IxdenixPaySDK.logEvent("pay_event_try_login_user_not_found", null);
                        } else {
                            IxdenixPaySDK.logEvent("pay_event_login_failure", null);
                        }
                        if (callback != null) {
                            if (error.getStatus() == 401) {
                                UnAuthorizedError unauthorizedError = new UnAuthorizedError();
                                unauthorizedError.setCause(error);
                                callback.onError(unauthorizedError);
                            } else {
                                callback.onError(error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        IxdenixPaySDK.recordException(e);
                    }
                }
                // Clearing the flag after either branch lets the next login go through.
                IxdenixPayRepo.setLoggingIn(IxdenixPayRepo.this, false);
            }

            @Override
            public void onFinalFailure(Throwable t) {
                try {
                    // The failure event is logged whether or not a callback was given.
                    IxdenixPaySDK.logEvent("pay_event_login_failure", null);
                    if (callback != null) {
                        if (t instanceof ConnectException) {
                            callback.onError(new NetworkError());
                        } else if (t instanceof SocketTimeoutException) {
                            callback.onError(new TimeOutError());
                        } else if (t instanceof UnauthorizedException) {
                            callback.onError(new UnAuthorizedError());
                        } else {
                            callback.onError(new UnknownError());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                IxdenixPayRepo.setLoggingIn(IxdenixPayRepo.this, false);
            }
        });
    }

    public void deactivate() {
        TokenStore.getInstance().setActive(false);
    }

    /**
     * Returns null unless both the "ixdenix_pay_data" and "is_reactive_payment" extras are true.
     */
    public DigitalPayment getReactivePayment(Intent data) {
        // For example, ixdenix_pay_data true with is_reactive_payment false gives null. Both true
        // give a DigitalPayment built from the remaining extras.
        if (!hasPaymentData(data)) return null;

        if (data.getBooleanExtra("is_reactive_payment", false)) {
            return parseDigitalPayment(data);
        } else {
            return null;
        }
    }

    /**
     * Only builds the cash-in intent for the invoice id. The caller starts it. The Fragment
     * variant below does the same from a Fragment.
     */
    public Intent getMakePaymentActivity(Activity context, String invoiceId) {
        return WalletPortWalletCashInActivity.createIntentWithInvoiceId(context, invoiceId);
    }

    public Intent cashInIntentForFragment(Fragment context, String invoiceId) {
        return WalletPortWalletCashInActivity.createIntentFromFragment(context, invoiceId);
    }

    public void checkOngoingWithdraw(WalletOngoingWithdrawCallback callback) {
        // Any transport failure or unsuccessful reply is reported as no ongoing withdraw. Only a
        // successful body with at least one entry counts as found.
        apiService.getWithdrawHistory(TokenStore.getInstance().getBearerToken(), "true", 1, 2).enqueue(new Callback<WithdrawHistoryRootResponse>() {
            @Override
            public void onFailure(Call<WithdrawHistoryRootResponse> call, Throwable t) {
                callback.onNoOngoingWithdraw();
            }

            @Override
            public void onResponse(Call<WithdrawHistoryRootResponse> call, Response<WithdrawHistoryRootResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // getData is read without a null check. A list of one or more entries means a
                    // withdraw is ongoing.
                    if (response.body().getData().size() > 0) {
                        callback.onOngoingWithdrawFound();
                    } else {
                        callback.onNoOngoingWithdraw();
                    }
                } else {
                    callback.onNoOngoingWithdraw();
                }
            }
        });
    }

    public void getProfile(ProfileCallback callback) {
        // callback is null-checked only in onFailure. A reply calls it directly, so a non-null
        // callback is needed.
        apiService.getProfile(TokenStore.getInstance().getBearerToken()).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                if (callback != null) {
                    if (t instanceof ConnectException) {
                        callback.onError(new NetworkError());
                    } else if (t instanceof SocketTimeoutException) {
                        callback.onError(new TimeOutError());
                    } else if (t instanceof UnauthorizedException) {
                        callback.onError(new UnAuthorizedError());
                    } else {
                        callback.onError(new UnknownError());
                    }
                }
            }

            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onProfileLoaded(response.body().getData());
                } else {
                    callback.onError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        });
    }

    public void fetchWalletInfo(WalletInfoCallback callback) {
        apiService.getWallet(TokenStore.getInstance().getBearerToken()).enqueue(new BackoffCallback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Stamp the wallet with the server's time from the Date header
                    response.body().getWallet().setTimeOffset(TextUtil.parseRfc1123Date(response.headers().get("Date")).getTime());
                    callback.onWalletLoaded(response.body().getWallet());
                } else {
                    callback.onError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }

            @Override
            public void onFinalFailure(Throwable t) {
                if (callback != null) {
                    if (t instanceof ConnectException) {
                        callback.onError(new NetworkError());
                    } else if (t instanceof SocketTimeoutException) {
                        callback.onError(new TimeOutError());
                    } else if (t instanceof UnauthorizedException) {
                        callback.onError(new UnAuthorizedError());
                    } else {
                        callback.onError(new UnknownError());
                    }
                }
            }
        });
    }

    public String getUserId() {
        return TokenStore.getInstance().getUserId();
    }

    /**
     * The wallet's access token, which the host app hands its back end at logout; empty when there
     * is no session.
     */
    public String getToken() {
        return TokenStore.getInstance().getAccessToken();
    }

    /**
     * Ends the wallet session with the host app's: every stored value goes, and the wallet screens
     * are told the wallet closed.
     */
    public void logout() {
        TokenStore.getInstance().clearSession(true);
    }

    /**
     * Logged in means that both a user id and an access token are stored and non-empty. login sets
     * both from its response.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(TokenStore.getInstance().getUserId())
                && !TextUtils.isEmpty(TokenStore.getInstance().getAccessToken());
    }

    /**
     * Maps a transaction list reply onto TransactionListCallback. Success gives the transactions
     * with their meta, other replies give the parsed ApiError, and transport failures give the
     * usual mapping. callback is null-checked only in onFailure.
     */
    static class TransactionListHandler implements Callback<TransactionListResponse> {

        TransactionListCallback callback;

        @Override
        public void onFailure(Call<TransactionListResponse> call, Throwable t) {
            if (callback != null) {
                if (t instanceof ConnectException) {
                    callback.onError(new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    callback.onError(new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    callback.onError(new UnAuthorizedError());
                } else {
                    callback.onError(new UnknownError());
                }
            }
        }

        @Override
        public void onResponse(Call<TransactionListResponse> call, Response<TransactionListResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                callback.onTransactionsLoaded(response.body().getTransactions(), response.body().getMeta());
            } else {
                callback.onError(PayApiServiceFactory.parseApiError(response.errorBody()));
            }
        }

    }

    /**
     * Same mapping for customer search. Here every path checks searchCallback, so a null callback
     * drops the result.
     */
    static class CustomerSearchHandler implements Callback<CustomerSearchResponse> {

        SearchCallback searchCallback;

        @Override
        public void onFailure(Call<CustomerSearchResponse> call, Throwable t) {
            if (searchCallback != null) {
                if (t instanceof ConnectException) {
                    searchCallback.onError(new NetworkError());
                } else if (t instanceof SocketTimeoutException) {
                    searchCallback.onError(new TimeOutError());
                } else if (t instanceof UnauthorizedException) {
                    searchCallback.onError(new UnAuthorizedError());
                } else {
                    searchCallback.onError(new UnknownError());
                }
            }
        }

        @Override
        public void onResponse(Call<CustomerSearchResponse> call, Response<CustomerSearchResponse> response) {
            if (searchCallback != null) {
                if (response.isSuccessful() && response.body() != null) {
                    searchCallback.onResult(response.body());
                } else {
                    searchCallback.onError(PayApiServiceFactory.parseApiError(response.errorBody()));
                }
            }
        }

    }

    /**
     * @see IxdenixPayRepo#showPinDialog(Context, String, long, PaymentRequestCallback)
     */
    static class PinConfirmListener implements View.OnClickListener {
        /**
         * All fields are final and set once by the constructor. PinPaymentHandler reads them
         * through its parent reference.
         */
        final AlertDialog dialog;
        final IxdenixPayRepo repo;
        final PinEntryEditText pinInput;
        final TextView errorView;
        final Context context;
        final PaymentRequest request;
        final long amount;
        final String paymentReference;
        final PaymentRequestCallback callback;

        PinConfirmListener(IxdenixPayRepo repo, PinEntryEditText pinInput, TextView errorView, Context context, PaymentRequest request, long amount, String paymentReference, PaymentRequestCallback callback, AlertDialog dialog) {
            super();
            this.repo = repo;
            this.pinInput = pinInput;
            this.errorView = errorView;
            this.context = context;
            this.request = request;
            this.amount = amount;
            this.paymentReference = paymentReference;
            this.callback = callback;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The confirm event is tracked on every tap, before validation, so rejected taps are
            // counted too.
            IxdenixPayTracker.trackCustomEvent("pay_ride_end_pin_confirm");
            // A PIN must have exactly four characters: "123" shows the error text and "1234" goes
            // through.
            if (TextUtil.isBlank(this.pinInput.getText().toString()) || this.pinInput.getText().length() != 4) {
                this.errorView.setVisibility(View.VISIBLE);
                return;
            }
            this.errorView.setVisibility(View.GONE);
            // This replaces any open progress dialog. PinPaymentHandler hides it on either
            // outcome.
            IxdenixPayRepo.showProgressFrom(this.repo, this.context);
            // The same request object is reused on every tap, and its fields are overwritten
            // before each send.
            this.request.setPin(this.pinInput.getText().toString());
            this.request.setAmount(this.amount);
            this.request.setMerchantId(this.paymentReference);
            IxdenixPayRepo.getApiService(this.repo).createPayment(TokenStore.getInstance().getBearerToken(), this.request).enqueue(new PinPaymentHandler(this));
        }

        /**
         * A null error or an empty code gives an empty bundle.
         */
        private Bundle buildErrorBundle(ApiError error) {
            Bundle params = new Bundle();
            if (error != null && !TextUtils.isEmpty(error.getCode())) {
                params.putString("pay_key_error_code", error.getCode());
            }
            return params;
        }

        /**
         * Static bridge so that PinPaymentHandler can build the analytics bundle with the error code.
         */
        static Bundle errorBundleFor(PinConfirmListener hook, ApiError error) {
            return hook.buildErrorBundle(error);
        }

        /**
         * Handles the PIN payment started by PinConfirmListener and reads all of its state through parent.
         */
        static class PinPaymentHandler implements Callback<PaymentResponse> {
            final PinConfirmListener parent;

            PinPaymentHandler(PinConfirmListener outer) {
                parent = outer;
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                IxdenixPayRepo.hideProgressFrom(parent.repo);
                // error stays null without a callback. The event is then logged with an empty
                // bundle, no tracker failure is sent, and the dialog is still dismissed.
                ApiError error = null;
                if (parent.callback != null) {
                    if (t instanceof ConnectException) {
                        error = new NetworkError();
                        parent.callback.onError(error);
                    } else if (t instanceof SocketTimeoutException) {
                        error = new TimeOutError();
                        parent.callback.onError(error);
                    } else if (t instanceof UnauthorizedException) {
                        error = new UnAuthorizedError();
                        parent.callback.onError(error);
                    } else {
                        error = new UnknownError();
                        parent.callback.onError(error);
                    }
                }

                IxdenixPaySDK.logEvent("pay_event_nonce_failure", PinConfirmListener.errorBundleFor(parent, error));
                if (error != null) {
                    IxdenixPayTracker.trackNonceFailure(error.getStatus());
                }
                if (parent.dialog != null) {
                    parent.dialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                IxdenixPayRepo.hideProgressFrom(parent.repo);
                if (parent.callback != null) {
                    // Success needs both a 2xx status and a body. A 2xx reply with no body is
                    // parsed as an error.
                    if (response.isSuccessful() && response.body() != null) {
                        IxdenixPaySDK.logEvent("pay_event_nonce_success", null);
                        IxdenixPayTracker.trackNonceSuccess();
                        parent.callback.onSuccess(response.body().getData());
                    } else {
                        ApiError error = PayApiServiceFactory.parseApiError(response.errorBody());
                        IxdenixPaySDK.logEvent("pay_event_nonce_failure", PinConfirmListener.errorBundleFor(parent, error));
                        IxdenixPayTracker.trackNonceFailure(error.getStatus());
                        // Both lock codes notify profile listeners and open the payment lock
                        // dialog. 403013 reports onComplete, and 403020 reports onPinRequired.
                        // Other codes, or no code at all, go to onError.
                        if (error.getCode() != null) {
                            if (error.getCode().contentEquals("403013")) {
                                TokenStore.getInstance().notifyProfileChanged();
                                parent.callback.onComplete();
                                parent.repo.showPaymentLock(parent.context, parent.callback);
                            } else if (error.getCode().contentEquals("403020")) {
                                TokenStore.getInstance().notifyProfileChanged();
                                parent.callback.onPinRequired();
                                parent.repo.showPaymentLock(parent.context, parent.callback);
                            } else {
                                parent.callback.onError(error);
                            }
                        } else {
                            parent.callback.onError(error);
                        }
                    }
                    // The PIN dialog is dismissed after any lock dialog has been opened, for every
                    // reply that reaches a non-null callback.
                    parent.dialog.dismiss();
                }
            }
        }
    }

    /**
     * Chooses between the PIN dialog and the payment without PIN from the user's pay settings.
     */
    static class PaySettingsHandler implements Callback<PaySettingsResponse> {

        /**
         * These values are passed unchanged to whichever payment path is chosen. callback is used
         * without a null check.
         */
        Context context;
        String paymentReference;
        long amount;
        PaymentRequestCallback callback;
        IxdenixPayRepo repo;

        @Override
        public void onFailure(Call<PaySettingsResponse> call, Throwable t) {
            // A failed settings call only reports onStart and starts no payment.
            callback.onStart();
        }

        @Override
        public void onResponse(Call<PaySettingsResponse> call, Response<PaySettingsResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                PaySettingsResponse.Settings settings = response.body().getData();
                // Null settings, or a PIN flag that is false, take the path without a PIN.
                if (settings != null && settings.isUserPaymentPin()) {
                    IxdenixPayRepo.startPinPayment(repo, context, paymentReference, amount, callback);
                } else {
                    IxdenixPayRepo.startPaymentWithoutPin(repo, context, paymentReference, amount, callback);
                }
            } else {
                // An unsuccessful reply is handled like a transport failure: onStart only.
                callback.onStart();
            }
        }

    }
}
