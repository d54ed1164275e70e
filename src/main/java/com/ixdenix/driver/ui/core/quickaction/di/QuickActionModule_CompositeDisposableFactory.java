/*
 * Supplies a CompositeDisposable by calling QuickActionModule.provideCompositeDisposable() on
 * every get(), throwing NullPointerException if the module returns null. It caches nothing; a
 * single shared instance comes only from the component wrapping this factory in DoubleCheck.
 */
package com.ixdenix.driver.ui.core.quickaction.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickActionModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final QuickActionModule module;

  public QuickActionModule_CompositeDisposableFactory(QuickActionModule module) {
    this.module = module;
  }

  /**
   * The static form lets callers apply the same null check without creating a factory object.
   */
  public static CompositeDisposable provideCompositeDisposable(QuickActionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }

  public static QuickActionModule_CompositeDisposableFactory create(
      QuickActionModule module) {
    return new QuickActionModule_CompositeDisposableFactory(module);
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }
}
