package com.ixdenix.driver.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixdenix.driver.databinding.ActivitySplashScreenBinding
import com.ixdenix.driver.ui.auth.login.view.LoginActivity
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.utility.CommonTasks

/**
 * The launcher: shows the splash layout, then opens the home screen for a logged-in driver and the
 * login screen otherwise. Logged in is the session flag the signed-in screens check
 * (isAutoAccept, see NotificationBaseActivity), the same that isLoggedIn reads.
 */
class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashScreenBinding.inflate(layoutInflater).root)
        val next = if (CommonTasks.getSession().isAutoAccept()) HomeMainActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
