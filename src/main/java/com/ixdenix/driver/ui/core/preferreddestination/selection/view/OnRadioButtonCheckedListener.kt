/*
 * Callback the zone row adapter uses to report which row was picked.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.view

interface OnRadioButtonCheckedListener {
    fun onRadioChecked(position: Int)
}
