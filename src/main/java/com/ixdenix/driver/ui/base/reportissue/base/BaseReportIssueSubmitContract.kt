/*
 * Declares a presenter and view pair for report-issue submission that adds nothing beyond the base
 * MVP contracts.
 */
package com.ixdenix.driver.ui.base.reportissue.base

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface BaseReportIssueSubmitContract {

    interface BaseReportIssueSubmitPresenter : MvpPresenter<BaseReportIssueSubmitView>

    interface BaseReportIssueSubmitView : MvpView

}
