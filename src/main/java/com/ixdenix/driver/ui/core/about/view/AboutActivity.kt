package com.ixdenix.driver.ui.core.about.view

import android.os.Bundle
import android.widget.TextView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.base.BaseActivity

/**
 * The profile's About row: the app's name and the version installed, under a toolbar whose Up
 * closes the screen.
 */
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity_about)
        setupToolbarTitleRes(findViewById(R.id.toolbar), R.string.home_about_title)

        val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        findViewById<TextView>(R.id.home_about_version).text =
            getString(R.string.home_screen_drawer_version, version)
    }

    override fun handleNavigateUp() {
        finish()
    }
}
