/*
 * Dagger module that builds BikeSignUpPresenterImpl from the injected disposable container,
 * session, auth API helper and event tracker. It exposes the presenter only through the contract
 * interface.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.BikeSignUpContract
import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.presenter.BikeSignUpPresenterImpl
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class BikeSignUpModule {

    /**
     * With the PerActivity scope, one presenter is kept per component instance.
     */
    @PerActivity
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session, authApiHelper: AuthApiHelper,
                          appEventTracker: AppEventTracker) : BikeSignUpContract.BikeSignUpPresenter{
        return BikeSignUpPresenterImpl(compositeDisposable, session, authApiHelper,appEventTracker)
    }
}
