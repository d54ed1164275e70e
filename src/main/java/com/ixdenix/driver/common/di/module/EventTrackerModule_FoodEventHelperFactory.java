/*
 * Produces a FoodEventHelper for Dagger from a FoodEventService, the type that
 * EventTrackerModule_FoodEventServiceFactory builds from a FireEvent. get() resolves the service
 * through foodEventServiceProvider and passes it to the module's foodEventHelper method.
 */
package com.ixdenix.driver.common.di.module;

import com.ixdenix.driver.eventservice.FoodEventService;
import com.ixdenix.driver.utility.eventtracker.tracker.FoodEventHelper;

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
public final class EventTrackerModule_FoodEventHelperFactory implements Factory<FoodEventHelper> {
  private final EventTrackerModule module;

  // Called once per get(), so each helper receives whatever service instance the provider yields
  // at that time.
  private final Provider<FoodEventService> foodEventServiceProvider;

  public EventTrackerModule_FoodEventHelperFactory(EventTrackerModule module,
      Provider<FoodEventService> foodEventServiceProvider) {
    this.module = module;
    this.foodEventServiceProvider = foodEventServiceProvider;
  }

  @Override
  public FoodEventHelper get() {
    return provideFoodEventHelper(module, foodEventServiceProvider.get());
  }

  public static EventTrackerModule_FoodEventHelperFactory create(EventTrackerModule module,
      Provider<FoodEventService> foodEventServiceProvider) {
    return new EventTrackerModule_FoodEventHelperFactory(module, foodEventServiceProvider);
  }

  public static FoodEventHelper provideFoodEventHelper(EventTrackerModule instance,
      FoodEventService foodEventService) {
    // A null from foodEventHelper fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.foodEventHelper(foodEventService));
  }
}
