/*
 * Gives Dagger the route-draw presenter by building RouteDrawPresenterImpl from a disposable
 * container, the session, the core API helper and the event tracker. Each of these must be bound
 * elsewhere in the graph.
 */
package com.ixdenix.driver.ui.base.routefragment.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.routefragment.RouteDrawContract
import com.ixdenix.driver.ui.base.routefragment.presenter.RouteDrawPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class RouteDrawModule {

    /**
     * This binding has no scope annotation, so each request for the presenter builds a new
     * instance.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): RouteDrawContract.RouteDrawPresenter {
        return RouteDrawPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
    }
}
