/*
 * Dagger module that builds the guideline presenter from a disposable container, the session and
 * the event tracker, all supplied by the graph. The provider carries no scope annotation, so every
 * request for the presenter creates a new instance.
 */
package com.ixdenix.driver.ui.core.document.guideline.di

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.document.guideline.DocUploadGuidelineContract
import com.ixdenix.driver.ui.core.document.guideline.presenter.DocUploadGuidelinePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class DocUploadGuidelineModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker
    ): DocUploadGuidelineContract.DocUploadGuidelinePresenter {
        return DocUploadGuidelinePresenterImpl(compositeDisposable, session, appEventTracker)
    }
}
