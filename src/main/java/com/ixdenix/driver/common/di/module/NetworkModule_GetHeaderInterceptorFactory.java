/*
 * Returns the Interceptor made by NetworkModule.getHeaderInterceptor. That method takes no inputs,
 * so the factory holds only the module, and each get() calls the method again.
 */
package com.ixdenix.driver.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_GetHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_GetHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_GetHeaderInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_GetHeaderInterceptorFactory(module);
  }

  public static Interceptor proxyGetHeaderInterceptor(NetworkModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.getHeaderInterceptor());
  }

  @Override
  public Interceptor get() {
    return proxyGetHeaderInterceptor(module);
  }
}
