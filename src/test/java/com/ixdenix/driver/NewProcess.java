package com.ixdenix.driver;

import com.ixdenix.sdk.wallet.customer.security.TokenStore;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric starts a new application for every test in one JVM, where Android gives each start
 * its own process. What may be set up only once per process (the wallet's TokenStore, which the
 * app's component makes) is cleared before each test's application is created.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field instance = TokenStore.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
