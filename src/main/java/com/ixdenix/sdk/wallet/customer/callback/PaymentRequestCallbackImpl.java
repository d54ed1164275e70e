package com.ixdenix.sdk.wallet.customer.callback;

import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Nonce;

/**
 * A PaymentRequestCallback that does nothing by default, for screens that only follow the lock
 * dialogs: the lock running out reaches onSuccess(), and closing or cancelling a lock dialog
 * reaches onClose().
 */
public class PaymentRequestCallbackImpl implements PaymentRequestCallback {

    @Override
    public void onError(ApiError apiError) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
        onClose();
    }

    @Override
    public void onSuccess(Nonce nonce) {
    }

    @Override
    public void onPinRequired() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onLockTimeOver() {
        onSuccess();
    }

    @Override
    public void onLockDialogClosed() {
        onClose();
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onClose() {
    }
}
