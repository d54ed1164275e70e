/*
 * Adapts FoodSlotHomeModule.providePresenter to Dagger's Factory interface for the delivery slot
 * presenter. It keeps the module and four dependency providers, and each get resolves all four and
 * then calls the module. It does no caching of its own; the component wraps it in DoubleCheck so
 * that only one presenter is built.
 */
package com.ixdenix.driver.ui.foods.foodslot.foodslothome.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.DeliverySlotContract;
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
public final class FoodSlotHomeModule_DeliverySlotPresenterFactory implements Factory<DeliverySlotContract.DeliverySlotPresenter> {
  private final FoodSlotHomeModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public FoodSlotHomeModule_DeliverySlotPresenterFactory(FoodSlotHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the order is disposable, session, API helper,
   * tracker. Called without a caching wrapper, every get yields a fresh presenter built from fresh
   * provider results.
   */
  @Override
  public DeliverySlotContract.DeliverySlotPresenter get() {
    return provideDeliverySlotPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor that the component calls; it stores the arguments
   * without calling any of the providers.
   */
  public static FoodSlotHomeModule_DeliverySlotPresenterFactory create(FoodSlotHomeModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new FoodSlotHomeModule_DeliverySlotPresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Can be called with values a caller already holds, without any providers. A null result from
   * the module's providePresenter throws NullPointerException from checkNotNullFromProvides.
   */
  public static DeliverySlotContract.DeliverySlotPresenter provideDeliverySlotPresenter(FoodSlotHomeModule instance,
      CompositeDisposable compositeDisposable, Session session, FoodApiHelper foodApiHelper,
      AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelper, appEventTracker));
  }
}
