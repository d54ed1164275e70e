/*
 * Dagger component, scoped per activity, whose only job is to give the report-issue submit
 * presenter to the fragment that builds it.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.foods.foodslot.reportissue.FoodSlotReportIssueContract

import dagger.Component

@PerActivity
@Component
interface FoodSlotReportIssueSubmitComponent {
    fun getPresenter(): FoodSlotReportIssueContract.FoodSlotReportIssueSubmitPresenter
}
