/*
 * Builds a FoodSlottingViewModelProvider by pulling a composite disposable, a food API helper and
 * a session from three providers and passing them to HomeModule.provideFoodSlottingProvider. get
 * does this on every call without caching, so a caller that wants one shared instance wraps the
 * factory, as DaggerHomeComponent does with DoubleCheck. The static provideFoodSlottingViewModel
 * serves callers that already hold the three values.
 */
package com.ixdenix.driver.ui.core.home.homemain.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.home.homemain.viewmodel.FoodSlottingViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeModule_FoodSlottingViewModelFactoryFactory implements Factory<FoodSlottingViewModelProvider> {
  private final HomeModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<Session> sessionProvider;

  public HomeModule_FoodSlottingViewModelFactoryFactory(HomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FoodApiHelper> foodApiHelperProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FoodSlottingViewModelProvider get() {
    // Java evaluates arguments left to right, so the providers are queried in disposable, helper,
    // session order before the module method runs.
    return provideFoodSlottingViewModel(module, compositeDisposableProvider.get(), foodApiHelperProvider.get(), sessionProvider.get());
  }

  public static HomeModule_FoodSlottingViewModelFactoryFactory create(HomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<FoodApiHelper> foodApiHelperProvider, Provider<Session> sessionProvider) {
    return new HomeModule_FoodSlottingViewModelFactoryFactory(module, compositeDisposableProvider, foodApiHelperProvider, sessionProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null view model provider
   * never reaches a caller.
   */
  public static FoodSlottingViewModelProvider provideFoodSlottingViewModel(HomeModule instance,
      CompositeDisposable compositeDisposable, FoodApiHelper foodApiHelper, Session session) {
    return Preconditions.checkNotNullFromProvides(instance.provideFoodSlottingProvider(compositeDisposable, foodApiHelper, session));
  }
}
