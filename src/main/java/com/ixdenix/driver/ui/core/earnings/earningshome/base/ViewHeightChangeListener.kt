/*
 * Callback through which notifyHeightChanged reports a view whose height changed.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.base

import android.view.View

interface ViewHeightChangeListener {
    fun onHeightChanged(view: View)
}
