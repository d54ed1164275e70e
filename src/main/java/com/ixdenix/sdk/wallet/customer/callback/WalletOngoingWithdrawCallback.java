/*
 * Two-way answer to an ongoing-withdraw check, with no payload in either branch.
 */
package com.ixdenix.sdk.wallet.customer.callback;

public interface WalletOngoingWithdrawCallback {
    void onOngoingWithdrawFound();

    void onNoOngoingWithdraw();
}
