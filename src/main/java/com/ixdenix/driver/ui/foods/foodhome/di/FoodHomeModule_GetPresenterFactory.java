/*
 * Adapts the food home module's providePresenter method to the Factory interface. It stores the
 * module and five providers, and each get pulls one value from each provider and passes them in a
 * fixed order to providePresenter. The factory keeps nothing between calls, so caching comes from
 * a wrapper such as the component's DoubleCheck.
 */
package com.ixdenix.driver.ui.foods.foodhome.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.foodhome.FoodControllerContract;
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
public final class FoodHomeModule_GetPresenterFactory implements Factory<FoodControllerContract.FoodHomePresenter> {
  private final FoodHomeModule foodHomeModule;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public FoodHomeModule_GetPresenterFactory(FoodHomeModule foodHomeModule,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.foodHomeModule = foodHomeModule;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public FoodControllerContract.FoodHomePresenter get() {
    // Each call queries every provider once, left to right, and builds a new presenter. The
    // arguments follow the parameter order of provideFoodHomePresenter, which puts the tracker
    // before the core API helper.
    return provideFoodHomePresenter(foodHomeModule, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  // Only stores the module and providers; nothing is fetched until get is called.
  public static FoodHomeModule_GetPresenterFactory create(FoodHomeModule foodHomeModule,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new FoodHomeModule_GetPresenterFactory(foodHomeModule, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  public static FoodControllerContract.FoodHomePresenter provideFoodHomePresenter(
      FoodHomeModule instance, CompositeDisposable compositeDisposable, Session session,
      FoodApiHelper foodApiHelper, AppEventTracker tracker, CoreApiHelper coreApiHelper) {
    // Turns a null result from the module's providePresenter into a NullPointerException, so
    // callers always receive a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelper, tracker, coreApiHelper));
  }
}
