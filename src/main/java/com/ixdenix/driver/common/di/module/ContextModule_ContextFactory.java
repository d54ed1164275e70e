/*
 * Hands Dagger the Context returned by ContextModule.getAppContext(). get() delegates to the
 * static provideContext, so generated code can use either path.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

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
public final class ContextModule_ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(ContextModule instance) {
    // checkNotNullFromProvides throws if getAppContext() returns null, so this factory never
    // yields a null Context.
    return Preconditions.checkNotNullFromProvides(instance.getAppContext());
  }

  public static ContextModule_ContextFactory create(ContextModule module) {
    return new ContextModule_ContextFactory(module);
  }
}
