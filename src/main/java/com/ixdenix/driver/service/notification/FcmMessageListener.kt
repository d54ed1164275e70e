/*
 * Receives Firebase data pushes for the driver app and turns each into a server acknowledgement,
 * system notifications, EventBus events and session updates. onMessageReceived copies the payload
 * into a Bundle, then calls sendFcmAckToServer before handlePushData. handlePushData fills a
 * NotificationEntity from fixed bundle keys and sends chat actions to showChatNotification. Other
 * actions either wait for a Picasso image load or go straight to showNotification,
 * MagicUtil.handleNotification and, when needed, callActiveRideApi. The companion's predicates
 * over the action string and orderId pick channel, sound and vibration. Shared state is
 * CommonTasks.session, which several steps read and overwrite, and the main-thread pendingTargets
 * set.
 */
package com.ixdenix.driver.service.notification

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.PushMeta
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.oldentity.NotificationEntity
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.domain.entity.ride.WaitingFeeInfo
import com.ixdenix.driver.magicrequest.MagicNotification
import com.ixdenix.driver.magicrequest.MagicNotificationActionReceiver
import com.ixdenix.driver.magicrequest.MagicUtil
import com.ixdenix.driver.service.notification.entities.ChatPushMeta
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.foods.foodhome.view.FoodHomeActivity
import com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome.view.ParcelHomeActivity
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.view.OngoingRentalFlowActivity
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.view.RideHomeActivity
import com.ixdenix.driver.utility.CommonTasks
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class FcmMessageListener : FirebaseMessagingService() {

    /**
     * Firebase calls this off the main thread. When the session's isAutoAccept flag is false, the
     * message is only logged: no ack, notification or session change happens. Any Throwable from
     * parsing or display is recorded and swallowed, so one malformed payload cannot crash the
     * service.
     */
    public override fun onMessageReceived(remoteMessage: RemoteMessage) {
        CommonTasks.logDebug(TAG, remoteMessage.data.toString())
        if (!CommonTasks.session.isAutoAccept) return
        try {
            // Messages with an empty data map are ignored here.
            if (remoteMessage.data.isNotEmpty()) {
                val rideInfoBundle = Bundle()
                // Every data value is already a String, so the Bundle holds only strings and the
                // getString calls below read them directly.
                for ((key, value) in remoteMessage.data) {
                    rideInfoBundle.putString(key, value)
                }
                // The ack goes first and catches its own exceptions, so a later failure in
                // handlePushData does not stop the acknowledgement.
                sendFcmAckToServer(rideInfoBundle)
                handlePushData(rideInfoBundle)
            }
        } catch (ex: Throwable) {
            CommonTasks.eventTracker.recordException(ex)
        }
    }

    public override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The flag is cleared before the service start, so it stays false even if starting
        // FcmRegistrationService throws.
        CommonTasks.session.isPushTokenSynced = false
        try {
            if (CommonTasks.session.isAutoAccept) {
                // The registration service is started only in auto-accept mode. Otherwise the
                // token is just marked unsynced.
                startService(Intent(this, FcmRegistrationService::class.java))
            }
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Acknowledges only pushes that carry a non-empty "push_ack" string, which must parse as a
     * JSON object. Invalid JSON throws inside the try and is recorded. The three added properties
     * are receipt state, the device clock in milliseconds and the device's time-zone id.
     */
    private fun sendFcmAckToServer(rideInfoBundle: Bundle) {
        try {
            if (!rideInfoBundle.containsKey("push_ack")) {
                return
            }
            val ackString = rideInfoBundle.getString("push_ack")
            if (ackString.isNullOrEmpty()) return
            val gson: Gson = CommonTasks.appComponent.gson()
            val ackObject: JsonObject = gson.fromJson(ackString, JsonObject::class.java)
            ackObject.addProperty("is_received", true)
            ackObject.addProperty("device_time_in_milli", System.currentTimeMillis())
            ackObject.addProperty("time_zone", Calendar.getInstance().timeZone.id)

            val coreHelper: CoreApiHelper = CommonTasks.appComponent.coreApiHelper()
            // The CompositeDisposable is local to this call. Both callbacks dispose it, so the
            // request subscription is released on success and on failure, and the response body is
            // ignored.
            val subscription = CompositeDisposable()
            subscription.add(
                coreHelper.acknowledgeMessage(
                    ackObject.toString(),
                    object :
                        ApiCallBack<AcknowledgementResponse> {
                        override fun onSuccess(response: AcknowledgementResponse) {
                            subscription.dispose()
                        }

                        override fun onError(t: Throwable) {
                            subscription.dispose()
                        }
                    }
                )
            )
        } catch (e: Exception) {
            CommonTasks.eventTracker.recordException(e)
        }
    }

    /**
     * Bundle keys map onto entity fields as follows: "title" to imageUrl, "body" to title,
     * "action" to message, "canceled_by" to orderId and "is_offer_canceled" to read. Later code
     * reads those fields with this mapping. For example, buildNotification receives imageUrl as
     * the notification title and title as its text.
     */
    private fun handlePushData(rideInfoBundle: Bundle) {
        val notificationEntity = NotificationEntity()
        notificationEntity.imageUrl =
            rideInfoBundle.getString("title", "No Title Provided")
        notificationEntity.title =
            rideInfoBundle.getString("body", "No Message provided")
        notificationEntity.message = rideInfoBundle.getString("action", "")
        notificationEntity.orderId = rideInfoBundle.getString("canceled_by", "")
        // toBoolean is case-insensitive, so "true" or "TRUE" gives true. A missing key falls back
        // to "" and gives false.
        notificationEntity.read =
            rideInfoBundle.getString("is_offer_canceled", "")?.toBoolean()
        val action: String? = notificationEntity.message
        // Only waiting-time pushes carry the three timestamps. A missing key gives 0, and a
        // non-numeric value throws NumberFormatException, which drops the whole message in
        // onMessageReceived. postEvent later feeds these fields into WaitingFeeInfo.
        if (PushAction.matchesRideWaitingTime(action)) {
            notificationEntity.createdAt =
                rideInfoBundle.getString("server_time", "0").toLong()
            notificationEntity.readAt =
                rideInfoBundle.getString("initiated_at", "0").toLong()
            notificationEntity.expiresAt =
                rideInfoBundle.getString("will_be_charged_at", "0").toLong()
        }

        // Any open, offer or accepted-order action cancels the scheduled "not getting request"
        // work through CommonTasks.
        if (isOpenAction(notificationEntity) ||
            PushAction.matchesRideOpenOffer(action) ||
            PushAction.matchesRentalOpen(action) ||
            PushAction.matchesFoodOrderAccepted(action)
        ) {
            CommonTasks.cancelNotGettingRequestWork(this)
        }

        // Chat pushes return here, so pushMeta, the session flags and the active-ride sync below
        // are never touched for them.
        if (PushAction.matchesChatOpen(action)) {
            notificationEntity.chatPushMeta = parseChatPushMeta(rideInfoBundle)
            showChatNotification(notificationEntity)
            return
        }

        // pushMeta is parsed from the same "push_meta" key as chat metadata. When parsing yields
        // null, the pushId assignment is skipped.
        notificationEntity.pushMeta = parsePushMeta(rideInfoBundle)
        notificationEntity.pushMeta?.pushId = action
        // actionUrl carries the order id that postEvent later sends as the event message.
        if (rideInfoBundle.containsKey("order_id")) {
            notificationEntity.actionUrl = rideInfoBundle.getString("order_id")
        }
        // Both session flags are overwritten on every push with a non-empty action. For example, a
        // food push sets cashEnabled to false, and shouldDeferNotification then stops deferring
        // until a tracked ride or rental action sets it true again.
        if (!action.isNullOrEmpty()) {
            val session: Session = CommonTasks.session
            session.cashEnabled = isTrackedAction(action)
            session.isTripActive = isSessionAction(action)
        }
        val imageUrl = notificationEntity.pushMeta?.imageUrl
        // With an image URL, display waits for the download. On this path shouldFetchActiveRide is
        // never evaluated, because the download callbacks only show the notification and call
        // MagicUtil.
        if (PushAction.matchesDakpeon(action) && !imageUrl.isNullOrEmpty()) {
            downLoadBitmap(notificationEntity, rideInfoBundle, imageUrl)
            return
        }
        showNotification(notificationEntity)
        MagicUtil.handleNotification(this, notificationEntity, rideInfoBundle)
        if (shouldFetchActiveRide(notificationEntity, rideInfoBundle)) {
            callActiveRideApi()
        }
    }

    /**
     * Open-type actions for rides, parcels and food cart updates. Together with the checks at the
     * call site, they decide whether the request-watch work is cancelled.
     */
    private fun isOpenAction(entity: NotificationEntity): Boolean {
        val action = entity.message
        return PushAction.matchesRideOpen(action) ||
                PushAction.matchesParcelOpen(action) ||
                PushAction.matchesFoodCartUpdate(action)
    }

    /**
     * Parcel actions that set session.isTripActive. Every other non-empty action clears it.
     */
    private fun isSessionAction(action: String?): Boolean {
        return PushAction.matchesParcelOpen(action) ||
                PushAction.matchesParcelPayment(action) ||
                PushAction.matchesParcelCancel(action)
    }

    /**
     * Ride and rental actions that set session.cashEnabled to true.
     */
    private fun isTrackedAction(action: String): Boolean {
        return PushAction.matchesRideOpen(action) ||
                PushAction.matchesRideCheck(action) ||
                PushAction.matchesRideEditDestination(action) ||
                PushAction.matchesRideCancel(action) ||
                PushAction.matchesRidePayment(action) ||
                PushAction.matchesRideWaitingTime(action) ||
                PushAction.matchesRentalOpen(action) ||
                PushAction.matchesRentalCheck(action) ||
                PushAction.matchesRentalCancelOrder(action)
    }

    /**
     * Cancellations that dismiss the MagicNotification but still post the regular notification.
     */
    private fun isCancellationAction(action: String?): Boolean {
        return PushAction.matchesRideCancel(action) ||
                PushAction.matchesParcelCancel(action) ||
                PushAction.matchesRentalCancelOrder(action)
    }

    /**
     * Sync is needed only when the session enables it and either a ride-open push carries a
     * non-empty "order_id" or a ride-cancel push carries a non-empty "canceled_by".
     */
    private fun shouldFetchActiveRide(entity: NotificationEntity, rideInfoBundle: Bundle): Boolean {
        if (!CommonTasks.session.isActiveRideSyncEnabled) return false
        if (PushAction.matchesRideOpen(entity.message) &&
            !rideInfoBundle.getString("order_id").isNullOrEmpty()
        ) {
            return true
        }
        return PushAction.matchesRideCancel(entity.message) &&
                !rideInfoBundle.getString("canceled_by").isNullOrEmpty()
    }

    /**
     * The fixed id 5 means each chat push replaces the previous chat notification. The event is
     * posted even when notification permission is missing, so in-app listeners still see the
     * message.
     */
    private fun showChatNotification(entity: NotificationEntity) {
        val notificationId = 5

        val builder =
            buildNotification(entity.imageUrl, entity.title, "ixdenix_driver_1")
        builder.setAutoCancel(true)
        builder.setContentIntent(
            createChatPendingIntent(
                this, entity.chatPushMeta,
                getActivityClass(entity.chatPushMeta?.serviceType)
            )
        )

        val current = builder.build()
        val manager = NotificationManagerCompat.from(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED) {
            manager.notify(notificationId, current)
        }

        postEvent(entity, entity.chatPushMeta?.orderId, entity.chatPushMeta?.timestamp)
    }

    /**
     * The intent is marked with the "form_chat" extra and, when present, the parsed metadata under
     * "chat_push_meta". The opening activity must read these exact keys.
     */
    private fun createChatPendingIntent(
        context: Context,
        meta: ChatPushMeta?,
        cls: Class<out Activity>
    ): PendingIntent {
        val intent = Intent(context, cls)
        intent.putExtra("form_chat", true)
        meta?.let { intent.putExtra("chat_push_meta", it) }
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NO_USER_ACTION
        // Request code 0 is shared with the content intent in showNotification.
        return PendingIntent.getActivity(context, 0, intent, CommonTasks.getPendingIntentFlags())
    }

    /**
     * Field mapping into the event is shifted: the action string goes in as title, the body text
     * as type, and the passed orderId as message. Waiting-fee info is attached only for
     * waiting-time actions, using the seconds values parsed in handlePushData.
     */
    private fun postEvent(entity: NotificationEntity, orderId: String?, timestamp: Long?) {
        val bus = EventBus.getDefault()
        val event = NotificationEvent()
        event.title = entity.message
        event.type = entity.title
        event.message = orderId
        event.timestamp = timestamp
        if (PushAction.matchesRideWaitingTime(event.title)) {
            event.waitingFeeInfo = WaitingFeeInfo(
                _serverTimeInSec = entity.createdAt,
                _waitingTimerStartedInSec = entity.readAt,
                _waitingTimerWillExpireInSec = entity.expiresAt
            )
        }
        bus.post(event)
    }

    /**
     * vibrate holds shouldDeferNotification's result. When it is true, the "notification_media"
     * channel is used, the builder sets no custom sound, and CommonTasks.sendDriverNotification is
     * called after posting.
     */
    private fun showNotification(entity: NotificationEntity, image: Bitmap? = null) {
        val notificationId = 2
        val action: String? = entity.message
        val orderId = entity.orderId
        // A null pushMeta counts as not silent.
        val keepSilent = entity.pushMeta?.isKeepSilent() ?: false
        val vibrate =
            shouldDeferNotification(this, action, orderId, keepSilent)
        val builder: NotificationCompat.Builder = buildNotification(
            entity.imageUrl, entity.title, getChannelId(
                vibrate,
                action,
                entity.orderId,
                entity.pushMeta?.isOfferAccepted()
            ),
            true, createDeleteIntent(this), image
        )

        // Three cases. keepSilent mutes everything. A vibrating action gets the long pattern, plus
        // its action-specific sound only when not deferred. Any other action gets the short
        // pattern and the default tone. Example: a ride-open push with cashEnabled false gets the
        // long pattern and the sound from getNotificationSound.
        if (keepSilent) {
            builder.setSilent(true)
            builder.setSound(null)
            builder.setVibrate(null)
        } else if (shouldVibrate(action, orderId)) {
            builder.setVibrate(getLongVibratePattern())
            if (!vibrate) builder.setSound(
                getNotificationSound(
                    this,
                    action,
                    orderId,
                    entity.pushMeta?.isOfferAccepted()
                )
            )
        } else {
            builder.setVibrate(getShortVibratePattern())
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        val intent = Intent(this, HomeMainActivity::class.java)
        intent.putExtra("NOTIFICATION_CLICKED", true)
        intent.putExtra("push_entity", entity)

        // A cancelled offer ("is_offer_canceled" true) is silenced after the branch above, so this
        // overrides any sound chosen there.
        if (entity.read == true) {
            builder.setSilent(true)
            builder.setSound(null)
        }

        builder.setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                intent,
                CommonTasks.getPendingIntentFlags()
            )
        )

        // On Android O and later the channels are recreated on each push, before notify, using the
        // current silent and offer-accepted state. On those versions the channel, not the builder,
        // governs sound and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val application: DriverApplication? = DriverApplication.getInstance()
            if (application != null) {
                application.createNotificationChannels(keepSilent, entity.pushMeta?.isOfferAccepted())
            }
        }

        // Food cancels and rental offer cancels clear existing notifications and sound. They post
        // the event and return without showing a new notification.
        if (PushAction.matchesFoodCancel(action)) {
            CommonTasks.clearNotificationsAndSound()
            postEvent(entity, entity.actionUrl, null)
            return
        } else if (PushAction.matchesRentalCancelOffer(action)) {
            CommonTasks.clearNotificationsAndSound()
            postEvent(entity, entity.actionUrl, null)
            return
        } else if (isCancellationAction(action)) {
            MagicNotification.cancelNotification(this)
        }

        // The id decides which earlier notification gets replaced. The default is 2, and empty or
        // Dakpeon actions use 1. QuestCheck is tested last, so 1001 wins whenever it matches.
        var notId = notificationId
        if (action.isNullOrEmpty() || PushAction.matchesDakpeon(action)) {
            notId = 1
        }
        if (PushAction.matchesQuestCheck(action)) {
            notId = 1001
        }

        val manager = NotificationManagerCompat.from(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED) {
            val current = builder.build()
            // Assigning rather than OR-ing leaves FLAG_AUTO_CANCEL as the only flag, so the
            // ongoing flag set through buildNotification is not kept on the posted notification.
            current.flags = Notification.FLAG_AUTO_CANCEL
            manager.notify(notId, current)
        }

        // read comes from toBoolean and is never null here. The comparison therefore means the
        // offer was not cancelled.
        if (vibrate && entity.read == false) {
            CommonTasks.sendDriverNotification(
                context = this,
                action = action,
                orderId = entity.orderId,
                isOfferAccepted = entity.pushMeta?.isOfferAccepted()
            )
        }
        postEvent(entity, entity.actionUrl, null)
    }

    /**
     * Loads the image and then shows the notification and runs MagicUtil. The outcome does not
     * matter: on failure the notification is shown without a picture.
     */
    private fun downLoadBitmap(
        entity: NotificationEntity,
        rideInfoBundle: Bundle,
        imageUrl: String
    ) {
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                // Each callback removes its own target first, so pendingTargets holds only loads
                // still in flight.
                pendingTargets.remove(this)
                showNotification(entity, bitmap)
                MagicUtil.handleNotification(this@FcmMessageListener, entity, rideInfoBundle)
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                pendingTargets.remove(this)
                showNotification(entity)
                MagicUtil.handleNotification(this@FcmMessageListener, entity, rideInfoBundle)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        // Picasso has to be called on the main thread
        Handler(mainLooper).post {
            // Picasso keeps only a weak reference to a Target. Adding it to the set prevents
            // garbage collection before the callback runs.
            pendingTargets.add(target)
            Picasso.get()
                .load(imageUrl)
                .into(target)
        }
    }

    /**
     * Builds the shared notification base. title becomes the content title, and subTitle becomes
     * both the content text and the big-text body.
     */
    private fun buildNotification(
        title: String?,
        subTitle: String?,
        channelId: String,
        isOnGoing: Boolean = false,
        deleteIntent: PendingIntent? = null,
        image: Bitmap? = null
    ): NotificationCompat.Builder {
        // This replaces the two literal characters backslash and "n" with a real newline. For
        // example, the payload text "Pickup\nDrop" is shown on two lines.
        val text = subTitle?.replace(Regex("\\\\n"), "\n")
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(CommonTasks.logoResId)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTitle(title)
            .setContentText(text)
            .setDeleteIntent(deleteIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setOngoing(isOnGoing)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(NotificationManager.IMPORTANCE_MAX)
        }

        // An image swaps BigTextStyle for BigPictureStyle, so the expanded view shows the picture
        // instead of the long text.
        image?.let {
            builder.setLargeIcon(it)
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
        }

        return builder
    }

    /**
     * Broadcast sent to MagicNotificationActionReceiver with the DELETE_MEDIA_NOTIFICATION action
     * when the user dismisses the notification. It uses request code 2.
     */
    private fun createDeleteIntent(context: Context): PendingIntent {
        val intent = Intent(context, MagicNotificationActionReceiver::class.java)
        intent.action = PushAction.DELETE_MEDIA_NOTIFICATION.getValue()
        return PendingIntent.getBroadcast(
            context, 2, intent,
            CommonTasks.getPendingIntentFlags()
        )
    }

    /**
     * Maps the chat metadata's serviceType to the activity opened on tap. A null or unknown type
     * falls back to HomeMainActivity.
     */
    private fun getActivityClass(type: String?): Class<out Activity> {
        return when (type) {
            SERVICE_TYPE_RIDE -> RideHomeActivity::class.java
            SERVICE_TYPE_PARCEL -> ParcelHomeActivity::class.java
            SERVICE_TYPE_FOOD -> FoodHomeActivity::class.java
            SERVICE_TYPE_RENTAL -> OngoingRentalFlowActivity::class.java
            else -> HomeMainActivity::class.java
        }
    }

    /**
     * Alternating off/on durations in milliseconds: no initial delay, then seven 500 ms pulses
     * separated by 500 ms gaps, about 7 seconds in total.
     */
    private fun getLongVibratePattern(): LongArray {
        return longArrayOf(
            0, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500,
            500
        )
    }

    private fun getShortVibratePattern(): LongArray {
        // Two 1-second pulses with a half-second gap between them.
        return longArrayOf(0, 1000, 500, 1000)
    }

    /**
     * The first matching case wins. Example: a payment action with vibrate false gets
     * "digital_pay_channel". A ride-open action from a motorized build with isOfferAccepted true
     * gets "ride_accepted_by_user".
     */
    private fun getChannelId(
        vibrate: Boolean,
        action: String?,
        orderId: String?,
        isOfferAccepted: Boolean?
    ): String {
        return when {
            vibrate -> "notification_media"
            isTerminalAction(action) -> "digital_pay_channel"
            // This test reads orderId, which holds the "canceled_by" value, not the action.
            PushAction.matchesRideCancelledByUser(orderId) -> "user_cancel_channel"
            PushAction.matchesRideOpenOffer(action) ||
                    PushAction.matchesRideEditDestination(action) ||
                    PushAction.matchesRentalOpenOffer(action) -> "ride_offer_channel"
            requiresImage(action) -> if (DriverType.isMotorized(
                    CommonTasks.session.buildNumber
                ) && isOfferAccepted == true
            ) "ride_accepted_by_user" else "ride_notification"
            else -> "ixdenix_driver_1"
        }
    }

    /**
     * Gson.fromJson returns null for a null string. A parse error is recorded and also yields
     * null.
     */
    private fun parseChatPushMeta(rideInfoBundle: Bundle): ChatPushMeta? {
        try {
            if (rideInfoBundle.containsKey("push_meta")) {
                return Gson().fromJson(
                    rideInfoBundle.getString("push_meta"),
                    ChatPushMeta::class.java
                )
            }
        } catch (ex: Exception) {
            CommonTasks.eventTracker.recordException(ex)
        }
        return null
    }

    /**
     * Same key and error handling as parseChatPushMeta, but decoded into PushMeta.
     */
    private fun parsePushMeta(rideInfoBundle: Bundle): PushMeta? {
        try {
            if (rideInfoBundle.containsKey("push_meta")) {
                return Gson().fromJson(
                    rideInfoBundle.getString("push_meta"),
                    PushMeta::class.java
                )
            }
        } catch (ex: Exception) {
            CommonTasks.eventTracker.recordException(ex)
        }
        return null
    }

    /**
     * Refreshes the session's active rides from the server. An empty list disables notifications
     * and resets the ride state.
     */
    private fun callActiveRideApi() {
        CommonTasks.appComponent.rideApiHelper().getRideOrderInfo(object :
            ApiCallBack<ArrayList<RideInfo>> {
            override fun onSuccess(response: ArrayList<RideInfo>) {
                val session = CommonTasks.session
                if (response.isEmpty()) {
                    session.isNotificationsEnabled = false
                    session.resetRideState()
                    return
                }
                // Rides in the four active statuses are collected into session.rideList. For any
                // other status the id is written to session.refreshToken, so the last such ride
                // wins.
                val bundle = ArrayList<String>()
                for (ride in response) {
                    when (ride.status) {
                        "ACCEPTED", "STARTED", "ASSIGNED", "WAITING" -> {
                            bundle.add(ride.rideId)
                        }
                        else -> {
                            session.refreshToken = ride.rideId
                        }
                    }
                }
                // When no ride is active, rideList and isNotificationsEnabled are left unchanged.
                if (bundle.isNotEmpty()) {
                    session.isNotificationsEnabled = true
                    session.rideList = bundle
                }
            }

            override fun onError(t: Throwable) {
                // Only 403 and 404 ErrorModel responses reset the ride state. Other failures leave
                // the session as it was.
                if (t is ErrorModel && (t.errorCode == 403 || t.errorCode == 404)) {
                    val session = CommonTasks.session
                    session.isNotificationsEnabled = false
                    session.resetRideState()
                }
            }
        })
    }

    companion object {
        /**
         * Compared against ChatPushMeta.serviceType in getActivityClass.
         */
        private const val SERVICE_TYPE_RIDE = "ride"
        private const val SERVICE_TYPE_FOOD = "food"
        private const val SERVICE_TYPE_PARCEL = "parcel"
        private const val SERVICE_TYPE_RENTAL = "rental"
        private const val TAG = "PUSH-PAYLOAD"

        // Strong references for image targets until Picasso calls back; used on the main thread.
        private val pendingTargets = mutableSetOf<Target>()

        /**
         * Sound for a vibrating notification, chosen by first match. User cancellation is tested
         * on orderId before any action test. Actions matching none of the listed groups get the
         * system default notification tone.
         */
        fun getNotificationSound(
            context: Context,
            action: String?,
            orderId: String?,
            isOfferAccepted: Boolean?
        ): Uri {
            return when {
                PushAction.matchesRideCancelledByUser(orderId) -> CommonTasks.getPolicyUri(context)
                PushAction.matchesRideOpenOffer(action) ||
                        PushAction.matchesRideEditDestination(action) ||
                        PushAction.matchesRentalOpenOffer(action) -> CommonTasks.getOnboardingUri(
                    context
                )

                PushAction.matchesRidePayment(action) ||
                        PushAction.matchesFoodPayment(action) ||
                        PushAction.matchesParcelPayment(action) -> CommonTasks.getSupportUri(context)

                PushAction.matchesRideOpen(action) ||
                        PushAction.matchesRideCheck(action) ||
                        PushAction.matchesFoodCartUpdate(action) ||
                        PushAction.matchesParcelOpen(action) ||
                        PushAction.matchesFoodOpen(action) ||
                        PushAction.matchesBuzz(action) ||
                        PushAction.matchesRideCancel(action) ||
                        PushAction.matchesParcelCancel(action) ||
                        PushAction.matchesRentalOpen(action) ||
                        PushAction.matchesRentalCheck(action) ||
                        PushAction.matchesNotificationSoundTest(action) ||
                        PushAction.matchesFoodOrderAccepted(action) ->
                    CommonTasks.getDriverTypeImageUri(context, isOfferAccepted)

                else -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)!!
            }
        }

        /**
         * True for every action that should get the long vibration pattern, and for user
         * cancellations detected through orderId. shouldDeferNotification also depends on it.
         */
        fun shouldVibrate(action: String?, orderId: String?): Boolean {
            return PushAction.matchesRideCancelledByUser(orderId) ||
                    PushAction.matchesRideOpen(action) ||
                    PushAction.matchesRideCheck(action) ||
                    PushAction.matchesRideEditDestination(action) ||
                    PushAction.matchesRideOpenOffer(action) ||
                    PushAction.matchesParcelOpen(action) ||
                    PushAction.matchesFoodCartUpdate(action) ||
                    PushAction.matchesFoodOpen(action) ||
                    PushAction.matchesRidePayment(action) ||
                    PushAction.matchesFoodPayment(action) ||
                    PushAction.matchesParcelPayment(action) ||
                    PushAction.matchesBuzz(action) ||
                    PushAction.matchesRideCancel(action) ||
                    PushAction.matchesParcelCancel(action) ||
                    PushAction.matchesRentalOpen(action) ||
                    PushAction.matchesRentalCheck(action) ||
                    PushAction.matchesRentalCancelOrder(action) ||
                    PushAction.matchesRentalOpenOffer(action) ||
                    PushAction.matchesFoodOrderAccepted(action)
        }

        /**
         * Used by getChannelId to route these actions to "ride_notification" or
         * "ride_accepted_by_user". The list matches the last sound group in getNotificationSound.
         */
        fun requiresImage(action: String?): Boolean {
            return PushAction.matchesRideOpen(action) ||
                    PushAction.matchesRideCheck(action) ||
                    PushAction.matchesFoodCartUpdate(action) ||
                    PushAction.matchesParcelOpen(action) ||
                    PushAction.matchesFoodOpen(action) ||
                    PushAction.matchesBuzz(action) ||
                    PushAction.matchesRideCancel(action) ||
                    PushAction.matchesParcelCancel(action) ||
                    PushAction.matchesRentalOpen(action) ||
                    PushAction.matchesRentalCheck(action) ||
                    PushAction.matchesNotificationSoundTest(action) ||
                    PushAction.matchesFoodOrderAccepted(action)
        }

        /**
         * Payment actions, which get "digital_pay_channel" and the support sound.
         */
        fun isTerminalAction(action: String?): Boolean {
            return PushAction.matchesRidePayment(action) ||
                    PushAction.matchesFoodPayment(action) ||
                    PushAction.matchesParcelPayment(action)
        }

        /**
         * Defers only when cashEnabled is set, the action vibrates, the device is not in call
         * mode, and silent is exactly false. A null silent value counts as no deferral.
         */
        fun shouldDeferNotification(
            context: Context,
            action: String?,
            orderId: String?,
            silent: Boolean?
        ): Boolean {
            return CommonTasks.session.cashEnabled && shouldVibrate(
                action,
                orderId
            ) && !CommonTasks.isInCallMode(context) && silent == false
        }
    }
}
