/*
 * Produces a ParcelApiHelper by passing the ParcelApiService from its provider to
 * NetworkModule.parcelApiHelper on each get() call. The factory keeps no helper, so the module
 * method runs again on every request.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.ParcelApiService;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ParcelApiHelperFactory implements Factory<ParcelApiHelper> {
  private final NetworkModule module;

  /**
   * Stored unresolved, so the parcel service is fetched only when get() is called.
   */
  private final Provider<ParcelApiService> parcelApiServiceProvider;

  public NetworkModule_ParcelApiHelperFactory(NetworkModule module,
      Provider<ParcelApiService> parcelApiServiceProvider) {
    this.module = module;
    this.parcelApiServiceProvider = parcelApiServiceProvider;
  }

  public static NetworkModule_ParcelApiHelperFactory create(NetworkModule module,
      Provider<ParcelApiService> parcelApiServiceProvider) {
    return new NetworkModule_ParcelApiHelperFactory(module, parcelApiServiceProvider);
  }

  public static ParcelApiHelper proxyParcelApiHelper(NetworkModule instance,
      ParcelApiService parcelApiService) {
    // A null from the module method is rejected with a NullPointerException by Dagger's
    // Preconditions, since the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.parcelApiHelper(parcelApiService));
  }

  @Override
  public ParcelApiHelper get() {
    return proxyParcelApiHelper(module, parcelApiServiceProvider.get());
  }
}
