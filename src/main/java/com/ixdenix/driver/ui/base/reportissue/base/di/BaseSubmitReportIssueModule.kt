/*
 * Binds the report-issue submission presenter interface to its implementation. It builds the
 * implementation from the disposable container, session, core API helper and event tracker, which
 * are resolved elsewhere in the graph.
 */
package com.ixdenix.driver.ui.base.reportissue.base.di

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.reportissue.base.BaseReportIssueSubmitContract
import com.ixdenix.driver.ui.base.reportissue.base.presenter.BaseReportIssueSubmitPresenterImpl
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable

@Module
class BaseSubmitReportIssueModule {

    /**
     * Not scoped, so every request builds a new presenter instead of reusing one.
     */
    @Provides
    fun providePresenter(
        compositeDisposable: CompositeDisposable,
        session: Session,
        coreApiHelper: CoreApiHelper,
        appEventTracker: AppEventTracker
    ): BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter =
        BaseReportIssueSubmitPresenterImpl(compositeDisposable, session, coreApiHelper, appEventTracker)
}
