/*
 * Dagger module that builds the bicycle sign-up presenter. It passes the disposable container,
 * session and event tracker to the base presenter and keeps the auth API helper for the sign-up
 * call.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.BicycleSignupContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.presenter.BicycleSignUpPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

import dagger.Module
import dagger.Provides

@Module
class BiCycleSignUpModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable, session: Session,
        authApiHelper: AuthApiHelper, appEventTracker: AppEventTracker
    ): BicycleSignupContract.BicycleSignUpPresenter {
        // The provider has no scope annotation, so each request for the presenter builds a new
        // instance.
        return BicycleSignUpPresenterImpl(compositeDisposable, session, authApiHelper, appEventTracker)
    }
}
