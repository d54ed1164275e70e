/*
 * Waits for a nonce, then turns the stored withdraw details into a WithdrawRequest and passes it
 * to WithdrawPaymentHandler. The creator must fill all six package-private fields before the nonce
 * request completes, because onSuccess reads them and calls dispatchWithdraw on handler. Nonce
 * errors go straight to callBack.onError, and the other lifecycle events are ignored, so
 * callBack.onStart fires only when the withdraw call itself begins.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance.paymenthandler;

import com.ixdenix.sdk.wallet.customer.callback.PaymentRequestCallback;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.db.Nonce;

class WithdrawRequestCallback
        implements PaymentRequestCallback {
    String receiverPhone;
    String channel;
    /**
     * amount and charge are primitives, so they are boxed to Long when copied into the request and
     * can never be null there.
     */
    long amount;
    long charge;
    WithdrawPaymentHandler.PaymentCallBack callBack;
    WithdrawPaymentHandler handler;

    @Override
    public void onSuccess(Nonce nonce) {
        WithdrawRequest withdrawRequest = new WithdrawRequest();
        withdrawRequest.setReceiverPhone(receiverPhone);
        withdrawRequest.setChannel(channel);
        withdrawRequest.setAmount(amount);
        withdrawRequest.setCharge(charge);
        withdrawRequest.setNonce(nonce.getNonce());
        WithdrawPaymentHandler.dispatchWithdraw(handler, withdrawRequest, callBack);
    }

    @Override
    public void onError(ApiError error) {
        callBack.onError(error);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onPinRequired() {
    }
}
