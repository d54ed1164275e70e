/*
 * Dagger module that builds the reset-password presenter from injected collaborators: a disposable
 * container for its network calls, the session, the auth API helper, an event tracker and settings
 * preferences. The provider carries no scope annotation, so every injection of the presenter
 * yields a new instance.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.di

import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.ResetPasswordContract
import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.presenter.ResetPasswordPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import dagger.Module
import dagger.Provides

@Module
class ResetPasswordModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        authApiHelper: AuthApiHelper,
        appEventTracker: AppEventTracker,
        settingsPreference: SettingsPreference
    ): ResetPasswordContract.ResetPasswordPresenter {
        // Arguments pass in constructor order; the first, second and fourth go to the base
        // presenter.
        return ResetPasswordPresenterImpl(
            compositeDisposable,
            session,
            authApiHelper,
            appEventTracker,
            settingsPreference
        )
    }
}
