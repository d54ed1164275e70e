/*
 * Builds the food earning details presenter from four providers by resolving each and calling
 * FoodEarningDetailsModule.providePresenter with the results. The component wraps this factory in
 * DoubleCheck, so in normal use get executes once per component. Invoked directly, each get
 * re-resolves all providers and constructs another presenter. The static providePresenter works
 * with plain values and refuses to return a null presenter from the module.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.earningdetails.food.FoodEarningDetailsContract;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FoodEarningDetailsModule_PresenterFactory implements Factory<FoodEarningDetailsContract.FoodEarningDetailsPresenter> {
  private final FoodEarningDetailsModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  // Keeps the module and provider references only; resolution is deferred to get.
  public FoodEarningDetailsModule_PresenterFactory(FoodEarningDetailsModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public FoodEarningDetailsContract.FoodEarningDetailsPresenter get() {
    // Providers are called in argument order: disposable, session, food API helper, then tracker.
    // An exception from one prevents the later calls and the module call.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  // Static form of the constructor, which the component calls while wiring its providers.
  public static FoodEarningDetailsModule_PresenterFactory create(
      FoodEarningDetailsModule module, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new FoodEarningDetailsModule_PresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider);
  }

  // Raises NullPointerException when the module returns null, so a presenter obtained here is
  // never null.
  public static FoodEarningDetailsContract.FoodEarningDetailsPresenter providePresenter(
      FoodEarningDetailsModule instance, CompositeDisposable compositeDisposable, Session session,
      FoodApiHelper foodApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelper, appEventTracker));
  }
}
