/*
 * A Dagger factory that builds the book-new-slot presenter. On each get() it takes one value from
 * each of five dependency providers and passes them, together with the module, to the module's
 * providePresenter method. The static create method lets a component wire this factory without
 * calling the constructor. The static providePresenter can also be called with ready values. If
 * the module method returns null, checkNotNullFromProvides throws a NullPointerException, so a
 * null presenter never reaches the caller.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.FoodApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.BookNewSlotContract;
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
public final class BookNewSlotModule_BookNewSlotPresenterFactory implements Factory<BookNewSlotContract.BookNewSlotPresenter> {
  /**
   * The module whose providePresenter method builds the presenter; this factory only gathers the
   * arguments for it.
   */
  private final BookNewSlotModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FoodApiHelper> foodApiHelperProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  public BookNewSlotModule_BookNewSlotPresenterFactory(BookNewSlotModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.foodApiHelperProvider = foodApiHelperProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public BookNewSlotContract.BookNewSlotPresenter get() {
    // Each call asks all five providers again. Whether they return the same objects depends on how
    // the component wrapped them, since this factory caches nothing itself.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), foodApiHelperProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get());
  }

  public static BookNewSlotModule_BookNewSlotPresenterFactory create(BookNewSlotModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<FoodApiHelper> foodApiHelperProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new BookNewSlotModule_BookNewSlotPresenterFactory(module, disposableProvider, sessionProvider, foodApiHelperProvider, coreApiHelperProvider, appEventTrackerProvider);
  }

  /**
   * Argument order must match the module method: disposable, session, food API helper, core API
   * helper, event tracker.
   */
  public static BookNewSlotContract.BookNewSlotPresenter providePresenter(BookNewSlotModule instance,
      CompositeDisposable disposable, Session session, FoodApiHelper foodApiHelper,
      CoreApiHelper coreApiHelper, AppEventTracker appEventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, foodApiHelper, coreApiHelper, appEventTracker));
  }
}
