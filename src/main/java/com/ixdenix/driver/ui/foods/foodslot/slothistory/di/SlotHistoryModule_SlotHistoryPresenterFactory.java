/*
 * Adapts the module's providePresenter method to Dagger's Factory interface. The instance keeps
 * the module and four providers. get resolves each provider and forwards the values through
 * proxySlotHistoryPresenter. No instance is cached here; each get builds a new presenter unless a
 * caller such as the component's DoubleCheck wraps this factory.
 */
package com.ixdenix.driver.ui.foods.foodslot.slothistory.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.foodslot.slothistory.SlotHistoryContract;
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
public final class SlotHistoryModule_SlotHistoryPresenterFactory implements Factory<SlotHistoryContract.SlotHistoryPresenter> {
  private final SlotHistoryModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  /**
   * The providers are only stored; nothing is resolved until get is called.
   */
  public SlotHistoryModule_SlotHistoryPresenterFactory(SlotHistoryModule module,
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
   * The renamed third parameter still lands in the constructor's food helper slot, because the
   * arguments are passed by position.
   */
  public static SlotHistoryModule_SlotHistoryPresenterFactory create(SlotHistoryModule module,
          Provider<CompositeDisposable> compositeDisposableProvider,
          Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider2,
          Provider<AppEventTracker> appEventTrackerProvider) {
    return new SlotHistoryModule_SlotHistoryPresenterFactory(module, compositeDisposableProvider, sessionProvider, foodApiHelperProvider2, appEventTrackerProvider);
  }

  public static SlotHistoryContract.SlotHistoryPresenter proxySlotHistoryPresenter(SlotHistoryModule instance,
          CompositeDisposable compositeDisposable, Session session,
          FoodApiHelper foodApiHelperNew, AppEventTracker appEventTracker) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, foodApiHelperNew, appEventTracker));
  }

  @Override
  public SlotHistoryContract.SlotHistoryPresenter get() {
    // The order disposable, session, food helper, tracker must match providePresenter's
    // parameters; every call resolves all four providers.
    return proxySlotHistoryPresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get());
  }
}
