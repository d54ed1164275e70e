package com.ixdenix.driver.ui.core.covid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityCovidCheckListBinding
import com.ixdenix.driver.databinding.ActivityCovidSelfieBinding
import com.ixdenix.driver.databinding.FragmentImageUploadDailogBinding
import com.ixdenix.driver.ui.core.covid.selfie.view.ImageUploadDialogFragment
import com.ixdenix.driver.ui.core.waitFor
import org.robolectric.RuntimeEnvironment
import java.io.File
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.covid.checklist.view.CovidCheckActivity
import com.ixdenix.driver.ui.core.covid.selfie.view.CovidSelfieActivity
import com.ixdenix.driver.utility.NavigationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The health checklist: in the full flow it leads on to the selfie screen; shown alone (from a
 * trip) it only closes. The selfie screen refuses a picture under its size floor before uploading.
 */
@RunWith(RobolectricTestRunner::class)
class CovidCheckActivityTest {

    private fun checklist(checklistOnly: Boolean): CovidCheckActivity {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NavigationUtil.openCovidCheck(caller, checklistOnly)
        val screen = Robolectric.buildActivity(CovidCheckActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        tap(ActivityCovidCheckListBinding.bind(screen.contentRoot()).titleText)
        return screen
    }

    @Test
    fun continuingLeadsToTheSelfieOrOnlyCloses() {
        val full = checklist(false)
        assertEquals(CovidSelfieActivity::class.java.name, shadowOf(full).nextStartedActivity.component!!.className)
        assertTrue(full.isFinishing)

        val alone = checklist(true)
        assertNull(shadowOf(alone).nextStartedActivity)
        assertTrue(alone.isFinishing)
    }

    @Test
    fun aPictureUnderTheSizeFloorIsRefusedBeforeUpload() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ixdenix.driver.com.squareup.picasso")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val selfie = Robolectric.buildActivity(CovidSelfieActivity::class.java, shadowOf(checklist(false)).nextStartedActivity).setup().get()
        tap(ActivityCovidSelfieBinding.bind(selfie.contentRoot()).firstText)
        val camera = shadowOf(selfie).nextStartedActivity
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "small.jpg").apply { writeBytes(ByteArray(50 * 1024)) }
        shadowOf(selfie).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("key_uri", Uri.fromFile(picture).toString()))
        waitFor { selfie.supportFragmentManager.fragments.any { it is ImageUploadDialogFragment } }

        val preview = FragmentImageUploadDailogBinding.bind(
            selfie.supportFragmentManager.fragments.first { it is ImageUploadDialogFragment }.requireView())
        tap(preview.firstTextView)
        assertEquals(selfie.getString(R.string.text_shohubh_image_minimum_error), preview.errorTv.text.toString())
        assertEquals(View.VISIBLE, preview.linearLayout.visibility)
    }
}
