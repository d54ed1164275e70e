/*
 * One vehicle in DriverAccountData's list. Its active flag is what activeVehicle tests, and a null
 * flag there is treated as not active. Every field is nullable.
 */
package com.ixdenix.driver.domain.entity.document.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Vehicle(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("compliance")
    val compliance: Compliance?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("model")
    val model: Model?,
    @SerializedName("registration")
    val registration: Registration?,
) : Serializable
