/*
 * Reports the adapter position of a tapped notification row to its owner.
 */
package com.ixdenix.driver.ui.core.notification.view

interface OnButtonClickListener {
    fun onButtonClick(position: Int)
}
