/*
 * Sets up the driver app process: it builds the Dagger component, starts DakPeonSdk,
 * IxdenixTopUpSdk, IxdenixPaySDK and IxdenixConnect, registers notification channels, and owns the
 * realtime socket. onCreate is the only entry point, and its order matters, because each SDK
 * getInstance call and the socket wrappers need their setup to have run first. Socket messages
 * become NotificationEvent posts on the default EventBus. Some messages also raise a ride
 * notification under id 2, which a later cancel message removes. The SDK callbacks read the
 * session from the component each time they fire, and auth failures from DakPeonSdk,
 * IxdenixTopUpSdk and IxdenixConnect all send the user to login.
 */
package com.ixdenix.driver.common

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.R
import com.ixdenix.driver.common.di.component.DaggerDriverAppComponent
import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.common.di.module.ContextModule
import com.ixdenix.driver.domain.entity.PushAction
import com.ixdenix.driver.domain.entity.bus.NotificationEvent
import com.ixdenix.driver.domain.entity.oldentity.NotificationEntity
import com.ixdenix.driver.domain.entity.ride.WaitingFeeInfo
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.pathaodesk.view.IxdenixDeskWebActivity
import com.ixdenix.driver.pathaodesk.WalletReportIssueSubmitActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.ForegroundBackgroundListener
import com.ixdenix.driver.utility.NavigationUtil
import com.ixdenix.driver.utility.TopUpInitUtils
import com.ixdenix.driver.utility.socket.SocketEntity
import com.ixdenix.driver.utility.socket.SocketHelper
import com.ixdenix.driver.utility.socket.SocketHelperImpl
import com.ixdenix.pathaoconnect.IxdenixConnect
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.TopUpEventCallback
import com.ixdenix.sdk.topup.TopUpExceptionListener
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import org.greenrobot.eventbus.EventBus

/**
 * The private inline helpers below take no lambda parameters, which would otherwise raise the
 * compiler's nothing-to-inline warning.
 */
@Suppress("NOTHING_TO_INLINE")
class DriverApplication : MultiDexApplication() {

    companion object {

        /**
         * Assigned in onCreate only after DakPeonSdk.initialize and initDakPeonSdk, so code
         * running inside those two calls sees getInstance() return null; it is never cleared
         * afterwards.
         */
        private var instance: DriverApplication? = null

        @Synchronized
        fun getInstance() = instance

        /** The application as a Context for code that holds none; null until onCreate. */
        val context: Context?
            get() = instance

        private inline fun showLog(msg: String?) = CommonTasks.logError(msg)

        /**
         * Wraps the application in a ContextModule so that every binding in the component resolves
         * against the application context rather than an activity.
         */
        private inline fun createAppComponent(app: DriverApplication): DriverAppComponent = DaggerDriverAppComponent.builder()
                .setContextModule(ContextModule(app))
                .build()

        /**
         * Called each time IxdenixPaySDK asks for a location, so it reports whatever the session
         * holds at that moment rather than a value captured at startup.
         */
        private inline fun supplyLocation(app: DriverApplication, callBack: IxdenixPaySDK.LocationCallBack) {
            val locationInfo = app.appComponent.session().locationInfo
            callBack.onLocation(locationInfo.latitude, locationInfo.longitude)
        }

        /**
         * Answers the wallet SDK's account request from the session; when the account, its number
         * or its type is missing or empty, it replies with an empty number and the type "unknown".
         */
        private inline fun supplyMfsAccount(app: DriverApplication, callBack: IxdenixPaySDK.MfsRequestCallBack) {
            val accountInfo = app.appComponent.session().accountInfo
            if (accountInfo == null || TextUtils.isEmpty(accountInfo.accountNumber) || TextUtils.isEmpty(accountInfo.accountType)) {
                callBack.onResponse("", "unknown")
                return
            }
            val accountNumber = accountInfo.accountNumber
            var accountType = accountInfo.accountType
            // The type is folded to one of two values: "BKash" or "bkash" becomes "bkash", and any
            // other non-empty type, for example "xyz", becomes "rocket".
            accountType = if (accountType.equals("bkash", true)) "bkash" else "rocket"
            callBack.onResponse(accountNumber, accountType)
        }
    }

    /**
     * Built on first access, which is the DakPeonSdk.initialize call in onCreate; one component per
     * application object.
     */
    val appComponent: DriverAppComponent by lazy { createAppComponent(this) }

    /**
     * Set only by initSocket during onCreate; calling connectSocket, disconnectSocket or
     * resumeSocket before that throws UninitializedPropertyAccessException.
     */
    private lateinit var socketInteractor: SocketHelper.SocketInteractor

    /**
     * MultiDex.install must run here, before onCreate, so that classes in secondary dex files can
     * load on platforms without native multidex.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Builds the magic request channel with high importance and full lockscreen content. A silent
     * call clears the sound; otherwise the sound comes from CommonTasks based on isRickshaw.
     * Android keeps the sound of a channel that already exists under the same ID, so a later call
     * with a different silent value does not change it.
     */
    fun createMagicChannel(notificationManager: NotificationManager, silent: Boolean, isRickshaw: Boolean?) {
        val channelID = "magic_notification"
        val channelName = "Magic Request"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val chan = NotificationChannel(channelID, channelName, importance)
        chan.description = getString(R.string.noti_channel_magic_request)
        chan.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        if (silent) {
            chan.setSound(null, null)
        } else {
            chan.setSound(CommonTasks.getDriverTypeImageUri(this, isRickshaw), null)
        }
        notificationManager.createNotificationChannel(chan)
    }

    /**
     * NotificationChannel exists only from Android 8.0, so callers must check the SDK level as
     * onCreate does. Ten channels are registered: five in one batch here and five through the
     * helpers below. The silent flag reaches every channel except "ixdenix_driver_1",
     * "bg_notification" and "notification_media". isRickshaw only changes the sound of the ride
     * request, ride accepted and magic channels.
     */
    fun createNotificationChannels(silent: Boolean = false, isRickshaw: Boolean? = false) {
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannels = ArrayList<NotificationChannel>()
        // importance, channelID and channelName are reused for each channel in the batch and are
        // reassigned before every constructor call.
        var importance: Int

        var channelID = "ixdenix_driver_1"
        var channelName: CharSequence = "Acme"
        importance = NotificationManager.IMPORTANCE_HIGH
        notificationChannels.add(NotificationChannel(channelID, channelName, importance))

        channelID = "ride_notification"
        channelName = "Ride Request"
        importance = NotificationManager.IMPORTANCE_HIGH
        val chan2 = NotificationChannel(channelID, channelName, importance)
        if (silent) chan2.setSound(null, null)
        else chan2.setSound(CommonTasks.getDriverTypeImageUri(this, isRickshaw), null)
        notificationChannels.add(chan2)

        channelID = "ride_accepted_by_user"
        channelName = "Ride Accepted by User"
        importance = NotificationManager.IMPORTANCE_HIGH
        val chanRide1 = NotificationChannel(channelID, channelName, importance)
        if (silent) chanRide1.setSound(null, null)
        else chanRide1.setSound(CommonTasks.getDefaultImageUri(this, isRickshaw), null)
        notificationChannels.add(chanRide1)

        channelID = "bg_notification"
        channelName = "General"
        // The general channel is low importance, so its notifications arrive without sound or
        // heads-up display.
        importance = NotificationManager.IMPORTANCE_LOW
        notificationChannels.add(NotificationChannel(channelID, channelName, importance))

        channelID = "notification_media"
        channelName = "Media Ringtone Request"
        importance = NotificationManager.IMPORTANCE_HIGH
        val chan3 = NotificationChannel(channelID, channelName, importance)
        // The media channel is always silent, whatever the silent argument says.
        chan3.setSound(null, null)
        notificationChannels.add(chan3)
        // Only the five channels collected in the list are registered here; the helpers below each
        // register their own channel one by one.
        mNotificationManager.createNotificationChannels(notificationChannels)

        createMagicChannel(mNotificationManager, silent, isRickshaw)
        createLocationChannel(mNotificationManager, silent)
        createDigitalPayChannel(mNotificationManager, silent)
        createRideOfferChannel(mNotificationManager, silent)
        createUserCancelChannel(mNotificationManager, silent)
    }

    /**
     * Location channel: high importance and public on the lockscreen, with a sound from
     * CommonTasks.getPolicyUriHelp unless silent.
     */
    private fun createLocationChannel(mNotificationManager: NotificationManager, silent: Boolean) {
        var channelID: String
        var channelName: CharSequence
        var importance: Int
        var chanLocation1: NotificationChannel
        channelID = "location_update_channel"
        channelName = "Location Update"
        importance = NotificationManager.IMPORTANCE_HIGH
        chanLocation1 = NotificationChannel(channelID, channelName, importance)
        chanLocation1.description = getString(R.string.noti_channel_location)
        chanLocation1.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        if (silent) chanLocation1.setSound(null, null)
        else chanLocation1.setSound(CommonTasks.getPolicyUriHelp(this), null)
        mNotificationManager.createNotificationChannel(chanLocation1)
    }

    /**
     * Digital pay channel: same pattern, with its sound from CommonTasks.getSupportUri unless
     * silent.
     */
    private fun createDigitalPayChannel(mNotificationManager: NotificationManager, silent: Boolean) {
        var channelID: String
        var channelName: CharSequence
        var importance: Int
        var chanDigitalPay: NotificationChannel
        channelID = "digital_pay_channel"
        channelName = "Digital Pay"
        importance = NotificationManager.IMPORTANCE_HIGH
        chanDigitalPay = NotificationChannel(channelID, channelName, importance)
        chanDigitalPay.description = getString(R.string.noti_channel_digital_pay)
        chanDigitalPay.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        if (silent) chanDigitalPay.setSound(null, null)
        else chanDigitalPay.setSound(CommonTasks.getSupportUri(this), null)
        mNotificationManager.createNotificationChannel(chanDigitalPay)
    }

    /**
     * Ride offer channel: showNotification posts open-offer messages here, with the sound from
     * CommonTasks.getOnboardingUri unless silent.
     */
    private fun createRideOfferChannel(mNotificationManager: NotificationManager, silent: Boolean) {
        var channelID: String
        var channelName: CharSequence
        var importance: Int
        var chanRide3: NotificationChannel
        channelID = "ride_offer_channel"
        channelName = "Ride Offer"
        importance = NotificationManager.IMPORTANCE_HIGH
        chanRide3 = NotificationChannel(channelID, channelName, importance)
        chanRide3.description = getString(R.string.noti_channel_ride_offer)
        chanRide3.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        if (silent) chanRide3.setSound(null, null)
        else chanRide3.setSound(CommonTasks.getOnboardingUri(this), null)
        mNotificationManager.createNotificationChannel(chanRide3)
    }

    /**
     * User cancel channel: same pattern, with the sound from CommonTasks.getPolicyUri unless
     * silent.
     */
    private fun createUserCancelChannel(mNotificationManager: NotificationManager, silent: Boolean) {
        var channelID: String
        var channelName: CharSequence
        var importance: Int
        var chanRide2: NotificationChannel
        channelID = "user_cancel_channel"
        channelName = "User Cancel"
        importance = NotificationManager.IMPORTANCE_HIGH
        chanRide2 = NotificationChannel(channelID, channelName, importance)
        chanRide2.description = getString(R.string.noti_channel_ride_offer)
        chanRide2.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        if (silent) chanRide2.setSound(null, null)
        else chanRide2.setSound(CommonTasks.getPolicyUri(this), null)
        mNotificationManager.createNotificationChannel(chanRide2)
    }

    override fun onCreate() {
        // Maps is initialized before super.onCreate so that it is ready before any later startup
        // work.
        MapsInitializer.initialize(this)

        super.onCreate()
        // This is the first access to appComponent, so the Dagger component is built here;
        // DakPeonSdk must be initialized before initDakPeonSdk calls its getInstance.
        DakPeonSdk.initialize(this, appComponent.okHttpInterceptor(), appComponent.devly().createInterceptor())
        initDakPeonSdk()
        instance = this
        initThirdPartySdks()
        initIxdenixPay()

        // The guard keeps the API 26 NotificationChannel calls off older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }

        // Registers a process-wide observer for the app moving between foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundBackgroundListener())

        // The socket is only created here; it does not connect until connectSocket is called.
        initSocket()
        // Both the RxJava 3 and the RxJava 2 global handlers are set, so undeliverable errors from
        // either version are recorded instead of reaching the default handler, which passes them
        // to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { throwable -> appComponent.appEventTracker().recordException(throwable) }
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { throwable -> appComponent.appEventTracker().recordException(throwable) }
        initTopUp()
        initIxdenixConnect()
    }

    /**
     * Routes DakPeonSdk deep links into app navigation, its events into the core event log, and
     * its auth failures to the login screen.
     */
    private fun initDakPeonSdk() {
        DakPeonSdk.getInstance().setGlobalCallBack(object : DakPeonSdk.DakPeonGlobalCallBack {
            override fun onDeepLink(activity: Activity, deepLink: String) {
                NavigationUtil.handleDeepLink(activity, deepLink, true)
            }

            override fun onEvent(eventName: String, bundle: Bundle?) {
                appComponent.coreEventService().logEvent(eventName, bundle)
            }

            override fun onAuthFailed() {
                CommonTasks.navigateToLogin(this@DriverApplication)
            }
        })
    }

    private fun initTopUp() {
        // init must come before every IxdenixTopUpSdk.getInstance() call below.
        IxdenixTopUpSdk.initialize(this, appComponent.okHttpInterceptor(), appComponent.devly().createInterceptor())
        IxdenixTopUpSdk.getInstance().setHostActivityClass(IxdenixDeskWebActivity::class.java)
        TopUpInitUtils.initTopUp()
        IxdenixTopUpSdk.getInstance().setEventCallback(object : TopUpEventCallback {
            override fun onEvent(event: String, params: Bundle) {
                appComponent.coreEventService().logEvent(event, params)
            }
        })
        IxdenixTopUpSdk.getInstance().setExceptionListener(object : TopUpExceptionListener {
            override fun onUnauthorized() {
                CommonTasks.navigateToLogin(this@DriverApplication)
            }

            override fun onError(throwable: Throwable) {
                appComponent.appEventTracker().recordException(throwable)
            }
        })
    }

    /**
     * FirebaseApp must be initialized before FirebaseCrashlytics.getInstance is called on the next
     * line.
     */
    private fun initThirdPartySdks() {
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this, "YOUR_FACEBOOK_APP_ID")
    }

    /**
     * Both requests pass lambdas that run when the wallet SDK asks, so location and account data
     * are read from the session at that time.
     */
    private fun initIxdenixPay() {
        val ixdenixPaySdk = appComponent.ixdenixPaySdk()
        ixdenixPaySdk.requestLocation { locationCallBack -> supplyLocation(this@DriverApplication, locationCallBack) }
        ixdenixPaySdk.requestMfsInfo { mfsRequestCallBack -> supplyMfsAccount(this@DriverApplication, mfsRequestCallBack) }
        // The wallet's Contact support opens the help desk, and its reports are filed through the app.
        ixdenixPaySdk.setLocationClass(IxdenixDeskWebActivity::class.java)
        ixdenixPaySdk.setMfsClass(WalletReportIssueSubmitActivity::class.java)
    }

    /**
     * The token getter builds a new string on every read from the session's device token and phone
     * number, joined by one space; for example, "t1" and "555" give "t1 555".
     */
    private fun initIxdenixConnect() {
        IxdenixConnect.initialize(object : IxdenixConnect.AccessTokenResolver {
            override val accessToken: String
                get() = appComponent.session().deviceToken + " " + appComponent.session().phoneNumber
        }, appComponent.okHttpInterceptor(), appComponent.devly().createInterceptor(), object : IxdenixConnect.ErrorListener {
            override fun onTokenExpired() {
                CommonTasks.navigateToLogin(this@DriverApplication)
            }

            // Posts an event titled "force_update_required" on the default EventBus, so any
            // subscriber listening for that title handles the ended session.
            override fun onSessionEnded() {
                val notificationEvent = NotificationEvent()
                notificationEvent.title = "force_update_required"
                EventBus.getDefault().post(notificationEvent)
            }

            override fun onError(e: Exception) {
                appComponent.appEventTracker().recordException(e)
            }
        })
    }

    /**
     * Turns socket traffic into EventBus events. Every non-null message is posted before the
     * offer-cancelled check, so subscribers still see cancelled offers even though no notification
     * is raised for them.
     */
    private fun initSocket() {
        socketInteractor = SocketHelperImpl(object : SocketHelper.SocketListener {
            override fun onDisconnected() {
                val event = NotificationEvent()
                event.title = PushAction.SOCKET_DISCONNECTED.getValue()
                EventBus.getDefault().post(event)
            }

            override fun onMessageReceived(entity: SocketEntity?) {
                if (entity == null)
                    return
                val title = entity.promptAction
                val event = NotificationEvent()
                event.title = title
                // For a waiting-time message, the metadata times in seconds are copied into
                // WaitingFeeInfo when metadata is present. The session flag is set even when
                // metadata is absent.
                if (PushAction.matchesRideWaitingTime(title)) {
                    entity.metaData?.let {
                        val serverTime = it.serverTime
                        val initiatedAt = it.initiatedAt
                        val willBeChargedAt = it.willBeChargedAt
                        event.waitingFeeInfo = WaitingFeeInfo(
                                _waitingTimerStartedInSec = initiatedAt,
                                _waitingTimerWillExpireInSec = willBeChargedAt,
                                _serverTimeInSec = serverTime
                        )
                    }
                    CommonTasks.getSession().setWaitingTimeStarted(true)
                }
                EventBus.getDefault().post(event)
                // A null metadata or a null offerCanceled counts as not cancelled.
                val isOfferCancelled = entity.metaData?.offerCanceled == true
                if (isOfferCancelled) return

                if (PushAction.matchesBuzz(title) || PushAction.matchesRideOpenOffer(title)) {
                    // The fields are filled crosswise: message holds the action, which
                    // showNotification uses to pick the channel and sound, while title holds the
                    // text shown, and imageUrl holds the string shown as the content title.
                    val notificationEntity = NotificationEntity()
                    notificationEntity.message = title
                    notificationEntity.title = entity.message
                    notificationEntity.imageUrl = "Acme"
                    showNotification(notificationEntity)

                } else if (PushAction.matchesRideCancel(title)) {
                    // Id 2 is the id that showNotification posts under, so a ride cancel message
                    // removes the current ride notification.
                    CommonTasks.cancelNotification(this@DriverApplication.applicationContext, 2)
                }
            }
        }, "wss://wsock.example:8081", appComponent.coreApiHelper())
    }

    fun connectSocket() {
        socketInteractor.connect()
    }

    fun disconnectSocket() {
        socketInteractor.disconnect()
    }

    /**
     * Asks the socket to reconnect rather than opening a new connection through connect.
     */
    fun resumeSocket() {
        socketInteractor.reconnect()
    }

    /**
     * Posts the ride notification that opens HomeMainActivity. Open offers go to the ride offer
     * channel, and everything else goes to the ride request channel. Any exception is logged and
     * recorded rather than thrown, so a bad payload cannot crash the socket listener.
     */
    private fun showNotification(notificationEntity: NotificationEntity?) {
        if (notificationEntity == null) {
            return
        }

        try {
            val channelId: String
            val message = notificationEntity.message
            val intent = Intent(this, HomeMainActivity::class.java)
            // Request code 0 is fixed, and the flags come from CommonTasks, so repeated
            // notifications share one PendingIntent for HomeMainActivity.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, CommonTasks.getPendingIntentFlags())

            channelId = if (PushAction.matchesRideOpenOffer(message))
                "ride_offer_channel"
            else
                "ride_notification"

            val mBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(CommonTasks.getLogoResId())
                    .setColor(
                            ContextCompat.getColor(
                                    this,
                                    R.color.colorPrimary
                            )
                    )
                    .setContentTitle(notificationEntity.imageUrl)
                    .setContentText(notificationEntity.title)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setOngoing(true)
            val pushMeta = notificationEntity.pushMeta
            var isSilent = false
            // A null pushMeta counts as not silent.
            if (pushMeta != null){
               isSilent =  pushMeta.isKeepSilent()
            }
            if (isSilent){
                mBuilder.setSound(null)
            }else{
                // The pattern starts with no delay, then alternates 500 ms of vibration with 500
                // ms of pause, giving seven buzzes. On Android 8.0 and later, the channel's sound
                // and vibration settings apply instead of the ones set on the builder.
                mBuilder.setVibrate(longArrayOf(0, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500))
                        .setSound(if (PushAction.matchesRideOpenOffer(message)) CommonTasks.getOnboardingUri(this) else CommonTasks.getDriverTypeImageUri(this))
            }
            mBuilder.setContentIntent(pendingIntent)

            val notification = mBuilder.build()
            // The flags are replaced: open offers clear themselves when tapped, while other ride
            // notifications get FLAG_INSISTENT, which repeats their sound until they are cancelled
            // or opened.
            notification.flags = if (PushAction.matchesRideOpenOffer(message)) Notification.FLAG_AUTO_CANCEL else Notification.FLAG_INSISTENT
            val mNotifyMgr = NotificationManagerCompat.from(this)
            // Without the notification permission, the notification is built and then dropped with
            // no error; a grant posts it under the fixed id 2, which replaces any earlier ride
            // notification.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                mNotifyMgr.notify(2, notification)
            }
        } catch (ex: Exception) {
            showLog(ex.message)
            appComponent.appEventTracker().recordException(ex)
        }
    }

}
