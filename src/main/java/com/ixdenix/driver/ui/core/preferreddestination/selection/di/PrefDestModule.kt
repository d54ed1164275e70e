/*
 * Dagger module that builds the preferred destination presenter from six injected dependencies.
 * The method is marked @PerActivity, so a component with that scope returns the same presenter on
 * every request instead of building a new one.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.di

import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.eventservice.CoreEventService
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.preferreddestination.selection.PreferredDestinationContract
import com.ixdenix.driver.ui.core.preferreddestination.selection.presenter.PreferredDestinationPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class PrefDestModule {
    @PerActivity
    @Provides
    fun providePresenter(compositeDisposable: CompositeDisposable, session: Session,
                         coreApiHelper: CoreApiHelper, preferredDestinationPreference: PreferredDestinationPreference,
                         appEventTracker: AppEventTracker, coreEventService: CoreEventService
    ):
            PreferredDestinationContract.PreferredDestinationPresenter {
        // Arguments are passed by position, so their order must match the
        // PreferredDestinationPresenterImpl constructor; CompositeDisposable, Session and
        // AppEventTracker go on to the base presenter.
        return PreferredDestinationPresenterImpl(compositeDisposable, session,
        coreApiHelper, preferredDestinationPreference, appEventTracker, coreEventService)
    }
}
