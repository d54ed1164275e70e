package com.ixdenix.sdk.wallet.customer.callback;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Nonce;

/**
 * Lifecycle of one payment request; a successful request delivers the resulting Nonce.
 */
public interface PaymentRequestCallback {
    void onError(ApiError apiError);

    void onStart();

    void onCancel();

    void onSuccess(Nonce nonce);

    void onPinRequired();

    void onComplete();

    void onRetry();

    /**
     * The lock timer has run out, so the user may pay again.
     */
    default void onLockTimeOver() {
    }

    /**
     * A lock dialog was closed.
     */
    default void onLockDialogClosed() {
    }
}
