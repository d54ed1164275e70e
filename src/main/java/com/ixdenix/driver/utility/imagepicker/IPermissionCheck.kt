/*
 * Callback interface that reports a chosen option as an integer code.
 */
package com.ixdenix.driver.utility.imagepicker

interface IPermissionCheck {
    fun onOptionSelected(type: Int)
}
