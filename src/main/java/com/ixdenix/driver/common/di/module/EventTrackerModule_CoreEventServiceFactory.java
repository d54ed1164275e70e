/*
 * Creates the CoreEventService binding for Dagger: get() obtains a FireEvent from its provider and
 * passes it into EventTrackerModule.coreEventService. The static provideCoreEventService does the
 * same work for callers that already hold a FireEvent. create() is the constructor wrapper
 * components use when wiring the graph.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.eventservice.CoreEventService;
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
public final class EventTrackerModule_CoreEventServiceFactory implements Factory<CoreEventService> {
  private final EventTrackerModule module;

  private final Provider<FireEvent> fireEventProvider;

  public EventTrackerModule_CoreEventServiceFactory(EventTrackerModule module,
      Provider<FireEvent> fireEventProvider) {
    this.module = module;
    this.fireEventProvider = fireEventProvider;
  }

  @Override
  public CoreEventService get() {
    return provideCoreEventService(module, fireEventProvider.get());
  }

  public static CoreEventService provideCoreEventService(EventTrackerModule instance,
      FireEvent fireEvent) {
    // A null from coreEventService fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.coreEventService(fireEvent));
  }

  public static EventTrackerModule_CoreEventServiceFactory create(EventTrackerModule module,
      Provider<FireEvent> fireEventProvider) {
    return new EventTrackerModule_CoreEventServiceFactory(module, fireEventProvider);
  }
}
