/*
 * Holds one text in English, Bangla and Nepali, keyed by the JSON codes "en", "bn" and "ne", and
 * picks one by language code.
 */
package com.ixdenix.driver.domain.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalisedText(
    @SerializedName("en") private val english: String?,
    @SerializedName("bn") private val bangla: String?,
    @SerializedName("ne") private val nepali: String?
) : Parcelable {

    /**
     * Returns "" rather than null when English is missing.
     */
    val englishText
        get() = english ?: ""

    /**
     * For "bn" or "ne", a null or empty translation falls back to English. Any other code, null
     * included, gives English. For example, LocalisedText("Walk", "", null).forLocale("bn")
     * returns "Walk". A null result becomes "".
     */
    fun forLocale(language: String?): String {
        return when(language){
            "bn" -> if(bangla.isNullOrEmpty()) english else bangla
            "ne" -> if(nepali.isNullOrEmpty()) english else nepali
            else -> {
                english
            }
        } ?: ""
    }

    override fun toString(): String {
        return "LocalisedText(english=$english, bangla=$bangla, nepali=$nepali)"
    }


}
