/*
 * Tells Dagger how to create the Nepal bike sign-up presenter. It builds a
 * NepalSignUpPresenterImpl from an injected CompositeDisposable, Session, AuthApiHelper and
 * AppEventTracker.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.NepalBikeSignUpContract
import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.presenter.NepalSignUpPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class NepalSignUpModule {
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        authApiHelper: AuthApiHelper,
        appEventTracker: AppEventTracker
    ): NepalBikeSignUpContract.NepalBikeSignUpPresenter {
        // A new presenter is built on each request because the method carries no scope annotation.
        return NepalSignUpPresenterImpl(compositeDisposable, session, authApiHelper, appEventTracker)
    }
}
