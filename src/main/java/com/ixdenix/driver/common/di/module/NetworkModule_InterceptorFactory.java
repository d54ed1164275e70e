/*
 * Provides an HttpLoggingInterceptor from NetworkModule.interceptor, which takes no inputs. The
 * factory holds only the module and calls that method again on every get().
 */
package com.ixdenix.driver.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_InterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_InterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_InterceptorFactory create(NetworkModule module) {
    return new NetworkModule_InterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyLoggingInterceptor(NetworkModule instance) {
    // Dagger's Preconditions rejects a null from interceptor() with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.interceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    return proxyLoggingInterceptor(module);
  }
}
