package com.ixdenix.pathaoconnect

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.camera.core.CameraSelector
import com.ixdenix.pathaoconnect.presentation.imagepicker.CaptureFragment
import com.ixdenix.pathaoconnect.presentation.imagepicker.ChatCameraActivity
import com.ixdenix.pathaoconnect.presentation.imagepicker.SelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatCameraActivityTest {

    @Test
    fun aCapturedPhotoIsOfferedForSelectionAndReturnedOnConfirm() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(ChatCameraActivity::class.java, ChatCameraActivity.createIntent(app))
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.create().get()
        fun shown() = activity.supportFragmentManager.fragments.lastOrNull()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(shown() is CaptureFragment)

        val photo = Uri.parse("file:///data/photo.jpg")
        activity.onPhotoCaptured(photo, CameraSelector.LENS_FACING_BACK)
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(shown() is SelectionFragment)

        activity.onRetake()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(shown() is CaptureFragment)

        activity.onConfirm(photo)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("$photo", shadowOf(activity).resultIntent.getStringExtra(ChatCameraActivity.KEY_URI))
        assertTrue(activity.isFinishing)
    }
}
