/*
 * Adapts the module's providePresenter method to Dagger's Factory interface. An instance holds the
 * module and five providers. get pulls one value from each provider and passes them through
 * proxySlotDetailsPresenter. Nothing is cached here, so each get calls providePresenter again, and
 * single-instance behaviour comes only from a caching wrapper such as the component's DoubleCheck.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.SlotDetailsContract;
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
public final class SlotDetailsModule_SlotDetailsPresenterFactory implements Factory<SlotDetailsContract.SlotDetailsPresenter> {
  /**
   * The module whose providePresenter method builds each presenter.
   */
  private final SlotDetailsModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * The providers are stored without being called, so no dependency is resolved until get runs.
   */
  public SlotDetailsModule_SlotDetailsPresenterFactory(SlotDetailsModule module,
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

  /**
   * The third parameter is named differently from the constructor's, but the arguments are passed
   * through in the same positional order.
   */
  public static SlotDetailsModule_SlotDetailsPresenterFactory create(SlotDetailsModule module,
          Provider<CompositeDisposable> compositeDisposableProvider,
          Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider2,
          Provider<CoreApiHelper> coreApiHelperProvider,
          Provider<AppEventTracker> appEventTrackerProvider) {
    return new SlotDetailsModule_SlotDetailsPresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider2, coreApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Callable with concrete values and no providers; this is the single path by which get reaches
   * the module.
   */
  public static SlotDetailsContract.SlotDetailsPresenter proxySlotDetailsPresenter(SlotDetailsModule instance,
          CompositeDisposable compositeDisposable, Session session,
          FoodApiHelper foodApiHelperNew, CoreApiHelper coreApiHelper,
          AppEventTracker appEventTracker) {
    // A null return from providePresenter throws NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelperNew, coreApiHelper, appEventTracker));
  }

  @Override
  public SlotDetailsContract.SlotDetailsPresenter get() {
    // The arguments follow providePresenter's parameter order: disposable, session, food helper,
    // core helper, tracker. Every call resolves all five providers afresh.
    return proxySlotDetailsPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }
}
