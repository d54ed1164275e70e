/*
 * Produces upcoming-booking-slot presenters from a module instance and four dependency providers.
 * The get method reads each provider and passes the values to the static providePresenter. That
 * method calls the module's providePresenter and rejects a null result. The class keeps no cache
 * of its own: in DaggerUpcomingBookingSlotComponent it is wrapped in DoubleCheck, which makes get
 * run only once per component.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.di;

import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.UpcomingBookingSlotContract;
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
public final class UpcomingBookingSlotModule_UpcomingBookingSlotPresenterFactory implements Factory<UpcomingBookingSlotContract.UpcomingBookingSlotPresenter> {
  /**
   * The module's providePresenter performs the actual construction, and the module is supplied by
   * the component Builder.
   */
  private final UpcomingBookingSlotModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public UpcomingBookingSlotModule_UpcomingBookingSlotPresenterFactory(UpcomingBookingSlotModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public UpcomingBookingSlotContract.UpcomingBookingSlotPresenter get() {
    // Every call reads all four providers again, so whether values are reused depends entirely on
    // how those providers cache.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Only forwards to the constructor and checks none of its arguments for null.
   */
  public static UpcomingBookingSlotModule_UpcomingBookingSlotPresenterFactory create(
      UpcomingBookingSlotModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new UpcomingBookingSlotModule_UpcomingBookingSlotPresenterFactory(module, disposableProvider, sessionProvider, foodApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build a presenter without Provider
   * wrappers.
   */
  public static UpcomingBookingSlotContract.UpcomingBookingSlotPresenter providePresenter(
      UpcomingBookingSlotModule instance, CompositeDisposable disposable, Session session,
      FoodApiHelper foodApiHelper, AppEventTracker appEventTracker) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // presenter never reaches the component.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, foodApiHelper, appEventTracker));
  }
}
