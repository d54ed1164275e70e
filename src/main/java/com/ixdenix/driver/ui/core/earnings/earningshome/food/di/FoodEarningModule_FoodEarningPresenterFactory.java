/*
 * Builds the food earnings presenter from providers for its five dependencies by having the module
 * construct it. On each get, the factory resolves every provider once, in the order disposable,
 * session, food API helper, core API helper, event tracker. It passes the values to the static
 * providePresenter, which can also be called directly with values already in hand. No result is
 * stored, so each get asks the module for a new build; reuse depends on an outer wrapper such as
 * the component's DoubleCheck.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.earnings.earningshome.food.FoodEarningContract;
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
public final class FoodEarningModule_FoodEarningPresenterFactory implements Factory<FoodEarningContract.FoodEarningPresenter> {
  /**
   * The module that performs the construction; the factory only collects the arguments it needs.
   */
  private final FoodEarningModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public FoodEarningModule_FoodEarningPresenterFactory(FoodEarningModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public FoodEarningContract.FoodEarningPresenter get() {
    // All five providers are resolved on every call, so any provider that creates a fresh object
    // per get does so again here.
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static FoodEarningModule_FoodEarningPresenterFactory create(FoodEarningModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // Same as the constructor; no argument is checked for null.
    return new FoodEarningModule_FoodEarningPresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  public static FoodEarningContract.FoodEarningPresenter providePresenter(FoodEarningModule instance,
      CompositeDisposable compositeDisposable, Session session, FoodApiHelper foodApiHelper,
      CoreApiHelper coreApiHelper, AppEventTracker appEventTracker) {
    // Throws if the module returns null, so get never yields a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelper, coreApiHelper, appEventTracker));
  }
}
