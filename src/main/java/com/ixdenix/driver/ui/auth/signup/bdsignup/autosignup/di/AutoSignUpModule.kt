/*
 * Dagger module that builds the auto signup presenter from its four injected dependencies.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.AutoSignupContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.presenter.AutoSignupPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class AutoSignUpModule {

    /**
     * Unscoped, so Dagger runs this for each request of the presenter; authApiHelper goes to the
     * signup call, and the rest go to the base presenter.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable,
                         session: Session,
                         authApiHelper: AuthApiHelper,
                         appEventTracker: AppEventTracker): AutoSignupContract.AutoSignUpPresenter {

        return AutoSignupPresenterImpl(compositeDisposable, session, authApiHelper, appEventTracker)
    }
}
