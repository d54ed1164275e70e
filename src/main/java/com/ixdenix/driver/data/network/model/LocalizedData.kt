/*
 * Holds one text in en, bn and np forms and picks one for a language code, falling back to the
 * English form.
 */
package com.ixdenix.driver.data.network.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocalizedData : Serializable {

    @SerializedName("en")
    val en: String? = null

    @SerializedName("bn")
    val bn: String? = null

    @SerializedName("np")
    val np: String? = null

    /**
     * Code "ne" selects np; an empty or null bn or np, or any other code including null, yields
     * en, e.g. localize("ne") with np empty returns en.
     */
    fun localize(languageCode: String?): String? {
        return when (languageCode) {
            "bn" -> {
                if (TextUtils.isEmpty(bn)) en else bn
            }
            "ne" -> {
                if (TextUtils.isEmpty(np)) en else np
            }
            else -> {
                en
            }
        }
    }
}
