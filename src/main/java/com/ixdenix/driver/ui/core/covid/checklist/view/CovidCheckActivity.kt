/*
 * Shows a checklist screen in one of two modes, chosen by a boolean extra in the launching intent.
 * In checklist-only mode, both continuing and going back just close the screen with a custom
 * transition. Otherwise, continuing replaces this screen with the selfie screen, and back or up
 * opens a confirmation dialog whose negative button closes the screen. Callers should build the
 * intent through createIntent so the extra key matches the one read in onCreate.
 */
package com.ixdenix.driver.ui.core.covid.checklist.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.ixdenix.driver.databinding.ActivityCovidCheckListBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.covid.selfie.view.CovidSelfieActivity
import com.ixdenix.driver.utility.customview.AppDialog

class CovidCheckActivity : BaseActivity() {
    /**
     * Read once from the launching intent in onCreate; it defaults to false when the extra is
     * absent, which selects the full flow with the selfie step.
     */
    private var showChecklistOnly = false
    private lateinit var binding: ActivityCovidCheckListBinding

    companion object {
        private fun onContinueClicked(activity: CovidCheckActivity, v: View) {
            if (activity.showChecklistOnly) {
                activity.finishWithTransition()
            } else {
                val intent = Intent(activity, CovidSelfieActivity::class.java)
                activity.startActivity(intent)
                // Finishing right after starting the selfie screen takes this screen off the back
                // stack, so leaving the selfie screen does not return here.
                activity.finish()
            }
        }

        fun createIntent(activity: Activity, showChecklistOnly: Boolean): Intent {
            val intent = Intent(activity, CovidCheckActivity::class.java)
            // This key must match the one read in onCreate, or the mode silently falls back to
            // false.
            intent.putExtra("show_checklist_only", showChecklistOnly)
            return intent
        }
    }

    override fun handleNavigateUp() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCovidCheckListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)
        showChecklistOnly = intent.getBooleanExtra("show_checklist_only", false)
        if (showChecklistOnly) {
            binding.titleText.setText(2131952707)
        }
        binding.titleText.setOnClickListener { v -> onContinueClicked(this, v) }
        // System back goes through handleBack, the same path as toolbar up, so both choose between
        // closing and the exit dialog in one place.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    private fun handleBack() {
        if (showChecklistOnly) {
            finishWithTransition()
        } else {
            showExitDialog()
        }
    }

    private fun showExitDialog() {
        AppDialog.IxdenixDialogBuilder(this).setSubtitleRes(2131952292).setDescriptionRes(2131952282).setTitleTextRes(2131951900).setCancelable(true).setNegativeTextRes(2131952281).setNegativeListener(object : AppDialog.DialogClickListener {
            override fun onClick() {
                finishWithTransition()
            }
        }).build().show()
    }

    private fun finishWithTransition() {
        // The transition override comes right after finish so the exit uses the given animations
        // instead of the default ones.
        finish()
        overridePendingTransition(2130772000, 2130772003)
    }
}
