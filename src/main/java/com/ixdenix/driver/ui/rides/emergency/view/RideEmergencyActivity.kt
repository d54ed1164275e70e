/*
 * Offers two actions during a ride emergency: call an emergency number after a confirmation
 * dialog, or share a link to the ride. Callers open it through start(), which passes the ride uuid
 * and a rental flag as extras; onCreate reads them back, and onClick later uses them to build the
 * share link. setupViews picks the number once from the session's ride count and keeps it in
 * emergencyNumber. The label, the dialog and the dial therefore all use the same value.
 */
package com.ixdenix.driver.ui.rides.emergency.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityRideEmergencyBinding
import com.ixdenix.driver.ui.base.BaseActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customview.AppDialog

class RideEmergencyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityRideEmergencyBinding
    /**
     * Default kept when the session's ride count is neither 1 nor 2.
     */
    private var emergencyNumber = "999"
    private lateinit var uuid: String
    private var isRental = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRideEmergencyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTitleRes(findViewById<Toolbar>(R.id.toolbar), R.string.emergency)
        setupViews()

        // These extras are read only in onClick, so reading them after setupViews still sets them
        // before any click. A missing uuid becomes an empty string and a missing flag becomes
        // false.
        uuid = intent?.getStringExtra("uuid").orEmpty()
        isRental = intent?.getBooleanExtra("is_rental", false) ?: false
    }

    private fun setupViews() {
        // A ride count of 2 gives "100", and 1 or any other count keeps "999". The chosen number
        // feeds the label below and the dialog and dial in onClick.
        when (CommonTasks.session.rideCount) {
            1 -> emergencyNumber = "999"
            2 -> emergencyNumber = "100"
        }
        binding.firstText.text = getString(R.string.call_emergency, emergencyNumber)

        binding.firstLayout.setOnClickListener(this)
        binding.secondLayout.setOnClickListener(this)
    }

    override fun handleNavigateUp() {
        finish()
    }

    override fun onClick(v: View) {
        if (v == binding.firstLayout) {
            AppDialog.IxdenixDialogBuilder(this)
                .setMessage(getString(R.string.calling_emergency, emergencyNumber))
                .setIcon(R.drawable.ic_emergency, AppDialog.ICON_LEFT_RELATIVE)
                .setNegativeButton(R.string.text_not_now)
                .setPositiveButton(R.string.text_call_now)
                .setCancelable(false)
                .setPositiveButtonColor(R.color.colorOrange)
                .setClickListener(object : AppDialog.DialogClickListener {
                    override fun onPositiveClick() {
                        // Only the positive button's callback is overridden, so only that button
                        // dials.
                        CommonTasks.dialNumber(emergencyNumber, this@RideEmergencyActivity)
                    }
                })
                .build().show()
            return
        }

        if (v === binding.secondLayout) {
            val shareMessage = getString(R.string.share_ride_1_message)
            // Rental rides and other rides use different share link bases, and each link ends with
            // the ride uuid.
            val finalUri =
                if (isRental) "https://rides.example/share/?rental=true&trip=" + uuid else "https://pages.rides.example/share-ride/" + uuid
            val shareMessageWithLink = "$shareMessage\n\n$finalUri"
            CommonTasks.shareText(this, shareMessage, shareMessageWithLink)
            return
        }
    }

    companion object {
        /**
         * The extra keys written here must match the keys onCreate reads.
         */
        fun start(activity: Activity, uuid: String, isRental: Boolean = false) {
            val intent = Intent(activity, RideEmergencyActivity::class.java)
            intent.putExtra("uuid", uuid)
            intent.putExtra("is_rental", isRental)
            activity.startActivity(intent)
        }
    }
}
