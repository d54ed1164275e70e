/*
 * Provides an InAppUpdateManager to Dagger by passing the Context from contextProvider into
 * InAppUpdateModule.inAppUpdateManager. get() asks for the Context and builds the manager again on
 * each call. The factory keeps only the module and provider set in its constructor.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.ixdenix.driver.inappupdate.InAppUpdateManager;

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
public final class InAppUpdateModule_InAppUpdateManagerFactory implements Factory<InAppUpdateManager> {
  private final InAppUpdateModule module;

  private final Provider<Context> contextProvider;

  public InAppUpdateModule_InAppUpdateManagerFactory(InAppUpdateModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppUpdateManager get() {
    return provideInAppUpdateManager(module, contextProvider.get());
  }

  public static InAppUpdateModule_InAppUpdateManagerFactory create(InAppUpdateModule module,
      Provider<Context> contextProvider) {
    return new InAppUpdateModule_InAppUpdateManagerFactory(module, contextProvider);
  }

  public static InAppUpdateManager provideInAppUpdateManager(InAppUpdateModule instance,
      Context context) {
    // Throws a NullPointerException if inAppUpdateManager returns null, so callers get either a
    // non-null manager or an exception.
    return Preconditions.checkNotNullFromProvides(instance.inAppUpdateManager(context));
  }
}
