/*
 * Builds a FoodUpdateCartContract.FoodOrderIssuePresenter by resolving four providers and passing
 * the results to FoodUpdateCartModule.providePresenter. The factory caches nothing, so each get
 * makes a new call to the module. The component wraps the factory in DoubleCheck to obtain one
 * instance. The static providePresenter serves callers that already hold the four objects.
 */
package com.ixdenix.driver.ui.foods.updatecart.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.updatecart.FoodUpdateCartContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoodUpdateCartModule_GetPresenterFactory implements Factory<FoodUpdateCartContract.FoodOrderIssuePresenter> {
  // Either the module passed to the builder or the default one; its providePresenter does the
  // construction.
  private final FoodUpdateCartModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> apiHelperProvider;

  private final Provider<AppEventTracker> traceProvider;

  // Only stores the providers; nothing is resolved until get.
  public FoodUpdateCartModule_GetPresenterFactory(FoodUpdateCartModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> apiHelperProvider, Provider<AppEventTracker> traceProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.traceProvider = traceProvider;
  }

  @Override
  public FoodUpdateCartContract.FoodOrderIssuePresenter get() {
    // Resolves the providers in argument order, disposable first; an exception from one leaves the
    // later providers uncalled and no presenter made.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), apiHelperProvider.get(), traceProvider.get());
  }

  // Equivalent to the constructor; this is the form the component's initialize uses.
  public static FoodUpdateCartModule_GetPresenterFactory create(FoodUpdateCartModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> apiHelperProvider, Provider<AppEventTracker> traceProvider) {
    return new FoodUpdateCartModule_GetPresenterFactory(module, disposableProvider, sessionProvider, apiHelperProvider, traceProvider);
  }

  // Null checks the module's result: a null presenter throws NullPointerException here rather than
  // surfacing later in a caller.
  public static FoodUpdateCartContract.FoodOrderIssuePresenter providePresenter(FoodUpdateCartModule instance,
      CompositeDisposable disposable, Session session, FoodApiHelper apiHelper, AppEventTracker trace) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, apiHelper, trace));
  }
}
