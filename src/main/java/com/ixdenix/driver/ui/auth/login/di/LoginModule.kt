/*
 * Dagger module that supplies the login presenter. It builds LoginPresenterImpl from five injected
 * dependencies: a disposable container, the auth API helper, the session, the event tracker and
 * the settings preference.
 */
package com.ixdenix.driver.ui.auth.login.di

import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.login.LoginContract
import com.ixdenix.driver.ui.auth.login.presenter.LoginPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class LoginModule {
    /**
     * This provider has no scope annotation, so each request builds a new presenter. Callers see
     * it only through the contract interface.
     */
    @Provides
    fun provideLoginPresenter(
        compositeDisposable: CompositeDisposable,
        authApiHelper: AuthApiHelper,
        session: Session,
        appEventTracker: AppEventTracker,
        settingsPreference: SettingsPreference
    ): LoginContract.LoginPresenter = LoginPresenterImpl(compositeDisposable, authApiHelper, session, appEventTracker, settingsPreference)
}
