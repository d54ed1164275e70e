package com.ixdenix.driver.common;

import com.ixdenix.sdk.wallet.customer.security.TokenStore;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new DriverApplication for every test in one JVM, while a device makes one
 * per process. The wallet's TokenStore may be initialized once per process, so a test that booted
 * the app ends "its process" here, letting the next test's DriverApplication initialize it again.
 */
public final class AppProcess {

    private AppProcess() {
    }

    public static void end() {
        try {
            Field instance = TokenStore.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
