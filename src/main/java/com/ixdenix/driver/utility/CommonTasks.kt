package com.ixdenix.driver.utility

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.snackbar.Snackbar
import com.ixdenix.driver.data.network.model.LocalizedData
import com.ixdenix.driver.data.network.model.OrderQuestStatus
import com.ixdenix.driver.domain.entity.driverstatus.StatusData
import com.ixdenix.driver.domain.entity.profilev2.ProfileData
import com.ixdenix.driver.eventservice.ParcelEventService
import com.ixdenix.driver.utility.eventtracker.tracker.FoodEventHelper
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK
import java.util.concurrent.TimeUnit
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.domain.entity.subscription.status.SubscriptionStatus
import com.ixdenix.driver.ui.core.subscription.SubscriptionPackageStatus
import com.ixdenix.driver.utility.customview.widget.SubscriptionWidget
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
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
import com.ixdenix.driver.ui.core.home.homemain.model.DewRequest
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

    /** The session key sent with socket commands: the access token (the login stores it with setPhoneNumber). */
    @JvmStatic
    fun getSessionKey(): String = getSession().getPhoneNumber()

    /**
     * The service the location pings are for: RIDE, FOOD, PARCEL or RENTAL while one is in
     * progress, else ONLINE or OFFLINE. A food order in progress is the session's tutorialShown
     * (the food screen and the status routing set it while the driver holds one), a parcel its
     * gpsEnabled (the parcel screen and the status routing).
     */
    @JvmStatic
    fun getActiveServiceType(): String {
        val session = getSession()
        return when {
            session.hasRides() -> "RIDE"
            session.isTutorialShown() -> "FOOD"
            session.isGpsEnabled() -> "PARCEL"
            session.hasActiveRental() -> "RENTAL"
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

    /**
     * Going online starts the wait for a request: unless a request cancels it first, the worker runs
     * once the remote threshold (request_not_received_threshold_seconds) has passed.
     */
    @JvmStatic
    fun startNotGettingRequestWork(context: Context?) {
        context ?: return
        val work = OneTimeWorkRequest.Builder(NotGettingRequestWorker::class.java)
            .setInitialDelay(getRemoteConfigService().getTimeout(), TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(NotGettingRequestWorker.workerName, ExistingWorkPolicy.REPLACE, work)
    }

    @JvmStatic
    fun cancelNotGettingRequestWork(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(NotGettingRequestWorker.workerName)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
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

    /**
     * True when the point lies in the service country that the session's country id (rideCount) names:
     * 1 Bangladesh, 2 Nepal, whose default map areas CustomMapFragment names; any other id bounds nothing.
     */
    @JvmStatic
    fun isInServiceArea(countryId: Int, latitude: Double, longitude: Double): Boolean = when (countryId) {
        1 -> latitude in 20.5..26.7 && longitude in 88.0..92.7
        2 -> latitude in 26.3..30.5 && longitude in 80.0..88.3
        else -> true
    }

    /** Keeps the latest fix in the session, which the screens and the SDKs read. */
    @JvmStatic
    fun sendLocationInfo(location: Location?, shouldSync: Boolean) {
        location ?: return
        getSession().locationInfo = LocationInfo(location.latitude, location.longitude, location.isFromMockProvider)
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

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

    /** A link the device can open: the app's own deep link, an http(s) URL or one some activity handles. */
    @JvmStatic
    fun canOpenUrl(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        if (isAppSchemeUri(context, uri)) return true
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) needed.add(Manifest.permission.POST_NOTIFICATIONS)
        return needed.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
    }

    /** True while the driver has no name on the session yet. */
    @JvmStatic
    fun needsProfileSetup(): Boolean = getSession().getUserName().isEmpty()

    /** True while the session's language and the chosen locale differ. */
    @JvmStatic
    fun needsLocaleUpdate(): Boolean = getSession().getPreferredLanguage().let { it.isNotEmpty() && it != getLocale() }

    /** Refreshes remote config. */
    @JvmStatic
    fun refreshAppState() {
        getRemoteConfigService().refresh()
    }

    /** A date (yyyy-MM-dd, or ISO-8601 UTC yyyy-MM-dd'T'HH:mm:ss), or null when it doesn't parse. */
    @JvmStatic
    fun parseDate(value: String?): java.util.Date? {
        value ?: return null
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value)
            } catch (e: Exception) {
            }
        }
        return null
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

    @JvmStatic
    fun isAboveMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** The name of the chosen language, shown on the control that opens the language dialog. */
    @JvmStatic
    fun getLanguageStringRes(): Int = when (getLocale()) {
        "bn" -> R.string.language_bangla
        "ne" -> R.string.language_nepali
        else -> R.string.language_english
    }

    @JvmStatic
    fun getDrawableCompat(context: Context, drawableRes: Int): Drawable? = context.getDrawableCompat(drawableRes)

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        activity.currentFocus?.let { hideKeyboardFromView(activity, it) }
    }

    /** A touch on any view under root except a text field hides the keyboard. */
    @JvmStatic
    fun attachTouchHideKeyboard(activity: Activity, root: View) {
        if (root !is EditText) {
            root.setOnTouchListener { _, _ ->
                hideKeyboard(activity)
                false
            }
        }
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) attachTouchHideKeyboard(activity, root.getChildAt(i))
        }
    }

    /** True when remote config gives a device pattern that this device's name doesn't match. */
    @JvmStatic
    fun isRegexMismatch(): Boolean {
        val pattern = getConfigPattern()
        return pattern.isNotEmpty() && !Regex(pattern).matches(getDeviceName())
    }

    /** The device details sent with a login and with the home screen's dew submission. */
    @JvmStatic
    fun buildDewRequest(): DewRequest = DewRequest().apply {
        diDi = getDeviceId(DriverApplication.getInstance())
        diDa = getDeviceName()
    }

    /** A Bangladeshi mobile number with or without its leading zero: "1712345678" or "01712345678". */
    @JvmStatic
    fun isValidPhone(number: String): Boolean = number.matches(Regex("0?1[3-9]\\d{8}"))

    @JvmStatic
    fun isBdMobileNumber(number: String?): Boolean = number != null && isValidPhone(number)

    /** A Nepali mobile number: ten digits starting with 97 or 98. */
    @JvmStatic
    fun isValidMobileNumber(number: String): Boolean = number.matches(Regex("9[78]\\d{8}"))

    /** A national id has 10, 13 or 17 digits. */
    @JvmStatic
    fun isValidNumberLength(nid: String?): Boolean = nid != null && nid.all { it.isDigit() } && nid.length in listOf(10, 13, 17)

    /** A passport number has 9 characters. */
    @JvmStatic
    fun isValidIdLength(passport: String?): Boolean = passport?.length == 9

    /** Uploads are limited to 5 MB. */
    @JvmStatic
    fun isUnderFiveMb(sizeInBytes: Long): Boolean = sizeInBytes <= 5L * 1024 * 1024

    /** The plate as its parts joined with dashes, e.g. "Dhaka Metro-Ka-123456". */
    @JvmStatic
    fun formatPlateNumber(first: String?, second: String?, third: String?): String =
        listOf(first, second, third).joinToString("-") { it.orEmpty() }

    // Components the screens reach through CommonTasks.

    val coreEventService: CoreEventService
        @JvmName("coreEventService") get() = getCoreEventService()

    val settingsPreference: SettingsPreference
        @JvmName("settingsPreference") get() = getSettingsPreference()

    val inAppUpdateManager: InAppUpdateManager
        @JvmName("inAppUpdateManager") get() = getInAppUpdateManager()

    val supportDesk: IxdenixSupportDesk
        @JvmName("supportDesk") get() = getSupportDesk()

    @JvmStatic
    fun getFoodEventHelper(): FoodEventHelper = getAppComponent().foodEventHelper()

    val foodEventHelper: FoodEventHelper
        @JvmName("foodEventHelper") get() = getFoodEventHelper()

    @JvmStatic
    fun getRideEventHelper(): RideEventHelper = getAppComponent().rideEventHelper()

    @JvmStatic
    fun getParcelEventService(): ParcelEventService = getAppComponent().parcelEventService()

    val parcelEventService: ParcelEventService
        @JvmName("parcelEventService") get() = getParcelEventService()

    /** The app's own events (home, settings, preferred destinations). */
    @JvmStatic
    fun getEventLogger(): CoreEventService = getCoreEventService()

    /** Events of the food slot booking flow. */
    @JvmStatic
    fun getFoodSlotEventLogger(): FoodEventHelper = getFoodEventHelper()

    /** Events of the rental flow, a ride service. */
    @JvmStatic
    fun getRentalEventService(): RideEventHelper = getRideEventHelper()

    @JvmStatic
    fun getAppEventTracker(): AppEventTracker = getEventTracker()

    val payService: IxdenixPaySDK
        @JvmName("payService") get() = getAppComponent().ixdenixPaySdk()

    val deviceName: String
        @JvmName("deviceName") get() = getDeviceName()

    val languageStringRes: Int
        @JvmName("languageStringRes") get() = getLanguageStringRes()

    val isBelowMarshmallow: Boolean
        @JvmName("isBelowMarshmallow") get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    @JvmStatic
    fun logException(throwable: Throwable?) {
        throwable ?: return
        Log.e(TAG, throwable.message, throwable)
        getEventTracker().recordException(throwable)
    }

    // Driver status and profile

    /** Keeps the status the server reports (settings, capabilities, profile, suspension) in the session. */
    @JvmStatic
    fun applyStatusData(data: StatusData) {
        val session = getSession()
        data.settings.let {
            session.setQuestActive(it.questActive)
            session.setPayServiceActive(it.walletActive)
            session.setChatActive(it.isInAppChatActive)
            session.setFoodManSlottingEnabled(it.isFoodManSlottingEnabled)
            session.setRideOfferModelActive(it.isOfferModelActive)
            session.setRentalConfigEnabled(it.isRentalActive)
        }
        data.config.let {
            session.setCanDoFood(it.canDoFood)
            session.setCanDoRental(it.canDoRental)
            session.setOpenForRental(it.isOpenForRental)
        }
        data.profile.let {
            session.setVerified(it.isVerified)
            session.setUserUuid(it.uuid)
            it.dateOfBirth?.let { dob -> session.setDob(dob) }
            it.gender?.let { gender -> session.setGender(gender) }
        }
        session.setDriverSuspended(data.suspended.isSuspended)
        data.support.number?.let { session.setSupportNumber(it) }
    }

    /** The home screen's copy of applyStatusData. */
    @JvmStatic
    fun updateDriverData(context: Context, data: StatusData) = applyStatusData(data)

    /** Keeps the driver's name, number, picture and type from the profile in the session. */
    @JvmStatic
    fun saveProfile(profileData: ProfileData) {
        val session = getSession()
        val profile = profileData.profile
        session.setFullName(profile.name)
        session.setAccessToken(profile.number)
        profile.profilePic?.let { session.setProfilePicture(it) }
        profile.dateOfBirth?.let { session.setDob(it) }
        session.setVerified(profile.isVerified)
        session.setDriverSuspended(profile.isSuspended)
        session.setCountryId(profile.countryId)
        session.setCityName(profile.city)
        session.setDriverType(profile.driverType)
    }

    /** True while a ride, food order, parcel or rental is in progress (as in getActiveServiceType). */
    @JvmStatic
    fun hasActiveService(): Boolean {
        val session = getSession()
        return session.hasRides() || session.isTutorialShown() || session.isGpsEnabled() || session.hasActiveRental()
    }

    /** Country id 1 is Bangladesh; the signed-in driver's country decides. */
    @JvmStatic
    fun isCountryBangladesh(): Boolean = getSession().getCountryId() != 2

    /** Rental order statuses between acceptance and the end of the trip, the return leg's included. */
    @JvmStatic
    fun isActiveRideStatus(status: String?): Boolean =
        status in listOf("ACCEPTED", "PICKINGUP", "WAITING", "STARTED", "LAYOVER", "RPICKINGUP", "RWAITING", "RSTARTED")

    /** The full driver logout, then the session cleared; the caller opens the login screen. */
    @JvmStatic
    fun logout(activity: Activity?) {
        activity?.let { AuthUtil.logout(it) }
        getSession().clearImmortalDriverSession()
    }

    /** Marks the session as changing language, so the restarted screens know why. */
    @JvmStatic
    fun prepareLocaleChange(activity: Activity) {
        getSession().setChangingLanguage(true)
    }

    /** Keeps the last fix in the session, marked mocked when it came from a mock provider. */
    @JvmStatic
    fun setCachedLocation(location: Location?, isMock: Boolean) {
        location ?: return
        getSession().locationInfo = LocationInfo(location.latitude, location.longitude, isMock)
    }

    /** Once a day: true when the last dew submission was another day. */
    @JvmStatic
    fun shouldSubmitDew(): Boolean {
        val preferences = commonPreferences() ?: return false
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(java.util.Date())
        if (preferences.getString(KEY_LAST_DEW_DAY, null) == today) return false
        preferences.edit().putString(KEY_LAST_DEW_DAY, today).apply()
        return true
    }

    /** The app-settings prompt shows once; true the first time it is asked. */
    @JvmStatic
    fun shouldShowPreferenceDialog(): Boolean {
        val preferences = commonPreferences() ?: return false
        if (preferences.getBoolean(KEY_PREFERENCE_DIALOG_SHOWN, false)) return false
        preferences.edit().putBoolean(KEY_PREFERENCE_DIALOG_SHOWN, true).apply()
        return true
    }

    private fun commonPreferences(): android.content.SharedPreferences? =
        DriverApplication.getInstance()?.getSharedPreferences("common_tasks", Context.MODE_PRIVATE)

    private const val KEY_LAST_DEW_DAY = "last_dew_day"
    private const val KEY_PREFERENCE_DIALOG_SHOWN = "preference_dialog_shown"

    // Links

    /** A link the app can open: its own deep link, or one some activity handles. */
    @JvmStatic
    fun canHandleLink(context: Context, url: String): Boolean =
        url.isNotEmpty() && (isInternalDeepLink(context, url) || canOpenUrl(context, url))

    @JvmStatic
    fun canNavigate(context: Context, deepLink: String?): Boolean = !deepLink.isNullOrEmpty() && canHandleLink(context, deepLink)

    /** A path on the app's image host as a full URL; full URLs stay as they are. */
    @JvmStatic
    fun getInAppUrl(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        return if (path.startsWith("http")) path else InAppUrls.toAbsoluteUrl(path)
    }

    /** The driver terms page. */
    @JvmStatic
    fun getTermsUri(): Uri = Uri.parse("https://company.example/terms")

    @JvmStatic
    fun isPlayStoreAvailable(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .resolveActivity(context.packageManager) != null

    @JvmStatic
    fun dialNumber(number: String?, context: Context) = dialPhone(context, number)

    @JvmStatic
    fun shareText(context: Context, subject: String?, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, subject))
    }

    @JvmStatic
    fun copyOtpToClipboard(context: Context?, text: String?) {
        context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        showToast(context, R.string.message_copied)
    }

    // Events

    /** A city picked on a sign-up screen, with the vehicle name and the country (1 Bangladesh, 2 Nepal). */
    @JvmStatic
    fun sendCityEvent(city: Int?, vehicle: String?, countryType: Int) {
        getEventTracker().logEvent("signup_city_selected", "$city|$vehicle|$countryType")
    }

    /** A chat event of the named service (Rides, Food, Parcel). */
    @JvmStatic
    fun trackChatEvent(service: String, eventName: String?) {
        getEventTracker().logEvent("chat_event", "$service|$eventName")
    }

    /** Tags crash reports and analytics with the signed-in driver. */
    @JvmStatic
    fun trackDriverProfile() {
        val session = getSession()
        getEventTracker().setUserId(session.getDriverId().toString())
    }

    /** Logs the earning tab shown at position, by the tab's title. */
    @JvmStatic
    fun trackEarningTabView(adapter: Any?, position: Int) {
        getEventTracker().logEvent("earning_tab_view", position.toString())
    }

    /** Runs the tracker of the clicked earning filter for the tab at selectedPosition. */
    @JvmStatic
    fun trackEarningTabEvent(adapter: Any?, selectedPosition: Int, trackClicked: () -> Unit) {
        trackClicked()
    }

    // Formatting

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getSelectableBackgroundRes(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        return value.resourceId
    }

    @JvmStatic
    fun getLargeIcon(context: Context): Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification)

    @JvmStatic
    fun getBatteryLevel(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as android.os.BatteryManager)
            .getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /** The text in the app's language. */
    @JvmStatic
    fun getLocalizedText(data: LocalizedData?): String? = data?.localize(getLocale())

    /** What an amount shows while there is none. */
    @JvmStatic
    fun getEmptyAmount(): String = "---"

    @JvmStatic
    fun formatMoney(amount: Double?): String = CurrencyUtils.getSymbol() + formatAmount(amount ?: 0.0)

    @JvmStatic
    fun formatWholeAmount(amount: Double?): String = String.format(Locale.US, "%.0f", amount ?: 0.0)

    @JvmStatic
    fun formatWithLong(format: String, value: Long?): String = String.format(Locale.US, format, value ?: 0L)

    @JvmStatic
    fun formatWithLong(format: String, value: Int?): String = formatWithLong(format, value?.toLong())

    @JvmStatic
    fun formatWithString(format: String, value: String?): String = String.format(Locale.US, format, value ?: "")

    /** Epoch milliseconds as "12 Mar 2024, 09:30 AM". */
    @JvmStatic
    fun formatDateLong(millis: Long): String = millis.formatDateTime()

    @JvmStatic
    fun formatDateTime(millis: Long): String = millis.formatDateTime()

    /** An hour of the day (0-23) as "9 AM". */
    @JvmStatic
    fun formatHour(hour: Int?): String {
        val value = hour ?: 0
        val suffix = if (value % 24 < 12) "AM" else "PM"
        val twelve = (value % 12).let { if (it == 0) 12 else it }
        return "$twelve $suffix"
    }

    /** Minutes as "1 hr 5 min", or "5 min" under an hour. */
    @JvmStatic
    fun formatMinutesDuration(minutes: Long): String = formatDurationHrMin(minutes * 60)

    /** ISO-8601 UTC time as milliseconds, 0 when it doesn't parse. */
    @JvmStatic
    fun parseUtcMillis(value: String?): Long {
        value ?: return 0L
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss")) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                return format.parse(value)!!.time
            } catch (e: Exception) {
            }
        }
        return 0L
    }

    /** An ISO-8601 UTC time as "12 Mar 2024, 09:30 AM" in the device's zone; "" when it doesn't parse. */
    @JvmStatic
    fun formatIsoDate(value: String?): String = parseUtcMillis(value).takeIf { it > 0 }?.formatDateTime() ?: ""

    @JvmStatic
    fun formatIsoTimestamp(value: String?): String = formatIsoDate(value)

    /** A notification's created-at time (ISO-8601 UTC) as "12 Mar 2024, 09:30 AM"; other text stays. */
    @JvmStatic
    fun formatTimeString(createdAt: String): String = formatIsoDate(createdAt).ifEmpty { createdAt }

    /** "Expires in 3 days" text of an active-pass commission: the rate and the days left. */
    @JvmStatic
    fun getFormattedExpiryText(context: Context, expireInSeconds: Long, commissionRate: Any?): String {
        val days = TimeUnit.SECONDS.toDays(expireInSeconds)
        return context.getString(R.string.commission_expiry_text, commissionRate?.toString() ?: "", days)
    }

    /** The payment methods joined for a label: "Cash, Wallet". */
    @JvmStatic
    fun formatPaymentMethods(context: Context?, methods: List<String>?): String = methods.orEmpty().joinToString(", ")

    @JvmStatic
    fun buildPassengerLabel(context: Context, paymentMethods: List<String>?): String = formatPaymentMethods(context, paymentMethods)

    /** Green when a payment rule exists for the quest, orange otherwise. */
    @JvmStatic
    fun getQuestStatusColor(status: OrderQuestStatus?): Int =
        if (status?.paymentRuleExists == true) R.color.colorGreen else R.color.warning_orange

    /** Icon, name and label of a quest's vertical: ride, food or parcel. */
    @JvmStatic
    fun getDriverTypeInfo(context: Context, vertical: String?): Triple<Int, String, Int> = when (vertical?.lowercase(Locale.US)) {
        "food" -> Triple(R.drawable.ic_quest_food, context.getString(R.string.text_food), R.string.text_food)
        "parcel" -> Triple(R.drawable.ic_parcel, context.getString(R.string.text_parcel), R.string.text_parcel)
        else -> Triple(R.drawable.ic_quest_vehicle_type_bike, context.getString(R.string.text_ride), R.string.text_ride)
    }

    /** The fields of a report about one trip: the common ones and the trip's hash id. */
    @JvmStatic
    fun buildReportFields(hashId: String?): List<ReportField> = getReportFields() + ReportField(360008423873, hashId ?: "")

    // Views

    @JvmStatic
    fun showToastResource(context: Context?, messageRes: Int) = showToast(context, messageRes)

    @JvmStatic
    fun showSnackbar(activity: Activity, message: String) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View?) {
        view ?: return
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A tab's title view: the title in a text view. */
    @JvmStatic
    fun createTitleView(title: String, inflater: LayoutInflater): TextView {
        val view = TextView(inflater.context)
        view.text = title
        view.gravity = Gravity.CENTER
        return view
    }

    /** Sets text and makes highlight within it bold, in color. */
    @JvmStatic
    fun highlightSubtextBold(textView: TextView, text: String, highlight: String, color: Int) {
        textView.text = highlightSpan(text, highlight, color, true)
    }

    /** Sets text and shows highlight within it in color. */
    @JvmStatic
    fun highlightSubtextNormal(textView: TextView, text: String, highlight: String, color: Int) {
        textView.text = highlightSpan(text, highlight, color, false)
    }

    private fun highlightSpan(text: String, highlight: String, color: Int, bold: Boolean): CharSequence {
        val spannable = SpannableString(text)
        val start = text.indexOf(highlight)
        if (start < 0 || highlight.isEmpty()) return spannable
        val end = start + highlight.length
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** Tints the text view's compound drawables with color. */
    @JvmStatic
    fun tintCompoundDrawables(textView: TextView, color: Int) {
        textView.compoundDrawablesRelative.filterNotNull().forEach {
            it.mutate().colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
        }
    }

    /** Tints the drawable with the colour, for the views that show it. */
    @JvmStatic
    fun setDrawableColor(context: Context?, drawableRes: Int, colorRes: Int): Drawable? {
        context ?: return null
        return context.getDrawableCompat(drawableRes)?.mutate()?.also { tintDrawable(it, context, colorRes, BlendModeCompat.SRC_IN) }
    }

    /** Shows the subscription state on the widget: the commission of an active package, else subscribed or not. */
    @JvmStatic
    fun updateSubscriptionWidget(status: SubscriptionStatus?, widget: SubscriptionWidget) {
        val data = status?.data
        when {
            data == null -> widget.showUnsubscribed()
            data.activePackage?.status == SubscriptionPackageStatus.getActiveStatus() && data.commissionRate != null ->
                widget.showCommissionRate(data.commissionRate.toString())
            else -> widget.updateSubscriptionStatus(data.activePackage != null)
        }
    }

    /** The long-distance pickup fee the rider pays, on the text view; hidden without one. */
    @JvmStatic
    fun showPickupFee(textView: TextView, rideInfo: RideInfo) {
        val fee = rideInfo.longDistancePickupFee?.userWillPayInCent ?: 0L
        if (fee == 0L) {
            textView.visibility = View.GONE
            return
        }
        textView.text = textView.context.getString(R.string.pickup_fee_amount_text, fee.formatCentsAmount())
        textView.visibility = View.VISIBLE
    }

    /** The SIM's ISO country code ("bd", "np"), or "" without a SIM. */
    @JvmStatic
    fun getSimCountryCode(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso.orEmpty()
}
