/*
 * Makes a CoreApiService from the Retrofit its provider returns by calling
 * NetworkModule.coreApiService on each get(). NetworkModule_CreateTokeAuthApiServiceFactory yields
 * the same type, but from an interceptor, a Devly and a certificate pinner rather than from a
 * Retrofit.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.CoreApiService;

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
public final class NetworkModule_CoreApiServiceFactory implements Factory<CoreApiService> {
  private final NetworkModule module;

  /**
   * Resolved inside get() only, so the Retrofit is not requested until a service is needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_CoreApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CoreApiService proxyCoreApiService(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.coreApiService(retrofit));
  }

  public static NetworkModule_CoreApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_CoreApiServiceFactory(module, retrofitProvider);
  }

  @Override
  public CoreApiService get() {
    return proxyCoreApiService(module, retrofitProvider.get());
  }
}
