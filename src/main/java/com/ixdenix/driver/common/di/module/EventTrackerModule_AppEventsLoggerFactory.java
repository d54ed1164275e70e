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

  @Override
  public AppEventsLogger get() {
    return provideAppEventsLogger(module, contextProvider.get());
  }

  // Static form for callers that supply their own module and context.
  public static AppEventsLogger provideAppEventsLogger(EventTrackerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.appEventsLogger(context));
  }
}
