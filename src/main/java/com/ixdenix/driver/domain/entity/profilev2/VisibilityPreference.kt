/*
 * Holds seven per-category visibility flags, each read by Gson from its SerializedName key and
 * carried as a Parcelable.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Some property names differ from their keys: is_visible_car_xl fills isVisibleCarMax,
 * is_visible_car_xxl fills isVisibleCarCoach, and is_visible_acceptance_amount fills
 * isVisibleFoodAcceptanceAmount, so trace server fields by key.
 */
@Parcelize
data class VisibilityPreference(

    @field:SerializedName("is_visible_car_lite")
    val isVisibleCarLite: Boolean,

    @field:SerializedName("is_visible_car_plus")
    val isVisibleCarPlus: Boolean,

    @field:SerializedName("is_visible_car_prime")
    val isVisibleCarPrime: Boolean,

    @field:SerializedName("is_visible_car_xl")
    val isVisibleCarMax: Boolean,

    @field:SerializedName("is_visible_car_xxl")
    val isVisibleCarCoach: Boolean,

    @field:SerializedName("is_visible_rental")
    val isVisibleRental: Boolean,

    @field:SerializedName("is_visible_acceptance_amount")
    val isVisibleFoodAcceptanceAmount: Boolean
) : Parcelable
