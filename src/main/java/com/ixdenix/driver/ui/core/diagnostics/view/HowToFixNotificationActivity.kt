/*
 * Shows a help screen for fixing notification problems, with a toolbar, HTML-formatted body and
 * footer text, and an image that opens a video tutorial in whatever app handles the link. onCreate
 * inflates the view binding before calling setupToolbar and setupContent, and both of those
 * dereference the binding, so that order must be kept.
 */
package com.ixdenix.driver.ui.core.diagnostics.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityHowToFixNotificationBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonTasks

class HowToFixNotificationActivity : BaseActivity(),
    View.OnClickListener {
    private var binding: ActivityHowToFixNotificationBinding? = null
    private fun setupToolbar() {
        setSupportActionBar(binding!!.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.title_action_bar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        binding!!.toolbar.setNavigationOnClickListener { v -> onBackPressed() }
    }

    override fun handleNavigateUp() {
        finish()
    }

    private fun setupContent() {
        binding!!.image.setOnClickListener(this)
        binding!!.footerText.text =
            Html.fromHtml(getString(R.string.how_to_fix_notification_footer_info))
        // The string's newline characters become <br/> tags because Html.fromHtml treats raw
        // newlines as ordinary whitespace, so the line breaks would otherwise be lost.
        binding!!.bodyText.text = Html.fromHtml(
            getString(R.string.how_to_fix_notification_body_text)
                .replace("\n".toRegex(), "<br/>")
        )
    }

    private fun openVideoTutorial() {
        try {
            // The session's ride count picks the link: a count of exactly 1 opens the first video,
            // and any other count, such as 0 or 2, opens the second.
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    if (CommonTasks.getSession().rideCount == 1) "https://www.youtube.com/watch?v=vL1X2uRwHXo" else "https://www.youtube.com/watch?v=fVPj_nu4PGU&ab_channel=SampleChannel"
                )
            )
            startActivity(intent)
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
        }
    }

    override fun onClick(v: View) {
        if (v === binding!!.image) {
            openVideoTutorial()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowToFixNotificationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupToolbar()
        setupContent()
    }
}
