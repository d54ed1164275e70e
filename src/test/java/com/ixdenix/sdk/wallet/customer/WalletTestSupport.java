package com.ixdenix.sdk.wallet.customer;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.sdk.wallet.customer.security.TokenStore;

/**
 * The token store is made once per test run (a second initialize throws); each test starts from
 * an empty store with no listeners.
 */
public final class WalletTestSupport {

    private WalletTestSupport() {
    }

    public static TokenStore tokenStore() {
        if (TokenStore.getInstance() == null) {
            TokenStore.initialize(ApplicationProvider.getApplicationContext());
        }
        TokenStore.getInstance().clearSession(false);
        TokenStore.getInstance().getCallbacks().clear();
        return TokenStore.getInstance();
    }
}
