/*
 * Turns FoodPlaceModule.providePresenter into a Factory. get pulls one value from each of four
 * providers and hands them, with the module, to the static providePresenter, which rejects a null
 * result. The factory does no caching, so each get builds a new presenter. The component gets a
 * single presenter only by wrapping this factory in DoubleCheck. create is a static shortcut for
 * the constructor.
 */
package com.ixdenix.driver.ui.foods.orderplace.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.orderplace.FoodPlaceOrderContract;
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
public final class FoodPlaceModule_GetPresenterFactory implements Factory<FoodPlaceOrderContract.FoodPlaceOrderPresenter> {
  private final FoodPlaceModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public FoodPlaceModule_GetPresenterFactory(FoodPlaceModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public FoodPlaceOrderContract.FoodPlaceOrderPresenter get() {
    // Java evaluates arguments left to right, so the composite disposable is requested first; if
    // any provider throws, the module method is never reached.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static FoodPlaceModule_GetPresenterFactory create(FoodPlaceModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new FoodPlaceModule_GetPresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Static so that the module method can be called directly without building a factory; the
   * component here goes through get instead.
   */
  public static FoodPlaceOrderContract.FoodPlaceOrderPresenter providePresenter(FoodPlaceModule instance,
      CompositeDisposable compositeDisposable, Session session, FoodApiHelper foodApiHelper,
      AppEventTracker appEventTracker) {
    // Throws NullPointerException if the module method returns null, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelper, appEventTracker));
  }
}
