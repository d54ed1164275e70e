/*
 * Callback through which the list adapter reports a tapped row by its adapter position.
 */
package com.ixdenix.driver.ui.core.inapptraining

interface OnAudioPlayClickListener{
    fun onAudioPlayClick(position: Int)
}
