/*
 * Handles the confirm tap of a PIN payment dialog. It checks that the entered PIN has four
 * characters, shows the shared progress dialog, fills the PaymentRequest with PIN, amount and
 * payment reference, and sends it with the stored bearer token. The Retrofit callback hides the
 * progress dialog, reports the outcome to the PaymentRequestCallback, logs an analytics event and
 * a tracker event, and dismisses the PIN dialog. Two lock error codes from the server open the
 * permanent lock dialog or the lock timer instead of a plain error. pinInput, errorView, request
 * and repo are used without null checks, so they must be set before the first tap.
 */
package com.ixdenix.sdk.wallet.customer;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentRequest;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentResponse;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.NetworkError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.TimeOutError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnAuthorizedError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;
import com.ixdenix.sdk.wallet.customer.model.api.exception.UnauthorizedException;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.service.PayApiServiceFactory;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;
import com.ixdenix.sdk.wallet.customer.util.WalletSingleClickListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirm listener of the PIN dialog that shows the lock dialogs on lock errors.
 */
class IxdenixPayRepo$7 implements WalletSingleClickListener.OnSingleClickListener {
    
    IxdenixPayRepo repo;
    TextView errorView;
    Context context;
    PaymentRequest request;
    long amount;
    String paymentReference;
    PaymentRequestCallback callback;
    AlertDialog dialog;
    PinEntryEditText pinInput;
    
    @Override
    public void onSingleClick(View v) {
        // A blank PIN or one of the wrong length shows the error text and sends nothing. For
        // example "12" or "12345" fails and "1234" passes. The text watcher on the PIN field hides
        // the error again on the next edit.
        if (TextUtil.isBlank(pinInput.getText().toString()) || pinInput.getText().length() != 4) {
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        errorView.setVisibility(View.GONE);
        // The progress dialog is shown before the call, and both callback methods hide it first.
        IxdenixPayRepo.showProgressFrom(repo, context);
        request.setPin(pinInput.getText().toString());
        request.setAmount(amount);
        request.setMerchantId(paymentReference);
        IxdenixPayRepo.getApiService(repo).createPayment(TokenStore.getInstance().getBearerToken(), request).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                IxdenixPayRepo.hideProgressFrom(repo);
                // error stays null when there is no callback, so the event below is logged with an
                // empty bundle and no tracker failure is sent.
                ApiError error = null;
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
                }
                IxdenixPaySDK.logEvent("pay_event_nonce_failure", IxdenixPayRepo$7.errorBundleFor(IxdenixPayRepo$7.this, error));
                if (error != null) {
                    IxdenixPayTracker.trackNonceFailure(error.getStatus());
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                IxdenixPayRepo.hideProgressFrom(repo);
                if (callback != null) {
                    // Success needs both a 2xx status and a body. A 2xx reply with no body goes
                    // through the error parse below.
                    if (response.isSuccessful() && response.body() != null) {
                        IxdenixPaySDK.logEvent("pay_event_nonce_success", null);
                        IxdenixPayTracker.trackNonceSuccess();
                        callback.onSuccess(response.body().getData());
                    } else {
                        ApiError error = PayApiServiceFactory.parseApiError(response.errorBody());
                        IxdenixPaySDK.logEvent("pay_event_nonce_failure", IxdenixPayRepo$7.errorBundleFor(IxdenixPayRepo$7.this, error));
                        IxdenixPayTracker.trackNonceFailure(error.getStatus());
                        // A null code skips the lock checks, and the parsed error is reported as
                        // it is.
                        if (error.getCode() != null) {
                            // For code 403013, profile listeners are notified, the flow is
                            // reported complete, and the permanent lock dialog opens.
                            if (error.getCode().contentEquals("403013")) {
                                TokenStore.getInstance().notifyProfileChanged();
                                callback.onComplete();
                                repo.showPermanentLock(context, callback);
                            } else if (error.getCode().contentEquals("403020")) {
                                TokenStore.getInstance().notifyProfileChanged();
                                callback.onPinRequired();
                                repo.showLockTimer(context, callback);
                            } else {
                                callback.onError(error);
                            }
                        } else {
                            callback.onError(error);
                        }
                    }
                    dialog.dismiss();
                }
            }
        });
    }
    
    /**
     * The code goes under pay_key_error_code only when present. A null error or an empty code
     * gives an empty bundle.
     */
    private Bundle buildErrorBundle(ApiError error) {
        Bundle params = new Bundle();
        if (error != null && !TextUtils.isEmpty(error.getCode())) {
            params.putString("pay_key_error_code", error.getCode());
        }
        return params;
    }
    
    /**
     * Static accessor that lets the anonymous Retrofit callback reach the private bundle builder
     * of the enclosing listener.
     */
    static Bundle errorBundleFor(IxdenixPayRepo$7 hook, ApiError error) {
        return hook.buildErrorBundle(error);
    }
}
