package com.ixdenix.driver.utility

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import com.ixdenix.driver.R
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.locationping.BatchLocationPing
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.eventservice.CoreEventService
import com.ixdenix.driver.inappupdate.InAppUpdateManager
import com.ixdenix.driver.locationservice.BackgroundLocationSyncService
import com.ixdenix.driver.magicrequest.magichandler.MagicApiHandler
import com.ixdenix.driver.pathaodesk.IxdenixSupportDesk
import com.ixdenix.driver.pathaodesk.ReportField
import com.ixdenix.driver.service.notification.NotificationMediaService
import com.ixdenix.driver.service.worker.NotGettingRequestWorker
import com.ixdenix.driver.utility.customview.ProgressBarHandler
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper
import com.ixdenix.driver.utility.musicplayer.service.MusicPlayBackService
import com.ixdenix.driver.utility.remote.RemoteConfigService
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The app's shared helpers: the application component and what it provides, logging, toasts,
 * notification sounds and flags, the location service, device facts and small formatters.
 */
object CommonTasks {

    private const val TAG = "CommonTasks"

    @JvmStatic
    fun getAppComponent(): DriverAppComponent = DriverApplication.getInstance()!!.appComponent

    val appComponent: DriverAppComponent
        @JvmName("appComponent") get() = getAppComponent()

    @JvmStatic
    fun getSession(): Session = getAppComponent().session()

    val session: Session
        @JvmName("session") get() = getSession()

    @JvmStatic
    fun getEventTracker(): AppEventTracker = getAppComponent().appEventTracker()

    val eventTracker: AppEventTracker
        @JvmName("eventTracker") get() = getEventTracker()

    @JvmStatic
    fun getRemoteConfigService(): RemoteConfigService = getAppComponent().remoteConfigService()

    val remoteConfigService: RemoteConfigService
        @JvmName("remoteConfigService") get() = getRemoteConfigService()

    @JvmStatic
    fun getSettingsPreference(): SettingsPreference = getAppComponent().settingsPreference()

    @JvmStatic
    fun getCoreEventService(): CoreEventService = getAppComponent().coreEventService()

    val rideEventHelper: RideEventHelper
        @JvmName("rideEventHelper") get() = getAppComponent().rideEventHelper()

    val magicApiHandler: MagicApiHandler
        @JvmName("magicApiHandler") get() = getAppComponent().magicApiHandler()

    @JvmStatic
    fun getInAppUpdateManager(): InAppUpdateManager = getAppComponent().inAppUpdateManager()

    @JvmStatic
    fun getSupportDesk(): IxdenixSupportDesk = getAppComponent().ixdenixSupportDesk()

    /** The app's language code, "en" until the driver picks another. */
    @JvmStatic
    fun getLocale(): String = getSettingsPreference().locale

    val locale: String
        @JvmName("locale") get() = getLocale()

    /** The remote config value that names the driver-type setting sent with events. */
    val configValue: String
        @JvmName("configValue") get() = getRemoteConfigService().getConfigValue("driver_type")

    /** The remote config pattern handed to the device checks. */
    @JvmStatic
    fun getConfigPattern(): String = getRemoteConfigService().getConfigValue("config_pattern")

    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        Log.d(tag ?: TAG, message ?: "")
    }

    @JvmStatic
    fun logError(message: String?) {
        Log.e(TAG, message ?: "")
    }

    @JvmStatic
    fun showToast(context: Context?, messageRes: Int) {
        context ?: return
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        context ?: return
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }

    /** Two decimals at most, grouped for the app's locale: 1234.5 gives "1,234.5". */
    @JvmStatic
    fun formatAmount(amount: Double): String {
        val format = NumberFormat.getNumberInstance(Locale(getLocale()))
        format.maximumFractionDigits = 2
        return format.format(amount)
    }

    /** Immutable from Android 6 on, so PendingIntents work on API 31+. */
    @JvmStatic
    fun getPendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT

    val pendingIntentFlags: Int
        @JvmName("pendingIntentFlags") get() = getPendingIntentFlags()

    @JvmStatic
    fun getLogoResId(): Int = R.drawable.ic_notification

    val logoResId: Int
        @JvmName("logoResId") get() = getLogoResId()

    // Notification tones. The app ships none, so each is one of the system's default sounds.

    /** Ride request tone; a rickshaw driver or an accepted offer gets the ringtone. */
    @JvmStatic
    @JvmOverloads
    fun getDriverTypeImageUri(context: Context, isRickshaw: Boolean? = false): Uri =
        RingtoneManager.getDefaultUri(if (isRickshaw == true) RingtoneManager.TYPE_RINGTONE else RingtoneManager.TYPE_NOTIFICATION)

    /** Ride accepted by the user. */
    @JvmStatic
    fun getDefaultImageUri(context: Context, isRickshaw: Boolean?): Uri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /** Open offers. */
    @JvmStatic
    fun getOnboardingUri(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)

    /** Cancelled by the user. */
    @JvmStatic
    fun getPolicyUri(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /** Location updates. */
    @JvmStatic
    fun getPolicyUriHelp(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /** Payments. */
    @JvmStatic
    fun getSupportUri(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /** General notifications. */
    @JvmStatic
    fun getHelpUri(context: Context): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    @JvmStatic
    fun navigateToLogin(context: Context) {
        val intent = Intent().setClassName(context, "com.ixdenix.driver.ui.auth.login.view.LoginActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun getDeviceId(context: Context?): String? =
        context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }

    @JvmStatic
    fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL

    /** The session key sent with socket commands: the access token. */
    @JvmStatic
    fun getSessionKey(): String = getSession().getAccessToken()

    /**
     * The service the location pings are for: RIDE, FOOD, PARCEL or RENTAL while one is active,
     * else ONLINE or OFFLINE.
     */
    @JvmStatic
    fun getActiveServiceType(): String {
        val session = getSession()
        return when {
            session.hasRides() -> "RIDE"
            session.isFoodRequestActive() -> "FOOD"
            session.hasActiveParcel() -> "PARCEL"
            session.isRentalActive() -> "RENTAL"
            session.isOnline() -> "ONLINE"
            else -> "OFFLINE"
        }
    }

    /** Starts the location service while a logged-in driver is online. */
    @JvmStatic
    fun ensureLocationService(context: Context) {
        val session = getSession()
        if (!session.isLoggedIn() || !session.isOnline()) return
        startLocationService(context)
    }

    @JvmStatic
    fun startLocationService(context: Context) {
        val intent = Intent(context, BackgroundLocationSyncService::class.java)
        intent.putExtra("start_location_listener", true)
        ContextCompat.startForegroundService(context, intent)
    }

    @JvmStatic
    fun stopLocationService(context: Context) {
        context.stopService(Intent(context, BackgroundLocationSyncService::class.java))
    }

    @JvmStatic
    fun stopMusicService(context: Context) {
        context.stopService(Intent(context, MusicPlayBackService::class.java))
    }

    @JvmStatic
    fun playNotificationSound(context: Context, seconds: Long, action: String?, orderId: String?, isOfferAccepted: Boolean?) {
        val intent = Intent(context, NotificationMediaService::class.java)
        intent.putExtra("duration", seconds)
        intent.putExtra("action", action)
        intent.putExtra("order_id", orderId)
        intent.putExtra("is_offer_accepted", isOfferAccepted)
        context.startService(intent)
    }

    @JvmStatic
    fun sendDriverNotification(context: Context, action: String?, orderId: String?, isOfferAccepted: Boolean?) {
        playNotificationSound(context, 0, action, orderId, isOfferAccepted)
    }

    @JvmStatic
    fun stopNotificationSound() {
        val context = DriverApplication.getInstance() ?: return
        context.stopService(Intent(context, NotificationMediaService::class.java))
    }

    @JvmStatic
    fun clearNotificationsAndSound() {
        val context = DriverApplication.getInstance() ?: return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        stopNotificationSound()
    }

    @JvmStatic
    fun cancelNotification(context: Context, id: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }

    @JvmStatic
    fun cancelNotGettingRequestWork(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(NotGettingRequestWorker.workerName)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** True while a call rings or is in progress. */
    @JvmStatic
    fun isInCallMode(context: Context): Boolean {
        val mode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_RINGTONE
    }

    @JvmStatic
    fun isGooglePlayAvailable(context: Context): Boolean =
        com.google.android.gms.common.GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS

    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null

    @JvmStatic
    fun getElapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /** Whole percent of done over target, 0 when there is no target, at most 100. */
    @JvmStatic
    fun calculatePercentage(done: Int, target: Int): Int =
        if (target <= 0) 0 else minOf(100, done * 100 / target)

    @JvmStatic
    fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        val result = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, result)
        return result[0]
    }

    /** True when the point lies within radius metres of the driver's last known location. */
    @JvmStatic
    fun isInServiceArea(radius: Int, latitude: Double, longitude: Double): Boolean {
        val last = getSession().locationInfo
        if (last.latitude == 0.0 && last.longitude == 0.0) return true
        return distanceMeters(last.latitude, last.longitude, latitude, longitude) <= radius
    }

    /** Keeps the latest fix in the session, which the screens and the SDKs read. */
    @JvmStatic
    fun sendLocationInfo(location: Location?, shouldSync: Boolean) {
        location ?: return
        getSession().locationInfo = LocationInfo(location.latitude, location.longitude, location.isFromMockProvider)
        if (shouldSync) getSession().setLastSyncTime(System.currentTimeMillis())
    }

    @JvmStatic
    fun buildLocationPingRequest(context: Context, purpose: String, pings: List<BatchLocationPing>): LocationPingRequest {
        val battery = (context.getSystemService(Context.BATTERY_SERVICE) as android.os.BatteryManager)
            .getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0)
        return LocationPingRequest(
            batchLocationPings = pings,
            batteryLevel = battery,
            deviceId = getDeviceId(context) ?: "",
            deviceName = getDeviceName(),
            isOpenForDeliveries = purpose != "OFFLINE",
            isRunningForeground = getSession().isAppInForeground(),
            locationMode = locationMode,
            osVersion = Build.VERSION.RELEASE ?: ""
        )
    }

    @JvmStatic
    fun scaleBitmap(context: Context?, drawableRes: Int, width: Int, height: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(context!!.resources, drawableRes)
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    @JvmStatic
    fun scaleBitmapByFactor(context: Context?, drawableRes: Int, factor: Double): Bitmap {
        val bitmap = BitmapFactory.decodeResource(context!!.resources, drawableRes)
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * factor).toInt(), (bitmap.height * factor).toInt(), false)
    }

    @JvmStatic
    fun getDimenPx(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getSelectableBorderlessRes(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
        return value.resourceId
    }

    @JvmStatic
    fun getStoragePermission(): String =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    @JvmStatic
    fun hideKeyboardFromView(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun dismissDialog(dialog: android.app.Dialog?) {
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }

    @JvmStatic
    fun hideProgress(handler: ProgressBarHandler?) {
        handler?.hide()
    }

    @JvmStatic
    fun dialPhone(context: Context, phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: "")))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openPlayStore(activity: Activity) {
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
    }

    /** A link the device can open: an http(s) URL or one some activity handles. */
    @JvmStatic
    fun canOpenUrl(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") return true
        return Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.packageManager) != null
    }

    /** A deep link into this app: its scheme is the app's package name. */
    @JvmStatic
    fun isInternalDeepLink(context: Context, url: String): Boolean = isAppSchemeUri(context, Uri.parse(url))

    @JvmStatic
    fun isAppSchemeUri(context: Context, uri: Uri): Boolean = uri.scheme == context.packageName

    /** True while a permission the home screen needs (location, notifications) is missing. */
    @JvmStatic
    fun hasRequiredPermissions(activity: Activity): Boolean {
        val needed = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= 33) needed.add(Manifest.permission.POST_NOTIFICATIONS)
        return needed.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
    }

    /** True while the driver has no name on the session yet. */
    @JvmStatic
    fun needsProfileSetup(): Boolean = getSession().getUserName().isEmpty()

    /** True while the session's language and the chosen locale differ. */
    @JvmStatic
    fun needsLocaleUpdate(): Boolean = getSession().getPreferredLanguage().let { it.isNotEmpty() && it != getLocale() }

    /** Marks the app as in the foreground and refreshes remote config. */
    @JvmStatic
    fun refreshAppState() {
        getSession().setAppInForeground(true)
        getRemoteConfigService().refresh()
    }

    /** An ISO-8601 UTC date (yyyy-MM-dd'T'HH:mm:ss) as yyyy-MM-dd, or null when it doesn't parse. */
    @JvmStatic
    fun parseDate(value: String?): String? {
        value ?: return null
        return try {
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(input.parse(value)!!)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun createImageMultipart(filePath: String, name: String): MultipartBody.Part {
        val file = File(filePath)
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }

    /** Fields every support report carries: the driver, the device and the app. */
    @JvmStatic
    fun getReportFields(): List<ReportField> = listOf(
        ReportField(360008423813, getSession().getDriverId().toString()),
        ReportField(360008423833, getDeviceName()),
        ReportField(360008423853, Build.VERSION.RELEASE ?: "")
    )

    val reportFields: List<ReportField>
        @JvmName("reportFields") get() = getReportFields()

    @JvmStatic
    fun saveDefaultPreference(context: Context?, key: String, value: String) {
        context ?: return
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply()
    }
}
