package com.ixdenix.pathaoconnect.presentation.base

import android.app.Activity

/**
 * Base view that all views should implement. It gives presenters access to the hosting [Activity].
 */

interface BaseView {
    /**
     * This method is used for getting [Activity].
     *
     * @return [Activity]
     */
    public val activity: Activity?
}
