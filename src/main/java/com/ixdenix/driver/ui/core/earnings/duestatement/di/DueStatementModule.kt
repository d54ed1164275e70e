/*
 * A Dagger module that builds the due statement presenter from shared app dependencies; the
 * provider has no scope, so each request creates a new presenter.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.duestatement.DueStatementContract
import com.ixdenix.driver.ui.core.earnings.duestatement.presenter.DueStatementPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class DueStatementModule {

    /**
     * The constructor takes the tracker before the API helper, so the arguments are reordered
     * here.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): DueStatementContract.DueStatementPresenter =
        DueStatementPresenterImpl(compositeDisposable, session, appEventTracker, coreApiHelper)
}
