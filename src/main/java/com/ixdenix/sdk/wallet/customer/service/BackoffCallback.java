package com.ixdenix.sdk.wallet.customer.service;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A Retrofit callback that retries a call after a transport failure, waiting twice as long before
 * each new try, and reports to onFinalFailure once the retries are used up. HTTP error responses
 * are not retried: they reach onResponse.
 */
public abstract class BackoffCallback<T> implements Callback<T> {

    private static final int MAX_RETRIES = 3;
    private static final long FIRST_DELAY_MS = 500;

    private int retries;

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (retries >= MAX_RETRIES || call.isCanceled()) {
            onFinalFailure(t);
            return;
        }
        long delay = FIRST_DELAY_MS << retries;
        retries++;
        new Handler(Looper.getMainLooper()).postDelayed(() -> call.clone().enqueue(this), delay);
    }

    public abstract void onFinalFailure(Throwable t);
}
