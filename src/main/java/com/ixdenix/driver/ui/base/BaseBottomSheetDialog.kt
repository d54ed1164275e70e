/*
 * Gives a bottom sheet the MvpView contract by forwarding each call to the BaseActivity it is
 * attached to, so presenters can drive a sheet the same way they drive a screen. onAttach captures
 * that host, and calls made before attach or under another kind of host are dropped.
 */
package com.ixdenix.driver.ui.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base BottomSheetDialogFragment.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), MvpView {

    /**
     * Set only when attached to a BaseActivity. Otherwise every delegate does nothing and
     * isViewAlive is false.
     */
    private var hostActivity: BaseActivity? = null

    override fun showUpgradeRequired() { hostActivity?.showUpgradeRequired() }
    override fun isViewAlive(): Boolean = hostActivity?.isViewAlive() ?: false
    override fun showRateLimitDialog() { hostActivity?.showRateLimitDialog() }
    override fun showToast(message: String) {
        hostActivity?.showToast(message)
    }
    override fun forceLogout() { hostActivity?.forceLogout() }
    /**
     * Returns false instead of asking the system when there is no BaseActivity host.
     */
    override fun isLocationEnabled(): Boolean = hostActivity?.isLocationEnabled() ?: false
    override fun showInfoMessage(message: String) { hostActivity?.showInfoMessage(message) }
    override fun hideProgressBar() { hostActivity?.hideProgressBar() }
    override fun showProgressBar() { hostActivity?.showProgressBar() }
    override fun hideKeyboard() { hostActivity?.hideKeyboard() }
    override fun hideWheelProgress() { hostActivity?.hideWheelProgress() }
    override fun showWheelProgress() { hostActivity?.showWheelProgress() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other kind of host leaves the field null.
        if (context is BaseActivity) hostActivity = context
    }

    override fun showMessageRes(messageRes: Int) { hostActivity?.showMessageRes(messageRes) }
}
