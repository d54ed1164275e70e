/*
 * A Dagger factory that builds the confirm-booking-slot presenter from four dependencies: a
 * disposable container, the session, the food API helper and the event tracker. Each get() call
 * pulls a fresh value from every provider and passes them, together with the module, to the
 * module's own providePresenter method. The static create method is how a component obtains this
 * factory. If the module returns null, checkNotNullFromProvides turns that into a
 * NullPointerException instead of handing null back.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.ConfirmBookingSlotContract;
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
public final class ConfirmBookingSlotModule_ConfirmBookingSlotPresenterFactory implements Factory<ConfirmBookingSlotContract.ConfirmBookingSlotPresenter> {
  /**
   * The module instance that actually constructs the presenter; this class never constructs one
   * itself.
   */
  private final ConfirmBookingSlotModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public ConfirmBookingSlotModule_ConfirmBookingSlotPresenterFactory(
      ConfirmBookingSlotModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ConfirmBookingSlotContract.ConfirmBookingSlotPresenter get() {
    // This factory caches nothing, so any single-instance behaviour comes from the component
    // wrapping this factory, for example in DoubleCheck.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static ConfirmBookingSlotModule_ConfirmBookingSlotPresenterFactory create(
      ConfirmBookingSlotModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new ConfirmBookingSlotModule_ConfirmBookingSlotPresenterFactory(module, disposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Parameters follow the module method's order: disposable, session, food API helper, event
   * tracker. Unlike the book-new-slot factory, no core API helper is passed.
   */
  public static ConfirmBookingSlotContract.ConfirmBookingSlotPresenter providePresenter(
      ConfirmBookingSlotModule instance, CompositeDisposable disposable, Session session,
      FoodApiHelper foodApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, foodApiHelper, appEventTracker));
  }
}
