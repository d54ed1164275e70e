/*
 * Tells Dagger how to build the car sign-up presenter from four injected dependencies and returns
 * it as the contract type, so callers depend only on the interface.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.CarSignUpContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.presenter.CarSignUpPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class CarSignUpModule {
    /**
     * Unscoped provider, so each request for the presenter builds a new instance unless the
     * component caches it.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        authApiHelper: AuthApiHelper,
        appEventTracker: AppEventTracker
    ): CarSignUpContract.CarSignUpPresenter {
        return CarSignUpPresenterImpl(compositeDisposable, session, authApiHelper, appEventTracker)
    }
}
