/*
 * A per-activity Dagger component whose only exposed binding is the report-issue submission
 * presenter.
 */
package com.ixdenix.driver.ui.base.reportissue.base.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.base.reportissue.base.BaseReportIssueSubmitContract
import dagger.Component

@PerActivity
@Component
interface BaseSubmitReportIssueComponent {
    val presenter: BaseReportIssueSubmitContract.BaseReportIssueSubmitPresenter
}
