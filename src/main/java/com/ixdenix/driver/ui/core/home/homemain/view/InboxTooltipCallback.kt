/*
 * Function object that, given a TooltipHandler.TaskListener, passes it unchanged to the app bar's
 * showInboxTooltip.
 */
package com.ixdenix.driver.ui.core.home.homemain.view

import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.customview.online.HomeAppBar

/**
 * Callback for inbox notification tooltip.
 */
class InboxTooltipCallback(
    private val homeAppBar: HomeAppBar
) : (TooltipHandler.TaskListener) -> Unit {
    override fun invoke(taskListener: TooltipHandler.TaskListener) {
        homeAppBar.showInboxTooltip(taskListener)
    }
}
