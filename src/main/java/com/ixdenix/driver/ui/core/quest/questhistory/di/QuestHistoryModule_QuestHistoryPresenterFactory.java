/*
 * Creates a quest-history presenter by pulling each dependency from its provider and passing them
 * to QuestHistoryModule.providePresenter. The factory does not cache anything: each get resolves
 * all four providers again and asks the module for a new result. Any reuse depends on a caching
 * wrapper, such as the DoubleCheck the component applies.
 */
package com.ixdenix.driver.ui.core.quest.questhistory.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.quest.questhistory.QuestHistoryContract;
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
public final class QuestHistoryModule_QuestHistoryPresenterFactory implements Factory<QuestHistoryContract.QuestHistoryPresenter> {
  private final QuestHistoryModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> helperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public QuestHistoryModule_QuestHistoryPresenterFactory(QuestHistoryModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public QuestHistoryContract.QuestHistoryPresenter get() {
    // Arguments are resolved left to right, so the disposable is obtained first; if a provider
    // throws, the providers after it are not called.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), helperProvider.get(), trackerProvider.get());
  }

  // Only stores the module and provider references; no dependency is resolved until get is called.
  public static QuestHistoryModule_QuestHistoryPresenterFactory create(QuestHistoryModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> helperProvider, Provider<AppEventTracker> trackerProvider) {
    return new QuestHistoryModule_QuestHistoryPresenterFactory(module, disposableProvider, sessionProvider, helperProvider, trackerProvider);
  }

  public static QuestHistoryContract.QuestHistoryPresenter providePresenter(
      QuestHistoryModule instance, CompositeDisposable disposable, Session session,
      CoreApiHelper helper, AppEventTracker tracker) {
    // Throws NullPointerException if the module method returns null, so a caller of get never
    // receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, helper, tracker));
  }
}
