/*
 * Builds a MagicApiHandler for Dagger from four API helpers (ride, food, parcel and core) plus the
 * Session. get() resolves all five providers and passes the results to
 * MagicHandlerModule.magicApiHandler through the static provideMagicApiHandler. Components may
 * also call that static method with helpers they already hold. The constructor, create() and
 * provideMagicApiHandler all take the dependencies in the same order. Adding or reordering a
 * dependency therefore means changing all three along with the module method.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.network.helper.ParcelApiHelper;
import com.ixdenix.driver.data.network.helper.RideApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.magicrequest.magichandler.MagicApiHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MagicHandlerModule_MagicApiHandlerFactory implements Factory<MagicApiHandler> {
  private final MagicHandlerModule module;

  private final Provider<RideApiHelper> rideApiHelperProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<ParcelApiHelper> parcelApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<Session> sessionProvider;

  // The parameter order here matches create(), and both pass the providers through unchanged.
  public MagicHandlerModule_MagicApiHandlerFactory(MagicHandlerModule module,
      Provider<RideApiHelper> rideApiHelperProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.rideApiHelperProvider = rideApiHelperProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.parcelApiHelperProvider = parcelApiHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MagicApiHandler get() {
    // Providers are asked left to right, ride helper first and Session last. An exception from one
    // skips all the providers after it.
    return provideMagicApiHandler(module, rideApiHelperProvider.get(), foodApiHelperProvider.get(), parcelApiHelperProvider.get(), coreApiHelperProvider.get(), sessionProvider.get());
  }

  public static MagicHandlerModule_MagicApiHandlerFactory create(MagicHandlerModule module,
      Provider<RideApiHelper> rideApiHelperProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<ParcelApiHelper> parcelApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider, Provider<Session> sessionProvider) {
    return new MagicHandlerModule_MagicApiHandlerFactory(module, rideApiHelperProvider, foodApiHelperProvider, parcelApiHelperProvider, coreApiHelperProvider, sessionProvider);
  }

  public static MagicApiHandler provideMagicApiHandler(MagicHandlerModule instance,
      RideApiHelper rideApiHelper, FoodApiHelper foodApiHelper, ParcelApiHelper parcelApiHelper,
      CoreApiHelper coreApiHelper, Session session) {
    // A null handler from magicApiHandler becomes a NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.magicApiHandler(rideApiHelper, foodApiHelper, parcelApiHelper, coreApiHelper, session));
  }
}
