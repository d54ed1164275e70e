/*
 * Shows a read-only summary of one parcel delivery, taken from a ParcelEntity passed as a
 * serializable extra under "parcelEntity" in the launching intent. It shows the category title,
 * description and icon, the charge, discount and charge after discount, and who pays. onCreate
 * inflates the binding, sets up the toolbar, reads the extra and binds it, and closes the screen
 * at once when there is no parcel. The window is set to wake the device and show over the lock
 * screen. Push notifications either flag the session for a parcel data refresh and finish, only
 * set that flag, or go to the base activity.
 */
package com.ixdenix.driver.ui.parcels.deliveryinfo.view

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityParcelDeliveryInfoBinding
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.ui.base.notificationbase.view.NotificationBaseActivity
import com.ixdenix.driver.utility.CommonTasks

class ParcelDeliveryInfoActivity : NotificationBaseActivity() {

    private lateinit var binding: ActivityParcelDeliveryInfoBinding
    private var parcelEntity: ParcelEntity? = null

    /**
     * The safe cast gives null both when the extra is absent and when it holds another type,
     * instead of throwing; bindParcelDetails then closes the screen.
     */
    private fun loadParcelEntity() {
        @Suppress("UNCHECKED_CAST")
        parcelEntity = intent.getSerializableExtra("parcelEntity") as? ParcelEntity
    }

    /**
     * Matching is exact and case-sensitive; null, empty or any unlisted name, e.g. "Food", falls
     * to the document icon, and "Package" uses the clothes icon.
     */
    private fun iconForCategory(categoryName: String?): Int {
        return when (categoryName) {
            "Electronics" -> R.drawable.ic_electronics
            "Gifts" -> R.drawable.ic_gift
            "Accessories" -> R.drawable.ic_accessories
            "Package" -> R.drawable.ic_clothes
            else -> R.drawable.ic_document
        }
    }

    private fun applyCategoryBackground(categoryName: String?) {
        binding.imageView.background = ContextCompat.getDrawable(this, iconForCategory(categoryName))
    }

    private fun bindParcelDetails() {
        val parcel = parcelEntity?.parcel
        // A missing entity or parcel ends the activity before any view is written; the return
        // stops binding after finish.
        if (parcel == null) {
            finish()
            return
        }

        val category = parcel.category
        // A null category gives an empty title and sends the icon lookup to its default.
        val categoryName = category?.name ?: ""
        val breakdown = parcel.breakdown

        binding.titleText.text = categoryName
        binding.detailText2.text = parcel.category?.description
        binding.detailText1.text = CommonTasks.formatMoney(breakdown?.charge)
        binding.detailText4.text = CommonTasks.formatMoney(parcel.breakdown?.discount)
        binding.detailText5.text = CommonTasks.formatMoney(parcel.breakdown?.chargeAfterDiscount)
        // A sender-paid parcel shows the pickup title; every other parcel shows the on-delivery
        // title.
        binding.paymentTypeText.setText(if (parcel.isWillPaySender()) R.string.parcel_detail_title_pickup else R.string.parcel_detail_title_on_delivery)

        applyCategoryBackground(categoryName)
    }

    override fun handleNavigateUp() {
        finish()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applied once the window exists, so the screen turns on, stays on and appears above the
        // keyguard.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setupToolbar and bindParcelDetails, which both read
        // it.
        binding = ActivityParcelDeliveryInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getString(R.string.delivery_info_title))
        loadParcelEntity()
        bindParcelDetails()
    }

    override fun onNotificationEvent(notificationEvent: NotificationEvent) {
        // The notification title is what gets matched against the push actions.
        val action = notificationEvent.title
        when {
            PushAction.matchesParcelCancel(action) ||
            PushAction.matchesParcelOpen(action) ||
            PushAction.matchesFoodOpen(action) ||
            PushAction.matchesRideOpen(action) ||
            PushAction.matchesFoodOrderAccepted(action) -> {
                // The session flag is set before finishing, so the refresh request is recorded
                // even though this screen closes.
                CommonTasks.session.setParcelDataUpdateRequiredFromPush(true)
                finish()
            }
            // A payment push only marks parcel data stale and keeps this screen open.
            PushAction.matchesParcelPayment(action) -> {
                CommonTasks.session.setParcelDataUpdateRequiredFromPush(true)
            }

            else -> {
                super.onNotificationEvent(notificationEvent)
            }
        }
    }
}
