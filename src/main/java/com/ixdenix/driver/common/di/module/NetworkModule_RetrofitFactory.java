/*
 * Builds the Retrofit instance by handing the OkHttpClient from its provider to
 * NetworkModule.retrofit on every get(). The service factories for auth, core, doc, food and
 * parcel each take a Retrofit provider.
 */
package com.ixdenix.driver.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Queried in get(), so asking for a Retrofit also triggers the OkHttpClient and all of that
   * client's own inputs.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_RetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module method returns null, instead of handing it out.
    return Preconditions.checkNotNullFromProvides(instance.retrofit(okHttpClient));
  }

  @Override
  public Retrofit get() {
    return proxyRetrofit(module, okHttpClientProvider.get());
  }
}
