package com.ixdenix.dakpeonsdk.ui.popup.di;

import com.ixdenix.dakpeonsdk.data.local.sdksession.LocalStorage;
import com.ixdenix.dakpeonsdk.data.network.ApiHelper;
import com.ixdenix.dakpeonsdk.ui.popup.InAppPopUpContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Factory that builds the pop-up presenter. It pulls a CompositeDisposable, LocalStorage and
 * ApiHelper from their providers and passes them to InAppPopUpModule.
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
public final class InAppPopUpModule_PresenterFactory implements Factory<InAppPopUpContract.InAppPopUpPresenter> {
  private final InAppPopUpModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public InAppPopUpModule_PresenterFactory(InAppPopUpModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LocalStorage> localStorageProvider, Provider<ApiHelper> apiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.localStorageProvider = localStorageProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public InAppPopUpContract.InAppPopUpPresenter get() {
    // Each get() calls all three providers in argument order and then the module. Whether
    // instances are reused depends only on how the caller wrapped those providers.
    return providePresenter(module, compositeDisposableProvider.get(), localStorageProvider.get(), apiHelperProvider.get());
  }

  public static InAppPopUpModule_PresenterFactory create(InAppPopUpModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<LocalStorage> localStorageProvider, Provider<ApiHelper> apiHelperProvider) {
    return new InAppPopUpModule_PresenterFactory(module, compositeDisposableProvider, localStorageProvider, apiHelperProvider);
  }

  // Static form that needs no factory instance. The module's result passes through
  // before it is returned.
  public static InAppPopUpContract.InAppPopUpPresenter providePresenter(InAppPopUpModule instance,
      CompositeDisposable mCompositeDisposable, LocalStorage localStorage, ApiHelper apiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(mCompositeDisposable, localStorage, apiHelper));
  }
}
