/*
 * Turns a DocUploadGuidelineModule and three dependency providers into a Factory for the guideline
 * presenter. Each get reads the disposable, session and tracker from their providers at that
 * moment and passes them to the module's providePresenter. Any caching therefore comes from the
 * providers handed in, not from this class.
 */
package com.ixdenix.driver.ui.core.document.guideline.di;

import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.document.guideline.DocUploadGuidelineContract;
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
    "KotlinInternalInJava"
})
public final class DocUploadGuidelineModule_DocGuidelinePresenterFactory implements Factory<DocUploadGuidelineContract.DocUploadGuidelinePresenter> {
  private final DocUploadGuidelineModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public DocUploadGuidelineModule_DocGuidelinePresenterFactory(DocUploadGuidelineModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DocUploadGuidelineContract.DocUploadGuidelinePresenter get() {
    // Providers are read in argument order: disposable, session, tracker. No value is kept between
    // calls, so an unmemoized provider yields a fresh dependency each time.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get());
  }

  // Static alias for the constructor, called from the component's initialize with the
  // already-wrapped providers.
  public static DocUploadGuidelineModule_DocGuidelinePresenterFactory create(
      DocUploadGuidelineModule module, Provider<CompositeDisposable> disposableProvider,
      Provider<Session> sessionProvider, Provider<AppEventTracker> trackerProvider) {
    return new DocUploadGuidelineModule_DocGuidelinePresenterFactory(module, disposableProvider, sessionProvider, trackerProvider);
  }

  public static DocUploadGuidelineContract.DocUploadGuidelinePresenter providePresenter(DocUploadGuidelineModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker tracker) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never hands out a null presenter. The static form also lets a caller that already holds all
    // three dependencies skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, tracker));
  }
}
