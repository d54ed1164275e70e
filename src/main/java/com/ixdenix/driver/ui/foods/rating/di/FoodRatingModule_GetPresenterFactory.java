/*
 * Turns FoodRatingModule.providePresenter into a Factory. get resolves five providers and passes
 * their values, with the module, to the static providePresenter, which fails on a null result. The
 * factory keeps no state beyond its constructor arguments, so each get builds a new presenter. The
 * rating component gets a single presenter by wrapping this factory in DoubleCheck. create only
 * forwards to the constructor.
 */
package com.ixdenix.driver.ui.foods.rating.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.rating.FoodRatingContract;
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
public final class FoodRatingModule_GetPresenterFactory implements Factory<FoodRatingContract.FoodRatingPresenter> {
  private final FoodRatingModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * This is the one input the place-order factory lacks; the constructor, create and both
   * presenter methods list it last.
   */
  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public FoodRatingModule_GetPresenterFactory(FoodRatingModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public FoodRatingContract.FoodRatingPresenter get() {
    // Providers are queried left to right, from the composite disposable to the core api helper;
    // an exception in any of them stops the call before the module runs.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  public static FoodRatingModule_GetPresenterFactory create(FoodRatingModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    // The argument order must match the constructor exactly; all five providers share the raw
    // Provider type in the component, so a swap would not be caught by type checks there.
    return new FoodRatingModule_GetPresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  public static FoodRatingContract.FoodRatingPresenter providePresenter(FoodRatingModule instance,
      CompositeDisposable compositeDisposable, Session session, FoodApiHelper foodApiHelper,
      AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    // Throws NullPointerException if the module method returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelper, appEventTracker, coreApiHelper));
  }
}
