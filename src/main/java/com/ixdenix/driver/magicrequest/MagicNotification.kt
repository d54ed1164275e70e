/*
 * Builds and posts the single high-priority request notification (id 3) for food, parcel, ride and
 * ride-offer requests. Each public show* method works out a countdown in milliseconds and asks
 * FcmMessageListener.shouldDeferNotification whether to take the media path. It then gets a
 * builder from createNotificationBuilder and attaches a custom RemoteViews layout: compact on
 * Android 12 and later, full with a cancel button below it. Creating the builder already takes a
 * timed wake lock and schedules a main-thread cancel for the same duration, before
 * postNotification checks the session switch and permission. postNotification then replaces any
 * earlier id-3 notification, may play a sound itself and logs the event.
 */
package com.ixdenix.driver.magicrequest

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.oldentity.NotificationEntity
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.magicrequest.entity.FoodMagic
import com.ixdenix.driver.magicrequest.entity.RideMagic
import com.ixdenix.driver.service.notification.FcmMessageListener
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.view.ParcelHomeActivity
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.driver.ui.rides.rideoffer.rideoffer.view.RideOfferActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.applyColorSpan
import com.ixdenix.driver.utility.formatCentsAmount
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.formatCurrencyAmount
import com.ixdenix.driver.utility.getColorCompat
import math.SafeMath
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Its only state is bufferMillis. Every function is reached through the four show* entry points or
 * cancelNotification, and all of them work on the one notification id 3.
 */
object MagicNotification {

    // Extra time added on top of the parcel waiting countdown
    private val bufferMillis: Long = CommonTasks.getRemoteConfigService().getRefreshInterval()

    /**
     * Creates the broadcast PendingIntent used by the cancel button of the full
     * Parcel, Food and Ride request layouts (below Android 12).
     *
     * @param session the order entity, passed on to the receiver as "order_info".
     */
    private fun createActionIntent(
        context: Context,
        session: Serializable,
        action: String
    ): PendingIntent {
        // The whole order entity travels as "order_info". The action string is what tells the
        // intents of the three cancel buttons apart.
        val intent = Intent(context, MagicNotificationActionReceiver::class.java).apply {
            putExtra("order_info", session)
            this.action = action
        }
        // Request code 1 is shared by all three callers. Their actions differ, so
        // Intent.filterEquals treats the intents as distinct and each cancel button gets its own
        // PendingIntent.
        return PendingIntent.getBroadcast(
            context,
            1,
            intent,
            CommonTasks.getPendingIntentFlags()
        )
    }

    /**
     * Content and full-screen target for the show* methods, always with request code 3. Extras are
     * not part of PendingIntent identity, so calls for the same activity class resolve to the same
     * PendingIntent. Whether newer extras replace older ones depends on the flags from
     * CommonTasks.getPendingIntentFlags.
     */
    private fun createActivityIntent(context: Context, sessionObj: Serializable?, activityClass: Class<*>): PendingIntent {
        val intent = Intent(context, activityClass).apply {
            // Only the parcel path passes an entity. Food, ride and ride-offer pass null, so their
            // intent has no "order_info" extra.
            sessionObj?.let { putExtra("order_info", it) }
            putExtra("come_from_over_lay", true)
            // NEW_TASK is needed to start an activity from a non-activity context.
            // EXCLUDE_FROM_RECENTS keeps the screen out of recents, and NO_USER_ACTION stops the
            // current foreground activity from getting onUserLeaveHint.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_NO_USER_ACTION
        }
        return PendingIntent.getActivity(
            context,
            /* requestCode = */ 3,
            intent,
            CommonTasks.getPendingIntentFlags()
        )
    }

    /**
     * Click target for the body of each request layout, carrying the order id as a string. Request
     * code 2 differs from createActivityIntent's 3, so the two never share a PendingIntent, even
     * for the same activity class.
     */
    private fun createOrderActivityIntent(
        context: Context,
        orderId: String,
        activityClass: Class<*>
    ): PendingIntent {
        val intent = Intent(context, activityClass).apply {
            putExtra("come_from_over_lay", true)
            putExtra("order_id", orderId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_NO_USER_ACTION
        }
        return PendingIntent.getActivity(
            context,
            /* requestCode = */ 2,
            intent,
            CommonTasks.getPendingIntentFlags()
        )
    }

    /**
     * Cancels the magic notification (notification id 3).
     */
    @JvmStatic
    fun cancelNotification(context: Context) {
        // Id 3 is the only id this object posts, so this removes whichever request is currently
        // shown, whatever its type.
        CommonTasks.cancelNotification(context, 3)
    }

    /**
     * acquire with a timeout lets the lock release itself after durationMillis, which is why there
     * is no release call. A failure, such as a SecurityException without the WAKE_LOCK permission,
     * is recorded instead of thrown.
     */
    private fun acquireWakeLock(context: Context, durationMillis: Long) {
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("deprecation")
            pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "MagicApp:Notification"
            ).acquire(durationMillis)
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
        }
    }

    /**
     * A media notification always gets "notification_media", whatever the action. Otherwise,
     * actions accepted by matchesRideOpenOffer or matchesParcelOpen share "ride_offer_channel" and
     * the rest fall to "magic_notification".
     */
    private fun getChannelId(isMediaNotification: Boolean, action: String): String {
        return when {
            isMediaNotification -> "notification_media"
            PushAction.matchesRideOpenOffer(action) || PushAction.matchesParcelOpen(action) -> "ride_offer_channel"
            else -> "magic_notification"
        }
    }

    /**
     * Shared base for all four request types; isMediaNotification receives the
     * shouldDeferNotification result. The also block runs as soon as the builder exists, before
     * build() and before postNotification decides whether to post. So the wake lock and scheduled
     * cancel happen even when nothing ends up shown.
     */
    private fun createNotificationBuilder(
        context: Context,
        durationMillis: Long,
        isMediaNotification: Boolean,
        action: String,
        notificationEntity: NotificationEntity
    ): NotificationCompat.Builder {
        val channelId = getChannelId(isMediaNotification, action)
        return NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(CommonTasks.getLogoResId())
            color = ContextCompat.getColor(context, R.color.textColor)
            // setOnlyAlertOnce only suppresses alerts for updates to a notification already
            // showing. postNotification cancels id 3 first, so each new request still alerts.
            setOnlyAlertOnce(true)
            setAutoCancel(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // PRIORITY_MAX and public visibility matter on devices before Android 8 and on the
            // lock screen. From Android 8 on, the channel's importance decides how the alert
            // behaves.
            priority = NotificationCompat.PRIORITY_MAX

            val pushMeta = notificationEntity.pushMeta
            // A null pushMeta counts as not silent, so sound and vibration apply.
            val isKeepSilent = pushMeta != null && pushMeta.isKeepSilent()

            // Apply sound and vibration only when the notification should not be silent
            if (isKeepSilent) {
                setSound(null) // mute if configured to keep silent
            } else {
                // On the media path the builder gets no sound. postNotification may play one
                // through CommonTasks.playNotificationSound instead.
                if (!isMediaNotification) {
                    setSound(
                        getNotificationSound(
                            context,
                            action,
                            pushMeta?.isOfferAccepted()
                        )
                    )
                }
                // The pattern alternates wait and vibrate times: no delay, then three 1000 ms
                // pulses, each followed by a 500 ms pause.
                setVibrate(longArrayOf(0, 1000, 500, 1000, 500, 1000, 500))
            }
        }.also {
            acquireWakeLock(context, durationMillis)
            // Both side effects use the same durationMillis, so the wake lock runs out at about
            // the time the notification is cancelled.
            scheduleCancel(durationMillis)
        }
    }

    /**
     * Full food layout for devices below Android 12. Tapping the body opens FoodHomeActivity with
     * the order id, and the cancel button broadcasts "cancel_food_action" with the FoodMagic
     * entity.
     */
    private fun createFoodView(context: Context, session: FoodMagic, durationMillis:Long): RemoteViews {
        val notificationLayout = RemoteViews(context.packageName, R.layout.food_notification_layout)

        notificationLayout.setOnClickPendingIntent(
            R.id.fullNotificationLayout,
            createOrderActivityIntent(context,session.orderId, FoodHomeActivity::class.java)
        )

        notificationLayout.setOnClickPendingIntent(
            R.id.btn_cancel,
            createActionIntent(context, session, "cancel_food_action")
        )

        // The chronometer base is the elapsed-realtime instant when the countdown ends, and
        // count-down mode shows the time left. For example, durationMillis 45000 starts at 00:45
        // and runs toward zero. setChronometerCountDown exists only from API 24, so older devices
        // hide the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationLayout.setChronometer(
                R.id.chronometer, SystemClock.elapsedRealtime() + durationMillis, null, true
            )
            notificationLayout.setChronometerCountDown(R.id.chronometer, true)
        } else {
            notificationLayout.setViewVisibility(R.id.chronometer, View.GONE)
        }

        // Any payment method other than "CASH_ON_DELIVERY", compared ignoring case, turns the
        // whole layout red. Cash orders keep the layout's default background.
        val paymentMethod = session.paymentMethod
        if (!"CASH_ON_DELIVERY".equals(paymentMethod, ignoreCase = true)) {
            notificationLayout.setInt(
                R.id.fullNotificationLayout,
                "setBackgroundResource",
                R.drawable.dynamic_background_red
            )
        }

        notificationLayout.setTextViewText(R.id.tv_restaurant_name, session.restaurantName)
        notificationLayout.setTextViewText(R.id.tv_location, session.restaurantAddress)

        // Cash Needed
        notificationLayout.setTextViewText(
            R.id.tv_cash_needed,
            context.getString(
                R.string.cash_needed,
                session.cashNeeded.formatCommonAmount()
            )
        )

        return notificationLayout
    }

    /**
     * Compact food layout for Android 12 and later. Unlike createFoodView it has no cancel button
     * or address, and the cash amount is shown without the cash_needed sentence.
     */
    private fun createFoodCompactView(context: Context, session: FoodMagic, durationMillis:Long): RemoteViews {
        val compactView = RemoteViews(context.packageName, R.layout.food_notification_compact_layout)

        // Full layout access
        compactView.setOnClickPendingIntent(
            R.id.fullLayout,
            createOrderActivityIntent(
                context,
                session.orderId,
                FoodHomeActivity::class.java
            )
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            compactView.setChronometer(
                R.id.chronometer, SystemClock.elapsedRealtime() + durationMillis, null, true
            )
            compactView.setChronometerCountDown(R.id.chronometer, true)
        } else {
            compactView.setViewVisibility(R.id.chronometer, View.GONE)
        }


        // Same payment rule as the full view, but only the tv_price badge gets the red rounded
        // drawable.
        val paymentMethod = session.paymentMethod
        if (!"CASH_ON_DELIVERY".equals(paymentMethod, ignoreCase = true)) {
            compactView.setInt(
                R.id.tv_price,
                "setBackgroundResource",
                R.drawable.dynamic_background_red_rounded
            )
        }

        // Title — restaurant name
        compactView.setTextViewText(R.id.tv_restaurant_name, session.restaurantName)

        // Cash Needed
        compactView.setTextViewText(R.id.tv_cash_needed, session.cashNeeded.formatCommonAmount())

        return compactView
    }

    /**
     * Full parcel layout below Android 12. The order id given to ParcelHomeActivity is parcel.id
     * converted to a string, and the cancel broadcast carries the whole ParcelEntity.
     */
    private fun createParcelView(
        context: Context,
        session: ParcelEntity,
        durationMillis: Long
    ): RemoteViews {
        val notificationLayout = RemoteViews(
            context.packageName,
            R.layout.parcel_notification_request_layout
        )

        notificationLayout.setOnClickPendingIntent(
            R.id.fullNotificationLayout,
            createOrderActivityIntent(
                context,
                session.parcel.id.toString(),
                ParcelHomeActivity::class.java
            )
        )

        notificationLayout.setOnClickPendingIntent(
            R.id.btn_cancel,
            createActionIntent(context, session, "cancel_parcel_action")
        )

        // Countdown chronometer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationLayout.setChronometer(
                R.id.chronometer,
                SystemClock.elapsedRealtime() + durationMillis,
                null,
                true
            )
            notificationLayout.setChronometerCountDown(R.id.chronometer, true)
        } else {
            notificationLayout.setViewVisibility(R.id.chronometer, View.GONE)
        }

        // Pickup address
        notificationLayout.setTextViewText(R.id.tv_pickup_address, session.parcel.pickupAddressText)

        // Dropoff
        if (session.parcel.isShowRequestDestination()) {
            // When the destination may be shown, the receiver address is written. Otherwise only
            // ImageView02 becomes invisible, and tv_dropoff_address keeps whatever text the layout
            // defines.
            notificationLayout.setTextViewText(
                R.id.tv_dropoff_address,
                session.parcel.receiverAddressText
            )
        } else {
            notificationLayout.setViewVisibility(R.id.ImageView02, View.INVISIBLE)
        }

        // Charge
        if (session.parcel.isShowEstimatedCharge()) {
            // The formatted charge is inserted into the tk_z string. When hidden, tv_charge turns
            // INVISIBLE and keeps its space in the layout.
            val charge: Double? = session.parcel.charge
            notificationLayout.setTextViewText(
                R.id.tv_charge,
                context.getString(R.string.tk_z, charge?.formatCurrencyAmount())
            )
        } else {
            notificationLayout.setViewVisibility(R.id.tv_charge, View.INVISIBLE)
        }

        return notificationLayout
    }

    /**
     * Compact parcel layout for Android 12 and later: no cancel button and no drop-off address.
     */
    private fun createParcelCompactView(
        context: Context,
        session: ParcelEntity,
        durationMillis: Long
    ): RemoteViews {

        val compactView = RemoteViews(
            context.packageName,
            R.layout.parcel_notification_compact_layout
        )

        compactView.setOnClickPendingIntent(
            R.id.fullLayout,
            createOrderActivityIntent(
                context,
                session.parcel.id.toString(),
                ParcelHomeActivity::class.java
            )
        )

        // Countdown chronometer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            compactView.setChronometer(
                R.id.chronometer,
                SystemClock.elapsedRealtime() + durationMillis,
                null,
                true
            )
            compactView.setChronometerCountDown(R.id.chronometer, true)
        } else {
            compactView.setViewVisibility(R.id.chronometer, View.GONE)
        }

        // Pickup address
        compactView.setTextViewText(R.id.tv_pickup_address, session.parcel.pickupAddressText)


        // Unlike the full view, hiding removes the whole layout_charge group with GONE, and a
        // shown charge is written without the tk_z string.
        if (session.parcel.isShowEstimatedCharge()) {
            val charge: Double? = session.parcel.charge
            compactView.setTextViewText(
                R.id.tv_charge,
                charge?.formatCurrencyAmount()
            )
        } else {
            compactView.setViewVisibility(R.id.layout_charge, View.GONE)
        }

        // Cash background
        if (!session.parcel.isCashPayment()) {
            // The red rounded badge marks parcels for which isCashPayment is false, instead of
            // comparing a payment-method string as the food views do.
            compactView.setInt(
                R.id.tv_price,
                "setBackgroundResource",
                R.drawable.dynamic_background_red_rounded
            )
        }

        return compactView
    }

    /**
     * Returns a pair of (string resource ID, bonus amount in cents) for the given ride.
     *
     * Cases handled:
     * Bonus != 0, PickupBonus != 0 → fared_inc_bonus + (Bonus + PickupBonus)
     * Bonus == 0, PickupBonus != 0 → pickup_bonus    + PickupBonus
     * otherwise                    → fared_inc_bonus + Bonus
     */
    private fun getRideFareText(ride: RideMagic): Pair<Int, Long> {
        // Worked cases: bonus 500 with pickup bonus 200 gives (fared_inc_bonus, 700), bonus 0 with
        // 300 gives (pickup_bonus, 300), and 500 with 0 gives (fared_inc_bonus, 500). Both zero
        // would give (fared_inc_bonus, 0), but the callers reach this only when ride.hasBonus() is
        // true.
        val hasBonus       = ride.getBonus() != 0L
        val hasPickupBonus = ride.getPickupBonus() != 0L

        return when {
            hasBonus && hasPickupBonus -> {
                val totalCent = SafeMath.checkedAdd(ride.getBonus(), ride.getPickupBonus())
                Pair(R.string.fared_inc_bonus, totalCent)
            }
            hasPickupBonus -> {
                Pair(R.string.pickup_bonus, ride.getPickupBonus())
            }
            else -> {
                Pair(R.string.fared_inc_bonus, ride.getBonus())
            }
        }
    }

    /**
     * Banner for the ride-offer notification: the mini layout plus the driver-type image, with no
     * click targets of its own. Taps therefore go to the builder's content intent.
     */
    private fun createBannerView(context: Context): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.ride_offer_banner_mini)
        loadBackgroundImage(context, view)
        return view
    }

    /**
     * Full ride layout below Android 12. Body taps open RideHomeActivity with rideId, and the
     * cancel button broadcasts "cancel_ride_action" with the RideMagic.
     */
    private fun createRideView(context: Context, ride: RideMagic, durationMillis:Long): RemoteViews {
        val notificationLayout = RemoteViews(context.packageName, R.layout.ride_notification_request_layout)

        notificationLayout.setOnClickPendingIntent(
            R.id.btn_cancel,
            createActionIntent(context, ride, "cancel_ride_action")
        )

        notificationLayout.setOnClickPendingIntent(
            R.id.fullNotificationLayout,
            createOrderActivityIntent(context,ride.rideId, RideHomeActivity::class.java)
        )

        // Chronometer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationLayout.setChronometer(
                R.id.chronometer, SystemClock.elapsedRealtime() + durationMillis, null, true
            )
            notificationLayout.setChronometerCountDown(R.id.chronometer, true)
        } else {
            notificationLayout.setViewVisibility(R.id.chronometer, View.GONE)
        }

        // Pickup
        notificationLayout.setTextViewText(R.id.tv_pickup_address, ride.pickupAddress)

        // Fare
        if (!CommonTasks.isNull(ride.showFare) && ride.showFare != true) {
            // The fare is hidden only when CommonTasks.isNull reports that showFare has a value
            // and that value is not true. In every other case the estimated fare in cents is
            // formatted into tv_tip_icon.
            notificationLayout.setViewVisibility(R.id.tv_tip_icon, View.INVISIBLE)
            notificationLayout.setViewVisibility(R.id.tip_amount, View.INVISIBLE)
        } else {
            notificationLayout.setTextViewText(
                R.id.tv_tip_icon, ride.estimatedFareCent.formatCentsAmount()
            )
        }

        // Fare summary — up to 3 branches via getRideFareText
        if (ride.hasBonus()) {
            // The amount is formatted once, so the same string goes into the sentence and to
            // applyColorSpan, together with the full text and blue_accent_500.
            val (stringRes, totalCent) = getRideFareText(ride)
            val bonusAmount = totalCent.formatCentsAmount()
            val spannable = SpannableString(context.getString(stringRes, bonusAmount))
            val amountIndex = spannable.toString()
            spannable.applyColorSpan(
                amountIndex,
                bonusAmount,
                context.getColorCompat(R.color.blue_accent_500)
            )
            notificationLayout.setTextViewText(R.id.fared_inc_bonus, spannable)
            notificationLayout.setViewVisibility(R.id.fared_inc_bonus, View.VISIBLE)
        } else {
            notificationLayout.setViewVisibility(R.id.fared_inc_bonus, View.GONE)
        }

        // Dropoff
        if (CommonTasks.isNull(ride.showDestination) || ride.showDestination == true) {
            // The drop-off shows unless CommonTasks.isNull reports a value for showDestination and
            // that value is not true. When hidden, only ImageView02 turns invisible.
            notificationLayout.setTextViewText(R.id.tv_dropoff_address, ride.dropOffAddress)
        } else {
            notificationLayout.setViewVisibility(R.id.ImageView02, View.INVISIBLE)
        }

        return notificationLayout
    }

    /**
     * Compact ride layout for Android 12 and later. It also loads the driver-type image, which
     * blocks inside loadBackgroundImage when a URL is configured.
     */
    private fun createRideCompactView(context: Context, ride: RideMagic, durationMillis:Long): RemoteViews {
        val compactView = RemoteViews(context.packageName, R.layout.ride_notification_compact_layout)

        loadBackgroundImage(context, compactView)

        compactView.setOnClickPendingIntent(
            R.id.fullLayout,
            createOrderActivityIntent(context, ride.rideId, RideHomeActivity::class.java)
        )

        // Chronometer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            compactView.setChronometer(
                R.id.chronometer, SystemClock.elapsedRealtime() + durationMillis, null, true
            )
            compactView.setChronometerCountDown(R.id.chronometer, true)
        } else {
            compactView.setViewVisibility(R.id.chronometer, View.GONE)
        }

        // Pickup
        compactView.setTextViewText(R.id.tv_pickup_address, ride.pickupAddress)

        // Fare
        if (ride.showFare == true) {
            // Stricter than the full view: only an explicit true shows the fare, so null or false
            // removes tv_tip_icon with GONE.
            compactView.setTextViewText(
                R.id.tv_tip_icon, ride.estimatedFareCent.formatCentsAmount()
            )
        } else {
            compactView.setViewVisibility(R.id.tv_tip_icon, View.GONE)
        }

        // Fare summary — up to 3 branches via getRideFareText
        if (ride.hasBonus()) {
            // Only the amount is used, because the compact layout shows no sentence. For example,
            // bonus 500 and pickup bonus 200 cents display the formatted 700.
            val (_, totalCent) = getRideFareText(ride)
            val bonusAmount = totalCent.formatCentsAmount()
            compactView.setTextViewText(R.id.fared_inc_bonus, bonusAmount)
            compactView.setViewVisibility(R.id.bonus_layout, View.VISIBLE)
        } else {
            compactView.setViewVisibility(R.id.bonus_layout, View.GONE)
        }

        return compactView
    }

    /**
     * Ride-offer actions get CommonTasks.getOnboardingUri. Every other action gets
     * CommonTasks.getDriverTypeImageUri, which also receives isOfferAccepted (null when pushMeta
     * is null).
     */
    private fun getNotificationSound(
        context: Context,
        action: String,
        isOfferAccepted: Boolean?
    ): Uri {
        if (PushAction.matchesRideOpenOffer(action)) {
            return CommonTasks.getOnboardingUri(context)
        }
        return CommonTasks.getDriverTypeImageUri(context, isOfferAccepted)
    }

    /**
     * Final step for every show* method. Nothing happens unless the session enables magic
     * notifications. Once enabled, the shown event is logged even when notify is skipped for lack
     * of permission.
     */
    private fun postNotification(
        context: Context,
        notification: Notification,
        isMediaNotification: Boolean,
        durationMillis: Long,
        serviceLabel: String,
        action: String,
        notificationEntity: NotificationEntity
    ) {
        val session = CommonTasks.getSession()
        if (session.isMagicNotificationEnabled()) {
            // The assignment replaces every flag the builder set, including the auto-cancel flag.
            // Only ongoing (not swipe-dismissable) and insistent (alert repeats until cancelled or
            // opened) remain.
            notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_INSISTENT
            val notificationManager = NotificationManagerCompat.from(context)
            // Removing the previous id-3 notification first means the new one is posted fresh and
            // alerts, rather than quietly updating the old one.
            cancelNotification(context)
            val hasNotificationPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            // Without POST_NOTIFICATIONS granted the notification is not posted, but the sound and
            // the shown event below still run.
            if (hasNotificationPermission) {
                notificationManager.notify(3, notification)
            }
            // On the media path the sound plays through CommonTasks.playNotificationSound for the
            // countdown in whole seconds, so 29999 ms becomes 29. Ride-offer actions are excluded
            // here and get no builder sound either, so a media ride offer has no sound from either
            // path.
            if (isMediaNotification && !PushAction.matchesRideOpenOffer(action)) {
                CommonTasks.playNotificationSound(
                    context,
                    java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(durationMillis),
                    action,
                    notificationEntity.orderId,
                    notificationEntity.pushMeta?.isOfferAccepted()
                )
            }
            CommonTasks.getCoreEventService().logMagicNotificationShown(serviceLabel,session.getDriverId())
        }
    }

    /**
     * Picks the driver-type image from the remote config for the session's driver type and id.
     * With no URL, magicIconRes is set as the background. With a URL, Glide loads a 12 x 8 bitmap
     * and get() blocks the calling thread until it arrives; a null result or any exception falls
     * back to magicIconRes.
     */
    private fun loadBackgroundImage(context: Context, notificationLayout: RemoteViews) {
        val res = CommonTasks.getRemoteConfigService().getDriverType(
            CommonTasks.getSession().getDriverType(),
            CommonTasks.getSession().getDriverId().toInt()
        )

        val url = res.magicNotificationIconUrl
        if (TextUtils.isEmpty(url)) {
            notificationLayout.setInt(
                R.id.imgMiniRideLoading,
                "setBackgroundResource",
                res.magicIconRes
            )
        } else {
            val bitmap = try {
                Glide.with(context)
                    .asBitmap()
                    .load(res.magicNotificationIconUrl)
                    .placeholder(res.magicIconRes)
                    .error(res.magicIconRes)
                    .submit(12, 8)
                    .get()
            } catch (e: Exception) {
                CommonTasks.getEventTracker().recordException(e)
                null
            }

            if (bitmap != null) {
                notificationLayout.setImageViewBitmap(
                    R.id.imgMiniRideLoading,
                    bitmap
                )
            } else {
                notificationLayout.setInt(
                    R.id.imgMiniRideLoading,
                    "setBackgroundResource",
                    res.magicIconRes
                )
            }
        }
    }

    /**
     * Each call posts an independent callback on the main looper that nothing removes. When it
     * fires, it cancels id 3.
     */
    private fun scheduleCancel(durationMillis: Long) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ cancelNotificationQuietly() }, durationMillis)
    }

    /**
     * This runs later without the caller's context, so it uses the application instance. A null
     * instance makes !! throw, and that or any cancel failure is recorded instead of crashing the
     * main thread.
     */
    private fun cancelNotificationQuietly() {
        try {
            cancelNotification(DriverApplication.getInstance()!!)
        } catch (e: Exception) {
            CommonTasks.getEventTracker().recordException(e)
        }
    }


    @JvmStatic
    fun showFoodNotification(
        context: Context,
        foodMagic: FoodMagic,
        entity: NotificationEntity
    ) {
        // Content and full-screen taps open FoodHomeActivity with no order extra; only the
        // layout's body click carries the order id.
        val contentPendingIntent = createActivityIntent(context, null, FoodHomeActivity::class.java)

        // Chronometer handler
        val durationMillis = TimeUnit.NANOSECONDS.toMillis(foodMagic.remainingTimeInNano)
        // The nanosecond remaining time above is truncated to milliseconds, so 45,500,000,999 ns
        // gives 45,500 ms. isKeepSilent stays null when pushMeta is null.
        val isKeepSilent = entity.pushMeta?.isKeepSilent()
        // A true result selects the media path everywhere below: the media channel, no builder
        // sound, and sound through postNotification.
        val hasInRideState = FcmMessageListener.shouldDeferNotification(
            context,
            entity.message,
            entity.orderId,
            isKeepSilent
        )

        // Config notification Builder
        val notificationBuilder = createNotificationBuilder(
            context,
            durationMillis,
            hasInRideState,
            PushAction.FOOD_OPEN.getValue(),
            entity
        ).apply {
            // Android 12 and later get the compact view, older versions the full view with a
            // cancel button. Both get the same durationMillis, so the chronometer reaches zero
            // when the scheduled cancel fires.
            setCustomContentView(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    createFoodCompactView(context, foodMagic, durationMillis)
                else
                    createFoodView(context, foodMagic, durationMillis)
            )

            setContentIntent(contentPendingIntent)
            // With highPriority true the system may launch the activity directly instead of only
            // showing the notification, for example when the device is locked. It uses the same
            // PendingIntent as a normal tap.
            setFullScreenIntent(contentPendingIntent, true)
        }

        val notification = notificationBuilder.build()
        postNotification(
            context, notification, hasInRideState, durationMillis, "Food",
            PushAction.FOOD_OPEN.getValue(),
            entity
        )
    }

    @JvmStatic
    fun showRideOfferNotification(
        context: Context,
        entity: NotificationEntity
    ) {
        // 1. Build the Pending Intents
        val contentPendingIntent = createActivityIntent(context, null, RideOfferActivity::class.java)

        // 2. Handle Chronometer
        val notificationRecieved = entity.pushMeta?.isKeepSilent()
        val hasInRideState = FcmMessageListener.shouldDeferNotification(
            context, entity.message, entity.orderId, notificationRecieved
        )
        // Ride offers take no remaining time from the payload and always count down 30 seconds
        // (30,000 ms). That value also sets the wake-lock and auto-cancel duration.
        val countdownTimeMillis = TimeUnit.SECONDS.toMillis(30)

        // 3. Configure the Notification Builder
        val builder = createNotificationBuilder(
            context,
            countdownTimeMillis,
            hasInRideState,
            PushAction.RIDE_OPEN_OFFER.getValue(),
            entity
        ).apply {
            // Use Mini Layout as a clean banner without Cancel button
            setCustomContentView(createBannerView(context))

            // Set the standard click intents
            setContentIntent(contentPendingIntent)
            setFullScreenIntent(contentPendingIntent, true)
        }

        // 4. Build the final notification & post
        val notification = builder.build()

        postNotification(
            context, notification, hasInRideState, countdownTimeMillis, "Rides",
            PushAction.RIDE_OPEN_OFFER.getValue(),
            entity
        )
    }

    @JvmStatic
    fun showParcelNotification(
        context: Context,
        parcelEntity: ParcelEntity,
        entity: NotificationEntity
    ) {
        // ── 0. Get Parcel object from ParcelEntity ───────────────────────────
        val parcel = parcelEntity.parcel

        // ── 1. Tag the time ──────────────────────────────────────────────────
        val contentPendingIntent = createActivityIntent(
            context,
            parcelEntity, // pass parcel entity as session object
            ParcelHomeActivity::class.java
        )
        // Stamps the parcel with CommonTasks.getElapsedRealtime(). The same ParcelEntity object
        // was already handed to the content intent above and is later handed to the cancel intent.
        parcel.localWaitingTime = CommonTasks.getElapsedRealtime()

        // ── 2. Waiting countdown with buffer ────────────────────────────────
        val assignedAt   = parcel.assignedAt
        val serverTime   = parcel.serverTime
        val waitingTimeInSec   = parcel.waitingTime
        // Server and assignment times are treated as seconds. Example: assignedAt 1000, serverTime
        // 1010, waitingTime 60 and bufferMillis 5000 give elapsed 10,000 ms and remaining 60,000 −
        // 10,000 + 5,000 = 55,000 ms, which drives the chronometer, wake lock and auto-cancel.
        val elapsedMillis   = (serverTime - assignedAt) * 1000L
        val remainingMillis = waitingTimeInSec * 1000L - elapsedMillis + bufferMillis

        // ── 3. Notification builder ──────────────────────────────────────────
        val notificationReceived = entity.pushMeta?.isKeepSilent()
        val hasInRideState = FcmMessageListener.shouldDeferNotification(
            context,
            entity.message,
            entity.orderId,
            notificationReceived
        )

        // Same compact-or-full choice as the food path, with remainingMillis feeding both the
        // chronometer and the builder's timers.
        val builder = createNotificationBuilder(context, remainingMillis, hasInRideState,PushAction.PARCEL_OPEN.getValue(), entity).apply {
            setCustomContentView(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    createParcelCompactView(context, parcelEntity, remainingMillis)
                else
                    createParcelView(context, parcelEntity, remainingMillis)
            )

            setContentIntent(contentPendingIntent)
            setFullScreenIntent(contentPendingIntent, true)
        }

        // ── 4. Build and post ────────────────────────────────────────────────
        val notification = builder.build()
        postNotification(context, notification, hasInRideState, remainingMillis, "Parcels", PushAction.PARCEL_OPEN.getValue(), entity)
    }

    @JvmStatic
    fun showRideNotification(
        context: Context,
        rideMagic: RideMagic,
        entity: NotificationEntity
    ) {
        // 1. Build the Pending Intents
        val contentPendingIntent = createActivityIntent(context, null, RideHomeActivity::class.java)

        // 2. Handle Chronometer
        val remainingTimeSeconds = rideMagic.remainingTime
        // remainingTime is taken as seconds, so 25 becomes 25,000 ms for the chronometer, wake
        // lock and scheduled cancel.
        val countdownTimeMillis = TimeUnit.SECONDS.toMillis(remainingTimeSeconds)

        val notificationRecieved = entity.pushMeta?.isKeepSilent()
        val hasInRideState = FcmMessageListener.shouldDeferNotification(
            context, entity.message, entity.orderId, notificationRecieved
        )

        // 3. Configure the Notification Builder
        val builder = createNotificationBuilder(
            context,
            countdownTimeMillis,
            hasInRideState,
            PushAction.RIDE_OPEN.getValue(),
            entity
        ).apply {

            // Android 12 and later get the compact ride view, which also waits on the driver-type
            // image load. Older versions get the full view with the cancel button.
            setCustomContentView(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    createRideCompactView(context, rideMagic, countdownTimeMillis)
                else createRideView(context, rideMagic, countdownTimeMillis)
            )

            // Set the standard click intents
            setContentIntent(contentPendingIntent)
            setFullScreenIntent(contentPendingIntent, true)
        }

        // 4. Build the final notification & post
        val notification = builder.build()

        // Logged under the same "Rides" label as ride offers. The RIDE_OPEN action passed here is
        // what getChannelId, the sound choice and the media-path check act on.
        postNotification(
            context, notification, hasInRideState, countdownTimeMillis, "Rides",
            PushAction.RIDE_OPEN.getValue(),
            entity
        )
    }
}
