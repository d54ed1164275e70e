package com.ixdenix.driver.ui.core

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.ixdenix.driver.databinding.ActivityLoginBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.core.home.homefragment.view.HomeFragment
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.stub.backend.BackendStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
 * Taps a view as a driver does: once the throttled click's repeat window (taps within a second of the
 * last are dropped) has passed, and only if the view is shown with a width and a height.
 */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    check(view.isShown && view.width > 0 && view.height > 0) {
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        "$name can't be tapped: shown ${view.isShown}, ${view.width}x${view.height}"
    }
    view.performClick()
}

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
