/*
 * Dagger component that exposes the report-submit presenter under the PerActivity scope.
 */
package com.ixdenix.driver.ui.foods.reportissue.submitreport.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.reportissue.submitreport.FoodReportIssueSubmitContract
import dagger.Component

@PerActivity
@Component
interface FoodReportSubmitComponent {
    val presenter: FoodReportIssueSubmitContract.Presenter
}
