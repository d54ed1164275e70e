/*
 * Function object that, given a TooltipHandler.TaskListener, asks HomeMainActivity to show the due
 * statement tooltip for the stored activity.
 */
package com.ixdenix.driver.ui.core.home.homemain.view

import com.ixdenix.driver.utility.TooltipHandler

/**
 * Callback for due statement tooltip.
 */
class ShowDueStatementCallback(
    private val activity: HomeMainActivity
) : (TooltipHandler.TaskListener) -> Unit {
    override fun invoke(taskListener: TooltipHandler.TaskListener) {
        HomeMainActivity.showDueStatementToolTip(activity, taskListener)
    }
}
