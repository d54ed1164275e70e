package com.ixdenix.sdk.wallet.customer;

import android.content.Context;

import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.model.api.PaySettingsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chooses between the PIN dialog and the payment without PIN from the user's pay settings.
 */
class IxdenixPayRepo$12 implements Callback<PaySettingsResponse> {
    
    /**
     * These fields must be set before the settings call is queued.
     */
    Context context;
    String paymentReference;
    long amount;
    PaymentRequestCallback callback;
    IxdenixPayRepo repo;
    
    @Override
    public void onFailure(Call<PaySettingsResponse> call, Throwable t) {
        // A failed settings request only calls onStart, and neither payment path runs.
        callback.onStart();
    }
    
    @Override
    public void onResponse(Call<PaySettingsResponse> call, Response<PaySettingsResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            PaySettingsResponse.Settings settings = response.body().getData();
            // A null settings object counts as no PIN, so the payment is made without one.
            if (settings != null && settings.isUserPaymentPin()) {
                IxdenixPayRepo.startPinPayment(repo, context, paymentReference, amount, callback);
            } else {
                IxdenixPayRepo.startPaymentWithoutPin(repo, context, paymentReference, amount, callback);
            }
        } else {
            callback.onStart();
        }
    }

}
