/*
 * Shows a parcel's delivery details (type, message, fee, promo, total and who pays) taken from the
 * launching intent, and closes on certain notification events. onCreate inflates the layout and
 * reads the serialized parcel into the parcel field. It then binds the views from that field. If
 * the extra is missing or is not a ParcelEntity, the activity finishes instead of binding. Events
 * from the base class either close the screen or mark the parcel payment as shown in overlay
 * preferences.
 */
package com.ixdenix.driver.ui.parcels.deliveryinfo.view

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.driver.core.data.entity.notification.NotificationEvent
import app.driver.core.data.entity.parcel.ParcelEntity
import com.ixdenix.driver.R
import com.ixdenix.driver.common.preferences.OverlayPreferences
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.utility.AppSettings
import com.ixdenix.driver.utility.DriverUtils

class ParcelsDeliveryInfoActivity : NotificationBaseActivity() {

    /**
     * Set only by loadParcelFromIntent. It stays null when the extra is absent or of another type,
     * and that null makes bindParcelDetails finish the activity.
     */
    private var parcel: ParcelEntity? = null

    /**
     * Keeps the screen on, turns it on, shows the window over the lock screen and asks for the
     * keyguard to be dismissed. Clearing FLAG_DIM_BEHIND stops content behind the window from
     * being darkened.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parcel_delivery_info)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string._delivery_information))

        // Loading must come before binding. In the reverse order parcel is still null, and the
        // activity would finish at once.
        loadParcelFromIntent()
        bindParcelDetails()
    }

    override fun onNotificationEvent(notificationEvent: NotificationEvent) {
        super.onNotificationEvent(notificationEvent)

        // Types are matched ignoring case, so "SHOW_CANCELED" also closes the screen. Types not
        // listed get only the base class handling.
        if (notificationEvent.type.equals("show_canceled", ignoreCase = true)) {
            closeScreen()
        } else if (notificationEvent.type.equals("open_parcels", ignoreCase = true)) {
            closeScreen()
        } else if (notificationEvent.type.equals("parcel_payment", ignoreCase = true)) {
            // Only records the flag; the screen stays open.
            OverlayPreferences.getInstance(this).isParcelPaymentShown = true
        } else if (notificationEvent.type.equals("open_food", ignoreCase = true) || notificationEvent.type.equals("open_rides", ignoreCase = true)) {
            closeScreen()
        }
    }

    private fun loadParcelFromIntent() {
        parcel = intent.getSerializableExtra("parcelEntity") as? ParcelEntity
    }

    private fun bindParcelDetails() {
        // The return inside run exits bindParcelDetails right after finish, so no view is touched
        // without a parcel.
        val entity = parcel ?: run {
            finish()
            return
        }

        findViewById<TextView>(R.id.tvParcelType).text = entity.parcelInfo?.parcelType?.name
        findViewById<TextView>(R.id.tvMessage).text = entity.parcelInfo?.parcelType?.description
        // Fee and total are appended raw to the currency symbol, so a symbol "$" and a fee of 12.5
        // give "$12.5". Only the promo goes through DriverUtils.formatCurrency.
        findViewById<TextView>(R.id.tvDeliveryFee).text =
            StringBuilder(AppSettings.CurrencyConfig.symbol).append(entity.parcelInfo?.fareInfo?.deliveryFee).toString()
        findViewById<TextView>(R.id.tvPromo).text =
            entity.parcelInfo?.fareInfo?.promo?.let { DriverUtils.formatCurrency(AppSettings.CurrencyConfig.symbol, it.toDouble()) }
        findViewById<TextView>(R.id.tvTotal).text = StringBuilder(AppSettings.CurrencyConfig.symbol).append(entity.parcelInfo?.fareInfo?.total).toString()

        // Only an explicit true picks the sender. False or a missing parcelInfo picks the
        // receiver.
        findViewById<TextView>(R.id.collectFromTv).setText(
            if (entity.parcelInfo?.isCollectFromSender == true) R.string.collect_from_sender else R.string.collect_from_receiver
        )

        updateParcelTypeIcon(entity)
    }

    private fun updateParcelTypeIcon(entity: ParcelEntity) {
        // Names are compared case-sensitively. Any other name leaves the icon background as the
        // layout set it.
        when (entity.parcelInfo?.parcelType?.name) {
            "Electronics" -> findViewById<ImageView>(R.id.ivParcelType).background =
                ContextCompat.getDrawable(this, R.drawable.ic_parcel_type_electronics)
            "Documents" -> findViewById<ImageView>(R.id.ivParcelType).background =
                ContextCompat.getDrawable(this, R.drawable.ic_parcel_type_document)
            "Gifts" -> findViewById<ImageView>(R.id.ivParcelType).background =
                ContextCompat.getDrawable(this, R.drawable.ic_parcel_type_gift)
            "Accessories" -> findViewById<ImageView>(R.id.ivParcelType).background =
                ContextCompat.getDrawable(this, R.drawable.ic_parcel_type_accessories)
            "Package" -> findViewById<ImageView>(R.id.ivParcelType).background =
                ContextCompat.getDrawable(this, R.drawable.ic_parcel_type_package)
        }
    }

    private fun closeScreen() {
        finish()
    }
}
