package com.ixdenix.driver.ui.core.policies

import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityIxdenixBrowserBinding
import com.ixdenix.driver.ui.core.browser.IxdenixBrowserActivity
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The policies screen opens the terms and the privacy policy in the in-app browser. */
@RunWith(RobolectricTestRunner::class)
class PoliciesActivityTest {

    @Test
    fun termsAndPrivacyOpenInTheInAppBrowser() {
        val policies = Robolectric.buildActivity(PoliciesActivity::class.java).setup().get()
        tap(policies.findViewById(R.id.termsLayout))
        val terms = shadowOf(policies).nextStartedActivity
        tap(policies.findViewById(R.id.privacyLayout))
        assertEquals("https://service.example/privacy", shadowOf(policies).nextStartedActivity.getStringExtra("url"))

        assertEquals(IxdenixBrowserActivity::class.java.name, terms.component!!.className)
        val browser = Robolectric.buildActivity(IxdenixBrowserActivity::class.java, terms).setup().get()
        val web = ActivityIxdenixBrowserBinding.bind(browser.contentRoot()).webView
        assertEquals("https://service.example/terms", shadowOf(web).lastLoadedUrl)
        assertEquals(policies.getString(R.string.title_activity_T_c), browser.supportActionBar?.title)
    }
}
