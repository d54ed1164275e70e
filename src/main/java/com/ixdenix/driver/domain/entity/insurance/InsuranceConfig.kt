/*
 * Gson-mapped insurance settings: a list of city ids and an Insurance block whose texts each come
 * as a Data holding en, bn and ne TextToShow variants. Callers pick one variant per language with
 * getTextForLanguage. Each TextToShow pairs a message with an optional highlight string. All
 * nested classes are Serializable, so the block can be passed whole.
 */
package com.ixdenix.driver.domain.entity.insurance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InsuranceConfig(
        @SerializedName("city")
        val cities: ArrayList<Int>?,
        @SerializedName("insurance")
        val insurance: Insurance?
){
    data class Insurance(
            @SerializedName("todays_details")
            val todaysDetails: Data?,
            @SerializedName("url_learn_more")
            val urlLearnMore: String?,
            @SerializedName("tooltip")
            val tooltip: Data?,
            @SerializedName("ongoing")
            val ongoing: Data?,
            @SerializedName("title")
            val title: Data?,
            @SerializedName("short_desc")
            val shortDesc: Data?,
            @SerializedName("benefits")
            val benefits: ArrayList<Data>?
    ) : Serializable {
        /**
         * Matches only "bn" and "ne"; any other code, for example "fr", falls back to en, and a
         * null data yields null.
         */
        fun getTextForLanguage(data: Data?, language: String): TextToShow? {
            return when(language){
                "bn" -> data?.bn
                "ne" -> data?.ne
                else -> data?.en
            }
        }
    }

    data class Data(
            @SerializedName("en")
            val en: TextToShow,
            @SerializedName("bn")
            val bn: TextToShow,
            @SerializedName("ne")
            val ne: TextToShow
    ) : Serializable

    data class TextToShow(
            @SerializedName("msg")
            val msg: String,
            @SerializedName("highlight")
            val highlight: String?
    ) : Serializable
}
