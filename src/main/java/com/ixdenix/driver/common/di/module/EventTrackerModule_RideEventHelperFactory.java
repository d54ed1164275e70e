/*
 * Produces a RideEventHelper for Dagger from a RideEventService and the Session. get() resolves
 * the service first and the Session second, matching the parameter order of
 * provideRideEventHelper, then passes both to the module's rideEventHelper. The RideEventService
 * type is also what EventTrackerModule_RideEventServiceFactory builds from a FireEvent.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.eventservice.RideEventService;
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper;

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
public final class EventTrackerModule_RideEventHelperFactory implements Factory<RideEventHelper> {
  private final EventTrackerModule module;

  private final Provider<RideEventService> rideEventServiceProvider;

  private final Provider<Session> sessionProvider;

  public EventTrackerModule_RideEventHelperFactory(EventTrackerModule module,
      Provider<RideEventService> rideEventServiceProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.rideEventServiceProvider = rideEventServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RideEventHelper get() {
    // If the service provider throws, the Session provider is never called, since Java evaluates
    // these arguments left to right.
    return provideRideEventHelper(module, rideEventServiceProvider.get(), sessionProvider.get());
  }

  public static EventTrackerModule_RideEventHelperFactory create(EventTrackerModule module,
      Provider<RideEventService> rideEventServiceProvider, Provider<Session> sessionProvider) {
    return new EventTrackerModule_RideEventHelperFactory(module, rideEventServiceProvider, sessionProvider);
  }

  public static RideEventHelper provideRideEventHelper(EventTrackerModule instance,
      RideEventService rideEventService, Session session) {
    // A null from rideEventHelper becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.rideEventHelper(rideEventService, session));
  }
}
