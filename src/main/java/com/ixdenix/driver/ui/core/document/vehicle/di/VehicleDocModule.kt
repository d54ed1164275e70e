/*
 * Dagger module that builds the vehicle document presenter from a disposable container, session,
 * event tracker and document API helper, all supplied by the object graph.
 */
package com.ixdenix.driver.ui.core.document.vehicle.di

import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.document.vehicle.VehicleDocContract
import com.ixdenix.driver.ui.core.document.vehicle.presenter.VehicleDocPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class VehicleDocModule {

    /**
     * Unscoped, so each request for the presenter constructs a new instance.
     */
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session, appEventTracker: AppEventTracker, docApiHelper: DocApiHelper): VehicleDocContract.VehicleDocPresenter {
        return VehicleDocPresenterImpl(compositeDisposable, session, appEventTracker, docApiHelper)
    }

}
