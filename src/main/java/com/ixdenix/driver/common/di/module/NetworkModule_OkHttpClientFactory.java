/*
 * Assembles the OkHttpClient through NetworkModule.okHttpClient from a logging interceptor, two
 * plain Interceptors for auth and headers, a Devly and a CertificatePinner. Each get() asks all
 * five providers for a value and then calls the module method, and no client is kept between
 * calls. NetworkModule_RetrofitFactory takes an OkHttpClient provider, so the Retrofit it builds,
 * and the services made from that Retrofit, sit downstream of this client.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.devly.Devly;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * This provider and headerInterceptorProvider share the type Provider<Interceptor>, so only
   * their position in the constructor and in create keeps them apart. Swapping those two arguments
   * would still compile and would silently exchange the interceptors.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> headerInterceptorProvider;

  /**
   * Requested in get() after both interceptors.
   */
  private final Provider<Devly> devlyProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> headerInterceptorProvider, Provider<Devly> devlyProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.devlyProvider = devlyProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  /**
   * The parameter order must match the constructor exactly, because the two Interceptor providers
   * cannot be told apart by type.
   */
  public static NetworkModule_OkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> headerInterceptorProvider, Provider<Devly> devlyProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new NetworkModule_OkHttpClientFactory(module, loggingInterceptorProvider, authInterceptorProvider, headerInterceptorProvider, devlyProvider, certificatePinnerProvider);
  }

  public static OkHttpClient proxyOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, Interceptor authInterceptor,
      Interceptor headerInterceptor, Devly devly, CertificatePinner certificatePinner) {
    // A null client from the module method becomes a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(loggingInterceptor, authInterceptor, headerInterceptor, devly, certificatePinner));
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right, so the auth interceptor and everything it needs are
    // built before the header interceptor, the Devly and the pinner.
    return proxyOkHttpClient(module, loggingInterceptorProvider.get(), authInterceptorProvider.get(), headerInterceptorProvider.get(), devlyProvider.get(), certificatePinnerProvider.get());
  }
}
