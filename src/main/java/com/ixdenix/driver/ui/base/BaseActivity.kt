/*
 * Implements the shared MvpView behaviour for the screens that extend it: progress dialogs,
 * toasts, snackbars, keyboard hiding, location-state checks and forced logout. onCreate locks
 * portrait orientation and builds the wheel dialog and the progress bar handler that the progress
 * methods use later, and onDestroy dismisses the wheel dialog again. The toolbar helpers install
 * an up button whose clicks reach onOptionsItemSelected and then the subclass's handleNavigateUp.
 * attachBaseContext applies the stored locale before any resources load, and onAttachedToWindow
 * sets or clears the keep-screen-on flag from the session.
 */
package com.ixdenix.driver.ui.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.location.LocationManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.location.LocationManagerCompat
import com.google.android.material.snackbar.Snackbar
import com.ixdenix.driver.utility.AuthUtil
import com.ixdenix.driver.utility.CommonDialog
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.LocaleHelper
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.customview.ProgressBarHandler
import com.ixdenix.driver.utility.customview.WheelProgressDialog
import com.ixdenix.driver.utility.getDrawableCompat

/**
 * Abstract: subclasses must supply handleNavigateUp, the MvpView member not implemented here.
 */
abstract class BaseActivity : AppCompatActivity(), MvpView {
    /**
     * Created in onCreate by initProgressViews and null before then, so showing the wheel does
     * nothing on an activity that has not been created yet.
     */
    private var wheelProgressDialog: WheelProgressDialog? = null
    private var progressBarHandler: ProgressBarHandler? = null

    override fun showUpgradeRequired() {
        CommonTasks.getInAppUpdateManager().checkForUpdate(1, this)
    }

    override fun isLocationEnabled(): Boolean {
        // LocationManagerCompat also answers on API levels where LocationManager itself has no
        // isLocationEnabled method.
        return LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    }

    override fun isViewAlive(): Boolean {
        // Presenters read this through activeView, so no UI is touched once the activity is
        // finishing or destroyed.
        return !isFinishing && !isDestroyed
    }

    override fun showWheelProgress() {
        // Shows only when the dialog exists and the activity is still alive, because showing a
        // dialog on a finishing or destroyed activity's window fails.
        wheelProgressDialog?.let { dialog ->
            if (!isFinishing && !isDestroyed) {
                CommonDialog.showProgressDialog(dialog)
            }
        }
    }

    override fun hideWheelProgress() {
        CommonTasks.dismissDialog(wheelProgressDialog)
    }

    override fun showRateLimitDialog() {
        CommonDialog.showExitDialog(this)
    }

    override fun showProgressBar() {
        CommonTasks.hideProgress(progressBarHandler)
    }

    override fun hideProgressBar() {
        progressBarHandler?.show()
    }

    override fun showToast(message: String) {
        CommonTasks.showToast(this, message)
    }

    abstract fun handleNavigateUp()

    override fun showInfoMessage(message: String) {
        showSnackbarMessage(message)
    }

    override fun showMessageRes(messageRes: Int) {
        CommonTasks.showToast(this, getString(messageRes))
    }

    override fun hideKeyboard() {
        // With no focused view there is no window token to pass to the input method, so the
        // keyboard is left as it is.
        val view: View? = currentFocus
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun forceLogout() {
        // Auth state is cleared before the login screen opens.
        AuthUtil.logout(this)
        NavigationUtil.openLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass is locked to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must run before any presenter calls showWheelProgress, which does nothing while the
        // dialog is null.
        initProgressViews()
        if (CommonTasks.session.isAutoAccept && CommonTasks.hasRequiredPermissions(this)) {
            NavigationUtil.openPermissionScreen(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the wheel dialog, which is tied to this activity's window, from staying open after
        // destroy.
        CommonTasks.dismissDialog(wheelProgressDialog)
    }

    // ── Toolbar helpers ───────────────────────────────────────────────────────────

    protected fun setupToolbar(toolbar: Toolbar?, title: String? = null) {
        toolbar?.navigationIcon = getDrawableCompat(this, 2131231784)
        toolbar?.setTitleTextAppearance(this, 2132018022)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // Turns on the up arrow, whose clicks arrive as android.R.id.home in
            // onOptionsItemSelected.
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // A null or empty title leaves the action bar's current title in place.
            if (!title.isNullOrEmpty()) this.title = title
        }
    }

    protected fun setupToolbarTitleRes(toolbar: Toolbar?, titleRes: Int) {
        setupToolbar(toolbar, getString(titleRes))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleNavigateUp()
            // Returning true consumes the click, so the default up handling does not run as well.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // ── Overrides ─────────────────────────────────────────────────────────────────

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the context before super means every resource lookup by this activity,
        // including those in onCreate, uses the stored locale.
        super.attachBaseContext(LocaleHelper.applyStoredLocale(newBase))
    }

    // ── Helpers ────────────────────────────────────────────────────────────────────

    private fun initProgressViews() {
        wheelProgressDialog = WheelProgressDialog(this)
        // The !! cannot fail, because the field was assigned on the line above.
        wheelProgressDialog!!.setTitleText(getString(2131952447))
        progressBarHandler = ProgressBarHandler(this)
    }

    private fun showSnackbarView(view: View, message: String?) {
        // A null message shows nothing.
        message ?: return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    open fun showSnackbarMessage(message: String) {
        // android.R.id.content is the root that holds the activity's layout, so the snackbar
        // appears on whatever layout the subclass set.
        val view = findViewById<View>(android.R.id.content)
        showSnackbarView(view, message)
    }

    fun applyKeepScreenOn() {
        // Public so a screen can apply it again after the session value changes; the flag follows
        // isTopupEnabled.
        if (CommonTasks.session.isTopupEnabled()) {
            addKeepScreenOn()
        } else {
            clearKeepScreenOn()
        }
    }

    private fun addKeepScreenOn() {
        // Tests the bit first, so a repeated call leaves the window attributes untouched.
        if ((window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0) return
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun clearKeepScreenOn() {
        // Clears the flag only when the bit is set, the mirror of the check above.
        if ((window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) return
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs each time the window attaches, so the flag matches the session when the screen
        // first appears.
        applyKeepScreenOn()
    }
}
