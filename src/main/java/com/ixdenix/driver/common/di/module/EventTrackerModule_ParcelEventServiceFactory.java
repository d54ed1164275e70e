/*
 * Wraps a FireEvent into a ParcelEventService for Dagger. get() asks fireEventProvider for the
 * FireEvent and passes it to EventTrackerModule.parcelEventService through the static
 * provideParcelEventService. Components may also call that static method directly when they
 * already hold a FireEvent.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.eventservice.ParcelEventService;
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
public final class EventTrackerModule_ParcelEventServiceFactory implements Factory<ParcelEventService> {
  private final EventTrackerModule module;

  // A provider rather than a stored FireEvent, so the FireEvent is looked up again each time a
  // service is built.
  private final Provider<FireEvent> fireEventProvider;

  public EventTrackerModule_ParcelEventServiceFactory(EventTrackerModule module,
      Provider<FireEvent> fireEventProvider) {
    this.module = module;
    this.fireEventProvider = fireEventProvider;
  }

  @Override
  public ParcelEventService get() {
    return provideParcelEventService(module, fireEventProvider.get());
  }

  public static EventTrackerModule_ParcelEventServiceFactory create(EventTrackerModule module,
      Provider<FireEvent> fireEventProvider) {
    return new EventTrackerModule_ParcelEventServiceFactory(module, fireEventProvider);
  }

  public static ParcelEventService provideParcelEventService(EventTrackerModule instance,
      FireEvent fireEvent) {
    // Throws a NullPointerException if parcelEventService returns null.
    return Preconditions.checkNotNullFromProvides(instance.parcelEventService(fireEvent));
  }
}
