/*
 * Parcelable throwable built by toFoodError, carrying the HTTP status, a custom code and a
 * message.
 */
package com.ixdenix.driver.domain.error.fooderror

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FoodError(
    val httpStatusCode: Int,
    val customErrorCode: String?,
    val errorMessage: String
) : Throwable(), Parcelable
