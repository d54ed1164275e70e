package com.ixdenix.driver;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric starts a new application for every test in one JVM, where Android gives each start
 * its own process. What is set up once per process (the wallet's TokenStore, the SDKs that
 * DriverApplication initializes, the top-up SDK's cached client, repository and preferences,
 * WorkManager and the start-up initializer that sets it up, the remote config
 * with its activated values, the default event bus with the screens registered on it) is cleared before each test's
 * application is created.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {

    private static final String[][] ONCE_PER_PROCESS = {
        {"com.ixdenix.sdk.wallet.customer.security.TokenStore", "instance"},
        {"com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk", "instance"},
        {"com.ixdenix.sdk.topup.IxdenixTopUpSdk", "instance"},
        {"com.ixdenix.sdk.topup.data.TopUpApiFactory", "cachedService"},
        {"com.ixdenix.sdk.topup.data.TopUpRepositoryImpl", "instance"},
        {"com.ixdenix.sdk.topup.data.TopUpPreferenceImpl", "instance"},
        {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
        {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"},
        {"androidx.startup.AppInitializer", "sInstance"},
        {"com.google.firebase.remoteconfig.FirebaseRemoteConfig", "instance"},
        {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
    };

    @Override
    public void onSetupApplicationState() {
        try {
            for (String[] entry : ONCE_PER_PROCESS) {
                Field field = Class.forName(entry[0]).getDeclaredField(entry[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
