/*
 * Creates account presenters by taking one value from each of six providers and passing them to
 * the module's providePresenter method. The constructor and create only store the providers, so no
 * dependency is resolved until get is called. Resolution then happens in the declared order:
 * disposable, session, core API helper, event tracker, doc API helper, settings preference. The
 * static providePresenter can be called directly with ready values. A null return from the module
 * fails with a NullPointerException.
 */
package com.ixdenix.driver.ui.core.profile.profilehome.di;

import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.profilehome.AccountContract;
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
public final class AccountModule_PresenterFactory implements Factory<AccountContract.AccountPresenter> {
  private final AccountModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<DocApiHelper> docApiHelperProvider;

  private final Provider<SettingsPreference> settingsPreferenceProvider;

  public AccountModule_PresenterFactory(AccountModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<DocApiHelper> docApiHelperProvider,
      Provider<SettingsPreference> settingsPreferenceProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.docApiHelperProvider = docApiHelperProvider;
    this.settingsPreferenceProvider = settingsPreferenceProvider;
  }

  public static AccountModule_PresenterFactory create(AccountModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<DocApiHelper> docApiHelperProvider,
      Provider<SettingsPreference> settingsPreferenceProvider) {
    return new AccountModule_PresenterFactory(module, disposableProvider, sessionProvider, coreApiHelperProvider, appEventTrackerProvider, docApiHelperProvider, settingsPreferenceProvider);
  }

  /**
   * The static method shares its name with the module's instance method it calls, but it takes the
   * module as its first argument. checkNotNullFromProvides rejects a null presenter with a
   * NullPointerException.
   */
  public static AccountContract.AccountPresenter providePresenter(AccountModule instance,
      CompositeDisposable compositeDisposable, Session session, CoreApiHelper coreApiHelper,
      AppEventTracker appEventTracker, DocApiHelper docApiHelper,
      SettingsPreference settingsPreference) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, coreApiHelper, appEventTracker, docApiHelper, settingsPreference));
  }

  /**
   * Calls the module again on every invocation, so the presenter is only reused when an outer
   * DoubleCheck wraps this factory. If any provider throws, no presenter is built.
   */
  @Override
  public AccountContract.AccountPresenter get() {
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), coreApiHelperProvider.get(), appEventTrackerProvider.get(), docApiHelperProvider.get(), settingsPreferenceProvider.get());
  }
}
