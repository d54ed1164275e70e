/*
 * Provides a Facebook AppEventsLogger to Dagger by passing the Context from contextProvider into
 * EventTrackerModule.appEventsLogger. get() fetches the Context anew on every call, so each logger
 * is built against whatever that provider returns at that moment.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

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
public final class EventTrackerModule_AppEventsLoggerFactory implements Factory<AppEventsLogger> {
  private EventTrackerModule module;

  private Provider<Context> contextProvider;

  public EventTrackerModule_AppEventsLoggerFactory(EventTrackerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    return provideAppEventsLogger(module, contextProvider.get());
  }

  public static EventTrackerModule_AppEventsLoggerFactory create(EventTrackerModule module,
      Provider<Context> contextProvider) {
    return new EventTrackerModule_AppEventsLoggerFactory(module, contextProvider);
  }

  public static AppEventsLogger provideAppEventsLogger(EventTrackerModule instance,
      Context context) {
    // A null logger from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.appEventsLogger(context));
  }
}
