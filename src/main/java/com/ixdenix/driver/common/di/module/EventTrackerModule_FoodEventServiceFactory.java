/*
 * Wraps a FireEvent into a FoodEventService for Dagger. get() asks fireEventProvider for the
 * FireEvent and passes it to EventTrackerModule.foodEventService through the static
 * provideFoodEventService. Components may also call that static method directly when they already
 * have a FireEvent.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.eventservice.FoodEventService;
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
public final class EventTrackerModule_FoodEventServiceFactory implements Factory<FoodEventService> {
  private final EventTrackerModule module;

  // A provider rather than a stored FireEvent, so the FireEvent is looked up each time a service
  // is built.
  private final Provider<FireEvent> fireEventProvider;

  public EventTrackerModule_FoodEventServiceFactory(EventTrackerModule module,
      Provider<FireEvent> fireEventProvider) {
    this.module = module;
    this.fireEventProvider = fireEventProvider;
  }

  @Override
  public FoodEventService get() {
    return provideFoodEventService(module, fireEventProvider.get());
  }

  public static EventTrackerModule_FoodEventServiceFactory create(EventTrackerModule module,
      Provider<FireEvent> fireEventProvider) {
    return new EventTrackerModule_FoodEventServiceFactory(module, fireEventProvider);
  }

  public static FoodEventService provideFoodEventService(EventTrackerModule instance,
      FireEvent fireEvent) {
    // Throws a NullPointerException if foodEventService returns null.
    return Preconditions.checkNotNullFromProvides(instance.foodEventService(fireEvent));
  }
}
