/*
 * Presenter for the report-issue submit screen: it passes its composite disposable, session and
 * event tracker to BaseMvpPresenter, implements the contract's presenter interface and keeps
 * coreApiHelper as a private property, adding no members of its own.
 */
package com.ixdenix.driver.ui.base.reportissue.base.presenter

import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.base.reportissue.base.BaseReportIssueSubmitContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BaseReportIssueSubmitPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<BaseReportIssueSubmitContract.BaseReportIssueSubmitView>(
    mCompositeDisposable,
    session,
    appEventTracker
), BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter
