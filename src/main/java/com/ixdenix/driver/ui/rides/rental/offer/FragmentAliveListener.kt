/*
 * Lets a caller ask whether a fragment is still alive.
 */
package com.ixdenix.driver.ui.rides.rental.offer

interface FragmentAliveListener {
    fun isFragmentAlive(): Boolean
}
