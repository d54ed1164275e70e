/*
 * A Dagger module that builds the improvements presenter from the disposable set, session, event
 * tracker and core API helper the graph supplies. The result is exposed as the contract interface,
 * so callers never depend on the concrete class.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.profile.badges.improvements.ImprovementContract
import com.ixdenix.driver.ui.core.profile.badges.improvements.presenter.ImprovementPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class ImprovementModule {

    /**
     * This method has no scope annotation, so each request for the presenter constructs a new
     * ImprovementPresenterImpl.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable, session: Session,
        appEventTracker: AppEventTracker,
        coreApiHelper: CoreApiHelper
    ): ImprovementContract.ImprovementPresenter =
        ImprovementPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
}
