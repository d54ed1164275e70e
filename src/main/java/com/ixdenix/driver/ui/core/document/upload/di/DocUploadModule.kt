/*
 * Dagger module that builds the document upload presenter from the shared disposable container,
 * session, document API helper and event tracker.
 */
package com.ixdenix.driver.ui.core.document.upload.di

import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.document.upload.DocUploadContract
import com.ixdenix.driver.ui.core.document.upload.presenter.DocUploadPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module class DocUploadModule {
  @Provides
  fun providePresenter(compositeDisposable: CompositeDisposable,
      session: Session,
      docApiHelper: DocApiHelper,
      appEventTracker: AppEventTracker): DocUploadContract.DocUploadPresenter {
    // The constructor takes the API helper before the session, which is not the order of this
    // method's parameters. The provider has no scope annotation, so each request creates a new
    // presenter.
    return DocUploadPresenterImpl(compositeDisposable, docApiHelper, session, appEventTracker)
  }
}
