package com.ixdenix.driver.ui.core

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.startup.InitializationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.databinding.ActivityLoginBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.core.home.homefragment.view.HomeFragment
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.stub.backend.BackendStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

const val PHONE = "01712345678"
const val PASSWORD = "secret12"

/** Runs the main looper until the condition holds or thirty seconds pass (a loaded machine is slow). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Taps a view as a driver's finger does. The driver first waits for a loading layer to go, brings
 * the view into sight (scrolls to it, drags up a sheet that holds it) and waits out the throttled
 * click's repeat window (taps within a second of the last are dropped). Then a touch down and up at
 * its centre goes through its window, so a view that another covers (a loading layer, a sheet, a
 * view on top) gets nothing. Fails on a view that isn't shown, has no width or height, is disabled,
 * or that the touch doesn't reach: neither it nor, when it has no click of its own to lose, a view
 * inside it takes the touch.
 */
fun tap(view: View) {
    val looper = shadowOf(Looper.getMainLooper())
    // Views that slide (a drawer, a pager, a sheet) take a step on each drawn frame; Robolectric draws none.
    fun View.frame() { computeScroll(); (this as? ViewGroup)?.children?.forEach { it.frame() } }
    fun settle(time: Duration) { looper.idleFor(time); repeat(2) { view.rootView.frame(); looper.idle() } }
    fun bringIntoSight(time: Duration) { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true); settle(time) }
    waitFor { !view.rootView.loading() }
    view.requestLayout() // laid out by its window, whatever size a test measured it at
    settle(Duration.ofMillis(100))
    bringIntoSight(Duration.ofSeconds(2))
    // The centre in the window, through each view's position, its parent's scroll and its transformation.
    fun centre() = floatArrayOf(view.width / 2f, view.height / 2f).also { at ->
        generateSequence(view) { it.parent as? View }.forEach {
            it.matrix.mapPoints(at)
            at[0] += it.left - ((it.parent as? View)?.scrollX ?: 0)
            at[1] += it.top - ((it.parent as? View)?.scrollY ?: 0)
        }
    }
    val sight = Rect()
    if (!view.getGlobalVisibleRect(sight) || centre().let { !sight.contains(it[0].toInt(), it[1].toInt()) }) {
        generateSequence(view) { it.parent as? View }.map { (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior }
            .filterIsInstance<BottomSheetBehavior<*>>().filter { it.isDraggable }.forEach { it.state = BottomSheetBehavior.STATE_EXPANDED }
        bringIntoSight(Duration.ofSeconds(1))
    }
    fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
    check(view.isShown && view.isEnabled && view.width > 0 && view.height > 0) {
        "${name(view)} can't be tapped: shown ${view.isShown}, enabled ${view.isEnabled}, ${view.width}x${view.height}"
    }
    val at = centre()
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0], at[1], 0)
        .also { view.rootView.dispatchTouchEvent(it) }.recycle()
    // The view that took the touch down: each group keeps the child it handed the touch to.
    fun View.taker(): View? = (this as? ViewGroup)?.let { ReflectionHelpers.getField<Any?>(it, "mFirstTouchTarget") }
        ?.let { ReflectionHelpers.getField<View>(it, "child") }?.let { it.taker() ?: it }
    touch(MotionEvent.ACTION_DOWN)
    looper.idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout().toLong()))
    val target = view.rootView.taker()
    val reached = target === view || !view.hasOnClickListeners() && generateSequence(target) { it.parent as? View }.any { it === view }
    touch(if (reached) MotionEvent.ACTION_UP else MotionEvent.ACTION_CANCEL)
    looper.idle()
    check(reached) {
        "${name(view)} is covered: the touch at (${at[0].toInt()}, ${at[1].toInt()}) of its " +
            "${view.rootView.width}x${view.rootView.height} window went to ${target?.let(::name)}"
    }
}

/** Whether the loading layer (a dim layer over the whole window, with a spinner) shows over this window. */
fun View.loading() = (rootView as ViewGroup).children.any { it.isShown && it.findViewById<View>(R.id.spinner)?.parent === it }

/** The view with this id in a dialog on screen, or null. */
fun dialogView(id: Int): View? =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }?.findViewById(id)

/** The root view an activity set with its binding. */
fun Activity.contentRoot() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/**
 * Signs the driver in the way a driver does, through the login screen against the stand-in, with
 * the permissions the home screen asks for already granted and a name on the driver; returns the intent login starts.
 */
fun signIn(backend: BackendStub): Intent {
    // The app's startup provider (it initializes WorkManager), which Android runs at each start.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixdenix.driver.androidx-startup")
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.READ_PHONE_STATE
    )
    if (backend.drivers[PHONE] == null) backend.addDriver(PHONE, PASSWORD).settings.addProperty("name", "Karim")
    // A driver who has closed home's first-run coach marks, modal tooltips that hold every touch until closed.
    SettingsPreference.getOrCreate(RuntimeEnvironment.getApplication()).run {
        setInboxTooltipShowed(true)
        setManageRequestTooltipShowed(true)
    }
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    val views = ActivityLoginBinding.bind(login.contentRoot())
    views.phoneField.editText.setText(PHONE)
    views.passwordField.editText.setText(PASSWORD)
    views.loginButton.performClick()
    waitFor { shadowOf(login).peekNextStartedActivity() != null }
    return shadowOf(login).nextStartedActivity
}

/** Signs in and opens the screen login leads to, the home screen, once its map page is up. */
fun openHome(backend: BackendStub): HomeMainActivity {
    val home = Robolectric.buildActivity(HomeMainActivity::class.java, signIn(backend)).setup().get()
    waitFor { home.supportFragmentManager.fragments.any { it is HomeFragment } }
    return home
}
