/*
 * Forwards each MvpView call, plus a snackbar helper, to the BaseActivity captured in onAttach.
 * Until then, or under any other kind of host, calls do nothing and the two boolean checks return
 * false.
 */
package com.ixdenix.driver.ui.base

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Base Fragment with MVP contract implementation.
 * Delegates UI operations to the host BaseActivity.
 */
abstract class BaseFragment : Fragment(), MvpView {

    /**
     * Null until onAttach sees a BaseActivity host.
     */
    private var hostActivity: BaseActivity? = null

    override fun showUpgradeRequired() { hostActivity?.showUpgradeRequired() }
    override fun isLocationEnabled(): Boolean = hostActivity?.isLocationEnabled() ?: false
    override fun isViewAlive(): Boolean = hostActivity?.isViewAlive() ?: false
    override fun hideWheelProgress() { hostActivity?.hideWheelProgress() }
    override fun showRateLimitDialog() { hostActivity?.showRateLimitDialog() }
    override fun showWheelProgress() { hostActivity?.showWheelProgress() }
    override fun hideProgressBar() { hostActivity?.hideProgressBar() }
    override fun showToast(message: String) {
        hostActivity?.showToast(message)
    }

    /**
     * Show a snackbar using the root view of the host activity.
     */
    open fun showSnackbar(message: String) {
        // Goes through the host's open showSnackbarMessage, so a host's override of it also
        // applies here; with no host, nothing is shown.
        hostActivity?.showSnackbarMessage(message)
    }

    override fun showInfoMessage(message: String) { hostActivity?.showInfoMessage(message) }
    override fun showProgressBar() { hostActivity?.showProgressBar() }
    override fun hideKeyboard() { hostActivity?.hideKeyboard() }
    override fun forceLogout() { hostActivity?.forceLogout() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) hostActivity = context
    }

    override fun showMessageRes(messageRes: Int) {
        hostActivity?.showMessageRes(messageRes)
    }
}
