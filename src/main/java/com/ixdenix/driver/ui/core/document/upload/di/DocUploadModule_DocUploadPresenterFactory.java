/*
 * Builds the DocUploadPresenter on demand from a DocUploadModule and providers for the disposable,
 * session, DocApiHelper and tracker. Each get reads all four providers at that moment and passes
 * the values to the module's providePresenter. Whether a dependency is shared therefore depends on
 * how its provider was wrapped by the caller.
 */
package com.ixdenix.driver.ui.core.document.upload.di;

import com.ixdenix.driver.data.network.helper.DocApiHelper;
import com.ixdenix.driver.data.preferences.session.Session;
import com.ixdenix.driver.ui.core.document.upload.DocUploadContract;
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
public final class DocUploadModule_DocUploadPresenterFactory implements Factory<DocUploadContract.DocUploadPresenter> {
  private final DocUploadModule module;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<DocApiHelper> docApiHelperProvider;

  private final Provider<AppEventTracker> trackerProvider;

  public DocUploadModule_DocUploadPresenterFactory(DocUploadModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<DocApiHelper> docApiHelperProvider, Provider<AppEventTracker> trackerProvider) {
    this.module = module;
    this.disposableProvider = disposableProvider;
    this.sessionProvider = sessionProvider;
    this.docApiHelperProvider = docApiHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DocUploadContract.DocUploadPresenter get() {
    // Reads disposable, session, DocApiHelper and tracker in that order. Nothing is kept between
    // calls, so unmemoized providers give fresh values each time.
    return providePresenter(module, disposableProvider.get(), sessionProvider.get(), docApiHelperProvider.get(), trackerProvider.get());
  }

  // Static alias for the constructor, called from the component's initialize with the prepared
  // providers.
  public static DocUploadModule_DocUploadPresenterFactory create(DocUploadModule module,
      Provider<CompositeDisposable> disposableProvider, Provider<Session> sessionProvider,
      Provider<DocApiHelper> docApiHelperProvider, Provider<AppEventTracker> trackerProvider) {
    return new DocUploadModule_DocUploadPresenterFactory(module, disposableProvider, sessionProvider, docApiHelperProvider, trackerProvider);
  }

  public static DocUploadContract.DocUploadPresenter providePresenter(DocUploadModule instance,
      CompositeDisposable disposable, Session session, DocApiHelper docApiHelper,
      AppEventTracker tracker) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never yields a null presenter. The static form also serves callers that already hold all
    // four dependencies.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(disposable, session, docApiHelper, tracker));
  }
}
