/*
 * Produces food order details presenters from a module and five dependency providers. The get
 * method reads each provider in turn and passes the values to the static providePresenter. That
 * method delegates to the module's providePresenter and refuses a null result. Nothing is cached
 * here: DaggerFoodOrderDetailsComponent wraps this factory in DoubleCheck, so get runs once for
 * each component instance.
 */
package com.ixdenix.driver.ui.foods.orderdetails.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.orderdetails.FoodDetailsContract;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FoodOrderDetailsModule_FoodDetailsPresenterFactory implements Factory<FoodDetailsContract.FoodDetailsPresenter> {
  /**
   * The module's providePresenter method does the real construction, and the component Builder
   * supplies the module.
   */
  private final FoodOrderDetailsModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * The fifth dependency, which the upcoming-booking-slot factory does not take; it is passed last
   * to the module.
   */
  private final Provider<CoreApiHelper> coreApiHelperProvider;

  public FoodOrderDetailsModule_FoodDetailsPresenterFactory(FoodOrderDetailsModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
  }

  @Override
  public FoodDetailsContract.FoodDetailsPresenter get() {
    // All five providers are read on every call, so repeated calls only reuse values where a
    // provider caches them itself.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get());
  }

  /**
   * Simply calls the constructor, with no null checks on the module or the providers.
   */
  public static FoodOrderDetailsModule_FoodDetailsPresenterFactory create(
      FoodOrderDetailsModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider) {
    return new FoodOrderDetailsModule_FoodDetailsPresenterFactory(module, disposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider, coreApiHelperProvider);
  }

  /**
   * Static, so a presenter can be built from plain dependency values without going through
   * Provider objects.
   */
  public static FoodDetailsContract.FoodDetailsPresenter providePresenter(
      FoodOrderDetailsModule instance, CompositeDisposable disposable, Session session,
      FoodApiHelper foodApiHelper, AppEventTracker appEventTracker, CoreApiHelper coreApiHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so the
    // component never caches a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, foodApiHelper, appEventTracker, coreApiHelper));
  }
}
