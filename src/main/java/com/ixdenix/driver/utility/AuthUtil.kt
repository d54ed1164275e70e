package com.ixdenix.driver.utility

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.ixdenix.dakpeonsdk.common.gateway.DakPeonSdk
import com.ixdenix.driver.common.DriverApplication
import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.service.notification.FcmRegistrationService
import com.ixdenix.driver.ui.auth.login.model.LoginResponse
import com.ixdenix.driver.utility.audioutils.AudioFileUtils
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.wallet.customer.IxdenixPayRepo
import java.util.concurrent.TimeUnit

/**
 * Logout and post-login helpers. The private steps are composed by logout and onLoginSuccess, but
 * each can also run on its own.
 */
object AuthUtil {

    /**
     * Stops the background services and resets the application state.
     */
    private fun resetAppState(context: Context?) {
        // A null context skips every step here, including the socket disconnect.
        if (context != null) {
            CommonTasks.stopLocationService(context)
            CommonTasks.stopMusicService(context)
            // getInstance may return null, in which case the socket is left as it is.
            val app = DriverApplication.getInstance()
            app?.disconnectSocket()
        }
    }

    /**
     * Clears the stored preferred destination.
     */
    private fun clearPreferredDestination(context: Context) {
        PreferredDestinationPreference.getOrCreate(context).clearPreferences()
    }

    /**
     * Resets the Ixdenix TopUp SDK.
     */
    private fun shutdownTopUpSdk() {
        IxdenixTopUpSdk.getInstance().clearSession()
    }

    /**
     * Clears IxdenixPay user data if a session is active.
     */
    private fun logoutPayRepo() {
        // logout is called only while a IxdenixPay session is active.
        if (IxdenixPayRepo.getInstance().isLoggedIn()) {
            IxdenixPayRepo.getInstance().logout()
        }
    }

    /**
     * Deletes the cached audio files.
     */
    private fun clearAudioFiles() {
        AudioFileUtils.deleteAllAudio()
    }

    private fun clearCachedState() {
        CommonTasks.getSession().clearImmortalDriverSession()
    }

    /**
     * Saves the fields of the [LoginResponse] into the session.
     */
    private fun saveLoginResponse(
        response: LoginResponse,
        session: Session,
        preference: SettingsPreference
    ) {
        with(response.user) {
            session.setUserName(name)
            session.setLastMessage(alternateEmail ?: "")
            session.setVolumeLevel(gender)
            session.setAccessToken(number)
            session.setCountryName(InAppUrls.toAbsoluteUrl(profilePic ?: ""))
            session.setBuildNumber(driverType)
            session.setLastSyncTime(id)
            session.setVersionCode(countryId)
            session.setCityId(cityId)
            session.setDriverType(driverType)
            session.setDriverId(cityId.toLong())
            session.setCountryCode(uuid)

            session.setOfflineMode(true)
            session.setAutoAccept(true)
            session.setOnline(isOnline)
            session.setGcmRegistered(isMediaToneEnable)
            session.setDarkMode(isSuspended)
            session.setDriverVerified(isVerified)
            session.setLocationTracking(isMagicRequestEnabled)
            session.setRideAllowed(isDeviceSleepPreventionEnabled ?: false)
        }

        session.setPhoneNumber(response.token.accessToken)
        session.setDeviceToken(response.token.tokenType)
        session.setVehicleNumber(response.token.refreshToken)
        // Expiry is stored as an absolute epoch time in milliseconds. With expireTtlInSecond of 3600
        // seconds, this is the current time plus 3,600,000 ms.
        session.setTokenExpiry(System.currentTimeMillis() +
            TimeUnit.SECONDS.toMillis(response.token.expireTtlInSecond))
        preference.setDriverPhoneNumber(response.user.number)
    }

    /**
     * Updates the currency symbol from the session.
     */
    private fun setCurrencyFromSession(session: Session) {
        try {
            CurrencyUtils.updateSymbol(session.getRideCount())
        } catch (e: Exception) {
            CommonTasks.getEventTracker()
                .logException(e)
        }
    }

    /**
     * Ensures there is a default locale set if the user has not yet chosen one.
     */
    private fun setDefaultLanguage() {
        // Only an empty locale is replaced, so a locale the driver already chose is kept.
        if (CommonTasks.getLocale().isEmpty()) {
            CommonTasks.getSettingsPreference().setLocale("en")
        }
    }

    /**
     * Sends an intent to the FCM registration service to un‑register this device.
     */
    private fun unregisterFcm(context: Context) {
        // A failure to start the service is logged rather than thrown, so logout continues with
        // the remaining steps.
        try {
            val intent = Intent(context, FcmRegistrationService::class.java)
            intent.putExtra("unregistration_key",
                "unregistration_key")
            context.startService(intent)
        } catch (e: Exception) {
            CommonTasks.getEventTracker()
                .logException(e)
        }
    }

    /**
     * Cancels every queued background job.
     */
    fun cancelWork(context: Context?) {
        if (context == null) return
        // This cancels all WorkManager work for the app, not only jobs scheduled from this class.
        WorkManager.getInstance(context).cancelAllWork()
    }

    /**
     * Post‑login data transfer – saves the API response fields to [session]
     * and applies language/currency defaults.
     */
    fun onLoginSuccess(loginResponse: LoginResponse, session: Session, settingsPreference: SettingsPreference) {
        // Order matters here. The session must be filled before setCurrencyFromSession reads
        // getRideCount from it.
        saveLoginResponse(loginResponse, session, settingsPreference)
        setDefaultLanguage()
        setCurrencyFromSession(session)
    }

    /**
     * Performs a full driver logout.
     */
    fun logout(context: Context) {
        // Steps run in sequence with no catch at this level. Only unregisterFcm handles its own
        // exceptions, so a throw from any other step stops the steps after it.
        resetAppState(context)
        clearCachedState()
        CommonTasks.clearNotificationsAndSound()
        cancelWork(context)
        unregisterFcm(context)
        logoutPayRepo()
        clearPreferredDestination(context)
        clearAudioFiles()
        shutdownTopUpSdk()
        DakPeonSdk.getInstance().clearPopupCache()
        CommonTasks.cancelNotGettingRequestWork(context)
    }
}
