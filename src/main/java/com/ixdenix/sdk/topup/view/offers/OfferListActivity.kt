package com.ixdenix.sdk.topup.view.offers

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpActivityOfferPackageBinding
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.data.model.OfferPackage
import com.ixdenix.sdk.topup.utils.applyEnterTransition
import com.ixdenix.sdk.topup.view.base.TopUpBaseActivity
import com.ixdenix.sdk.topup.view.base.ViewPagerAdapter

/**
 * Offer list screen consisting of tab layout for easier navigation between offer
 * packages based on offer type, e.g. SMS, data bundle, etc.
 *
 */
internal class OfferListActivity : TopUpBaseActivity(), OfferListFragment.OnOfferSelectedListener {

    /** @see TopUpActivityOfferPackageBinding */
    private lateinit var binding: TopUpActivityOfferPackageBinding

    /** Selected offer package value. */
    private var selectedPackage: OfferPackage? = null

    private fun setupViewPager() {
        val operatorId = intent.getIntExtra(EXTRA_OPERATOR_ID, 0)

        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)

        // The type keys "bundle", "data", "voice" and "sms" must match the ones EmptyViewHolder
        // handles. The order here sets the tab order.
        viewPagerAdapter.addFragment(
            fragment = OfferListFragment.newInstance(operatorId, "bundle"),
            title = getString(R.string.h0)
        )

        viewPagerAdapter.addFragment(
            fragment = OfferListFragment.newInstance(operatorId, "data"),
            title = getString(R.string.i0)
        )

        viewPagerAdapter.addFragment(
            fragment = OfferListFragment.newInstance(operatorId, "voice"),
            title = getString(R.string.q0)
        )

        viewPagerAdapter.addFragment(
            fragment = OfferListFragment.newInstance(operatorId, "sms"),
            title = getString(R.string.p0)
        )

        binding.pager.adapter = viewPagerAdapter
        // Keeping every page alive lets onOfferPackageSelected reach the pages that are not
        // visible.
        binding.pager.offscreenPageLimit = viewPagerAdapter.count
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // No action needed.
            }

            override fun onPageSelected(position: Int) {
                // Selecting the tab keeps the tab strip in step with the page shown.
                binding.tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // No action needed.
            }
        })

        binding.tabLayout.setupWithViewPager(binding.pager)
        // Tab mode is checked again on every layout change of the tab strip.
        binding.tabLayout.addOnLayoutChangeListener(::adjustTabMode)
    }

    /**
     * The first child of the TabLayout is treated as the strip that holds one view per tab.
     * Missing tab views count as width 0.
     */
    private fun adjustTabMode(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        var totalTabWidth = 0
        var maxTabWith = 0

        for (i in 0 until binding.tabLayout.tabCount) {
            val tabwidth = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)?.width ?: 0

            totalTabWidth += tabwidth
            maxTabWith = maxTabWith.coerceAtLeast(tabwidth)
        }

        // This compares against the full screen width, not the TabLayout's own width.
        val deviceScreenWidth = Resources.getSystem().displayMetrics.widthPixels

        // Fixed mode is used only when all tabs fit and an equal share still fits the widest tab.
        // For example, a 1080 px screen with 4 tabs gives 270 px each. A widest tab of 250 px and
        // a total of 900 px passes. Nothing here switches back to scrollable.
        if (totalTabWidth < deviceScreenWidth &&
            (deviceScreenWidth / binding.tabLayout.tabCount) >= maxTabWith) {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }
    }

    override fun onOfferPackageSelected(offerPackage: OfferPackage) {
        // Clearing the pages other than the selected one, so only one page keeps a selection.
        val pagerAdapter = binding.pager.adapter

        // Other pages are cleared only when the adapter is a FragmentStatePagerAdapter. Otherwise
        // nothing is cleared.
        if (pagerAdapter is FragmentStatePagerAdapter) {
            for (index in 0 until pagerAdapter.count) {
                // The page under the selected tab keeps its selection.
                if (index != binding.tabLayout.selectedTabPosition) {
                    val fragment = pagerAdapter.getItem(index)

                    if (fragment is OfferListFragment) {
                        fragment.clearOffers()
                    }
                }
            }
        }

        // Setting selected package model and enabling button.
        selectedPackage = offerPackage
        // The button is enabled only once a package has been chosen.
        binding.topUpButton.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TopUpActivityOfferPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar(binding.toolbar)
        setupViewPager()
        binding.topUpButton.setOnClickListener(::onSeeAllClick)
    }

    /**
     * See all offers button click handler.
     *
     * @param view Clicked button view.
     */
    private fun onSeeAllClick(
        view: View
    ) {
        // Clicking does nothing until a package has been selected.
        if (selectedPackage != null) {
            // Passing selected package value to parent activity to apply the selection.
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_OFFER_PACKAGE, selectedPackage)

            val intent = Intent()
            intent.putExtras(bundle)

            setResult(Activity.RESULT_OK, intent)

            // Logging `See All Offers` click event and closing screen.
            sdk.dispatchEvent("TV2_SeeAllOffer")
            finish()
            // The transition is applied after finish so it animates leaving this screen.
            applyEnterTransition()
        }
    }

    companion object {

        /** [Intent] extra for [OfferPackage] instance. */
        const val EXTRA_OFFER_PACKAGE = "package"

        /** [Intent] extra for operator ID value. */
        const val EXTRA_OPERATOR_ID = "operator_id"

        /**
         * Creates an [Intent] instance for [OfferListActivity], this static helper function neatly
         * wraps all the required [Intent] parameters.
         *
         * @param fragment Parent [Fragment] instance.
         * @param operatorId Operator ID that the data listed should belong to.
         * @return Screen launching [Intent] instance.
         */
        fun createIntent(
            fragment: Fragment,
            operatorId: Int?
        ): Intent =
            Intent(
                fragment.context,
                OfferListActivity::class.java
            ).apply {
                // The operator id is read back with getIntExtra, which defaults to 0.
                putExtra(EXTRA_OPERATOR_ID, operatorId)
            }

        /**
         * Gets the [OfferPackage] instance that is derived from the input [Intent] instance, safely
         * handles unwrapping of the [Intent] extra.
         *
         * @param intent Input [Intent] instance.
         * @return [OfferPackage] instance from [Intent], or `null` if it fails to unwrap.
         */
        fun getOfferPackageExtra(
            intent: Intent?
        ): OfferPackage? {
            // From API 33, the typed overload is used. Older versions cast the result and get null
            // when the extra is not an OfferPackage.
            val offerPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(
                    EXTRA_OFFER_PACKAGE,
                    OfferPackage::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<Parcelable>(EXTRA_OFFER_PACKAGE) as? OfferPackage
            }

            // This returns null when the intent is null, the extra is missing, or the extra has
            // another type.
            return if (offerPackage is OfferPackage) {
                offerPackage
            } else {
                null
            }
        }

    }

}
