/*
 * Wraps the min and max offer amounts, passing the stored values through normalizeToCents on every
 * read.
 */
package com.ixdenix.driver.domain.entity.rideoffer.active

import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.utility.normalizeToCents
import java.io.Serializable

data class DriverOfferLimits(
    @SerializedName("max")
    private val _maxInCent: Long,
    @SerializedName("min")
    private val _minInCent: Long
) : Serializable {
    fun getMaxInCent(): Long = _maxInCent.normalizeToCents()
    fun getMinInCent(): Long = _minInCent.normalizeToCents()

    /**
     * Counts the digits of the whole-unit max after integer division: 150000 cents gives 1500,
     * which has 4 digits.
     */
    fun getMaxDigitCount(): Int = (getMaxInCent() / 100).toString().count()
}
