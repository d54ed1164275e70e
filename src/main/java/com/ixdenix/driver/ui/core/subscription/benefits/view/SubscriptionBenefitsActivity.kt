package com.ixdenix.driver.ui.core.subscription.benefits.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySubscriptionBenefitsBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view.SubscriptionPackagesActivity

/**
 * The subscription screen for a driver who has never subscribed: the benefits, and a button on to
 * the packages.
 */
class SubscriptionBenefitsActivity : BaseActivity() {

    private lateinit var binding: ActivitySubscriptionBenefitsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionBenefitsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.title_subscription))

        // A restored fragment is kept rather than stacked again.
        if (supportFragmentManager.findFragmentById(binding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frameLayout.id, SubscriptionBenefitsFragment())
                .commit()
        }
        binding.button.setOnClickListener {
            startActivity(SubscriptionPackagesActivity.createIntent(this))
        }
    }

    override fun handleNavigateUp() {
        finish()
    }

    companion object {
        fun newIntent(activity: Activity): Intent = Intent(activity, SubscriptionBenefitsActivity::class.java)
    }
}
