/*
 * Builds a RideApiService by passing a Retrofit instance to NetworkModule.rideApiService. The
 * Retrofit object is not held here. It is pulled from its provider on every get(), so whether
 * calls share one Retrofit depends on how that provider is scoped.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.RideApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_RideApiServiceFactory implements Factory<RideApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_RideApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RideApiService get() {
        // The provider is resolved here, not in the constructor, so building this factory does not
        // require a Retrofit to exist yet.
        return provideRideApiService(module, retrofitProvider.get());
    }

    public static NetworkModule_RideApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_RideApiServiceFactory(module, retrofitProvider);
    }

    public static RideApiService provideRideApiService(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.rideApiService(retrofit));
    }
}
