/*
 * Supplies a RideApiHelper through NetworkModule.rideApiHelper from a RideApiService and a
 * ScheduleProvider. Both are taken from their providers on each get(), the service first, and the
 * module method runs again every time with no stored result.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.apiservice.RideApiService;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.utility.scheduler.ScheduleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_RideApiHelperFactory implements Factory<RideApiHelper> {
  private final NetworkModule module;

  /**
   * Held unresolved, so the ride service is requested only when get() runs.
   */
  private final Provider<RideApiService> rideApiServiceProvider;

  /**
   * A javax Provider that yields a ScheduleProvider object; it is not itself the ScheduleProvider
   * passed to the module.
   */
  private final Provider<ScheduleProvider> scheduleProviderProvider;

  public NetworkModule_RideApiHelperFactory(NetworkModule module,
      Provider<RideApiService> rideApiServiceProvider,
      Provider<ScheduleProvider> scheduleProviderProvider) {
    this.module = module;
    this.rideApiServiceProvider = rideApiServiceProvider;
    this.scheduleProviderProvider = scheduleProviderProvider;
  }

  public static NetworkModule_RideApiHelperFactory create(NetworkModule module,
      Provider<RideApiService> rideApiServiceProvider,
      Provider<ScheduleProvider> scheduleProviderProvider) {
    // The arguments follow the constructor's order; the two providers have different generic
    // types, so swapping them would not compile.
    return new NetworkModule_RideApiHelperFactory(module, rideApiServiceProvider, scheduleProviderProvider);
  }

  public static RideApiHelper proxyRideApiHelper(NetworkModule instance,
      RideApiService rideApiService, ScheduleProvider scheduleProvider) {
    // Dagger's Preconditions turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.rideApiHelper(rideApiService, scheduleProvider));
  }

  @Override
  public RideApiHelper get() {
    // Java evaluates the arguments left to right, so the RideApiService is fetched before the
    // ScheduleProvider.
    return proxyRideApiHelper(module, rideApiServiceProvider.get(), scheduleProviderProvider.get());
  }
}
