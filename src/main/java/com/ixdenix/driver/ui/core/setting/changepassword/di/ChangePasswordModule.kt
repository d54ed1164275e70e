/*
 * Supplies the change-password presenter to Dagger by building ChangePasswordPresenterImpl from
 * four injected dependencies. The disposable container, session and event tracker go to the base
 * presenter, and the auth helper makes the request.
 */
package com.ixdenix.driver.ui.core.setting.changepassword.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.setting.changepassword.ChangePasswordContract
import com.ixdenix.driver.ui.core.setting.changepassword.presenter.ChangePasswordPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ChangePasswordModule {
    /**
     * This provider has no scope annotation, so every request for the presenter builds a new
     * instance.
     */
    @Provides
    fun providePresenter(
            compositeDisposable: CompositeDisposable,
            session: Session,
            appEventTracker: AppEventTracker,
            authApiHelper: AuthApiHelper
    ): ChangePasswordContract.ChangePasswordPresenter = ChangePasswordPresenterImpl(compositeDisposable, session, appEventTracker, authApiHelper)
}
