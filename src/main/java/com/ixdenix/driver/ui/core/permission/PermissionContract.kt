/*
 * Defines the view and presenter pair for updating preferences: the presenter takes an update
 * request and drives the view through loading, then success or error.
 */
package com.ixdenix.driver.ui.core.permission

import com.ixdenix.driver.data.network.model.PreferenceUpdateRequest

interface PermissionContract {
    interface PermissionView {
        fun showLoading()
        fun hideLoading()
        fun onUpdateSucceeded()
        fun showError()
    }

    interface PermissionPresenter {
        /**
         * The view must be attached before updatePreferences for its callbacks to reach it, and
         * detachView stops them.
         */
        fun attachView(view: PermissionView)
        fun detachView()
        fun updatePreferences(preferenceUpdateRequest: PreferenceUpdateRequest)
    }
}
