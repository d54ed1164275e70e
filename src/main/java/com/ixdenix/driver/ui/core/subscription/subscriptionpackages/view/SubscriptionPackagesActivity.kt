/*
 * Hosts the subscription packages screen. It reads the current package and selection options from
 * the launching intent, passes them to a SubscriptionPackagesFragment, and finishes with a result
 * when the fragment reports a purchase. The confirm button is styled and enabled once the fragment
 * reports a package selection, and pressing it asks the fragment to refresh. Callers build the
 * launching intent with the companion factories, whose extra keys match those read in
 * readIntentExtras and setupFragment.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySubscriptionPackagesBinding
import com.ixdenix.driver.ui.base.BaseActivity

class SubscriptionPackagesActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySubscriptionPackagesBinding
    private var fragment: SubscriptionPackagesFragment? = null
    private var currentPackageId: String? = null
    /**
     * Stays 0, and shouldSelectPackage stays false, when the launching intent omits those extras.
     */
    private var currentPackageStatus = 0
    private var shouldSelectPackage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionPackagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.subscriptionPackages))
        setupClickListeners()
        // Extras must be read before setupFragment, because the fragment is created from these
        // fields.
        readIntentExtras()
        setupFragment()
    }

    override fun handleNavigateUp() {
        finish()
    }

    private fun styleActionButton() = with(binding.button) {
        setBackgroundResource(R.drawable.subscription_confirm_button_enabled_bg)
        isClickable = true
        isEnabled = true
    }

    private fun readIntentExtras() {
        if (intent.hasExtra("currentPackageId")) {
            currentPackageId = intent.extras!!.getString("currentPackageId")
        }

        if (intent.hasExtra("currentPackageStatus")) {
            currentPackageStatus = intent.extras!!.getInt("currentPackageStatus")
        }

        if (intent.hasExtra("shouldSelectPackage")) {
            shouldSelectPackage = intent.extras!!.getBoolean("shouldSelectPackage")
        }
    }

    private fun setupFragment() {
        // A fragment already in the container is reused as it is. A new one is created and
        // committed only when none is found.
        fragment = supportFragmentManager.findFragmentById(R.id.subscription_packages_fragment) as SubscriptionPackagesFragment?
        if (fragment == null) {
            fragment = SubscriptionPackagesFragment.newInstanceWithSelection(
                currentPackageId,
                currentPackageStatus,
                shouldSelectPackage,
                intent.getIntExtra("selected_subscription_tab_id", 1),
                object : SubscriptionPackagesFragment.OnPackageSelectListener {
                    override fun onPackageSelected() {
                        styleActionButton()
                    }

                    // Returns RESULT_OK with no data, whereas onPurchased below adds
                    // rental_payment = true, so the caller can tell the two outcomes apart.
                    override fun onPurchaseSuccess() {
                        setResult(RESULT_OK)
                        finish()
                    }
                }, object : SubscriptionPackagesFragment.OnSubscriptionPurchasedListener {
                    override fun onPurchased() {
                        val returnIntent = Intent().apply {
                            putExtra("rental_payment", true)
                        }
                        setResult(RESULT_OK, returnIntent)
                        finish()
                    }
                }
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.subscription_packages_fragment, fragment!!)
                .commit()
        }
    }

    private fun setupClickListeners() {
        binding.button.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the confirm button is registered with this listener, in setupClickListeners.
        if (v === binding.button) {
            onConfirmClicked()
        }
    }

    private fun onConfirmClicked() {
        // Does nothing if no fragment has been set up.
        fragment?.refresh()
    }

    companion object {
        fun createIntent(activity: Activity): Intent =
            Intent(activity, SubscriptionPackagesActivity::class.java)

        fun createIntentWithPackage(
            activity: Activity,
            packageId: String?,
            packageStatus: Int,
            shouldSelectPackage: Boolean
        ): Intent =
            Intent(activity, SubscriptionPackagesActivity::class.java).apply {
                putExtra("currentPackageId", packageId)
                putExtra("currentPackageStatus", packageStatus)
                putExtra("shouldSelectPackage", shouldSelectPackage)
            }

        /**
         * Sets only the tab extra, so the package id, status and selection flag fall back to their
         * defaults.
         */
        fun createIntentForTab(activity: Activity, tabId: Int): Intent =
            Intent(activity, SubscriptionPackagesActivity::class.java).apply {
                putExtra("selected_subscription_tab_id", tabId)
            }
    }
}
