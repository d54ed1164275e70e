/*
 * Builds a DocApiHelper from two services, a CoreApiService and a DocApiService, through
 * NetworkModule.docApiHelper. Both are pulled from their providers on each get(), the core service
 * first, and the module method runs again every time with no stored result.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.CoreApiService;
import com.ixdenix.driver.data.network.apiservice.DocApiService;
import com.ixdenix.driver.data.network.helper.DocApiHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_DocApiHelperFactory implements Factory<DocApiHelper> {
  private final NetworkModule module;

  /**
   * Held as a provider, so the core service is requested only when get() runs.
   */
  private final Provider<CoreApiService> coreApiServiceProvider;

  /**
   * Resolved after the core service in get(), as Java evaluates arguments left to right.
   */
  private final Provider<DocApiService> docApiServiceProvider;

  public NetworkModule_DocApiHelperFactory(NetworkModule module,
      Provider<CoreApiService> coreApiServiceProvider,
      Provider<DocApiService> docApiServiceProvider) {
    this.module = module;
    this.coreApiServiceProvider = coreApiServiceProvider;
    this.docApiServiceProvider = docApiServiceProvider;
  }

  public static NetworkModule_DocApiHelperFactory create(NetworkModule module,
      Provider<CoreApiService> coreApiServiceProvider,
      Provider<DocApiService> docApiServiceProvider) {
    // The arguments match the constructor's order; the two providers have different generic types,
    // so swapping them would fail to compile.
    return new NetworkModule_DocApiHelperFactory(module, coreApiServiceProvider, docApiServiceProvider);
  }

  public static DocApiHelper proxyDocApiHelper(NetworkModule instance,
      CoreApiService coreApiService, DocApiService docApiService) {
    // Dagger's Preconditions throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.docApiHelper(coreApiService, docApiService));
  }

  @Override
  public DocApiHelper get() {
    return proxyDocApiHelper(module, coreApiServiceProvider.get(), docApiServiceProvider.get());
  }
}
