/*
 * Callback a row's view holder uses to report its tapped position.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.view

interface OnRowRadioChecked {
    fun onRowChecked(position: Int)
}
