/*
 * Supplies a CoreApiService through NetworkModule.createTokeAuthApiService, built from an
 * HttpLoggingInterceptor, a Devly and a CertificatePinner. Unlike
 * NetworkModule_CoreApiServiceFactory it is given no provider of Retrofit, OkHttpClient or plain
 * Interceptor. Each get() asks all three providers for a value and calls the module method again,
 * with no caching in between.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.devly.Devly;
import com.ixdenix.driver.data.network.apiservice.CoreApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_CreateTokeAuthApiServiceFactory implements Factory<CoreApiService> {
  private final NetworkModule module;

  /**
   * Provider of the logging interceptor only; the auth and header interceptors are not among this
   * factory's inputs.
   */
  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  private final Provider<Devly> devlyProvider;

  /**
   * Fetched last in get(), after the interceptor and the Devly.
   */
  private final Provider<CertificatePinner> certificatePinnerProvider;

  public NetworkModule_CreateTokeAuthApiServiceFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider, Provider<Devly> devlyProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.devlyProvider = devlyProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  /**
   * Takes the same four arguments in the same order as the constructor; each provider has a
   * distinct type, so a swapped argument would not compile.
   */
  public static NetworkModule_CreateTokeAuthApiServiceFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider, Provider<Devly> devlyProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new NetworkModule_CreateTokeAuthApiServiceFactory(module, interceptorProvider, devlyProvider, certificatePinnerProvider);
  }

  public static CoreApiService proxyCreateTokeAuthApiService(NetworkModule instance,
      HttpLoggingInterceptor interceptor, Devly devly, CertificatePinner certificatePinner) {
    // Calls the module method directly and throws a NullPointerException from Dagger's
    // Preconditions if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.createTokeAuthApiService(interceptor, devly, certificatePinner));
  }

  @Override
  public CoreApiService get() {
    // Providers are queried left to right: the logging interceptor first, then the Devly, then the
    // certificate pinner.
    return proxyCreateTokeAuthApiService(module, interceptorProvider.get(), devlyProvider.get(), certificatePinnerProvider.get());
  }
}
