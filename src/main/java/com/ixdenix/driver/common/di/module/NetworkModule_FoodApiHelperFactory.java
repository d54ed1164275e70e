/*
 * Supplies a FoodApiHelper by handing the FoodApiService from its provider to
 * NetworkModule.foodApiHelper each time get() is called. The factory stores no helper, so every
 * call runs the module method again.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.FoodApiService;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_FoodApiHelperFactory implements Factory<FoodApiHelper> {
  private final NetworkModule module;

  /**
   * The service is requested from this provider only when get() runs, not during construction.
   */
  private final Provider<FoodApiService> foodApiServiceProvider;

  public NetworkModule_FoodApiHelperFactory(NetworkModule module,
      Provider<FoodApiService> foodApiServiceProvider) {
    this.module = module;
    this.foodApiServiceProvider = foodApiServiceProvider;
  }

  public static NetworkModule_FoodApiHelperFactory create(NetworkModule module,
      Provider<FoodApiService> foodApiServiceProvider) {
    return new NetworkModule_FoodApiHelperFactory(module, foodApiServiceProvider);
  }

  public static FoodApiHelper proxyFoodApiHelper(NetworkModule instance,
      FoodApiService foodApiService) {
    // A null result from the module method ends in a NullPointerException from Dagger's
    // Preconditions, since the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.foodApiHelper(foodApiService));
  }

  @Override
  public FoodApiHelper get() {
    return proxyFoodApiHelper(module, foodApiServiceProvider.get());
  }
}
