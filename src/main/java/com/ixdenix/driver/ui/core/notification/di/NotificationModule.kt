/*
 * Dagger module that supplies the notification list presenter, built from a composite disposable,
 * the session, the core API helper and the event tracker that the object graph provides.
 */
package com.ixdenix.driver.ui.core.notification.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.notification.NotificationListContarct
import com.ixdenix.driver.ui.core.notification.presenter.NotificationListPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class NotificationModule  {

    /**
     * Unscoped, so every request for the presenter creates a new NotificationListPresenterImpl.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): NotificationListContarct.NotificationListPresenter {
        return NotificationListPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
    }
}
