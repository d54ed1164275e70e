/*
 * Wraps a FireEvent into a RideEventService for Dagger. get() asks fireEventProvider for the
 * FireEvent and passes it to EventTrackerModule.rideEventService through the static
 * provideRideEventService. Components may also call that static method directly when they already
 * hold a FireEvent.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.eventservice.RideEventService;
import com.ixdenix.sdk.fireevent.FireEvent;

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
public final class EventTrackerModule_RideEventServiceFactory implements Factory<RideEventService> {
  private final EventTrackerModule module;

  // A provider rather than a stored FireEvent, so the FireEvent is looked up each time a service
  // is built.
  private final Provider<FireEvent> fireEventProvider;

  public EventTrackerModule_RideEventServiceFactory(EventTrackerModule module,
      Provider<FireEvent> fireEventProvider) {
    this.module = module;
    this.fireEventProvider = fireEventProvider;
  }

  @Override
  public RideEventService get() {
    return provideRideEventService(module, fireEventProvider.get());
  }

  public static EventTrackerModule_RideEventServiceFactory create(EventTrackerModule module,
      Provider<FireEvent> fireEventProvider) {
    return new EventTrackerModule_RideEventServiceFactory(module, fireEventProvider);
  }

  public static RideEventService provideRideEventService(EventTrackerModule instance,
      FireEvent fireEvent) {
    // Throws a NullPointerException if rideEventService returns null.
    return Preconditions.checkNotNullFromProvides(instance.rideEventService(fireEvent));
  }
}
