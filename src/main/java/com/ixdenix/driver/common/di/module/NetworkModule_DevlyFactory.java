/*
 * Provides the Devly object by giving an Android Context from its provider to NetworkModule.devly
 * each time get() runs. The OkHttpClient and CreateToke factories each take a Devly provider as
 * one of their inputs.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.ixdenix.devly.Devly;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_DevlyFactory implements Factory<Devly> {
  private final NetworkModule module;

  /**
   * The Context is requested only inside get(), not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_DevlyFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_DevlyFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_DevlyFactory(module, contextProvider);
  }

  public static Devly proxyDevly(NetworkModule instance, Context context) {
    // A null from NetworkModule.devly becomes a NullPointerException rather than being handed out.
    return Preconditions.checkNotNullFromProvides(instance.devly(context));
  }

  @Override
  public Devly get() {
    return proxyDevly(module, contextProvider.get());
  }
}
