package com.ixdenix.dakpeonsdk.ui.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Dagger factory that asks CommonActivityModule for a CompositeDisposable on each get() call. The
 * module passed to the constructor is kept for the factory's whole lifetime.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommonActivityModule_CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CommonActivityModule module;

  public CommonActivityModule_CompositeDisposableFactory(CommonActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  // Static form that needs no factory instance. The module's result passes through
  // before it is returned.
  public static CompositeDisposable provideCompositeDisposable(CommonActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }

  public static CommonActivityModule_CompositeDisposableFactory create(
      CommonActivityModule module) {
    return new CommonActivityModule_CompositeDisposableFactory(module);
  }
}
