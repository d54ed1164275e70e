/*
 * Dagger module that builds the location picker presenter from the shared disposable container,
 * session, event tracker and API helper, each supplied by the dependency graph.
 */
package com.ixdenix.driver.ui.core.locationpicker.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.locationpicker.LocationPickerContract
import com.ixdenix.driver.ui.core.locationpicker.presenter.LocationPickerPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class LocationPickerModule() {

    /**
     * A new presenter is constructed on every call, because this provider carries no scope
     * annotation.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): LocationPickerContract.LocationPickerPresenter {
        return LocationPickerPresenterImpl(
            compositeDisposable,
            session,
            appEventTracker,
            coreApiHelper)
    }
}
