/*
 * Shows a driver's lifetime statistics from a serialized profile entity passed in the launching
 * intent. onCreate inflates the binding, gets and attaches the presenter through the Dagger
 * component, and reads the profile. It then wires the toolbar and click listener and copies
 * profile fields into text views. The binding must exist before setupViews and bindProfileData
 * run. Tapping the content layout opens a dialog that splits the lifetime due into ride, mart and
 * delivery parts. onDestroy detaches the presenter.
 */
package com.ixdenix.driver.ui.core.profile.lifetimestatistics.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityLifeTimeStatBinding
import com.ixdenix.driver.domain.entity.profile.MyProfileEntity
import com.ixdenix.driver.domain.entity.profile.ProfileObject
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.ui.core.profile.lifetimestatistics.LifeTimeStatContract
import com.ixdenix.driver.ui.core.profile.lifetimestatistics.di.DaggerLifetimeStatisticsComponent
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.CustomDialogFontFamily
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.formatIntegerCommon
import com.ixdenix.driver.utility.formatRate
import com.ixdenix.driver.utility.normalizeText

class LifeTimeStatActivity : NotificationBaseActivity(), LifeTimeStatContract.StatView, View.OnClickListener {

    private lateinit var binding: ActivityLifeTimeStatBinding
    private lateinit var mPresenter: LifeTimeStatContract.StatPreseneter
    /**
     * Stays null when the intent lacks the extra, and then both bindProfileData and the click
     * handler do nothing.
     */
    private var profile: ProfileObject? = null

    private fun initPresenterAndProfile() {
        val component = DaggerLifetimeStatisticsComponent.builder()
                .setDriverAppComponent(CommonTasks.getAppComponent())
                .build()

        mPresenter = component.getPresenter()
        mPresenter.attachView(this)

        if (intent.hasExtra("profile_entity")) {
            // The non-null cast throws if the extra is null or of another type, before any view is
            // bound.
            val entity: MyProfileEntity = intent.getSerializableExtra("profile_entity") as MyProfileEntity
            profile = entity.profileObject
        }
    }

    private fun setupToolbar() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.lifetime_stats))
    }

    private fun setupViews() {
        setupToolbar()
        binding.contentLayout.setOnClickListener(this)
    }

    private fun bindProfileData() {
        // An exception while formatting or assigning fields goes to the presenter's event tracker
        // instead of crashing the screen. Fields set before the failure keep their new text.
        try {
            profile?.let { profile ->
                binding.valueText7.text = profile.lifetimeEarnings.formatCommonAmount()
                binding.valueText6.text =  profile.lifetimeTrips.toString()
                binding.valueText9.text =  profile.customerSatisfactoryPerText
                binding.valueText8.text =  profile.customerSatisfactoryPer
                binding.valueText1.text =  profile.commissionRate
                binding.valueText10.text = formatIntegerCommon(profile.referralEarnings)
                // A null lifetime due leaves the title text as inflated.
                profile.lifetimeDue?.let {
                    binding.titleText.text = it.formatRate()
                }
            }
        } catch (ex: Exception) {
            mPresenter.eventTracker.recordException(ex)
        }
    }

    override fun onClick(v: View) {

        // Identity check, because setupViews registers this listener only on the content layout.
        if (v === binding.contentLayout) {
            if (profile != null)
                showProfileDialog()
        }

    }

    private fun showProfileDialog() {

        val builder = CustomDialogFontFamily(this)
        val dialogView = layoutInflater.inflate(R.layout.layout_dialog_el_profile, null)

        val rideDueText = dialogView.findViewById<TextView>(R.id.rideDueText)
        val martDueText = dialogView.findViewById<TextView>(R.id.martDueText)
        val deliveryDueText = dialogView.findViewById<TextView>(R.id.deliveryDueText)
        val lifetimeDueText = dialogView.findViewById<TextView>(R.id.lifetimeDueText)
        val doneText = dialogView.findViewById<TextView>(R.id.doneText)

        // A null due field makes its safe call yield null, so the matching text view shows no
        // text.
        profile?.let {
            rideDueText.text = it.lifetimeRideDue?.normalizeText()
            martDueText.text = it.lifetimeMartDue?.normalizeText()
            deliveryDueText.text = it.lifetimeDeliveryDue?.normalizeText()
            lifetimeDueText.text = it.lifetimeDue?.formatRate()
        }

        builder.setView(dialogView)

        val alertDialog = builder.create()
        // The dialog is created before this listener so the lambda can capture it for dismissal.
        doneText.setOnClickListener { v -> dismissDialog(alertDialog, v) }
        alertDialog.show()
    }

    private fun dismissDialog(alertDialog: AlertDialog, v: View) {
        alertDialog.dismiss()
    }

    override fun showToast(message: String) {

    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLifeTimeStatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPresenterAndProfile()
        setupViews()
        bindProfileData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in initPresenterAndProfile.
        mPresenter.detachView()
    }
}
