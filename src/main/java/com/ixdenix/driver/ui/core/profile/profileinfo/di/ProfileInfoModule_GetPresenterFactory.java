/*
 * Creates a profile info presenter. It pulls a CompositeDisposable, Session, AppEventTracker,
 * CoreApiHelper and DocApiHelper from their providers and passes them to
 * ProfileInfoModule.providePresenter. The factory keeps no result, so each get resolves all five
 * providers and calls the module again. Callers that want a single presenter wrap the factory, as
 * the component does with DoubleCheck. The static providePresenter lets code that already holds
 * the five objects skip the providers.
 */
package com.ixdenix.driver.ui.core.profile.profileinfo.di;

import com.ixdenix.driver.data.network.helper.CoreApiHelper;
import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.profile.profileinfo.ProfileInfoContract;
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
public final class ProfileInfoModule_GetPresenterFactory implements Factory<ProfileInfoContract.ProfileInfoPresenter> {
  /**
   * The module whose providePresenter builds the result; the constructor does not null-check it or
   * the providers.
   */
  private final ProfileInfoModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private final Provider<CoreApiHelper> coreApiHelperProvider;

  private final Provider<DocApiHelper> docApiHelperProvider;

  public ProfileInfoModule_GetPresenterFactory(ProfileInfoModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<DocApiHelper> docApiHelperProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.sessionProvider = sessionProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
    this.coreApiHelperProvider = coreApiHelperProvider;
    this.docApiHelperProvider = docApiHelperProvider;
  }

  /**
   * Providers are resolved in argument order before the module is called, so an exception from any
   * provider stops creation before providePresenter runs.
   */
  @Override
  public ProfileInfoContract.ProfileInfoPresenter get() {
    return providePresenter(module, compositeDisposableProvider.get(), sessionProvider.get(), appEventTrackerProvider.get(), coreApiHelperProvider.get(), docApiHelperProvider.get());
  }

  /**
   * Does the same as the constructor; the component uses this form.
   */
  public static ProfileInfoModule_GetPresenterFactory create(ProfileInfoModule module,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> appEventTrackerProvider,
      Provider<CoreApiHelper> coreApiHelperProvider,
      Provider<DocApiHelper> docApiHelperProvider) {
    return new ProfileInfoModule_GetPresenterFactory(module, compositeDisposableProvider, sessionProvider, appEventTrackerProvider, coreApiHelperProvider, docApiHelperProvider);
  }

  public static ProfileInfoContract.ProfileInfoPresenter providePresenter(ProfileInfoModule instance,
      CompositeDisposable compositeDisposable, Session session, AppEventTracker appEventTracker,
      CoreApiHelper coreApiHelper, DocApiHelper docApiHelper) {
    // checkNotNullFromProvides turns a null presenter from the module into a NullPointerException
    // here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(compositeDisposable, session, appEventTracker, coreApiHelper, docApiHelper));
  }
}
