/*
 * Callback the referred-people list uses to report a call tap by item position.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people

interface OnReferredCallClick {
    fun onCallClick(position: Int)
}
