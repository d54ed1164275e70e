/*
 * Per-activity Dagger component that builds the report-details presenter from
 * ParcelReportIssueDetailModule and returns it from getPresenter.
 */
package com.ixdenix.driver.ui.parcels.reportissuedetails.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.parcels.reportissuedetails.ParcelReportDetailsContract
import dagger.Component

@Component(modules = [ParcelReportIssueDetailModule::class])
@PerActivity
interface ParcelReportIssueDetailsComponent {

    fun getPresenter(): ParcelReportDetailsContract.ParcelReportDetailsPresenter
}
