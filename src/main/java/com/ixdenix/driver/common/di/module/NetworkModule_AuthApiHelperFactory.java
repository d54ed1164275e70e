/*
 * Supplies an AuthApiHelper by passing an AuthApiService and a Gson to NetworkModule.authApiHelper
 * each time get() runs. Both inputs are taken from their providers at that moment, not when the
 * factory is built. The factory keeps no helper of its own, so every get() runs the module method
 * again.
 */
package com.ixdenix.driver.common.di.module;

import com.google.gson.Gson;
import com.ixdenix.driver.data.network.apiservice.AuthApiService;
import com.ixdenix.driver.data.network.helper.AuthApiHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_AuthApiHelperFactory implements Factory<AuthApiHelper> {
  private final NetworkModule module;

  /**
   * Only stored here; the service is first requested inside get(), so building this factory
   * creates no service.
   */
  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_AuthApiHelperFactory(NetworkModule module,
      Provider<AuthApiService> authApiServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.authApiServiceProvider = authApiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Lets the component call the module method directly when it already holds both inputs. A null
   * from NetworkModule.authApiHelper becomes a NullPointerException from Dagger's Preconditions
   * instead of being returned.
   */
  public static AuthApiHelper proxyAuthApiHelper(NetworkModule instance,
      AuthApiService authApiService, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.authApiHelper(authApiService, gson));
  }

  public static NetworkModule_AuthApiHelperFactory create(NetworkModule module,
      Provider<AuthApiService> authApiServiceProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_AuthApiHelperFactory(module, authApiServiceProvider, gsonProvider);
  }

  @Override
  public AuthApiHelper get() {
    // Java evaluates the arguments left to right, so the AuthApiService is resolved before the
    // Gson.
    return proxyAuthApiHelper(module, authApiServiceProvider.get(), gsonProvider.get());
  }
}
