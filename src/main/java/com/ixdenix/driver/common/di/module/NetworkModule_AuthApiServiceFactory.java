/*
 * Hands out an AuthApiService by giving the Retrofit from its provider to
 * NetworkModule.authApiService on every get() call. Nothing is cached, so each call repeats the
 * module method with whatever Retrofit the provider returns then.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.AuthApiService;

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
public final class NetworkModule_AuthApiServiceFactory implements Factory<AuthApiService> {
  private final NetworkModule module;

  /**
   * The Retrofit is looked up lazily in get(), not when create or the constructor runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_AuthApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Static route to the module method; a null result ends in a NullPointerException rather than
   * reaching the caller.
   */
  public static AuthApiService proxyAuthApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.authApiService(retrofit));
  }

  public static NetworkModule_AuthApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_AuthApiServiceFactory(module, retrofitProvider);
  }

  @Override
  public AuthApiService get() {
    return proxyAuthApiService(module, retrofitProvider.get());
  }
}
