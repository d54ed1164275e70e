/*
 * Supplies Gson to Dagger from GsonModule.gson(). get() delegates to the static provideGson and
 * calls the module again each time.
 */
package com.ixdenix.driver.common.di.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonModule_GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonModule_GsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonModule_GsonFactory create(GsonModule module) {
    return new GsonModule_GsonFactory(module);
  }

  public static Gson provideGson(GsonModule instance) {
    // A null Gson from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
