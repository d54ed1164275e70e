/*
 * Per-activity Dagger component that builds its graph from RideReportIssueDetailModule and exposes
 * only the issue-details presenter, with no component dependencies declared.
 */
package com.ixdenix.driver.ui.rides.reportissuedetails.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.reportissuedetails.ReportIssueDetailsContract.ReportIssueDetailsPresenter

import dagger.Component

@PerActivity
@Component(modules = [RideReportIssueDetailModule::class])
interface RideReportIssueDetailComponent {
    fun getPresenter(): ReportIssueDetailsPresenter
}
