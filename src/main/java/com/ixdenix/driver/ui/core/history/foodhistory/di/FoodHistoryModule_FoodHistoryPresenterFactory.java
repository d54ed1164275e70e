/*
 * Creates the food-history presenter by calling the module's provideFoodHistoryPresenter method
 * with four resolved dependencies. The component passes providers to create. Each get resolves
 * them in argument order (disposable, session, food API helper, event tracker) and invokes the
 * module once. The factory keeps no instance, so sharing depends on the component's DoubleCheck
 * wrapper. The static providePresenter exposes the same call and null check to code holding ready
 * values.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.history.foodhistory.FoodHistoryContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FoodHistoryModule_FoodHistoryPresenterFactory implements Factory<FoodHistoryContract.FoodHistoryPresenter> {
  /**
   * Module whose provideFoodHistoryPresenter method does the construction; used on every get.
   */
  private final FoodHistoryModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public FoodHistoryModule_FoodHistoryPresenterFactory(FoodHistoryModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Each call resolves all four providers and builds a new presenter; under DoubleCheck this
   * happens once per component.
   */
  @Override
  public FoodHistoryContract.FoodHistoryPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Stores the providers without resolving them; values are fetched only in get.
   */
  public static FoodHistoryModule_FoodHistoryPresenterFactory create(FoodHistoryModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new FoodHistoryModule_FoodHistoryPresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a null presenter never reaches
   * callers.
   */
  public static FoodHistoryContract.FoodHistoryPresenter providePresenter(
      FoodHistoryModule instance, CompositeDisposable compositeDisposable, Session session,
      FoodApiHelper foodApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideFoodHistoryPresenter(compositeDisposable, session, foodApiHelper, appEventTracker));
  }
}
