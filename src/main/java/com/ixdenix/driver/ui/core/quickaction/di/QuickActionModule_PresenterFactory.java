/*
 * Creates the quick-action presenter by pulling a CompositeDisposable, Session, CoreApiHelper,
 * AppEventTracker and DocApiHelper from its providers and passing them to
 * QuickActionModule.providePresenter. The factory itself caches nothing, so each get() calls every
 * provider and the module again. The component gets a single presenter only because it wraps this
 * factory in DoubleCheck. A null presenter returned by the module surfaces as a
 * NullPointerException.
 */
package com.ixdenix.driver.ui.core.quickaction.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.quickaction.QuickActionBottomSheetContract;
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
public final class QuickActionModule_PresenterFactory implements Factory<QuickActionBottomSheetContract.QuickActionPresenter> {
  private final QuickActionModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionsProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> eventTrackerProvider;

  private final Provider<DocApiHelper> docApiHelperProvider;

  /**
   * Stores providers rather than values, so no dependency is resolved until get() runs.
   */
  public QuickActionModule_PresenterFactory(QuickActionModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionsProvider,
      Provider<CoreApiHelper> coreApiHelperProvider, Provider<AppEventTracker> eventTrackerProvider,
      Provider<DocApiHelper> docApiHelperProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionsProvider = sessionsProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.docApiHelperProvider = docApiHelperProvider;
  }

  public static QuickActionModule_PresenterFactory create(QuickActionModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionsProvider,
      Provider<CoreApiHelper> coreApiHelperProvider, Provider<AppEventTracker> eventTrackerProvider,
      Provider<DocApiHelper> docApiHelperProvider) {
    return new QuickActionModule_PresenterFactory(module, disposableProvider, sessionsProvider, coreApiHelperProvider, eventTrackerProvider, docApiHelperProvider);
  }

  /**
   * Arguments must stay in the module method's order: disposable, session, core API helper, event
   * tracker, doc API helper.
   */
  public static QuickActionBottomSheetContract.QuickActionPresenter providePresenter(
      QuickActionModule instance, CompositeDisposable disposable, Session session,
      CoreApiHelper coreApiHelper, AppEventTracker eventTracker, DocApiHelper docApiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, coreApiHelper, eventTracker, docApiHelper));
  }

  @Override
  public QuickActionBottomSheetContract.QuickActionPresenter get() {
    // Each provider's get() runs in argument order before the module is called; a failure in any
    // of them stops the presenter from being built.
    return providePresenter(module, disposableProvider.get(), sessionsProvider.get(), coreApiHelperProvider.get(), eventTrackerProvider.get(), docApiHelperProvider.get());
  }
}
