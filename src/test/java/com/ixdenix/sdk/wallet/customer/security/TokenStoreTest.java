package com.ixdenix.sdk.wallet.customer.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ixdenix.sdk.wallet.customer.WalletTestSupport;
import com.ixdenix.sdk.wallet.customer.callback.WalletEventCallbackImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenStoreTest {

    @Test
    public void tokensAreSentAsBearerAndClearingThemKeepsTheUser() {
        TokenStore store = WalletTestSupport.tokenStore();
        assertEquals("Bearer ", store.getBearerToken());
        store.setAccessToken("abc");
        store.setRefreshToken("def");
        store.setUserId("u1");
        store.setParentToken("host");
        assertEquals("Bearer abc", store.getBearerToken());
        assertEquals("Bearer host", store.getParentBearerToken());

        store.clearTokens();

        assertEquals("", store.getAccessToken());
        assertEquals("", store.getRefreshToken());
        assertEquals("u1", store.getUserId());
    }

    @Test
    public void clearingTheSessionTellsListenersAfterTheStoreIsEmpty() {
        TokenStore store = WalletTestSupport.tokenStore();
        store.setAccessToken("abc");
        List<String> seen = new ArrayList<>();
        store.addCallback(new WalletEventCallbackImpl() {
            @Override
            public void onWalletClosed() {
                seen.add("closed:" + store.getAccessToken());
            }
        });

        store.clearSession(false);
        assertEquals(0, seen.size());
        store.setAccessToken("abc");
        store.clearSession(true);

        assertEquals(1, seen.size());
        assertEquals("closed:", seen.get(0));
    }

    @Test
    public void theStoreIsMadeOnlyOnce() {
        WalletTestSupport.tokenStore();
        assertThrows(RuntimeException.class,
                () -> TokenStore.initialize(ApplicationProvider.getApplicationContext()));
    }
}
