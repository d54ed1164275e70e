/*
 * Single-method interface that hands over an entered PIN string, so it can be a lambda.
 */
package com.ixdenix.sdk.wallet.customer.callback;

public interface PinCompletionCodeBlock {
    void onPinEntered(String pin);
}
