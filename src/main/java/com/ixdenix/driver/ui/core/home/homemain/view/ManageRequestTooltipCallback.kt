/*
 * Function object that takes a TooltipHandler.TaskListener and forwards it unchanged to the app
 * bar's showManageRequestTooltip.
 */
package com.ixdenix.driver.ui.core.home.homemain.view

import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.customview.online.HomeAppBar

/**
 * Callback for Manage Request tooltip.
 */
class ManageRequestTooltipCallback(
    private val homeAppBar: HomeAppBar
) : (TooltipHandler.TaskListener) -> Unit {
    override fun invoke(taskListener: TooltipHandler.TaskListener) {
        homeAppBar.showManageRequestTooltip(taskListener)
    }
}
