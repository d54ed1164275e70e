package com.ixdenix.sdk.wallet.customer;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.model.api.PaymentRequest;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;
import com.ixdenix.sdk.wallet.customer.ui.other.PinEntryEditText;
import com.ixdenix.sdk.wallet.customer.util.TextUtil;

/**
 * @see IxdenixPayRepo#showPinDialog(Context, String, long, PaymentRequestCallback)
 */
class IxdenixPayRepo$9 implements View.OnClickListener {
    final AlertDialog dialog;
    final IxdenixPayRepo repo;
    final PinEntryEditText pinInput;
    final TextView errorView;
    final Context context;
    final PaymentRequest request;
    final long amount;
    final String paymentReference;
    final PaymentRequestCallback callback;
    
    /**
     * Captures the PIN dialog state for the confirm button. All of it is final and shared with the
     * response handler.
     */
    IxdenixPayRepo$9(IxdenixPayRepo repo, PinEntryEditText pinInput, TextView errorView, Context context, PaymentRequest request, long amount, String paymentReference, PaymentRequestCallback callback, AlertDialog dialog) {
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
        // Tracked before validation, so presses with a rejected PIN are counted too.
        IxdenixPayTracker.trackCustomEvent("pay_ride_end_pin_confirm");
        // The PIN must be non-blank and exactly four characters. Otherwise the error text is shown
        // and no request is sent.
        if (TextUtil.isBlank(this.pinInput.getText().toString()) || this.pinInput.getText().length() != 4) {
            this.errorView.setVisibility(View.VISIBLE);
            return;
        }
        this.errorView.setVisibility(View.GONE);
        IxdenixPayRepo.showProgressFrom(this.repo, this.context);
        // The shared request is overwritten on every valid press.
        this.request.setPin(this.pinInput.getText().toString());
        this.request.setAmount(this.amount);
        this.request.setMerchantId(this.paymentReference);
        IxdenixPayRepo.getApiService(this.repo).createPayment(TokenStore.getInstance().getBearerToken(), this.request).enqueue(new IxdenixPayRepo$9$1(this));
    }
    
    private Bundle buildErrorBundle(ApiError error) {
        Bundle params = new Bundle();
        if (error != null && !TextUtils.isEmpty(error.getCode())) {
            params.putString("pay_key_error_code", error.getCode());
        }
        return params;
    }
    
    /**
     * Static bridge so that IxdenixPayRepo$9$1 can build the analytics bundle with the error code.
     */
    static Bundle errorBundleFor(IxdenixPayRepo$9 hook, ApiError error) {
        return hook.buildErrorBundle(error);
    }
}
