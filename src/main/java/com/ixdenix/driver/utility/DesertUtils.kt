/*
 * Starts a LanteVio client session for the driver. It does so only when auto-accept is on, a
 * fcmToken and preferred language are stored, and the remote settings mark the matched country and
 * city as enabled. initLanteVio reads its inputs from CommonTasks.session and the remote config,
 * and checks them through isCurrentCityEnabled. It then fills a LanteVioClientInfo and hands it to
 * LanteVio.startSession, which runs in the background. Results come back to a callback that
 * records only failures.
 */
package com.ixdenix.driver.utility

import android.content.Context
import android.text.TextUtils
import com.lantevio.callback.LanteVioCallback
import com.lantevio.config.LanteVio
import com.lantevio.entity.LanteVioClientInfo

object DesertUtils {

    /**
     * Success and refusal are ignored; only a thrown failure reaches the event tracker.
     */
    private fun lanteVioCallback(): LanteVioCallback<Any?> = object : LanteVioCallback<Any?> {
        override fun onSuccess(result: Any?) {}

        override fun onRefused(error: String) {}

        override fun onFailure(throwable: Throwable) {
            CommonTasks.eventTracker.recordException(throwable)
        }
    }

    // True when the session's country and city are both enabled in the settings
    private fun isCurrentCityEnabled(): Boolean {
        // Matches rideCount against countryId and appVersion against cityId. The countries list,
        // the matched country's status and cities, and the matched city's status must be non-null,
        // or the !! throws.
        val setting = CommonTasks.remoteConfigService.vanillaSetting ?: return false
        val session = CommonTasks.session
        for (country in setting.countries!!) {
            val countryId = country.countryId
            if (countryId != null && session.rideCount.toLong() == countryId) {
                if (country.status!!) {
                    for (city in country.cities!!) {
                        val cityId = city.cityId
                        if (cityId != null && session.appVersion.toLong() == cityId) {
                            if (city.status!!) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    fun initLanteVio(context: Context) {
        val session = CommonTasks.session
        val fcmToken = session.fcmToken
        val languageCode = session.preferredLanguage

        // TextUtils.isEmpty treats null as empty, so a missing token or language also skips the
        // session.
        if (!session.isAutoAccept || TextUtils.isEmpty(fcmToken) || TextUtils.isEmpty(languageCode)) {
            return
        }
        if (!isCurrentCityEnabled()) {
            return
        }

        val lanteVio = LanteVioClientInfo("driver", languageCode)
        lanteVio.setVersionName("6.6.3")
        lanteVio.setVersionCode(249)

        val locationInfo = session.locationInfo
        lanteVio.setLatitude(locationInfo.latitude.toFloat())
        lanteVio.setLongitude(locationInfo.longitude.toFloat())
        lanteVio.setConfigPattern(CommonTasks.getConfigPattern())

        LanteVio.startSession(context, fcmToken, lanteVio)
                .runInBackground(lanteVioCallback())
    }
}
