/*
 * Supplies the document-home presenter by constructing DocHomePresenterImpl with the disposable
 * container, session and event tracker that the component resolves.
 */
package com.ixdenix.driver.ui.core.document.home.di

import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.document.home.DocHomeContract
import com.ixdenix.driver.ui.core.document.home.presenter.DocHomePresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class DocHomeModule {
    /**
     * This provider has no scope annotation, so each request builds a new presenter.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker
    ): DocHomeContract.DocHomePresenter =
        DocHomePresenterImpl(compositeDisposable, session, appEventTracker)
}
