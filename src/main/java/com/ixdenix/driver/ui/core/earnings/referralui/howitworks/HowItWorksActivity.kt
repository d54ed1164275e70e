/*
 * Shows how a referral scheme works. onCreate inflates the binding and sets a toolbar with an up
 * button. It then reads a Scheme from the "scheme" entry of the intent's "bundle" extra and turns
 * it into an intro sentence. buildSummary picks one of four string templates from the targets and
 * the first referred incentive, and sets isTargetOnly for two of them. showSummary reads that flag
 * only after buildSummary returns, and when it is set swaps both step texts for their target-only
 * forms.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.howitworks

import android.os.Bundle
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityHowItWorksBinding
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Incentive
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Scheme
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Target
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils

class HowItWorksActivity : NotificationBaseActivity() {
    private lateinit var binding: ActivityHowItWorksBinding
    /**
     * Written only inside buildSummary, so it must be read after that call, as showSummary does.
     */
    private var isTargetOnly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowItWorksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        loadScheme()
    }

    override fun handleNavigateUp() {
        finish()
    }

    private fun loadScheme() {
        if (intent.hasExtra("bundle")) {
            val bundle = intent.getBundleExtra("bundle")
            // A missing bundle or scheme gives null here, which leaves the intro text null and the
            // flag false.
            showSummary(bundle?.getSerializable("scheme") as Scheme?)
        }
    }

    private fun showSummary(scheme: Scheme?) {
        binding.introText.text = scheme?.let { buildSummary(it) }
        if (isTargetOnly) {
            binding.stepTwoText.setText(R.string.invite_steps_target_only_two)
            binding.stepOneText.setText(R.string.invite_steps_target_only_one)
        }
    }

    private fun buildSummary(scheme: Scheme): String {
        // A null target list becomes an empty list, so the loop simply does not run.
        val targets: List<Target> = ArrayList(scheme.targets ?: arrayListOf())
        val referredIncentives: List<Incentive>? = scheme.referredIncentives

        // -1 marks a target type absent from the list. Type 1 fills orderCount and type 2 fills
        // duration, other type ids are ignored, and a later target of the same type overwrites an
        // earlier one.
        var orderCount = -1
        var duration = -1
        for (target in targets) {
            if (target.typeId == 1) {
                orderCount = target.value
            } else if (target.typeId == 2) {
                duration = target.value
            }
        }

        // Only the first referred incentive counts. A null list, an empty list or a null value all
        // give 0.0.
        val incentiveValue: Double = referredIncentives?.firstOrNull()?.value ?: 0.0

        // Branch order matters. Incentive 50.0 with duration 7 takes the first branch. Duration 7
        // with no incentive takes the second and flags target-only. Incentive 50.0 with no
        // positive duration takes the third. Neither takes the last, which also flags target-only.
        return when {
            incentiveValue > 0 && duration > 0 -> {
                getString(
                    R.string.invite_friend_intro_both,
                    orderCount.toString(),
                    duration.toString(),
                    CurrencyUtils.symbol + CommonTasks.formatAmount(incentiveValue)
                )
            }
            duration > 0 -> {
                isTargetOnly = true
                getString(R.string.invite_friend_intro_target, orderCount.toString(), duration.toString())
            }
            incentiveValue > 0 -> {
                getString(
                    R.string.invite_friend_intro_money,
                    orderCount.toString(),
                    CurrencyUtils.symbol + CommonTasks.formatAmount(incentiveValue)
                )
            }
            else -> {
                isTargetOnly = true
                getString(R.string.invite_how_it_works_subtitle, orderCount.toString())
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
        }
    }
}
