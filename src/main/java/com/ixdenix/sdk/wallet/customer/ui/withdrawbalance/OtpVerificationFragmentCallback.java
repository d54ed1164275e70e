/*
 * Implemented by the dialog's host to submit an entered code with its uuid, or to request a
 * resend.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

public interface OtpVerificationFragmentCallback {
    void onSubmit(String otp, String uuid);
    void onResend();
}
