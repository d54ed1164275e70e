/*
 * Creates a DocApiService by passing the Retrofit from its provider to NetworkModule.docApiService
 * on every get() call. The factory keeps no service between calls, so each request runs the module
 * method again.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.DocApiService;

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
public final class NetworkModule_DocApiServiceFactory implements Factory<DocApiService> {
  private final NetworkModule module;

  /**
   * Looked up inside get() only, so building this factory creates no Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_DocApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_DocApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_DocApiServiceFactory(module, retrofitProvider);
  }

  public static DocApiService proxyDocApiService(NetworkModule instance, Retrofit retrofit) {
    // Rejects a null from the module method with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.docApiService(retrofit));
  }

  @Override
  public DocApiService get() {
    return proxyDocApiService(module, retrofitProvider.get());
  }
}
