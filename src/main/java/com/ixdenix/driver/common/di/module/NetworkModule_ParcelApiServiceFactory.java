/*
 * Makes a ParcelApiService from the Retrofit returned by its provider, calling
 * NetworkModule.parcelApiService each time get() runs. No service is kept, so every call repeats
 * the module method.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.ParcelApiService;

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
public final class NetworkModule_ParcelApiServiceFactory implements Factory<ParcelApiService> {
  private final NetworkModule module;

  /**
   * Looked up only inside get(), not when the factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ParcelApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ParcelApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ParcelApiServiceFactory(module, retrofitProvider);
  }

  public static ParcelApiService proxyParcelApiService(NetworkModule instance, Retrofit retrofit) {
    // Turns a null from the module method into a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.parcelApiService(retrofit));
  }

  @Override
  public ParcelApiService get() {
    return proxyParcelApiService(module, retrofitProvider.get());
  }
}
