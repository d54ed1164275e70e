package com.ixdenix.driver.ui.core.permission

import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.permission.view.PermissionActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission screen: with everything it asks for granted, continuing takes the driver home. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun withThePermissionsGrantedItGoesHome() {
        signIn(backend)
        // With every permission already granted the screen goes on by itself.
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(HomeMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
