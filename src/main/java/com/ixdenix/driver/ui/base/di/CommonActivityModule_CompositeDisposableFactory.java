/*
 * Supplies a CompositeDisposable for injection by asking the held CommonActivityModule's
 * provideCompositeDisposable. Every get call goes through the static provideInstance, so each call
 * asks the module again; any sharing of one instance comes from a caching wrapper placed around
 * this factory.
 */
package com.ixdenix.driver.ui.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommonActivityModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CommonActivityModule module;

  public CommonActivityModule_CompositeDisposableFactory(CommonActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  /**
   * A null result from the module becomes a NullPointerException instead of being returned.
   */
  public static CompositeDisposable provideInstance(CommonActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCompositeDisposable());
  }

  public static CommonActivityModule_CompositeDisposableFactory create(
      CommonActivityModule module) {
    return new CommonActivityModule_CompositeDisposableFactory(module);
  }
}
