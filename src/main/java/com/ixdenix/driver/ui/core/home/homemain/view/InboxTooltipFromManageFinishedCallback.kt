package com.ixdenix.driver.ui.core.home.homemain.view

import com.ixdenix.driver.utility.TooltipHandler
import com.ixdenix.driver.utility.customview.online.HomeAppBar

/**
 * Callback for inbox notification tooltip after manage request finished tooltip.
 */
class InboxTooltipFromManageFinishedCallback(
    private val homeAppBar: HomeAppBar
) : (TooltipHandler.TaskListener) -> Unit {
    /**
     * Behaves the same as InboxTooltipCallback; only the class differs.
     */
    override fun invoke(taskListener: TooltipHandler.TaskListener) {
        homeAppBar.showInboxTooltip(taskListener)
    }
}
