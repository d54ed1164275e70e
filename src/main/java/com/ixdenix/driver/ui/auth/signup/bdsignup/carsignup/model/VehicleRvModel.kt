/*
 * Parcelable row model with a driver type, name and description, so it can be passed in a Bundle.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleRvModel(
    val driverType: Int?,
    val name: String?,
    val description: String?
) : Parcelable
