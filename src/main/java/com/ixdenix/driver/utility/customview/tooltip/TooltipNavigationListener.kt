/*
 * Callbacks for stepping forward or back through a sequence of tooltips.
 */
package com.ixdenix.driver.utility.customview.tooltip

interface TooltipNavigationListener {
    fun onNext()
    fun onPrevious()
}
