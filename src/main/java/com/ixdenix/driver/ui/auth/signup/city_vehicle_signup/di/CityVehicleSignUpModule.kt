/*
 * Dagger module that builds the city-and-vehicle sign-up presenter from a disposable container,
 * the session, the auth API helper and the event tracker. The provider carries no scope
 * annotation, so each request creates a new presenter instance.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.di

import com.ixdenix.driver.data.network.helper.AuthApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.CityVehicleSignUpContract
import com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.presenter.CityVehicleSignUpPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class CityVehicleSignUpModule {

    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        authApiHelper: AuthApiHelper,
        appEventTracker: AppEventTracker
    ): CityVehicleSignUpContract.CityVehicleSignUpPresenter {
        // The constructor takes the API helper before the session, which is the reverse of this
        // method's parameter order.
        return CityVehicleSignUpPresenterImpl(
            compositeDisposable,
            authApiHelper,
            session,
            appEventTracker
        )
    }
}
