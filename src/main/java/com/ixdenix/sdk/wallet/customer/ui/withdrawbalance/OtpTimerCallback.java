/*
 * Receives each countdown value, from the starting period down to zero.
 */
package com.ixdenix.sdk.wallet.customer.ui.withdrawbalance;

public interface OtpTimerCallback {
    void onTick(Integer tick);
}
