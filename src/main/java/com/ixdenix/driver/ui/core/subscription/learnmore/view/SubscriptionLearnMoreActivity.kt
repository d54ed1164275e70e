/*
 * Hosts the subscription screen. It reads an optional package id and status from the launching
 * intent and places a benefits fragment and a packages fragment into their containers. The action
 * button is shown only after the packages fragment reports a selection. Tapping it asks that
 * fragment to refresh. A purchase success reported by the fragment ends this activity with
 * RESULT_OK, so the caller can react.
 */
package com.ixdenix.driver.ui.core.subscription.learnmore.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivitySubscriptionLearnMoreBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.ui.core.subscription.benefits.view.SubscriptionBenefitsFragment
import com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view.SubscriptionPackagesFragment

class SubscriptionLearnMoreActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySubscriptionLearnMoreBinding

    private var packagesFragment: SubscriptionPackagesFragment? = null

    private var packageId: String? = null
    private var packageStatus: Int = 0

    companion object {
        private const val IKEY_PACKAGE_ID = "currentPackageId"
        private const val IKEY_PACKAGE_STATUS = "currentPackageStatus"

        /**
         * Both extras are always written, even when currentPackageId is null; readIntentExtras
         * then finds the key present and stores null.
         */
        fun createIntent(activity: Activity?, currentPackageId: String?, currentPackageStatus: Int): Intent {
            val intent = Intent(activity, SubscriptionLearnMoreActivity::class.java)
            intent.putExtra(IKEY_PACKAGE_ID, currentPackageId)
            intent.putExtra(IKEY_PACKAGE_STATUS, currentPackageStatus)
            return intent
        }

        /**
         * Carries no extras, so the packages fragment is created with a null package id and status
         * 0.
         */
        fun createDefaultIntent(activity: Activity): Intent {
            return Intent(activity, SubscriptionLearnMoreActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionLearnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_subscription))
        setupClickListeners()

        // Extras must be read before setupPackagesFragment, because the fragment is created with
        // packageId and packageStatus as arguments.
        readIntentExtras()
        addBenefitsFragment()
        setupPackagesFragment()
    }

    private fun readIntentExtras() {
        if (intent.hasExtra(IKEY_PACKAGE_ID)) {
            packageId = intent.extras?.getString(IKEY_PACKAGE_ID)
        }
        if (intent.hasExtra(IKEY_PACKAGE_STATUS)) {
            // Falls back to 0 when extras is null.
            packageStatus = intent.extras?.getInt(IKEY_PACKAGE_STATUS) ?: 0
        }
    }

    private fun addBenefitsFragment() {
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when the container is empty, avoiding a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fragment_showing_benefits) == null) {
            val fragment = SubscriptionBenefitsFragment()
            supportFragmentManager.beginTransaction().replace(R.id.fragment_showing_benefits, fragment).commit()
        }
    }

    private fun setupPackagesFragment() {
        // When a fragment is restored, newInstance is skipped and this activity passes no new
        // listener to it.
        packagesFragment = supportFragmentManager.findFragmentById(R.id.fragment_showing_packages) as SubscriptionPackagesFragment?
        if (packagesFragment == null) {
            packagesFragment = SubscriptionPackagesFragment.newInstance(packageId, packageStatus, object : SubscriptionPackagesFragment.OnPackageSelectListener {
                override fun onPackageSelected() {
                    // Reveals the submit button only once a package has been chosen in the
                    // fragment.
                    binding.button.visibility = View.VISIBLE
                }

                override fun onPurchaseSuccess() {
                    setResult(RESULT_OK)
                    finish()
                }
            })

            supportFragmentManager.beginTransaction().replace(R.id.fragment_showing_packages, packagesFragment!!).commit()
        }
    }

    private fun setupClickListeners() {
        binding.button.setOnClickListener(this)
    }

    private fun submitSelectedPackage() {
        // The button only delegates to the fragment; if packagesFragment is null the tap does
        // nothing.
        packagesFragment?.refresh()
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onClick(view: View) {
        // Identity check on the view, because this activity registers itself as the click listener
        // and only the button uses it.
        if (view === binding.button) {
            submitSelectedPackage()
        }
    }
}
