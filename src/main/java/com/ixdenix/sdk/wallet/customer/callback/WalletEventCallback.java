package com.ixdenix.sdk.wallet.customer.callback;

/**
 * None of these notifications carry data; any details must be fetched separately.
 */
public interface WalletEventCallback {
    void onBalanceChanged();

    void onTransactionAdded();

    void onLogout();

    void onWalletOpened();

    void onWalletClosed();

    void onWalletError();

    /**
     * The user's PIN was changed.
     */
    default void onPinChanged() {
    }

    /**
     * The wallet was locked.
     */
    default void onWalletLocked() {
    }
}
