/*
 * Registers the current driver with the top-up SDK. It maps a vehicle-type number to a lowercase
 * user-type name and copies further session values, in order, into a TopUpUser.
 */
package com.ixdenix.driver.utility

import com.ixdenix.driver.domain.entity.DriverType
import com.ixdenix.sdk.topup.IxdenixTopUpSdk
import com.ixdenix.sdk.topup.data.model.TopUpUser

object TopUpInitUtils {

    /**
     * The checks run in order: bike, car, then bicycle. A type that matches none of them yields an
     * empty string.
     */
    private fun getUserTypeName(selectedVehicleType: Int): String {
        return if (DriverType.isBike(selectedVehicleType))
            "Rider".lowercase()
        else if (DriverType.isCar(selectedVehicleType))
            "Captain".lowercase()
        else if (DriverType.isBicycle(selectedVehicleType))
            "cyclist"
        else ""
    }

    /**
     * Initialises the top-up SDK with the current driver's session info.
     *
     * No-ops silently when auto-accept is **disabled**.
     */
    fun initTopUp() {
        val session = CommonTasks.getSession()

        // Nothing reaches the SDK while session.isAutoAccept is false.
        if (!session.isAutoAccept) return

        val user = TopUpUser(
            getUserTypeName(session.buildNumber),
            session.deviceName,
            session.appVersion.toString(),
            session.appVersion.toString(),
            session.languageCode,
            session.gcmSenderId,
            session.userName
        )

        IxdenixTopUpSdk.getInstance().setUser(user)
    }
}
