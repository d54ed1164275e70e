/*
 * Obtains a SurgeWebViewUtils from HomeFragmentModule.provideSurgeWebViewUtils on each get.
 * Caching is left to the caller; the component wraps this factory in DoubleCheck to keep a single
 * instance.
 */
package com.ixdenix.driver.ui.core.home.homefragment.di;

import com.ixdenix.driver.utility.surgeutil.SurgeWebViewUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentModule_SurgeWebViewUtilsFactory implements Factory<SurgeWebViewUtils> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_SurgeWebViewUtilsFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public SurgeWebViewUtils get() {
    // Calls the module on every get, so a caller without DoubleCheck could receive a new object
    // each time.
    return proxySurgeWebViewUtils(module);
  }

  public static HomeFragmentModule_SurgeWebViewUtilsFactory create(HomeFragmentModule module) {
    return new HomeFragmentModule_SurgeWebViewUtilsFactory(module);
  }

  public static SurgeWebViewUtils proxySurgeWebViewUtils(HomeFragmentModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSurgeWebViewUtils());
  }
}
