/*
 * Shows a policies screen whose two rows each open a web page through NavigationUtil, terms or
 * privacy, each with its own title string. onCreate sets the layout and toolbar title, then
 * registers the activity as the click listener for both rows. Up navigation closes the screen.
 */
package com.ixdenix.driver.ui.core.policies

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.NavigationUtil

class PoliciesActivity: BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policies)

        setupToolbarTitleRes(findViewById(R.id.toolbar), R.string.show_profile_menu_policies)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        val termsLayout = findViewById<RelativeLayout>(R.id.termsLayout)
        val privacyLayout = findViewById<RelativeLayout>(R.id.privacyLayout)

        termsLayout.setOnClickListener(this)
        privacyLayout.setOnClickListener(this)
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onClick(v: View) {
        // The page is picked by the tapped view's id; a click from any other view matches neither
        // branch and does nothing.
        when (v.id) {
            R.id.termsLayout -> {
                NavigationUtil.openBrowserPage(this, R.string.title_activity_T_c, "https://service.example/terms")
            }
            R.id.privacyLayout -> {
                NavigationUtil.openBrowserPage(this, R.string.profile_item_title_policy, "https://service.example/privacy")
            }
        }
    }
}
