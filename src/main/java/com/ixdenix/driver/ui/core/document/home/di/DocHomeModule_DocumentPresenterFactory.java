/*
 * Builds the DocHomePresenter on demand from a DocHomeModule and providers for the disposable,
 * session and tracker. Each get reads all three providers at call time and hands the values to the
 * module's providePresenter, so any reuse comes from how the providers were wrapped.
 */
package com.ixdenix.driver.ui.core.document.home.di;

import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.document.home.DocHomeContract;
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
public final class DocHomeModule_DocumentPresenterFactory implements Factory<DocHomeContract.DocHomePresenter> {
  private final DocHomeModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public DocHomeModule_DocumentPresenterFactory(DocHomeModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DocHomeContract.DocHomePresenter get() {
    // Reads disposable, session and tracker in that order and keeps none of them between calls.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), trackerProvider.get());
  }

  // Static alias for the constructor, used by the component's initialize.
  public static DocHomeModule_DocumentPresenterFactory create(DocHomeModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<AppEventTracker> trackerProvider) {
    return new DocHomeModule_DocumentPresenterFactory(module, disposableProvider, sessionProvider, trackerProvider);
  }

  public static DocHomeContract.DocHomePresenter providePresenter(DocHomeModule instance,
      CompositeDisposable disposable, Session session, AppEventTracker tracker) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // presenter. Usable directly when the dependencies are already in hand.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, tracker));
  }
}
