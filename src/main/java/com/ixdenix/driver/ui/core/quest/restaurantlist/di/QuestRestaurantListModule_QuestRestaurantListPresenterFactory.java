/*
 * Creates a quest restaurant-list presenter by resolving its four providers and handing the
 * results, together with the module, to QuestRestaurantListModule.providePresenter. Each get
 * repeats the whole resolution and asks the module again, with nothing cached in this class.
 * Whether callers see one presenter or many depends on how the factory is wrapped; the component
 * wraps it in DoubleCheck.
 */
package com.ixdenix.driver.ui.core.quest.restaurantlist.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.quest.restaurantlist.QuestRestaurantListContract;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuestRestaurantListModule_QuestRestaurantListPresenterFactory implements Factory<QuestRestaurantListContract.QuestRestaurantListPresenter> {
  // The module instance whose providePresenter method actually constructs the presenter.
  private final QuestRestaurantListModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> helperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public QuestRestaurantListModule_QuestRestaurantListPresenterFactory(
      QuestRestaurantListModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> helperProvider,
      Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public QuestRestaurantListContract.QuestRestaurantListPresenter get() {
    // Providers are called in argument order: disposable, session, helper, then tracker; an
    // exception from one skips the rest.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), helperProvider.get(), trackerProvider.get());
  }

  public static QuestRestaurantListModule_QuestRestaurantListPresenterFactory create(
      QuestRestaurantListModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<CoreApiHelper> helperProvider,
      Provider<AppEventTracker> trackerProvider) {
    // Stores references only; no provider is called until get.
    return new QuestRestaurantListModule_QuestRestaurantListPresenterFactory(module, disposableProvider, sessionProvider, helperProvider, trackerProvider);
  }

  public static QuestRestaurantListContract.QuestRestaurantListPresenter providePresenter(
      QuestRestaurantListModule instance, CompositeDisposable disposable, Session session,
      CoreApiHelper helper, AppEventTracker tracker) {
    // A null from the module method raises NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, helper, tracker));
  }
}
