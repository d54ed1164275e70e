/*
 * Keeps the driver on a notice screen while the session reports a mocked location. Back, up and
 * tapping the card all go through confirmExit, which shows a message and stays while the mock flag
 * is set, and finishes once it is cleared. Opening the screen sends a core event, and every return
 * to the foreground checks the flag again.
 */
package com.ixdenix.driver.ui.core.locationmock.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityLocationMockBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonTasks

class LocationMockActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLocationMockBinding

    override fun handleNavigateUp() {
        confirmExit()
    }

    private fun confirmExit() {
        if (CommonTasks.session.locationInfo.isMock)
            showMessageRes(R.string.skipping_app)
        else
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationMockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClickListeners()
        setupToolbar()
        CommonTasks.getCoreEventService().sendLocationMockScreenEvent()
        // An enabled callback replaces the default back handling, so back can't close the screen
        // without going through confirmExit.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmExit()
                }
            },
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(this.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.skipped_app)
    }

    private fun setupClickListeners() {
        binding.cardView.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Leaves on its own when the user returns with the mock cleared, without waiting for a
        // tap.
        if (!CommonTasks.session.locationInfo.isMock)
            super.onBackPressed()
    }

    override fun onClick(view: View) {
        if (view == binding.cardView) {
            confirmExit()
        }
    }
}
