package com.ixdenix.driver.ui.base

/**
 * Base contract for MVP views.
 */
interface MvpView {
    fun showUpgradeRequired()
    fun isLocationEnabled(): Boolean
    /**
     * Presenters check this before every view call; it must become false once the view can no
     * longer be touched.
     */
    fun isViewAlive(): Boolean
    fun showMessageRes(messageRes: Int)
    fun showInfoMessage(message: String)
    fun showRateLimitDialog()
    fun hideProgressBar()
    fun showProgressBar()
    fun showToast(message: String)
    fun hideKeyboard()
    fun forceLogout()
    fun hideWheelProgress()
    fun showWheelProgress()
    /**
     * Presenters call this as a request starts, and hideWheelProgress when it ends; a view with its
     * own loading state overrides it.
     */
    fun hideCustomDialog() = showWheelProgress()
}
