/*
 * Gives WalletEventCallback's six abstract methods empty bodies, so subclasses override only the
 * events they need; the two default methods stay inherited.
 */
package com.ixdenix.sdk.wallet.customer.callback;

public class WalletEventCallbackImpl implements WalletEventCallback {
    @Override
    public void onBalanceChanged() {

    }

    @Override
    public void onTransactionAdded() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onWalletOpened() {

    }

    @Override
    public void onWalletClosed() {

    }

    @Override
    public void onWalletError() {

    }
}
