/*
 * Builds an OkHttp Interceptor through NetworkModule.authInterceptor from a CoreApiService and the
 * Session, both fetched from their providers on every get().
 * NetworkModule_GetHeaderInterceptorFactory produces the same Interceptor type, so nothing in the
 * types tells the two apart.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.CoreApiService;
import com.ixdenix.driver.data.preferences.session.Session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_AuthInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  /**
   * Queried only when get() runs, so no CoreApiService is created until this interceptor is
   * requested.
   */
  private final Provider<CoreApiService> coreApiServiceProvider;

  /**
   * The Session is read after the service in get(), as arguments are evaluated left to right.
   */
  private final Provider<Session> sessionProvider;

  public NetworkModule_AuthInterceptorFactory(NetworkModule module,
      Provider<CoreApiService> coreApiServiceProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.coreApiServiceProvider = coreApiServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static Interceptor proxyAuthInterceptor(NetworkModule instance,
      CoreApiService coreApiService, Session session) {
    // Turns a null from the module method into a NullPointerException, since the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.authInterceptor(coreApiService, session));
  }

  public static NetworkModule_AuthInterceptorFactory create(NetworkModule module,
      Provider<CoreApiService> coreApiServiceProvider, Provider<Session> sessionProvider) {
    return new NetworkModule_AuthInterceptorFactory(module, coreApiServiceProvider, sessionProvider);
  }

  @Override
  public Interceptor get() {
    return proxyAuthInterceptor(module, coreApiServiceProvider.get(), sessionProvider.get());
  }
}
