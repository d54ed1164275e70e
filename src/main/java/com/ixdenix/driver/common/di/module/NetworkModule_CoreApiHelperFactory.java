/*
 * Produces a CoreApiHelper by passing the CoreApiService from its provider to
 * NetworkModule.coreApiHelper each time get() is called. The factory keeps no helper between
 * calls, so the module method runs again each time.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.CoreApiService;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_CoreApiHelperFactory implements Factory<CoreApiHelper> {
  private final NetworkModule module;

  /**
   * Held rather than resolved, so the service is fetched afresh on each get().
   */
  private final Provider<CoreApiService> coreApiServiceProvider;

  public NetworkModule_CoreApiHelperFactory(NetworkModule module,
      Provider<CoreApiService> coreApiServiceProvider) {
    this.module = module;
    this.coreApiServiceProvider = coreApiServiceProvider;
  }

  public static CoreApiHelper proxyCoreApiHelper(NetworkModule instance,
      CoreApiService coreApiService) {
    // Dagger's Preconditions rejects a null from the module method with a NullPointerException, so
    // a caller never receives null here.
    return Preconditions.checkNotNullFromProvides(instance.coreApiHelper(coreApiService));
  }

  public static NetworkModule_CoreApiHelperFactory create(NetworkModule module,
      Provider<CoreApiService> coreApiServiceProvider) {
    return new NetworkModule_CoreApiHelperFactory(module, coreApiServiceProvider);
  }

  @Override
  public CoreApiHelper get() {
    return proxyCoreApiHelper(module, coreApiServiceProvider.get());
  }
}
