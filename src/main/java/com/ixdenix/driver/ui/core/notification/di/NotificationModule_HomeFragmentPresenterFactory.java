/*
 * Creates the notification list presenter from four provided values by calling
 * NotificationModule.providePresenter. Unlike the other presenter factories, its parameters run
 * session, helper, then tracker, so callers of create() and provideNotificationListPresenter must
 * pass the helper before the tracker. An instance resolves all four providers on every get() and
 * caches nothing; the component adds single-instance behavior by wrapping it in DoubleCheck.
 */
package com.ixdenix.driver.ui.core.notification.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.notification.NotificationListContarct;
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
    "cast"
})
public final class NotificationModule_HomeFragmentPresenterFactory implements Factory<NotificationListContarct.NotificationListPresenter> {
  private final NotificationModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> helperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public NotificationModule_HomeFragmentPresenterFactory(NotificationModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NotificationListContarct.NotificationListPresenter get() {
    // Each call queries every provider in order and produces a new presenter unless a provider or
    // wrapper caches.
    return provideNotificationListPresenter(module, disposableProvider.get(), sessionProvider.get(), helperProvider.get(), trackerProvider.get());
  }

  // Only stores the providers. Nothing is resolved until get() is called.
  public static NotificationModule_HomeFragmentPresenterFactory create(NotificationModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    return new NotificationModule_HomeFragmentPresenterFactory(module, disposableProvider, sessionProvider, helperProvider, trackerProvider);
  }

  public static NotificationListContarct.NotificationListPresenter provideNotificationListPresenter(NotificationModule instance,
      CompositeDisposable disposable, Session session, CoreApiHelper helper,
      AppEventTracker tracker) {
    // Converts a null returned by the module into a NullPointerException, so callers never receive
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, helper, tracker));
  }
}
