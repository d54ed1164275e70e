/*
 * Tells Dagger how to build the location-search presenter, passing the injected disposable
 * container, session, event tracker and API helper straight into PdLocationSearchPresenterImpl.
 */
package com.ixdenix.driver.ui.core.preferreddestination.search.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.preferreddestination.search.PdLocationSearchContract
import com.ixdenix.driver.ui.core.preferreddestination.search.presenter.PdLocationSearchPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class PdLocationSearchModule {

    /**
     * The provider has no scope annotation, so every getPresenter call on the component builds a
     * fresh presenter instead of reusing one.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): PdLocationSearchContract.PdLocationSearchPresenter {
        return PdLocationSearchPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
    }
}
