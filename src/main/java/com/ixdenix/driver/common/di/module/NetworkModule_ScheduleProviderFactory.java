/*
 * Exposes NetworkModule.scheduleProvider() as a ScheduleProvider binding. The factory holds only
 * the module, and each get() runs the module method again with nothing cached here.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.utility.scheduler.ScheduleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ScheduleProviderFactory implements Factory<ScheduleProvider> {
    private final NetworkModule module;

    public NetworkModule_ScheduleProviderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public ScheduleProvider get() {
        return provideScheduleProvider(module);
    }

    public static NetworkModule_ScheduleProviderFactory create(NetworkModule module) {
        return new NetworkModule_ScheduleProviderFactory(module);
    }

    public static ScheduleProvider provideScheduleProvider(NetworkModule module) {
        // A null from scheduleProvider() becomes a NullPointerException here instead of reaching
        // an injection site.
        return Preconditions.checkNotNullFromProvides(module.scheduleProvider());
    }
}
