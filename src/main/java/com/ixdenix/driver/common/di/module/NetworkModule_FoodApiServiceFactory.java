/*
 * Yields a FoodApiService by giving the Retrofit from its provider to NetworkModule.foodApiService
 * on every get() call. No service is stored, so each call repeats the module method with the
 * Retrofit returned at that moment.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.FoodApiService;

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
public final class NetworkModule_FoodApiServiceFactory implements Factory<FoodApiService> {
  private final NetworkModule module;

  /**
   * Resolved lazily inside get(), never at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_FoodApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_FoodApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_FoodApiServiceFactory(module, retrofitProvider);
  }

  public static FoodApiService proxyFoodApiService(NetworkModule instance, Retrofit retrofit) {
    // Turns a null from the module method into a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.foodApiService(retrofit));
  }

  @Override
  public FoodApiService get() {
    return proxyFoodApiService(module, retrofitProvider.get());
  }
}
